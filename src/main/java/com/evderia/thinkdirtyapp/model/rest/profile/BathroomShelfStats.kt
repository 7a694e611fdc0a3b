package com.evderia.thinkdirtyapp.model.rest.profile

import com.google.gson.annotations.SerializedName

/**
 * Counts for the bathroom shelf card and the shelf's overall rating.
 */
class BathroomShelfStats {
    @SerializedName("products_count")
    var productsCount: Int = 0

    @SerializedName("categories_count")
    var categoriesCount: Int = 0

    @SerializedName("expiring_products_count")
    var expiringProductsCount: Int = 0

    /**
     * Nullable, unlike the counts that fall back to 0; null means no rating was sent.
     */
    @SerializedName("rating")
    var rating: Int? = null
}
