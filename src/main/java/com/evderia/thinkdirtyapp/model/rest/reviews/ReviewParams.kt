/*
 * Review fields Gson serializes under the annotated keys; the private rating and platform are
 * written too, because Gson reads fields directly.
 */
package com.evderia.thinkdirtyapp.model.rest.reviews

import com.google.gson.annotations.SerializedName

data class ReviewParams(
    @SerializedName("rating")
    private val rating: Int = 0,

    @SerializedName("recommended")
    var recommended: Boolean = false,

    @SerializedName("title")
    var reviewTitle: String = "",

    @SerializedName("review")
    var reviewBody: String? = "",

    @SerializedName("platform")
    private val platform: String? = null) {

}
