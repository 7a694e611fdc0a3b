/*
 * Maps a product's JSON description, URL and price, all kept as strings that default to empty when
 * absent.
 */
package com.evderia.thinkdirtyapp.model.rest.products

import com.google.gson.annotations.SerializedName

data class ShopifyProduct(
        @SerializedName("description") val description: String = "",
        @SerializedName("product_url") val productUrl: String = "",
        @SerializedName("price") val price: String = "" )
