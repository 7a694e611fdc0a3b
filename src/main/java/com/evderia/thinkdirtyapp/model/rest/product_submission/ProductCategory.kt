/*
 * One category entry, where Gson maps JSON "id" to a Long and "name" to a String.
 */
package com.evderia.thinkdirtyapp.model.rest.product_submission

import com.google.gson.annotations.SerializedName

data class ProductCategory(
        @SerializedName("id") var id: Long,
        @SerializedName("name") var name: String
)
