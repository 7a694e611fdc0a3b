/*
 * Gson model of the owner attached under a review's "owner" key. It carries the owner's type as a
 * plain string along with both a product and a brand.
 */
package com.evderia.thinkdirtyapp.model.rest.reviews

import com.google.gson.annotations.SerializedName
import com.evderia.thinkdirtyapp.model.rest.products.Product

/**
 * Nothing here links ownerType to whether product or brand applies, and Gson leaves either one
 * null if it is absent.
 */
data class ReviewOwner(
        @SerializedName("id")
        var id: Long,
        @SerializedName("owner_type")
        var ownerType: String,
        @SerializedName("name")
        var name: String,
        @SerializedName("product")
        var product: Product,
        @SerializedName("brand")
        var brand: ProductReviewBrand
)
