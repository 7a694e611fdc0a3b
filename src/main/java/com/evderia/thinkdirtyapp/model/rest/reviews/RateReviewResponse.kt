/*
 * Wraps one review read from the JSON key "review".
 */
package com.evderia.thinkdirtyapp.model.rest.reviews

import com.google.gson.annotations.SerializedName

data class RateReviewResponse(
    @SerializedName("review") var review: Review
)
