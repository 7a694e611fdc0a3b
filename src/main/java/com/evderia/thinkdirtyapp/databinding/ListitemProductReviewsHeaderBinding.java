/*
 * Wraps one inflated review-header layout and keeps a typed, non-null reference to each named
 * child view: the rating texts, five star rows each with a progress bar, and the buy-again,
 * rating, breakdown and sort sections. Callers create it through either inflate overload, which
 * passes the new tree to bind, or by calling bind on a tree they already have. bind looks up every
 * required child by ID in a fixed order and stops at the first one that is absent. When all are
 * found, it hands them to the private constructor, and the fields never change after that.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.evderia.thinkdirtyapp.R;

/**
 * Instances come only from bind, because the constructor is private, so every public field is
 * non-null for the life of the object.
 */
public final class ListitemProductReviewsHeaderBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is ConstraintLayout rather than
   * plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout buyAgainLayout;

  @NonNull
  public final TextView buyAgainText;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView emojiText;

  @NonNull
  public final TextView fiveStars;

  @NonNull
  public final LinearProgressIndicator fiveStarsProgress;

  @NonNull
  public final TextView fourStars;

  @NonNull
  public final LinearProgressIndicator fourStarsProgress;

  @NonNull
  public final TextView oneStar;

  @NonNull
  public final LinearProgressIndicator oneStarProgress;

  @NonNull
  public final LinearLayout overallRatingLayout;

  @NonNull
  public final TextView percentageBuyAgain;

  @NonNull
  public final TextView productAverageRating;

  @NonNull
  public final TextView rateText;

  @NonNull
  public final LinearLayout ratingBreakdownLayout;

  @NonNull
  public final LinearLayout reviewSort;

  @NonNull
  public final TextView reviewsCount;

  @NonNull
  public final TextView sortByText;

  @NonNull
  public final TextView threeStars;

  @NonNull
  public final LinearProgressIndicator threeStarsProgress;

  @NonNull
  public final TextView twoStars;

  @NonNull
  public final LinearProgressIndicator twoStarsProgress;

  @NonNull
  public final RatingBar userRating;

  @NonNull
  public final LinearLayout userRatingLayout;

  /**
   * Only assigns references that bind has already checked; it does no lookups of its own.
   */
  private ListitemProductReviewsHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout buyAgainLayout, @NonNull TextView buyAgainText, @NonNull View divider,
      @NonNull TextView emojiText, @NonNull TextView fiveStars,
      @NonNull LinearProgressIndicator fiveStarsProgress, @NonNull TextView fourStars,
      @NonNull LinearProgressIndicator fourStarsProgress, @NonNull TextView oneStar,
      @NonNull LinearProgressIndicator oneStarProgress,
      @NonNull LinearLayout overallRatingLayout, @NonNull TextView percentageBuyAgain,
      @NonNull TextView productAverageRating, @NonNull TextView rateText,
      @NonNull LinearLayout ratingBreakdownLayout, @NonNull LinearLayout reviewSort,
      @NonNull TextView reviewsCount, @NonNull TextView sortByText, @NonNull TextView threeStars,
      @NonNull LinearProgressIndicator threeStarsProgress, @NonNull TextView twoStars,
      @NonNull LinearProgressIndicator twoStarsProgress, @NonNull RatingBar userRating,
      @NonNull LinearLayout userRatingLayout) {
    this.rootView = rootView;
    this.buyAgainLayout = buyAgainLayout;
    this.buyAgainText = buyAgainText;
    this.divider = divider;
    this.emojiText = emojiText;
    this.fiveStars = fiveStars;
    this.fiveStarsProgress = fiveStarsProgress;
    this.fourStars = fourStars;
    this.fourStarsProgress = fourStarsProgress;
    this.oneStar = oneStar;
    this.oneStarProgress = oneStarProgress;
    this.overallRatingLayout = overallRatingLayout;
    this.percentageBuyAgain = percentageBuyAgain;
    this.productAverageRating = productAverageRating;
    this.rateText = rateText;
    this.ratingBreakdownLayout = ratingBreakdownLayout;
    this.reviewSort = reviewSort;
    this.reviewsCount = reviewsCount;
    this.sortByText = sortByText;
    this.threeStars = threeStars;
    this.threeStarsProgress = threeStarsProgress;
    this.twoStars = twoStars;
    this.twoStarsProgress = twoStarsProgress;
    this.userRating = userRating;
    this.userRatingLayout = userRatingLayout;
  }

  /**
   * Meets the ViewBinding contract with a narrower return type, so callers get a ConstraintLayout
   * without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater has nothing to build LayoutParams from, so the root's layout
   * attributes from the XML are not turned into LayoutParams.
   */
  @NonNull
  public static ListitemProductReviewsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemProductReviewsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build LayoutParams that suit that
    // parent and still return the inflated root. With true it would return parent instead, which
    // bind could not use as the item root.
    View root = inflater.inflate(R.layout.listitem_product_reviews_header, parent, false);
    // The view is attached by hand only after inflation and only when asked; attachToParent true
    // requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a tree inflated elsewhere, as long as its root is a ConstraintLayout and every ID
   * below is present under it.
   */
  @NonNull
  public static ListitemProductReviewsHeaderBinding bind(@NonNull View rootView) {
    // Declared outside the block and set before each lookup, so when a lookup fails and control
    // breaks out, id still names the view that was missing.
    int id;
    // The labeled block is a single exit for every failure: each null result breaks to the code
    // after the block instead of repeating the throw after each of the 24 lookups.
    missingId: {
      id = R.id.buyAgainLayout;
      // findChildViewById searches the views below rootView and returns null when none has this
      // ID. The result takes the type of the variable it is assigned to, so a view of another
      // class under the same ID surfaces as ClassCastException here, not as null.
      LinearLayout buyAgainLayout = ViewBindings.findChildViewById(rootView, id);
      if (buyAgainLayout == null) {
        break missingId;
      }

      // Lookups run in this fixed order and stop at the first miss, so only the first absent ID is
      // reported. For example, if buyAgainLayout is found but buy_again_text is not, id still
      // holds R.id.buy_again_text when the block is left, and the later IDs are never checked.
      id = R.id.buy_again_text;
      TextView buyAgainText = ViewBindings.findChildViewById(rootView, id);
      if (buyAgainText == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.emojiText;
      TextView emojiText = ViewBindings.findChildViewById(rootView, id);
      if (emojiText == null) {
        break missingId;
      }

      id = R.id.fiveStars;
      TextView fiveStars = ViewBindings.findChildViewById(rootView, id);
      if (fiveStars == null) {
        break missingId;
      }

      id = R.id.fiveStarsProgress;
      LinearProgressIndicator fiveStarsProgress = ViewBindings.findChildViewById(rootView, id);
      if (fiveStarsProgress == null) {
        break missingId;
      }

      id = R.id.fourStars;
      TextView fourStars = ViewBindings.findChildViewById(rootView, id);
      if (fourStars == null) {
        break missingId;
      }

      id = R.id.fourStarsProgress;
      LinearProgressIndicator fourStarsProgress = ViewBindings.findChildViewById(rootView, id);
      if (fourStarsProgress == null) {
        break missingId;
      }

      id = R.id.oneStar;
      TextView oneStar = ViewBindings.findChildViewById(rootView, id);
      if (oneStar == null) {
        break missingId;
      }

      id = R.id.oneStarProgress;
      LinearProgressIndicator oneStarProgress = ViewBindings.findChildViewById(rootView, id);
      if (oneStarProgress == null) {
        break missingId;
      }

      id = R.id.overallRatingLayout;
      LinearLayout overallRatingLayout = ViewBindings.findChildViewById(rootView, id);
      if (overallRatingLayout == null) {
        break missingId;
      }

      id = R.id.percentageBuyAgain;
      TextView percentageBuyAgain = ViewBindings.findChildViewById(rootView, id);
      if (percentageBuyAgain == null) {
        break missingId;
      }

      id = R.id.productAverageRating;
      TextView productAverageRating = ViewBindings.findChildViewById(rootView, id);
      if (productAverageRating == null) {
        break missingId;
      }

      id = R.id.rateText;
      TextView rateText = ViewBindings.findChildViewById(rootView, id);
      if (rateText == null) {
        break missingId;
      }

      id = R.id.ratingBreakdownLayout;
      LinearLayout ratingBreakdownLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratingBreakdownLayout == null) {
        break missingId;
      }

      id = R.id.review_sort;
      LinearLayout reviewSort = ViewBindings.findChildViewById(rootView, id);
      if (reviewSort == null) {
        break missingId;
      }

      id = R.id.reviewsCount;
      TextView reviewsCount = ViewBindings.findChildViewById(rootView, id);
      if (reviewsCount == null) {
        break missingId;
      }

      id = R.id.sortByText;
      TextView sortByText = ViewBindings.findChildViewById(rootView, id);
      if (sortByText == null) {
        break missingId;
      }

      id = R.id.threeStars;
      TextView threeStars = ViewBindings.findChildViewById(rootView, id);
      if (threeStars == null) {
        break missingId;
      }

      id = R.id.threeStarsProgress;
      LinearProgressIndicator threeStarsProgress = ViewBindings.findChildViewById(rootView, id);
      if (threeStarsProgress == null) {
        break missingId;
      }

      id = R.id.twoStars;
      TextView twoStars = ViewBindings.findChildViewById(rootView, id);
      if (twoStars == null) {
        break missingId;
      }

      id = R.id.twoStarsProgress;
      LinearProgressIndicator twoStarsProgress = ViewBindings.findChildViewById(rootView, id);
      if (twoStarsProgress == null) {
        break missingId;
      }

      id = R.id.user_rating;
      RatingBar userRating = ViewBindings.findChildViewById(rootView, id);
      if (userRating == null) {
        break missingId;
      }

      id = R.id.user_rating_layout;
      LinearLayout userRatingLayout = ViewBindings.findChildViewById(rootView, id);
      if (userRatingLayout == null) {
        break missingId;
      }

      // Reached only after all 24 lookups succeed. The cast requires the layout's root to be a
      // ConstraintLayout and throws ClassCastException for any other root.
      return new ListitemProductReviewsHeaderBinding((ConstraintLayout) rootView, buyAgainLayout,
          buyAgainText, divider, emojiText, fiveStars, fiveStarsProgress, fourStars,
          fourStarsProgress, oneStar, oneStarProgress, overallRatingLayout, percentageBuyAgain,
          productAverageRating, rateText, ratingBreakdownLayout, reviewSort, reviewsCount,
          sortByText, threeStars, threeStarsProgress, twoStars, twoStarsProgress, userRating,
          userRatingLayout);
    }
    // getResourceName turns the numeric ID into its full name, so the message reads like "Missing
    // required view with ID: com.evderia.thinkdirtyapp:id/buy_again_text" rather than a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means a binding can never hold a missing view; a
    // mismatched layout fails right here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
