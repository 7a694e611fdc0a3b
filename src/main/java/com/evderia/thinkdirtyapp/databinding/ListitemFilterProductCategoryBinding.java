/*
 * Gives typed access to the listitem_filter_product_category row: a ConstraintLayout with a
 * category image and name, a checkbox, a checkbox layout and a lock image. bind finds the five
 * children by id in order; the first null ends the labeled block and raises a NullPointerException
 * naming that id, otherwise all five and the root go into one holder.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evderia.thinkdirtyapp.R;

public final class ListitemFilterProductCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView categoryImage;

  @NonNull
  public final TextView categoryName;

  @NonNull
  public final CheckBox checkbox;

  /**
   * Found by id under the root, so it is a separate view from rootView even though both are
   * ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout checkboxLayout;

  @NonNull
  public final ImageView lock;

  private ListitemFilterProductCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView categoryImage, @NonNull TextView categoryName, @NonNull CheckBox checkbox,
      @NonNull ConstraintLayout checkboxLayout, @NonNull ImageView lock) {
    this.rootView = rootView;
    this.categoryImage = categoryImage;
    this.categoryName = categoryName;
    this.checkbox = checkbox;
    this.checkboxLayout = checkboxLayout;
    this.lock = lock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemFilterProductCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: the row is built detached, so the caller must add it to a container before
    // it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemFilterProductCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is forwarded only for layout params; passing true here would make inflate return the
    // parent instead of the row.
    View root = inflater.inflate(R.layout.listitem_filter_product_category, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with NullPointerException, before any
      // binding exists.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemFilterProductCategoryBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.category_image;
      ImageView categoryImage = ViewBindings.findChildViewById(rootView, id);
      if (categoryImage == null) {
        break missingId;
      }

      id = R.id.category_name;
      TextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // If category_image, category_name and checkbox resolve but checkbox_layout does not, the
      // break leaves id at R.id.checkbox_layout and the lock is never searched.
      id = R.id.checkbox_layout;
      ConstraintLayout checkboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkboxLayout == null) {
        break missingId;
      }

      id = R.id.lock;
      ImageView lock = ViewBindings.findChildViewById(rootView, id);
      if (lock == null) {
        break missingId;
      }

      return new ListitemFilterProductCategoryBinding((ConstraintLayout) rootView, categoryImage,
          categoryName, checkbox, checkboxLayout, lock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
