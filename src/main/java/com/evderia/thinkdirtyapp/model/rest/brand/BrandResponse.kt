/*
 * Pairs a Brand with its Product list, which is empty by default, and a total_count value held as
 * an Int.
 */
package com.evderia.thinkdirtyapp.model.rest.brand

import com.google.gson.annotations.SerializedName
import com.evderia.thinkdirtyapp.model.rest.products.Product

data class BrandResponse(
    @SerializedName(value = "brand")
    val brand: Brand,
    @SerializedName(value = "products")
    val products: List<Product> = emptyList(),
    @SerializedName("total_count")
    val totalCount: Int
)
