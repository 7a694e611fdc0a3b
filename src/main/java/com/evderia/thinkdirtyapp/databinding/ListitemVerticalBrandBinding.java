/*
 * Gives typed, direct access to the views of the vertical brand list item. inflate builds the item
 * from its layout and hands the root to bind, which looks up eight required children in a fixed
 * order. It turns three of them, the brand name, review summary and sponsored sections, into their
 * own bindings before building the holder. The first child not found stops construction with an
 * exception naming that resource ID.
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

public final class ListitemVerticalBrandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewBrandNameBinding brandLayout;

  @NonNull
  public final TextView discountPercentage;

  /**
   * Declared as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View discountPercentageBorder;

  @NonNull
  public final SquareImageView image;

  @NonNull
  public final ImageView logo;

  /**
   * The long review summary variant; the product item binds the short one under the same ID.
   */
  @NonNull
  public final ReviewSummaryViewLongBinding reviewSummaryView;

  @NonNull
  public final LinearLayout reviewsBreakdownLayout;

  @NonNull
  public final ViewSponsoredBinding sponsored;

  private ListitemVerticalBrandBinding(@NonNull LinearLayout rootView,
      @NonNull ViewBrandNameBinding brandLayout, @NonNull TextView discountPercentage,
      @NonNull View discountPercentageBorder, @NonNull SquareImageView image,
      @NonNull ImageView logo, @NonNull ReviewSummaryViewLongBinding reviewSummaryView,
      @NonNull LinearLayout reviewsBreakdownLayout, @NonNull ViewSponsoredBinding sponsored) {
    this.rootView = rootView;
    this.brandLayout = brandLayout;
    this.discountPercentage = discountPercentage;
    this.discountPercentageBorder = discountPercentageBorder;
    this.image = image;
    this.logo = logo;
    this.reviewSummaryView = reviewSummaryView;
    this.reviewsBreakdownLayout = reviewsBreakdownLayout;
    this.sponsored = sponsored;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemVerticalBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemVerticalBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to create fitting layout params; attaching happens through
    // addView below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.listitem_vertical_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemVerticalBrandBinding bind(@NonNull View rootView) {
    int id;
    // Lookups search below rootView; the root itself is never matched against these IDs.
    missingId: {
      id = R.id.brand_layout;
      View brandLayout = ViewBindings.findChildViewById(rootView, id);
      if (brandLayout == null) {
        break missingId;
      }
      // Nested bindings are built right after their lookup, so a child missing within the brand
      // name layout throws from that bind before discount_percentage is even searched.
      ViewBrandNameBinding binding_brandLayout = ViewBrandNameBinding.bind(brandLayout);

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
      // findChildViewById is generic, so the result is cast to SquareImageView at this assignment;
      // a view of another class under this ID throws ClassCastException here.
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
      ReviewSummaryViewLongBinding binding_reviewSummaryView = ReviewSummaryViewLongBinding.bind(reviewSummaryView);

      id = R.id.reviews_breakdown_layout;
      LinearLayout reviewsBreakdownLayout = ViewBindings.findChildViewById(rootView, id);
      if (reviewsBreakdownLayout == null) {
        break missingId;
      }

      id = R.id.sponsored;
      View sponsored = ViewBindings.findChildViewById(rootView, id);
      if (sponsored == null) {
        break missingId;
      }
      ViewSponsoredBinding binding_sponsored = ViewSponsoredBinding.bind(sponsored);

      // Requires the layout's root to be a LinearLayout; a different root type fails the cast.
      return new ListitemVerticalBrandBinding((LinearLayout) rootView, binding_brandLayout,
          discountPercentage, discountPercentageBorder, image, logo, binding_reviewSummaryView,
          reviewsBreakdownLayout, binding_sponsored);
    }
    // Reached only through a break; getResourceName turns the numeric id into the resource's full
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
