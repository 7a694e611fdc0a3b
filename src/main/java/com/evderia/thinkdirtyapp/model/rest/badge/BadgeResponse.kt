/*
 * Gson model whose properties map one to one to the JSON keys in their annotations; absent keys
 * leave the Kotlin defaults in place.
 */
package com.evderia.thinkdirtyapp.model.rest.badge

import com.google.gson.annotations.SerializedName

/**
 * A badge as the badges endpoint and the user endpoint return it.
 */
class BadgeResponse {
    /**
     * Defaults to -1 rather than null, so a response without id yields -1.
     */
    @SerializedName("id")
    var id: Long = -1

    @SerializedName("name")
    var name: String? = null

    @SerializedName("category_id")
    var categoryId: Long? = null

    @SerializedName("threshold")
    var threshold: Int? = null

    @SerializedName("created_at")
    var createdAt: String? = null

    @SerializedName("updated_at")
    var updatedAt: String? = null

    @SerializedName("description")
    var description: String? = null

    @SerializedName("position")
    var position: Int? = null

    /**
     * Parsed by the Image model; stays null when the response has no image key.
     */
    @SerializedName("image")
    var image: Image? = null
}
