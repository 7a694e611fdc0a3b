/*
 * Gson fills both fields from the JSON keys review and stats.
 */
package com.evderia.thinkdirtyapp.model.rest.reviews

import com.google.gson.annotations.SerializedName

data class UserReviewResponse(
    @SerializedName("review")
    var userReview: Review,

    @SerializedName("stats")
    var reviewStats: ReviewStats
)
