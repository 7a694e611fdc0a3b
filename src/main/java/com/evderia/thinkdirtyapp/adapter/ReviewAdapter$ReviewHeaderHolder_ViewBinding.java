/*
 * Binds the views of a review-list header row to the fields of ReviewAdapter.ReviewHeaderHolder,
 * and clears them again. The holder's constructor calls ButterKnife.bind. That call finds this
 * class by the holder's binary name plus the _ViewBinding suffix and invokes its (target, View)
 * constructor, so renaming either class breaks the lookup. The constructor fills all thirteen
 * fields from the source view. unbind drops them and may run only once per binding.
 */
package com.evderia.thinkdirtyapp.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evderia.thinkdirtyapp.R;

public class ReviewAdapter$ReviewHeaderHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets it to null, which is how a second unbind is detected.
   */
  private ReviewAdapter.ReviewHeaderHolder target;

  public ReviewAdapter$ReviewHeaderHolder_ViewBinding(ReviewAdapter.ReviewHeaderHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the source view or the view is not of the stated
    // class. The quoted text names the field in that error. These ids must stay in step with the
    // @BindView annotations on the holder.
    target.buyAgainLayout = Utils.findRequiredViewAsType(source, R.id.buyAgainLayout, "field 'buyAgainLayout'", LinearLayout.class);
    target.emoText = Utils.findRequiredViewAsType(source, R.id.ratingEmoText, "field 'emoText'", TextView.class);
    target.productAverageRating = Utils.findRequiredViewAsType(source, R.id.productAverageRating, "field 'productAverageRating'", TextView.class);
    target.reviewsCountText = Utils.findRequiredViewAsType(source, R.id.reviewsCount, "field 'reviewsCountText'", TextView.class);
    target.buyAgainText = Utils.findRequiredViewAsType(source, R.id.percentageBuyAgain, "field 'buyAgainText'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.oneStarPB = Utils.findRequiredViewAsType(source, R.id.oneStarProgress, "field 'oneStarPB'", ProgressBar.class);
    target.twoStarsPB = Utils.findRequiredViewAsType(source, R.id.twoStarsProgress, "field 'twoStarsPB'", ProgressBar.class);
    target.threeStarsPB = Utils.findRequiredViewAsType(source, R.id.threeStarsProgress, "field 'threeStarsPB'", ProgressBar.class);
    target.fourStarsPB = Utils.findRequiredViewAsType(source, R.id.fourStarsProgress, "field 'fourStarsPB'", ProgressBar.class);
    target.fiveStarsPB = Utils.findRequiredViewAsType(source, R.id.fiveStarsProgress, "field 'fiveStarsPB'", ProgressBar.class);
    target.reviewSort = Utils.findRequiredViewAsType(source, R.id.review_sort, "field 'reviewSort'", LinearLayout.class);
    target.sortByText = Utils.findRequiredViewAsType(source, R.id.sortByText, "field 'sortByText'", TextView.class);
  }

  @Override
  public void unbind() {
    ReviewAdapter.ReviewHeaderHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the check above fails on any later call.
    this.target = null;

    target.buyAgainLayout = null;
    target.emoText = null;
    target.productAverageRating = null;
    target.reviewsCountText = null;
    target.buyAgainText = null;
    target.ratingBar = null;
    target.oneStarPB = null;
    target.twoStarsPB = null;
    target.threeStarsPB = null;
    target.fourStarsPB = null;
    target.fiveStarsPB = null;
    target.reviewSort = null;
    target.sortByText = null;
  }
}
