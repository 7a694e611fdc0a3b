/*
 * Fills a review summary layout, in a long and a short variant, from a product's review count,
 * average rating and recommended/not-recommended counts. Each setup method first writes zero
 * defaults into the rating bar and labels, then overwrites them only when there is at least one
 * review and an average; otherwise it hides the emoji and percentage views. The recommendation
 * percentage comes from ProductReviewsUtil and is passed back to it to set the emoji. The long
 * variant also sets the buy-again label and shows the percentage without a percent sign.
 */
package com.evderia.thinkdirtyapp.model.view.product_reviews

import android.view.View
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.databinding.ReviewSummaryViewLongBinding
import com.evderia.thinkdirtyapp.databinding.ReviewSummaryViewShortBinding
import com.evderia.thinkdirtyapp.model.rest.reviews.RecommendedDistribution
import com.evderia.thinkdirtyapp.util.reviews.ProductReviewsUtil
import kotlin.math.roundToInt

/**
 * A null average counts as no reviews, so the defaults stay even when reviewsCount is positive.
 */
data class ReviewsBreakdown(
    private val reviewsCount: Int,
    private val averageReviewsRating: Float?,
    private val recommendedDistribution: RecommendedDistribution?
) {

    /**
     * Sets up the long reviews breakdown view
     */
    fun setupLongReviewsBreakdownView(binding: ReviewSummaryViewLongBinding) {
        val context = binding.root.context

        // Set before the branch so the first-review case can replace it at the end.
        binding.buyAgain.text = context.getString(R.string.buy_again)
        // Defaults values (for first time reviews)
        binding.ratingBar.rating = 0f
        binding.averageRating.text = "0"
        binding.ratingCount.text = "(0)"

        // If this product has at least 1 review
        if (reviewsCount > 0 && averageReviewsRating != null) {

            // The remainder is zero only for whole values, so 4.0 shows as "4" while 4.5 shows as
            // "4.5".
            binding.averageRating.text = if (averageReviewsRating % 1 == 0f)
                averageReviewsRating.roundToInt().toString() else averageReviewsRating.toString()

            binding.ratingBar.rating = averageReviewsRating
            binding.ratingCount.text = "($reviewsCount)"

            binding.emoji.visibility = View.VISIBLE
            binding.recommendedPercentage.visibility = View.VISIBLE

            // If the distribution is null, the emoji and percentage views are still made visible
            // but their content is not set here.
            recommendedDistribution?.apply {
                val percent = ProductReviewsUtil.getRecommendationPercentage(
                    recommended_count,
                    not_recommended_count
                )

                // The long view shows the bare number, for example "75", without a percent sign.
                binding.recommendedPercentage.text = "$percent"

                binding.emoji.let {
                    ProductReviewsUtil.getEmoji(
                        binding.emoji,
                        percent
                    )
                }

            }

        } else {
            // If this is the first time this product has been reviewed
            binding.emoji.visibility = View.GONE
            binding.recommendedPercentage.visibility = View.GONE
            // Only the long view swaps the buy-again label for the first-review text.
            binding.buyAgain.text = context.getString(R.string.first_review)
        }
    }

    /**
     * Same steps as the long variant, but it never touches a buy-again label and appends a percent
     * sign to the percentage.
     */
    fun setupShortReviewsBreakdownView(binding: ReviewSummaryViewShortBinding) {
        // Defaults values (for first time reviews)
        binding.ratingBar.rating = 0f
        binding.averageRating.text = "0"
        binding.ratingCount.text = "(0)"

        // If this product has at least 1 review
        if (reviewsCount > 0 && averageReviewsRating != null) {

            binding.averageRating.text = if (averageReviewsRating % 1 == 0f)
                averageReviewsRating.roundToInt().toString() else averageReviewsRating.toString()

            binding.ratingBar.rating = averageReviewsRating
            binding.ratingCount.text = "($reviewsCount)"

            binding.emoji.visibility = View.VISIBLE
            binding.recommendedPercentage.visibility = View.VISIBLE

            recommendedDistribution?.apply {
                val percent = ProductReviewsUtil.getRecommendationPercentage(
                    recommended_count,
                    not_recommended_count
                )

                // A percentage of 75 shows as "75%".
                binding.recommendedPercentage.text = "$percent%"

                binding.emoji.let {
                    ProductReviewsUtil.getEmoji(
                        binding.emoji,
                        percent
                    )
                }

            }

        } else {
            // If this is the first time this product has been reviewed
            binding.emoji.visibility = View.GONE
            binding.recommendedPercentage.visibility = View.GONE
        }
    }


}
