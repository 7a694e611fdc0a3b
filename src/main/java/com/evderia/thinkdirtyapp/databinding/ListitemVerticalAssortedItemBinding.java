/*
 * Inflates or wraps the vertical assorted item, a FrameLayout root holding seven child views plus
 * two included sub-layouts (brand name and sponsored) exposed as nested bindings. bind checks the
 * nine ids in a fixed order. Each included view is wrapped by its own binding's bind as soon as it
 * is found. The first missing id stops the block, and its resource name is thrown in a
 * NullPointerException. The inflate overloads only inflate detached, optionally attach to the
 * parent, and pass the root to bind.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evderia.thinkdirtyapp.R;
import com.evderia.thinkdirtyapp.util.SquareImageView;

public final class ListitemVerticalAssortedItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewBrandNameBinding brandLayout;

  @NonNull
  public final TextView discountPercentage;

  /**
   * This field is held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View discountPercentageBorder;

  @NonNull
  public final TextView expirationDate;

  @NonNull
  public final TextView headline;

  /**
   * This field is typed as the app's SquareImageView, so the view under this id must be of that
   * class; otherwise the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final SquareImageView image;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView name;

  /**
   * This is a nested binding over the included sponsored sub-layout rather than a plain view.
   */
  @NonNull
  public final ViewSponsoredBinding sponsored;

  private ListitemVerticalAssortedItemBinding(@NonNull FrameLayout rootView,
      @NonNull ViewBrandNameBinding brandLayout, @NonNull TextView discountPercentage,
      @NonNull View discountPercentageBorder, @NonNull TextView expirationDate,
      @NonNull TextView headline, @NonNull SquareImageView image, @NonNull ImageView logo,
      @NonNull TextView name, @NonNull ViewSponsoredBinding sponsored) {
    this.rootView = rootView;
    this.brandLayout = brandLayout;
    this.discountPercentage = discountPercentage;
    this.discountPercentageBorder = discountPercentageBorder;
    this.expirationDate = expirationDate;
    this.headline = headline;
    this.image = image;
    this.logo = logo;
    this.name = name;
    this.sponsored = sponsored;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemVerticalAssortedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemVerticalAssortedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the item root rather than the parent. When attachToParent is
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.listitem_vertical_assorted_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemVerticalAssortedItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.brand_layout;
      // The brand layout is looked up as a plain View; it becomes a typed nested binding on the
      // following step.
      View brandLayout = ViewBindings.findChildViewById(rootView, id);
      if (brandLayout == null) {
        break missingId;
      }
      ViewBrandNameBinding binding_brandLayout = ViewBrandNameBinding.bind(brandLayout);

      id = R.id.discount_percentage;
      TextView discountPercentage = ViewBindings.findChildViewById(rootView, id);
      if (discountPercentage == null) {
        break missingId;
      }

      // The border is retrieved with the generic View type, so any widget class under this id
      // satisfies the lookup.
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
      // The lookup's result type comes from this declaration, which is why the layout's view under
      // image must be a SquareImageView.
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

      id = R.id.sponsored;
      // The sponsored include is checked last, so if it and an earlier id are both missing, the
      // message names the earlier one.
      View sponsored = ViewBindings.findChildViewById(rootView, id);
      if (sponsored == null) {
        break missingId;
      }
      ViewSponsoredBinding binding_sponsored = ViewSponsoredBinding.bind(sponsored);

      // The cast requires the layout root to be a FrameLayout, or it throws a ClassCastException.
      return new ListitemVerticalAssortedItemBinding((FrameLayout) rootView, binding_brandLayout,
          discountPercentage, discountPercentageBorder, expirationDate, headline, image, logo,
          name, binding_sponsored);
    }
    // The id from the failed step is converted to its package:type/entry resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
