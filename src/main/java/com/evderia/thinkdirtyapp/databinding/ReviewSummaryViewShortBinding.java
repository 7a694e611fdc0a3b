/*
 * Binds the review_summary_view_short layout: a LinearLayout root, exposed a second time as
 * container, holding four text views and an AppCompatRatingBar. It matches the long review summary
 * binding except that it has no buy_again child. Both inflate methods build the tree and end in
 * bind, which looks up five children in a fixed order. bind builds the instance only when all five
 * are present, and otherwise throws a NullPointerException naming the first id that was not found.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evderia.thinkdirtyapp.R;

public final class ReviewSummaryViewShortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView averageRating;

  /**
   * The same object as rootView; bind obtains it by casting the root, so the missing-id message
   * never names it.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView emoji;

  /**
   * Typed as AppCompatRatingBar, so a view of another class under rating_bar throws
   * ClassCastException at the lookup.
   */
  @NonNull
  public final AppCompatRatingBar ratingBar;

  @NonNull
  public final TextView ratingCount;

  @NonNull
  public final TextView recommendedPercentage;

  private ReviewSummaryViewShortBinding(@NonNull LinearLayout rootView,
      @NonNull TextView averageRating, @NonNull LinearLayout container, @NonNull TextView emoji,
      @NonNull AppCompatRatingBar ratingBar, @NonNull TextView ratingCount,
      @NonNull TextView recommendedPercentage) {
    this.rootView = rootView;
    this.averageRating = averageRating;
    this.container = container;
    this.emoji = emoji;
    this.ratingBar = ratingBar;
    this.ratingCount = ratingCount;
    this.recommendedPercentage = recommendedPercentage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewSummaryViewShortBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewSummaryViewShortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attach set to false lets the inflater build layout params for the root;
    // attaching is done below.
    View root = inflater.inflate(R.layout.review_summary_view_short, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewSummaryViewShortBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be reported by its resource name.
    int id;
    // Any break skips the return and reaches the throw, with id holding the id of the failed
    // lookup.
    missingId: {
      id = R.id.average_rating;
      TextView averageRating = ViewBindings.findChildViewById(rootView, id);
      if (averageRating == null) {
        break missingId;
      }

      // Leaves id unchanged; a root that is not a LinearLayout throws ClassCastException here,
      // after average_rating was found.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.emoji;
      TextView emoji = ViewBindings.findChildViewById(rootView, id);
      if (emoji == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      AppCompatRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.rating_count;
      TextView ratingCount = ViewBindings.findChildViewById(rootView, id);
      if (ratingCount == null) {
        break missingId;
      }

      id = R.id.recommended_percentage;
      TextView recommendedPercentage = ViewBindings.findChildViewById(rootView, id);
      if (recommendedPercentage == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; root and container refer to the same
      // LinearLayout.
      return new ReviewSummaryViewShortBinding((LinearLayout) rootView, averageRating, container,
          emoji, ratingBar, ratingCount, recommendedPercentage);
    }
    // Example: if average_rating and emoji are found but rating_bar is missing, id is
    // R.id.rating_bar and the message names it; rating_count and recommended_percentage are never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
