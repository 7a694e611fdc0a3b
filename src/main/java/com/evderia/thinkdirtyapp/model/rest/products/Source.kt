/*
 * Carries a source record read from JSON, with both timestamps kept as unparsed strings.
 */
package com.evderia.thinkdirtyapp.model.rest.products

import com.google.gson.annotations.SerializedName

data class Source(
        @SerializedName ("created_at") val createdAt: String = "",
        @SerializedName("id") val id: Long = -1L,
        @SerializedName("link") val link: String? = null,
        @SerializedName("name") val name: String = "",
        @SerializedName("shortName") val shortName: String = "",
        @SerializedName("updated_at") val updatedAt: String = "")
