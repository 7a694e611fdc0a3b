/*
 * Gson fills this from a search reply: the products list plus the total_count number.
 */
package com.evderia.thinkdirtyapp.model.rest.search

import com.google.gson.annotations.SerializedName
import com.evderia.thinkdirtyapp.model.rest.products.Product

data class ProductSearchResponse(
    @SerializedName("products")
    val products: List<Product>,

    @SerializedName("total_count")
    val totalCount: Int

)
