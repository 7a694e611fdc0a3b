/*
 * Aggregate review figures that Gson maps from a stats object: a total count, an average rating
 * that may be null, and rating and recommendation distributions held in their own types.
 */
package com.evderia.thinkdirtyapp.model.rest.reviews

import com.google.gson.annotations.SerializedName

data class ReviewStats(@SerializedName("reviews_count")
                       var reviewsCount: Int,
                       @SerializedName("average_review_rating")
                       var averageReviewRating: Float?,
                       @SerializedName("rating_distribution")
                       var ratingDistribution: RatingDistribution,
                       @SerializedName("recommended_distribution")
                       var recommendedDistribution: RecommendedDistribution)
