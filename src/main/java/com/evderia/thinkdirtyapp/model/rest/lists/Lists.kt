package com.evderia.thinkdirtyapp.model.rest.lists

import com.google.gson.annotations.SerializedName

/**
 * A user's list as the lists endpoint returns it; ListItem adds the products it holds.
 */
open class Lists {
    @SerializedName("id")
    var id: Long = 0

    /**
     * Distinct from id. It stays null unless the reply carries list_id, while id and userId fall
     * back to 0.
     */
    @SerializedName("list_id")
    var listId: Long? = null

    @SerializedName("user_id")
    var userId: Long = 0

    @SerializedName("name")
    var name: String? = null

    @SerializedName("created_at")
    var createdAt: String? = null

    @SerializedName("updated_at")
    var updatedAt: String? = null

    @SerializedName("rating")
    var rating: Int? = null

    @SerializedName("products_count")
    var productsCount: Int = 0

    @SerializedName("product_images")
    var productImages: List<String>? = null
}
