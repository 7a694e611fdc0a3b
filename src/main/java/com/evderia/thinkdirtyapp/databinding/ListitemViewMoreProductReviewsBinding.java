/*
 * Binds the listitem_view_more_product_reviews layout, a ConstraintLayout root holding a divider
 * and a text view. Both inflate methods build the tree and delegate to bind. bind finds divider
 * and then view_more_reviews. It returns the binding when both are present, and otherwise throws a
 * NullPointerException naming the first id that was not found.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evderia.thinkdirtyapp.R;

public final class ListitemViewMoreProductReviewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so the lookup accepts any widget class under the divider id.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView viewMoreReviews;

  private ListitemViewMoreProductReviewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull TextView viewMoreReviews) {
    this.rootView = rootView;
    this.divider = divider;
    this.viewMoreReviews = viewMoreReviews;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemViewMoreProductReviewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemViewMoreProductReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attach set to false lets the inflater build layout params for the root;
    // adding is done below.
    View root = inflater.inflate(R.layout.listitem_view_more_product_reviews, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemViewMoreProductReviewsBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.divider;
      // divider is looked up first, so when both children are missing the message names divider.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.view_more_reviews;
      TextView viewMoreReviews = ViewBindings.findChildViewById(rootView, id);
      if (viewMoreReviews == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ListitemViewMoreProductReviewsBinding((ConstraintLayout) rootView, divider,
          viewMoreReviews);
    }
    // Example: with divider present and view_more_reviews missing, id is R.id.view_more_reviews
    // and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
