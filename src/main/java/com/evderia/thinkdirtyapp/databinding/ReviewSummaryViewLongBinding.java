/*
 * Binds the review_summary_view_long layout: a LinearLayout root, exposed a second time as
 * container, holding five text views and an AppCompatRatingBar. It has the same children as the
 * short review summary binding plus buy_again. Both inflate methods build the tree and end in
 * bind, which looks up six children in a fixed order. bind builds the instance only when all six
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

public final class ReviewSummaryViewLongBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView averageRating;

  @NonNull
  public final TextView buyAgain;

  /**
   * The same object as rootView; bind fills it by casting the root, not by an id lookup, so the
   * missing-id message never names it.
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

  private ReviewSummaryViewLongBinding(@NonNull LinearLayout rootView,
      @NonNull TextView averageRating, @NonNull TextView buyAgain,
      @NonNull LinearLayout container, @NonNull TextView emoji,
      @NonNull AppCompatRatingBar ratingBar, @NonNull TextView ratingCount,
      @NonNull TextView recommendedPercentage) {
    this.rootView = rootView;
    this.averageRating = averageRating;
    this.buyAgain = buyAgain;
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
  public static ReviewSummaryViewLongBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is left unattached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewSummaryViewLongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attach set to false lets the inflater derive layout params for the root;
    // adding happens below.
    View root = inflater.inflate(R.layout.review_summary_view_long, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewSummaryViewLongBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be reported by its resource name.
    int id;
    // Any break skips the return and goes to the throw, with id holding the id of the failed
    // lookup.
    missingId: {
      id = R.id.average_rating;
      TextView averageRating = ViewBindings.findChildViewById(rootView, id);
      if (averageRating == null) {
        break missingId;
      }

      id = R.id.buy_again;
      TextView buyAgain = ViewBindings.findChildViewById(rootView, id);
      if (buyAgain == null) {
        break missingId;
      }

      // Leaves id unchanged; if the root is not a LinearLayout, this cast throws
      // ClassCastException after average_rating and buy_again have been found.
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

      // Reached only when all six lookups succeed; root and container are the same LinearLayout.
      return new ReviewSummaryViewLongBinding((LinearLayout) rootView, averageRating, buyAgain,
          container, emoji, ratingBar, ratingCount, recommendedPercentage);
    }
    // Example: if average_rating, buy_again and emoji are found but rating_bar is not, id is
    // R.id.rating_bar and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
