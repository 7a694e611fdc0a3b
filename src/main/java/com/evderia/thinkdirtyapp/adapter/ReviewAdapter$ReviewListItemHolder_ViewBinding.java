/*
 * Binds the views of one review row to the fields of ReviewAdapter.ReviewListItemHolder, and later
 * clears them. The holder's constructor calls ButterKnife.bind, which loads this class by the
 * holder's binary name with the _ViewBinding suffix and invokes the (target, View) constructor.
 * The holder's fields are package-private, so this class has to stay in the adapter's package to
 * assign them. The constructor fills all twenty-one fields from the inflated row. unbind nulls
 * them after checking that it has not run before.
 */
package com.evderia.thinkdirtyapp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evderia.thinkdirtyapp.R;

public class ReviewAdapter$ReviewListItemHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind. unbind treats null here as a sign of a
   * repeated call and rejects it.
   */
  private ReviewAdapter.ReviewListItemHolder target;

  public ReviewAdapter$ReviewListItemHolder_ViewBinding(ReviewAdapter.ReviewListItemHolder target,
      View source) {
    this.target = target;

    // A missing id, or a view of another class, makes the lookup throw with the field named from
    // the quoted text. The first failing lookup ends the constructor, leaving the fields above it
    // already set.
    target.userImage = Utils.findRequiredViewAsType(source, R.id.userImage, "field 'userImage'", ImageView.class);
    // Several field names differ from their ids, as here and for ratingBar, reviewComment,
    // helpfulLayout and notHelpfulLayout. Each pair must match the @BindView annotation on the
    // holder.
    target.username = Utils.findRequiredViewAsType(source, R.id.userName, "field 'username'", TextView.class);
    target.reviewTitle = Utils.findRequiredViewAsType(source, R.id.userReviewTitle, "field 'reviewTitle'", TextView.class);
    target.reviewDate = Utils.findRequiredViewAsType(source, R.id.reviewDate, "field 'reviewDate'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.userRatingBar, "field 'ratingBar'", RatingBar.class);
    target.recommendation = Utils.findRequiredViewAsType(source, R.id.recommendation, "field 'recommendation'", TextView.class);
    target.reviewComment = Utils.findRequiredViewAsType(source, R.id.userReviewComment, "field 'reviewComment'", TextView.class);
    target.helpfulLayout = Utils.findRequiredViewAsType(source, R.id.helpful, "field 'helpfulLayout'", LinearLayout.class);
    target.notHelpfulLayout = Utils.findRequiredViewAsType(source, R.id.notHelpful, "field 'notHelpfulLayout'", LinearLayout.class);
    target.userLocation = Utils.findRequiredViewAsType(source, R.id.userLocation, "field 'userLocation'", TextView.class);
    target.helpfulCount = Utils.findRequiredViewAsType(source, R.id.helpfulCount, "field 'helpfulCount'", TextView.class);
    target.notHelpfulCount = Utils.findRequiredViewAsType(source, R.id.notHelpfulCount, "field 'notHelpfulCount'", TextView.class);
    target.helpfulIcon = Utils.findRequiredViewAsType(source, R.id.helpfulIcon, "field 'helpfulIcon'", ImageView.class);
    target.notHelpfulIcon = Utils.findRequiredViewAsType(source, R.id.notHelpfulIcon, "field 'notHelpfulIcon'", ImageView.class);
    target.upperTags = Utils.findRequiredViewAsType(source, R.id.upperTags, "field 'upperTags'", LinearLayout.class);
    target.lowerTags = Utils.findRequiredViewAsType(source, R.id.lowerTags, "field 'lowerTags'", LinearLayout.class);
    target.tag1 = Utils.findRequiredViewAsType(source, R.id.tag1, "field 'tag1'", TextView.class);
    target.tag2 = Utils.findRequiredViewAsType(source, R.id.tag2, "field 'tag2'", TextView.class);
    target.tag3 = Utils.findRequiredViewAsType(source, R.id.tag3, "field 'tag3'", TextView.class);
    target.tag4 = Utils.findRequiredViewAsType(source, R.id.tag4, "field 'tag4'", TextView.class);
    target.platform = Utils.findRequiredViewAsType(source, R.id.platform, "field 'platform'", TextView.class);
  }

  @Override
  public void unbind() {
    ReviewAdapter.ReviewListItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Taken and cleared before the fields are nulled, so a second call fails at the check above
    // instead of touching a released holder.
    this.target = null;

    target.userImage = null;
    target.username = null;
    target.reviewTitle = null;
    target.reviewDate = null;
    target.ratingBar = null;
    target.recommendation = null;
    target.reviewComment = null;
    target.helpfulLayout = null;
    target.notHelpfulLayout = null;
    target.userLocation = null;
    target.helpfulCount = null;
    target.notHelpfulCount = null;
    target.helpfulIcon = null;
    target.notHelpfulIcon = null;
    target.upperTags = null;
    target.lowerTags = null;
    target.tag1 = null;
    target.tag2 = null;
    target.tag3 = null;
    target.tag4 = null;
    target.platform = null;
  }
}
