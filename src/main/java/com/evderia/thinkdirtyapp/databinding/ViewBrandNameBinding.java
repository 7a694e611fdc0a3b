/*
 * Wraps the view_brand_name layout: a ConstraintLayout root with one required text view. inflate
 * creates the tree from the layout, attaches it to parent only when attachToParent is true, and
 * calls bind. bind finds brand_name by id, or throws a NullPointerException carrying its resource
 * name.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evderia.thinkdirtyapp.R;

public final class ViewBrandNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView brandName;

  /**
   * Only bind calls this, after the lookup succeeded, so brandName is never null.
   */
  private ViewBrandNameBinding(@NonNull ConstraintLayout rootView, @NonNull TextView brandName) {
    this.rootView = rootView;
    this.brandName = brandName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBrandNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing false means the null parent is never dereferenced on this path.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBrandNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_brand_name, parent, false);
    if (attachToParent) {
      // parent must be non-null here, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBrandNameBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.brand_name;
      TextView brandName = ViewBindings.findChildViewById(rootView, id);
      if (brandName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; other types fail with ClassCastException, which
      // happens only after the child was found.
      return new ViewBrandNameBinding((ConstraintLayout) rootView, brandName);
    }
    // With a single lookup, the only name this can report is brand_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
