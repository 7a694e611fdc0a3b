/*
 * Builds a product's review summary from a Reviews response, reducing the listed reviews to their
 * ids and keeping the user's own review, brand and stats.
 */
package com.evderia.thinkdirtyapp.model.view.product_reviews

import com.evderia.thinkdirtyapp.model.rest.reviews.ProductReviewBrand
import com.evderia.thinkdirtyapp.model.rest.reviews.Review
import com.evderia.thinkdirtyapp.model.rest.reviews.ReviewStats
import com.evderia.thinkdirtyapp.model.rest.reviews.Reviews

/**
 * Summary of the reviews of a product
 */
data class ReviewsSummary(
    val productId: Long,
    val reviewIds: List<Long>,
    val userReview: Review,
    val productReviewBrand: ProductReviewBrand,
    val stats: ReviewStats
) {

    companion object {
        /**
         * Collects the id of each entry in reviews.reviews in list order, so an empty list gives
         * empty reviewIds; the other fields are passed from the response as they are.
         */
        fun ReviewsSummaryMapper(
            reviews: Reviews,
            productId: Long
        ): ReviewsSummary {
            // Get reviews ids from response
            val reviewIds = arrayListOf<Long>().apply {
                for (review in reviews.reviews) {
                    this.add(review.id)
                }
            }
            return ReviewsSummary(
                productId,
                reviewIds,
                reviews.userReview,
                reviews.productReviewBrand,
                reviews.stats
            )

        }
    }
}
