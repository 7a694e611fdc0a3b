/*
 * Binds the product reviews layout, which has a RecyclerView of reviews and an included toolbar
 * wrapped in ViewProductToolbarBinding. inflate inflates R.layout.activity_product_reviews and
 * hands the root to bind. bind checks reviews_list first and then the toolbar include, builds the
 * nested toolbar binding, and only then casts the root to LinearLayout and returns the binding.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evderia.thinkdirtyapp.R;

public final class ActivityProductReviewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView reviewsList;

  /**
   * The same binding type ActivityProductPageBinding uses for its own toolbar_layout include, so
   * toolbar code written against it works with both screens.
   */
  @NonNull
  public final ViewProductToolbarBinding toolbarLayout;

  private ActivityProductReviewsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView reviewsList, @NonNull ViewProductToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.reviewsList = reviewsList;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductReviewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false supplies layout params without attaching, and the
    // addView below attaches. That call requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_product_reviews, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductReviewsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.reviews_list;
      RecyclerView reviewsList = ViewBindings.findChildViewById(rootView, id);
      if (reviewsList == null) {
        break missingId;
      }

      // Looked up only if reviews_list was found. When both are missing, the error names
      // reviews_list.
      id = R.id.toolbar_layout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Any exception from the nested toolbar bind propagates out of this method unchanged.
      ViewProductToolbarBinding bindingToolbarLayout = ViewProductToolbarBinding.bind(toolbarLayout);

      // The root cast comes after both children are found, so a root that is not a LinearLayout
      // fails here with ClassCastException.
      return new ActivityProductReviewsBinding((LinearLayout) rootView, reviewsList,
          bindingToolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
