/*
 * Holds the vote itself, which is a single true or false value.
 */
package com.evderia.thinkdirtyapp.model.rest.reviews

import com.google.gson.annotations.SerializedName

/**
 * The property called name is written as the "useful" JSON key.
 */
data class ReviewFeedbackParams(
        @SerializedName("useful")
        val name: Boolean
)
