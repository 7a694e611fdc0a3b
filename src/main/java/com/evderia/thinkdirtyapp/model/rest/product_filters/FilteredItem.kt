/*
 * Describes one selectable filter option as parsed by Gson: an id and name, optional logo and
 * image URLs, a locked flag and a mutable shouldShowTitle flag.
 */
package com.evderia.thinkdirtyapp.model.rest.product_filters

import com.google.gson.annotations.SerializedName

data class FilteredItem(
    @SerializedName("id")
    val id: Long,
    @SerializedName("name")
    val name: String,
    @SerializedName("logo_url")
    val logoUrl: String? = null,
    @SerializedName("image_url")
    val imageUrl: String? = null,
    @SerializedName("locked")
    val locked: Boolean = false,
    var shouldShowTitle: Boolean = false
)
