/*
 * Request wrapper that nests the feedback vote under the "review_feedback" key.
 */
package com.evderia.thinkdirtyapp.model.rest.reviews

import com.google.gson.annotations.SerializedName

data class ReviewFeedback(
        @SerializedName("review_feedback")
        val reviewFeedbackParams: ReviewFeedbackParams
)
