/*
 * Builds the review header shown for a product from a ReviewsSummary. The average, the total, the
 * per-star counts and the current user's own rating are copied from the summary. The recommended
 * percentage is computed by ProductReviewsUtil from the counts of reviewers who recommended and
 * did not recommend the product.
 */
package com.evderia.thinkdirtyapp.model.view.product_model

import com.evderia.thinkdirtyapp.model.view.product_reviews.ReviewsSummary
import com.evderia.thinkdirtyapp.util.reviews.ProductReviewsUtil

data class ProductReviewHeaderItem(
    var averageReviewRating: Float = 0.0F,
    var reviewsCount: Int = 0,
    var oneStarCount: Int = 0,
    var twoStarCount: Int = 0,
    var threeStarCount: Int = 0,
    var fourStarCount: Int = 0,
    var fiveStarCount: Int = 0,
    var recommendedPercentage: Int = 0,
    var userReviewRating: Int = 0
) {
    companion object {

        @JvmStatic
        fun reviewHeaderMapper(reviewsSummary: ReviewsSummary): ProductReviewHeaderItem {
            val reviewStats = reviewsSummary.stats

            // Starting from zeros means any field not overwritten below, such as a null average,
            // keeps its zero default.
            val productReviewHeaderItem = ProductReviewHeaderItem(
                averageReviewRating = 0.0F,
                reviewsCount = 0,
                oneStarCount = 0,
                twoStarCount = 0,
                threeStarCount = 0,
                fourStarCount = 0,
                fiveStarCount = 0,
                recommendedPercentage = 0,
                userReviewRating = 0
            )

            val averageReviewRating = reviewStats.averageReviewRating
            // The average can be null, for example when there are no reviews; the header then
            // shows 0.0F instead.
            if (averageReviewRating != null) {
                productReviewHeaderItem.averageReviewRating = averageReviewRating
            }
            productReviewHeaderItem.reviewsCount = reviewStats.reviewsCount
            // Star counts are copied as given, with no check that they add up to reviewsCount.
            productReviewHeaderItem.oneStarCount =
                reviewStats.ratingDistribution.one_star_rating_count
            productReviewHeaderItem.twoStarCount =
                reviewStats.ratingDistribution.two_star_rating_count
            productReviewHeaderItem.threeStarCount =
                reviewStats.ratingDistribution.three_star_rating_count
            productReviewHeaderItem.fourStarCount =
                reviewStats.ratingDistribution.four_star_rating_count
            productReviewHeaderItem.fiveStarCount =
                reviewStats.ratingDistribution.five_star_rating_count
            // Only the two recommendation counts are passed, so the percentage does not depend on
            // reviewsCount or on the star distribution.
            productReviewHeaderItem.recommendedPercentage =
                ProductReviewsUtil.getRecommendationPercentage(
                    reviewStats.recommendedDistribution.recommended_count,
                    reviewStats.recommendedDistribution.not_recommended_count
                )
            // This comes from the summary's userReview rather than from the aggregate stats.
            productReviewHeaderItem.userReviewRating = reviewsSummary.userReview.rating

            return productReviewHeaderItem
        }

    }
}
