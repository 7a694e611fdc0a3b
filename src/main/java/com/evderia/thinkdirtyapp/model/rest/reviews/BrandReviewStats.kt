/*
 * Sums up a brand's reviews as a total count, an average rating that may be null, and counts split
 * by recommendation.
 */
package com.evderia.thinkdirtyapp.model.rest.reviews

import com.google.gson.annotations.SerializedName

data class BrandReviewStats(
    @SerializedName("reviews_count") var reviewsCount: Int,
    @SerializedName("average_review_rating") var averageReviewRating: Float?,
    @SerializedName("recommended_distribution") var recommendedDistribution: RecommendedDistribution
)
