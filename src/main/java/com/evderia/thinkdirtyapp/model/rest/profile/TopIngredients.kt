package com.evderia.thinkdirtyapp.model.rest.profile

import com.google.gson.annotations.SerializedName

/**
 * An ingredient found in the user's products, with how many of them contain it.
 */
data class TopIngredients(
    @SerializedName("id") val id: Long = -1L,
    @SerializedName("name") val name: String = "",
    @SerializedName("products_count") val productsCount: Int = 0,
    @SerializedName("rating") val rating: Int? = null
)
