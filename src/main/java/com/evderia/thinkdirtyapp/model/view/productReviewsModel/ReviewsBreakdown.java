/*
 * Writes review summary data into one of two data-binding layouts. The constructor fixes the
 * review count, average rating and recommendation distribution. Each setup method first writes a
 * zero state into its binding, then, when there is at least one review, overwrites it with the
 * average, rating bar, parenthesised count and recommendation percentage with its emoticon. The
 * long layout also switches its caption between the buy-again string and the first-review prompt.
 */
package com.evderia.thinkdirtyapp.model.view.productReviewsModel;

import android.content.Context;
import android.view.View;

import com.evderia.thinkdirtyapp.R;
import com.evderia.thinkdirtyapp.databinding.ReviewSummaryViewLongBinding;
import com.evderia.thinkdirtyapp.databinding.ReviewSummaryViewShortBinding;
import com.evderia.thinkdirtyapp.model.rest.productReviews.RecommendedDistribution;
import com.evderia.thinkdirtyapp.util.ProductReviewsUtil;

public class ReviewsBreakdown {

    private final Integer reviewsCount;

    private final Float averageReviewsRating;

    private final RecommendedDistribution recommendedDistribution;

    public ReviewsBreakdown(Integer reviewsCount, Float averageReviewsRating, RecommendedDistribution recommendedDistribution){
        this.reviewsCount = reviewsCount;
        this.averageReviewsRating = averageReviewsRating;
        this.recommendedDistribution = recommendedDistribution;
    }

    /**
     * Fills the long layout. The early return after real data is shown means the code that hides
     * the emoji and percentage and sets the first-review caption runs only when the count is null
     * or zero.
     */
    public void setupLongReviewsBreakdownView(ReviewSummaryViewLongBinding reviewsBinding){

        Context context = reviewsBinding.getRoot().getContext();
        reviewsBinding.buyAgain.setText(context.getString(R.string.buy_again));
        reviewsBinding.ratingBar.setRating(0);
        reviewsBinding.averageRating.setText("0");
        reviewsBinding.ratingCount.setText("(0)");

        if (reviewsCount != null && reviewsCount > 0) {
            String averageRatingStr;
            // averageReviewsRating is unboxed here, so it must be non-null whenever reviewsCount
            // is positive. Whole values drop the decimal, so 4.0 shows as "4" and 4.5 shows as
            // "4.5".
            if (averageReviewsRating % 1 == 0)
                averageRatingStr = String.valueOf(Math.round(averageReviewsRating));
            else
                averageRatingStr = String.valueOf(averageReviewsRating);

            reviewsBinding.averageRating.setText(averageRatingStr);
            reviewsBinding.ratingBar.setRating(averageReviewsRating);
            reviewsBinding.ratingCount.setText("(" + reviewsCount + ")");
            reviewsBinding.emoji.setVisibility(View.VISIBLE);
            reviewsBinding.recommendedPercentage.setVisibility(View.VISIBLE);
            if (recommendedDistribution != null) {
                int percentage = ProductReviewsUtil.RecommendationPercentage(recommendedDistribution.getRecommended_count(), recommendedDistribution.getNot_recommended_count());
                // The long layout shows the bare number, such as "75", while the short layout adds
                // a percent sign.
                reviewsBinding.recommendedPercentage.setText(String.valueOf(percentage));
                ProductReviewsUtil.setEmoticon(reviewsBinding.emoji, percentage);
            }
            return;

        }
        reviewsBinding.emoji.setVisibility(View.GONE);
        reviewsBinding.recommendedPercentage.setVisibility(View.GONE);
        reviewsBinding.buyAgain.setText(context.getString(R.string.first_review));
    }

    /**
     * Same flow as the long layout but with no caption, using if/else instead of an early return.
     */
    public void setupShortReviewsBreakdownView(ReviewSummaryViewShortBinding binding){

        binding.ratingBar.setRating(0);
        binding.averageRating.setText("0");
        binding.ratingCount.setText("(0)");

        if (reviewsCount != null && reviewsCount > 0) {
            String averageRatingStr;
            // Uses the same whole-number check as the long layout, so 3.0 shows as "3".
            if (averageReviewsRating % 1 == 0)
                averageRatingStr = String.valueOf(Math.round(averageReviewsRating));
            else
                averageRatingStr = String.valueOf(averageReviewsRating);

            binding.averageRating.setText(averageRatingStr);
            binding.ratingBar.setRating(averageReviewsRating);
            binding.ratingCount.setText("(" + reviewsCount + ")");
            binding.emoji.setVisibility(View.VISIBLE);
            binding.recommendedPercentage.setVisibility(View.VISIBLE);
            if (recommendedDistribution != null) {
                int percentage = ProductReviewsUtil.RecommendationPercentage(recommendedDistribution.getRecommended_count(), recommendedDistribution.getNot_recommended_count());
                // Appends a percent sign, so 80 shows as "80%".
                binding.recommendedPercentage.setText(percentage + "%");
                ProductReviewsUtil.setEmoticon(binding.emoji, percentage);
            }
        }
        else {
            // With no reviews, hides the emoji and percentage and leaves the zero rating, "0"
            // average and "(0)" count in place.
            binding.emoji.setVisibility(View.GONE);
            binding.recommendedPercentage.setVisibility(View.GONE);
        }
    }


}
