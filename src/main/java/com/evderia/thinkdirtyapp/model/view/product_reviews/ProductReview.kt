/*
 * Holds one product review: a numeric rating, a buy-again recommendation flag, title, body and tag
 * ids; reviewId defaults to null.
 */
package com.evderia.thinkdirtyapp.model.view.product_reviews

data class ProductReview(
    val productId: Long,
    val rating: Int,
    val recommendation: Boolean,
    val reviewTitle: String,
    val reviewBody: String,
    val tagIds: List<Long>,
    val reviewId: Long? = null
)
