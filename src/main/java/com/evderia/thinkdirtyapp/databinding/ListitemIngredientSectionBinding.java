/*
 * Binds the ingredient section header: a flask icon, an info image, a title and a nested view-all
 * block. inflate creates the layout and passes its root to bind, which finds each child in a fixed
 * order. bind wraps the view-all child in a ListitemViewAllTextBinding, so the view-all views are
 * reached through that nested binding.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evderia.thinkdirtyapp.R;

public final class ListitemIngredientSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView flaskIcon;

  @NonNull
  public final ImageView infoImage;

  @NonNull
  public final TextView title;

  @NonNull
  public final ListitemViewAllTextBinding viewAll;

  private ListitemIngredientSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView flaskIcon, @NonNull ImageView infoImage, @NonNull TextView title,
      @NonNull ListitemViewAllTextBinding viewAll) {
    this.rootView = rootView;
    this.flaskIcon = flaskIcon;
    this.infoImage = infoImage;
    this.title = title;
    this.viewAll = viewAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemIngredientSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemIngredientSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only. Attaching is left to addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.listitem_ingredient_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemIngredientSectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out with id set to that child's id and skips the lookups after it,
    // so one error names only the first missing view.
    missingId: {
      id = R.id.flask_icon;
      ImageView flaskIcon = ViewBindings.findChildViewById(rootView, id);
      if (flaskIcon == null) {
        break missingId;
      }

      id = R.id.info_image;
      ImageView infoImage = ViewBindings.findChildViewById(rootView, id);
      if (infoImage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view_all;
      View viewAll = ViewBindings.findChildViewById(rootView, id);
      if (viewAll == null) {
        break missingId;
      }
      // The nested binding is built only after view_all is known to be present, and it takes the
      // found child as its root.
      ListitemViewAllTextBinding binding_viewAll = ListitemViewAllTextBinding.bind(viewAll);

      // The cast assumes a ConstraintLayout root; another root type throws ClassCastException
      // instead of the missing-view error.
      return new ListitemIngredientSectionBinding((ConstraintLayout) rootView, flaskIcon, infoImage,
          title, binding_viewAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
