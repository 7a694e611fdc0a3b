/*
 * Holds typed references to the eight child views of the listitem_vertical_product_shimmer layout,
 * whose root is a LinearLayout. Both inflate methods build the view tree and end in bind, and a
 * caller that already has an inflated root can call bind directly. bind looks up each child in a
 * fixed order and builds the instance only when all eight are found; otherwise it throws a
 * NullPointerException naming the first id that was not found. The fields are final, so a holder
 * can keep the instance for as long as it keeps the view.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evderia.thinkdirtyapp.R;

public final class ListitemVerticalProductShimmerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View brand;

  @NonNull
  public final View image;

  @NonNull
  public final View productTitle;

  @NonNull
  public final View rating;

  @NonNull
  public final View reviewsBreakdownLayout;

  @NonNull
  public final View shopButton;

  /**
   * Only this child is typed as LinearLayout; bind assigns the lookup result straight to this
   * type, so a view under this id of another class throws ClassCastException there.
   */
  @NonNull
  public final LinearLayout userActionLayout;

  @NonNull
  public final View volume;

  private ListitemVerticalProductShimmerBinding(@NonNull LinearLayout rootView, @NonNull View brand,
      @NonNull View image, @NonNull View productTitle, @NonNull View rating,
      @NonNull View reviewsBreakdownLayout, @NonNull View shopButton,
      @NonNull LinearLayout userActionLayout, @NonNull View volume) {
    this.rootView = rootView;
    this.brand = brand;
    this.image = image;
    this.productTitle = productTitle;
    this.rating = rating;
    this.reviewsBreakdownLayout = reviewsBreakdownLayout;
    this.shopButton = shopButton;
    this.userActionLayout = userActionLayout;
    this.volume = volume;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemVerticalProductShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemVerticalProductShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attach set to false lets the inflater build layout params for the root
    // from parent without adding it; the add, if requested, happens on the next lines.
    View root = inflater.inflate(R.layout.listitem_vertical_product_shimmer, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; a null parent throws
      // NullPointerException here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemVerticalProductShimmerBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be reported by its resource name.
    int id;
    // Any break out of this labeled block skips the return and falls through to the throw below,
    // with id still holding the id that failed.
    missingId: {
      id = R.id.brand;
      View brand = ViewBindings.findChildViewById(rootView, id);
      if (brand == null) {
        break missingId;
      }

      id = R.id.image;
      View image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.product_title;
      View productTitle = ViewBindings.findChildViewById(rootView, id);
      if (productTitle == null) {
        break missingId;
      }

      id = R.id.rating;
      View rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.reviews_breakdown_layout;
      View reviewsBreakdownLayout = ViewBindings.findChildViewById(rootView, id);
      if (reviewsBreakdownLayout == null) {
        break missingId;
      }

      id = R.id.shop_button;
      View shopButton = ViewBindings.findChildViewById(rootView, id);
      if (shopButton == null) {
        break missingId;
      }

      id = R.id.user_action_layout;
      LinearLayout userActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (userActionLayout == null) {
        break missingId;
      }

      id = R.id.volume;
      View volume = ViewBindings.findChildViewById(rootView, id);
      if (volume == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null; the cast also requires the root to
      // be a LinearLayout.
      return new ListitemVerticalProductShimmerBinding((LinearLayout) rootView, brand, image,
          productTitle, rating, reviewsBreakdownLayout, shopButton, userActionLayout, volume);
    }
    // Example: if brand, image and product_title are found but rating is not, id equals
    // R.id.rating here, and the message ends with that id's full resource name, which ends in
    // id/rating.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
