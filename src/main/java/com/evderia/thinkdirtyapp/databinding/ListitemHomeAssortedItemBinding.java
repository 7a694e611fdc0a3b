/*
 * Binds the home-screen assorted-item layout to typed fields. `inflate` creates the view tree,
 * then `bind` looks up each required child by id, wrapping `brand_layout` in a nested
 * `ViewBrandNameBinding`, and hands them all to the private constructor. If a lookup fails, `bind`
 * stops at that child and throws a `NullPointerException` carrying its resource name, so no
 * instance is built with a missing view. The root is a `ConstraintLayout` held in both
 * `rootView_`, which `getRoot` returns, and the public `rootView`.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evderia.thinkdirtyapp.R;
import com.evderia.thinkdirtyapp.util.SquareImageView;

public final class ListitemHomeAssortedItemBinding implements ViewBinding {
  /**
   * Backs `getRoot`. It refers to the same view as the public `rootView` field.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  /**
   * Nested binding for the `brand_layout` child. Its inner children are resolved by
   * `ViewBrandNameBinding.bind`.
   */
  @NonNull
  public final ViewBrandNameBinding brandLayout;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView discountPercentage;

  @NonNull
  public final View discountPercentageBorder;

  @NonNull
  public final TextView expirationDate;

  @NonNull
  public final TextView headline;

  @NonNull
  public final SquareImageView image;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView name;

  @NonNull
  public final ConstraintLayout rootView;

  private ListitemHomeAssortedItemBinding(@NonNull ConstraintLayout rootView_,
      @NonNull ViewBrandNameBinding brandLayout, @NonNull CardView cardView,
      @NonNull TextView discountPercentage, @NonNull View discountPercentageBorder,
      @NonNull TextView expirationDate, @NonNull TextView headline, @NonNull SquareImageView image,
      @NonNull ImageView logo, @NonNull TextView name, @NonNull ConstraintLayout rootView) {
    this.rootView_ = rootView_;
    this.brandLayout = brandLayout;
    this.cardView = cardView;
    this.discountPercentage = discountPercentage;
    this.discountPercentageBorder = discountPercentageBorder;
    this.expirationDate = expirationDate;
    this.headline = headline;
    this.image = image;
    this.logo = logo;
    this.name = name;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ListitemHomeAssortedItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent, so the view stays unattached and gets no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemHomeAssortedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; a non-null parent only shapes the layout
    // params. When `attachToParent` is true, `parent` must be non-null or `addView` throws.
    View root = inflater.inflate(R.layout.listitem_home_assorted_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemHomeAssortedItemBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id and is reported below.
    int id;
    // Children are checked in a fixed order: `brand_layout`, `cardView`, `discount_percentage`,
    // border, `expiration_date`, `headline`, `image`, `logo`, `name`. The first null breaks out
    // with `id` still naming that child; for example, a missing `headline` stops the checks before
    // `image` is looked up.
    missingId: {
      id = R.id.brand_layout;
      View brandLayout = ViewBindings.findChildViewById(rootView, id);
      if (brandLayout == null) {
        break missingId;
      }
      // Nested bind happens right after `brand_layout` is found, before any later child is
      // checked.
      ViewBrandNameBinding brandLayout_binding = ViewBrandNameBinding.bind(brandLayout);
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }
      id = R.id.discount_percentage;
      TextView discountPercentage = ViewBindings.findChildViewById(rootView, id);
      if (discountPercentage == null) {
        break missingId;
      }
      id = R.id.discount_percentage_border;
      View discountPercentageBorder = ViewBindings.findChildViewById(rootView, id);
      if (discountPercentageBorder == null) {
        break missingId;
      }
      id = R.id.expiration_date;
      TextView expirationDate = ViewBindings.findChildViewById(rootView, id);
      if (expirationDate == null) {
        break missingId;
      }
      id = R.id.headline;
      TextView headline = ViewBindings.findChildViewById(rootView, id);
      if (headline == null) {
        break missingId;
      }
      id = R.id.image;
      SquareImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }
      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // A root that is not a `ConstraintLayout` fails here with `ClassCastException`. This only
      // happens after all nine children were found.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      return new ListitemHomeAssortedItemBinding((ConstraintLayout) rootView, brandLayout_binding,
          cardView, discountPercentage, discountPercentageBorder, expirationDate, headline, image,
          logo, name, rootView_);
    }
    // Converts the numeric id to its full resource name, e.g. `package:id/name`, so the message
    // shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
