/*
 * Exposes the listitem_filter_brands row, a LinearLayout root with a brand label, a checkbox, a
 * nested ConstraintLayout and a title. bind resolves the four children by id one after another,
 * each failure breaking to a shared throw, and on success returns a holder whose final fields keep
 * those references for the binding's lifetime.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evderia.thinkdirtyapp.R;

public final class ListitemFilterBrandsBinding implements ViewBinding {
  /**
   * Private and typed as LinearLayout to match the cast in bind; callers reach it through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView brandName;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ConstraintLayout nameLayout;

  @NonNull
  public final TextView title;

  private ListitemFilterBrandsBinding(@NonNull LinearLayout rootView, @NonNull TextView brandName,
      @NonNull CheckBox checkbox, @NonNull ConstraintLayout nameLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.brandName = brandName;
    this.checkbox = checkbox;
    this.nameLayout = nameLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemFilterBrandsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, the only combination that needs no
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemFilterBrandsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.listitem_filter_brands, parent, false);
    if (attachToParent) {
      // Attaching after inflation rather than through the inflater keeps root pointing at the row,
      // which bind requires.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemFilterBrandsBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.brand_name;
      TextView brandName = ViewBindings.findChildViewById(rootView, id);
      if (brandName == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // nameLayout is a descendant found by id, so it is a different view from the root.
      id = R.id.name_layout;
      ConstraintLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ListitemFilterBrandsBinding((LinearLayout) rootView, brandName, checkbox,
          nameLayout, title);
    }
    // Reached only through a break; id names the lookup that failed, e.g. R.id.title when the
    // first three were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
