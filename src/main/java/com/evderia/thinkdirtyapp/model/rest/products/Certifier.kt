package com.evderia.thinkdirtyapp.model.rest.products

import com.google.gson.annotations.SerializedName

/**
 * A certification a product carries, shown as a badge on the product page.
 */
data class Certifier(
        @SerializedName("id") val id: Long? = null,
        @SerializedName("name") val name: String? = null,
        @SerializedName("description") val description: String? = null,
        @SerializedName("image_url") val imageUrl: String? = null)
