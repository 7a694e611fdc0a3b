/*
 * Carries a warning agency record read from JSON, including its jurisdiction, with timestamps kept
 * as unparsed strings.
 */
package com.evderia.thinkdirtyapp.model.rest.products

import com.google.gson.annotations.SerializedName

data class WarningAgency(
        @SerializedName ("created_at") val createdAt: String = "",
        @SerializedName ("updated_at") val updatedAt: String = "",
        @SerializedName ("short_name") val shortName: String = "",
        @SerializedName ("id") val id: Long = -1L,
        @SerializedName ("jurisdiction") val jurisdiction: String = "",
        @SerializedName ("link") val link: String? = null,
        @SerializedName ("name") var name: String = ""
)
