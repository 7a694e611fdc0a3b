/*
 * Binds the listitem_product_review_shimmer layout, a CardView whose ten required children reuse
 * ids from the review item layout, such as dislike_layout, helpfulIcon, userImage and
 * userRatingBar. It leaves out that layout's name, count, tag-text and reply views. Three slots,
 * reviewDate, userReviewComment and userReviewTitle, are held as plain View, so the layout may use
 * any view class for them. inflate builds the tree and calls bind, which resolves the children in
 * order and throws on the first missing one.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evderia.thinkdirtyapp.R;

public final class ListitemProductReviewShimmerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout dislikeLayout;

  @NonNull
  public final ImageView helpfulIcon;

  @NonNull
  public final LinearLayout likeLayout;

  @NonNull
  public final ImageView notHelpfulIcon;

  /**
   * Typed as View, not TextView, so callers get only View methods here. Setting text would need a
   * cast.
   */
  @NonNull
  public final View reviewDate;

  @NonNull
  public final GridLayout tagsLayout;

  @NonNull
  public final ImageView userImage;

  @NonNull
  public final RatingBar userRatingBar;

  @NonNull
  public final View userReviewComment;

  @NonNull
  public final View userReviewTitle;

  /**
   * The parameter order must match the argument list in bind. reviewDate, userReviewComment and
   * userReviewTitle share the type View, so swapping them would still compile.
   */
  private ListitemProductReviewShimmerBinding(@NonNull CardView rootView,
      @NonNull LinearLayout dislikeLayout, @NonNull ImageView helpfulIcon,
      @NonNull LinearLayout likeLayout, @NonNull ImageView notHelpfulIcon,
      @NonNull View reviewDate, @NonNull GridLayout tagsLayout, @NonNull ImageView userImage,
      @NonNull RatingBar userRatingBar, @NonNull View userReviewComment,
      @NonNull View userReviewTitle) {
    this.rootView = rootView;
    this.dislikeLayout = dislikeLayout;
    this.helpfulIcon = helpfulIcon;
    this.likeLayout = likeLayout;
    this.notHelpfulIcon = notHelpfulIcon;
    this.reviewDate = reviewDate;
    this.tagsLayout = tagsLayout;
    this.userImage = userImage;
    this.userRatingBar = userRatingBar;
    this.userReviewComment = userReviewComment;
    this.userReviewTitle = userReviewTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemProductReviewShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemProductReviewShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching happens below, and a true flag needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.listitem_product_review_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemProductReviewShimmerBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      // Ids resolve under the given root, so the same R.id constants serve both this layout and
      // the review item layout.
      id = R.id.dislike_layout;
      LinearLayout dislikeLayout = ViewBindings.findChildViewById(rootView, id);
      if (dislikeLayout == null) {
        break missingId;
      }

      id = R.id.helpfulIcon;
      ImageView helpfulIcon = ViewBindings.findChildViewById(rootView, id);
      if (helpfulIcon == null) {
        break missingId;
      }

      id = R.id.like_layout;
      LinearLayout likeLayout = ViewBindings.findChildViewById(rootView, id);
      if (likeLayout == null) {
        break missingId;
      }

      id = R.id.notHelpfulIcon;
      ImageView notHelpfulIcon = ViewBindings.findChildViewById(rootView, id);
      if (notHelpfulIcon == null) {
        break missingId;
      }

      id = R.id.reviewDate;
      // A lookup typed as View accepts any view class, so this step can fail only because the id
      // is absent, never with a ClassCastException.
      View reviewDate = ViewBindings.findChildViewById(rootView, id);
      if (reviewDate == null) {
        break missingId;
      }

      id = R.id.tags_layout;
      GridLayout tagsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagsLayout == null) {
        break missingId;
      }

      id = R.id.userImage;
      ImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.userRatingBar;
      RatingBar userRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (userRatingBar == null) {
        break missingId;
      }

      id = R.id.userReviewComment;
      View userReviewComment = ViewBindings.findChildViewById(rootView, id);
      if (userReviewComment == null) {
        break missingId;
      }

      id = R.id.userReviewTitle;
      View userReviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (userReviewTitle == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast throws ClassCastException.
      return new ListitemProductReviewShimmerBinding((CardView) rootView, dislikeLayout,
          helpfulIcon, likeLayout, notHelpfulIcon, reviewDate, tagsLayout, userImage, userRatingBar,
          userReviewComment, userReviewTitle);
    }
    // For example, if everything through tags_layout is present but userImage is absent, id is
    // R.id.userImage. The message names it, and userRatingBar and the later views are not looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
