/*
 * Request body for saving a review: the review fields go under "review", with the product id and
 * chosen tag ids beside them.
 */
package com.evderia.thinkdirtyapp.model.rest.reviews

import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, and productID starts at -1 when none is assigned.
 */
data class ReviewApi(
        @SerializedName("review")
        var reviewParams: ReviewParams? = null,
        @SerializedName("product_id")
        var productID: Long = -1,
        @SerializedName("review_tags_ids")
        var tagIds: List<Long>? = null
)
