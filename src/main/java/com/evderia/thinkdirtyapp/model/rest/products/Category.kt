package com.evderia.thinkdirtyapp.model.rest.products

import com.google.gson.annotations.SerializedName

/**
 * A category a product belongs to; kept with the product as JSON.
 */
data class Category(
        @SerializedName("id") val id: Long = -1L,
        @SerializedName("name") val name: String = "")
