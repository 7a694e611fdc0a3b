/*
 * Binds the activity_user_review layout, which holds a toolbar and an embedded review item whose
 * views are reached through a nested ListitemUserReviewsBinding. Inflation goes through bind. It
 * first resolves the embedded view and wraps it in its own binding, then finds the toolbar, and
 * only then builds the instance.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evderia.thinkdirtyapp.R;

public final class ActivityUserReviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding rather than a View. Callers reach the embedded item's views through it, and its
   * top view is not stored as a separate field here.
   */
  @NonNull
  public final ListitemUserReviewsBinding productReview;

  @NonNull
  public final Toolbar toolbar;

  private ActivityUserReviewBinding(@NonNull LinearLayout rootView,
      @NonNull ListitemUserReviewsBinding productReview, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.productReview = productReview;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_user_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserReviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.product_review;
      // Found first as a plain View, so a missing product_review is reported here by its id before
      // the nested bind is attempted.
      View productReview = ViewBindings.findChildViewById(rootView, id);
      if (productReview == null) {
        break missingId;
      }
      ListitemUserReviewsBinding binding_productReview = ListitemUserReviewsBinding.bind(productReview);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires rootView to be the LinearLayout root of this layout.
      return new ActivityUserReviewBinding((LinearLayout) rootView, binding_productReview, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
