/*
 * Looks up five views of the product-reviews layout by id in the given root view and stores them
 * in the fragment's fields, after the parent binding has bound the unregistered-user views. unbind
 * clears those fields and then lets the parent clear its own.
 */
package com.evderia.thinkdirtyapp;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.evderia.thinkdirtyapp.ui.UnregisteredUserFragment_ViewBinding;

public class FragmentProductReviews_ViewBinding extends UnregisteredUserFragment_ViewBinding {
  private FragmentProductReviews target;

  public FragmentProductReviews_ViewBinding(FragmentProductReviews target, View source) {
    super(target, source);

    this.target = target;

    target.reviewsList = Utils.findRequiredViewAsType(source, R.id.productReviewList, "field 'reviewsList'", RecyclerView.class);
    target.imageEmptyReview = Utils.findRequiredViewAsType(source, R.id.imageEmptyReview, "field 'imageEmptyReview'", ImageView.class);
    target.textEmptyReview = Utils.findRequiredViewAsType(source, R.id.textEmptyReview, "field 'textEmptyReview'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.errorText = Utils.findRequiredViewAsType(source, R.id.errorText, "field 'errorText'", TextView.class);
  }

  @Override
  public void unbind() {
    FragmentProductReviews target = this.target;
    // A second unbind call fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reviewsList = null;
    target.imageEmptyReview = null;
    target.textEmptyReview = null;
    target.swipeRefreshLayout = null;
    target.errorText = null;

    // The parent is cleared last, reversing the constructor, where super runs first.
    super.unbind();
  }
}
