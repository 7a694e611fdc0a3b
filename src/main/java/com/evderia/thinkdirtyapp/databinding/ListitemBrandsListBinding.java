/*
 * Binds the brand-list row layout to typed fields. `inflate` builds the view tree and `bind` looks
 * up each required child by id. `bind` also wraps the nested brand-name and review-summary layouts
 * in their own bindings, while the private constructor only stores the results. If any child is
 * absent, `bind` throws a `NullPointerException` naming it, so a returned instance has every field
 * set. The root is a `LinearLayout` held twice: as `rootView_` for `getRoot` and as the public
 * `rootView` field.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evderia.thinkdirtyapp.R;
import com.evderia.thinkdirtyapp.util.SquareImageView;

public final class ListitemBrandsListBinding implements ViewBinding {
  /**
   * Returned by `getRoot`. It is the same object as `rootView`, since both come from the one root
   * passed to `bind`.
   */
  @NonNull
  private final LinearLayout rootView_;

  /**
   * Wraps the child with id `brand_layout`. Lookups inside that child are left to
   * `ViewBrandNameBinding.bind`, not done here.
   */
  @NonNull
  public final ViewBrandNameBinding brandLayout;

  @NonNull
  public final TextView discountPercentage;

  @NonNull
  public final View discountPercentageBorder;

  @NonNull
  public final SquareImageView image;

  @NonNull
  public final ImageView logo;

  /**
   * Nested binding for `review_summary_view`. It is built only after that child view has been
   * found.
   */
  @NonNull
  public final ReviewSummaryViewLongBinding reviewSummaryView;

  @NonNull
  public final LinearLayout reviewsBreakdownLayout;

  @NonNull
  public final LinearLayout rootView;

  private ListitemBrandsListBinding(@NonNull LinearLayout rootView_,
      @NonNull ViewBrandNameBinding brandLayout, @NonNull TextView discountPercentage,
      @NonNull View discountPercentageBorder, @NonNull SquareImageView image,
      @NonNull ImageView logo, @NonNull ReviewSummaryViewLongBinding reviewSummaryView,
      @NonNull LinearLayout reviewsBreakdownLayout, @NonNull LinearLayout rootView) {
    this.rootView_ = rootView_;
    this.brandLayout = brandLayout;
    this.discountPercentage = discountPercentage;
    this.discountPercentageBorder = discountPercentageBorder;
    this.image = image;
    this.logo = logo;
    this.reviewSummaryView = reviewSummaryView;
    this.reviewsBreakdownLayout = reviewsBreakdownLayout;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ListitemBrandsListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the row is inflated detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemBrandsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the row, while a non-null parent still
    // supplies layout params; attaching is done by hand below. `parent` must be non-null when
    // `attachToParent` is true, or `addView` throws.
    View root = inflater.inflate(R.layout.listitem_brands_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemBrandsListBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id and is reported below.
    int id;
    // `id` is reassigned before each lookup, so after a break it holds the first missing child in
    // check order. For example, if logo is absent, `brand_layout` through `image` pass and `id` is
    // left as `R.id.logo`.
    missingId: {
      id = R.id.brand_layout;
      View brandLayout = ViewBindings.findChildViewById(rootView, id);
      if (brandLayout == null) {
        break missingId;
      }
      // The nested bind runs as soon as `brand_layout` is found, before the later children are
      // checked.
      ViewBrandNameBinding brandLayout_binding = ViewBrandNameBinding.bind(brandLayout);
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
      id = R.id.review_summary_view;
      View reviewSummaryView = ViewBindings.findChildViewById(rootView, id);
      if (reviewSummaryView == null) {
        break missingId;
      }
      ReviewSummaryViewLongBinding reviewSummaryView_binding = ReviewSummaryViewLongBinding.bind(reviewSummaryView);
      id = R.id.reviews_breakdown_layout;
      LinearLayout reviewsBreakdownLayout = ViewBindings.findChildViewById(rootView, id);
      if (reviewsBreakdownLayout == null) {
        break missingId;
      }

      // Throws `ClassCastException` if the root is not a `LinearLayout`. Both root fields receive
      // this same object.
      LinearLayout rootView_ = (LinearLayout) rootView;

      return new ListitemBrandsListBinding((LinearLayout) rootView, brandLayout_binding,
          discountPercentage, discountPercentageBorder, image, logo, reviewSummaryView_binding,
          reviewsBreakdownLayout, rootView_);
    }
    // `getResourceName` gives the full name, such as `package:id/logo`. That is appended to the
    // fixed prefix to form the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
