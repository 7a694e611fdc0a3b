/*
 * Wraps the review_tags JSON array, starting as an empty list.
 */
package com.evderia.thinkdirtyapp.model.rest.reviews

import com.google.gson.annotations.SerializedName

class ReviewTags {
    @SerializedName("review_tags")
    var reviewTags: List<ReviewTag> = ArrayList()
}
