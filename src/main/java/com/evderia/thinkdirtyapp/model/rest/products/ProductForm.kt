package com.evderia.thinkdirtyapp.model.rest.products

import com.google.gson.annotations.SerializedName

/**
 * Gson can leave these null despite the non-null types if the JSON lacks them.
 */
data class ProductForm(
    @SerializedName("id") val id: Long,
    @SerializedName("name") val name: String
)
