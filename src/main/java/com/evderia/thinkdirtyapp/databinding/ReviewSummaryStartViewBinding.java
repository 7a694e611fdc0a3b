/*
 * Wraps the review summary layout in typed fields: rating text, buy-again text, emoji, rating bar,
 * rating count and recommended percentage. Both inflate methods end in bind, which looks up each
 * child in a fixed order. The first missing child stops the search and is reported by name in a
 * NullPointerException. The container field is the root itself and not a separate child.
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

import com.evderia.thinkdirtyapp.R;

public final class ReviewSummaryStartViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView averageRating;

  @NonNull
  public final TextView buyAgain;

  /**
   * Refers to the same LinearLayout as rootView, because bind fills it from the root and not from
   * a lookup.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView emoji;

  @NonNull
  public final AppCompatRatingBar ratingBar;

  @NonNull
  public final TextView ratingCount;

  @NonNull
  public final TextView recommendedPercentage;

  private ReviewSummaryStartViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView averageRating, @NonNull TextView buyAgain, @NonNull LinearLayout container,
      @NonNull TextView emoji, @NonNull AppCompatRatingBar ratingBar,
      @NonNull TextView ratingCount, @NonNull TextView recommendedPercentage) {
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
  public static ReviewSummaryStartViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must place the root in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewSummaryStartViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then adds the view only if attachToParent is true. That path needs a
    // non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.review_summary_start_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewSummaryStartViewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Children are checked in this order, so when several are missing only the first is named, for
    // example average_rating ahead of rating_bar.
    missingId: {
      id = R.id.average_rating;
      TextView averageRating = rootView.findViewById(R.id.average_rating);
      if (averageRating == null) {
        break missingId;
      }

      id = R.id.buy_again;
      TextView buyAgain = rootView.findViewById(R.id.buy_again);
      if (buyAgain == null) {
        break missingId;
      }

      // No ID lookup happens here, so this step cannot report a missing view. It throws
      // ClassCastException if the root is not a LinearLayout, before the later lookups run.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.emoji;
      TextView emoji = rootView.findViewById(R.id.emoji);
      if (emoji == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      AppCompatRatingBar ratingBar = rootView.findViewById(R.id.rating_bar);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.rating_count;
      TextView ratingCount = rootView.findViewById(R.id.rating_count);
      if (ratingCount == null) {
        break missingId;
      }

      id = R.id.recommended_percentage;
      TextView recommendedPercentage = rootView.findViewById(R.id.recommended_percentage);
      if (recommendedPercentage == null) {
        break missingId;
      }

      // rootView and container are passed as the same object, cast twice.
      return new ReviewSummaryStartViewBinding((LinearLayout) rootView, averageRating, buyAgain,
          container, emoji, ratingBar, ratingCount, recommendedPercentage);
    }
    // Resolves the numeric ID recorded by the failed step into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
