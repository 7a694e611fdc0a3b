/*
 * Gson maps one reviews response into this: the review list, the user's own review, brand, page
 * size and stats.
 */
package com.evderia.thinkdirtyapp.model.rest.reviews

import com.google.gson.annotations.SerializedName

data class Reviews(@SerializedName("reviews")
                   var reviews: List<Review>,
                   @SerializedName("user_review")
                   var userReview: Review,
                   @SerializedName("brand")
                   var productReviewBrand: ProductReviewBrand,
                   @SerializedName("per_page")
                   var perPage: Int,
                   @SerializedName("stats")
                   var stats: ReviewStats)
