/*
 * Holds Gson's parse of a product reply: the product itself, plus optional newly earned badges,
 * the user's accuracy vote and a count of remaining product views.
 */
package com.evderia.thinkdirtyapp.model.rest.products

import com.google.gson.annotations.SerializedName
import com.evderia.thinkdirtyapp.model.rest.badge.NewBadge

data class ProductResponse(
        @SerializedName("new_badges") val newBadges: List<NewBadge>?,
        @SerializedName("product") val product: Product,
        @SerializedName("user_product_accuracy_vote") val userProductAccuracyVote: UserProductAccuracy? = null,
        @SerializedName("remaining_product_views") val remainingProductViews: Int?
)
