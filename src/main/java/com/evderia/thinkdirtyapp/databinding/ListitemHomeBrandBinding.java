/*
 * Binds the home-screen brand card layout to typed fields. `inflate` produces the view tree and
 * `bind` resolves each required child by id. `bind` wraps the `brand_layout` and
 * `review_summary_view` children in their own nested bindings and passes everything to the private
 * constructor. As soon as one child is absent, `bind` throws a `NullPointerException` naming it,
 * so each instance has all fields non-null. The root is a `ConstraintLayout` stored in
 * `rootView_`, which `getRoot` returns, and again in the public `rootView`.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evderia.thinkdirtyapp.R;
import com.evderia.thinkdirtyapp.util.SquareImageView;

public final class ListitemHomeBrandBinding implements ViewBinding {
  /**
   * Backs `getRoot`. It points at the same view as `rootView`.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  /**
   * Nested binding built from the `brand_layout` child. Its own child lookups belong to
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
  public final SquareImageView image;

  @NonNull
  public final ImageView logo;

  /**
   * Nested binding built from the `review_summary_view` child once that child is found.
   */
  @NonNull
  public final ReviewSummaryViewLongBinding reviewSummaryView;

  @NonNull
  public final LinearLayout reviewsBreakdownLayout;

  @NonNull
  public final ConstraintLayout rootView;

  private ListitemHomeBrandBinding(@NonNull ConstraintLayout rootView_,
      @NonNull ViewBrandNameBinding brandLayout, @NonNull CardView cardView,
      @NonNull TextView discountPercentage, @NonNull View discountPercentageBorder,
      @NonNull SquareImageView image, @NonNull ImageView logo,
      @NonNull ReviewSummaryViewLongBinding reviewSummaryView,
      @NonNull LinearLayout reviewsBreakdownLayout, @NonNull ConstraintLayout rootView) {
    this.rootView_ = rootView_;
    this.brandLayout = brandLayout;
    this.cardView = cardView;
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
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ListitemHomeBrandBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated card is detached and lacks parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemHomeBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach the view, so a non-null parent only shapes layout params
    // and `addView` below does the attaching. With `attachToParent` true and a null parent,
    // `addView` throws.
    View root = inflater.inflate(R.layout.listitem_home_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemHomeBrandBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id and is reported below.
    int id;
    // `id` is set before every lookup, so a break leaves it on the first missing child. For
    // example, a missing `review_summary_view` means the six children before it passed and
    // `reviews_breakdown_layout` was never looked up.
    missingId: {
      id = R.id.brand_layout;
      View brandLayout = ViewBindings.findChildViewById(rootView, id);
      if (brandLayout == null) {
        break missingId;
      }
      // Runs immediately after `brand_layout` is found, so it executes even if a later child turns
      // out to be missing.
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
      // Built before `reviews_breakdown_layout` is checked. A failure there discards this nested
      // binding along with the rest.
      ReviewSummaryViewLongBinding reviewSummaryView_binding = ReviewSummaryViewLongBinding.bind(reviewSummaryView);
      id = R.id.reviews_breakdown_layout;
      LinearLayout reviewsBreakdownLayout = ViewBindings.findChildViewById(rootView, id);
      if (reviewsBreakdownLayout == null) {
        break missingId;
      }

      // `ClassCastException` if the root is not a `ConstraintLayout`. This is reached only once
      // every child lookup succeeded.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      return new ListitemHomeBrandBinding((ConstraintLayout) rootView, brandLayout_binding,
          cardView, discountPercentage, discountPercentageBorder, image, logo,
          reviewSummaryView_binding, reviewsBreakdownLayout, rootView_);
    }
    // Resolves the numeric id to its full name, e.g. `package:id/logo`, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
