/*
 * Binds the product-category list item: a `ConstraintLayout` root with a square image, a name
 * `TextView` and a lock `ImageView`. `inflate` builds the tree and hands it to `bind`, which
 * checks children by id and throws a `NullPointerException` naming the first missing one. The root
 * also serves as `categoryLayout`, so that field and `getRoot` return the same view.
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
import com.evderia.thinkdirtyapp.util.SquareImageView;

public final class ListitemProductCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SquareImageView categoryImage;

  /**
   * The same object as `rootView`. `bind` assigns it from the root instead of a child lookup.
   */
  @NonNull
  public final ConstraintLayout categoryLayout;

  @NonNull
  public final TextView categoryName;

  @NonNull
  public final ImageView lock;

  private ListitemProductCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull SquareImageView categoryImage, @NonNull ConstraintLayout categoryLayout,
      @NonNull TextView categoryName, @NonNull ImageView lock) {
    this.rootView = rootView;
    this.categoryImage = categoryImage;
    this.categoryLayout = categoryLayout;
    this.categoryName = categoryName;
    this.lock = lock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemProductCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemProductCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.listitem_product_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemProductCategoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.category_image;
      // The lookup's generic result is assigned to `SquareImageView`, so a view of another type
      // under this id fails with a `ClassCastException`.
      SquareImageView categoryImage = ViewBindings.findChildViewById(rootView, id);
      if (categoryImage == null) {
        break missingId;
      }

      // The layout's root is itself `categoryLayout`, so it is cast rather than searched among the
      // children and needs no null check.
      ConstraintLayout categoryLayout = (ConstraintLayout) rootView;

      id = R.id.category_name;
      TextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      // Checked last, so `lock` is reported missing only when `category_image` and `category_name`
      // are both present.
      id = R.id.lock;
      ImageView lock = ViewBindings.findChildViewById(rootView, id);
      if (lock == null) {
        break missingId;
      }

      return new ListitemProductCategoryBinding((ConstraintLayout) rootView, categoryImage,
          categoryLayout, categoryName, lock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
