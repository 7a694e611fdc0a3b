/*
 * Describes a scanned barcode record parsed by Gson, linking a code to an optional Product, its id
 * and scan and submission counters. Every field is nullable and starts null, so any key missing
 * from the JSON stays null.
 */
package com.evderia.thinkdirtyapp.model.rest.history

import com.google.gson.annotations.SerializedName
import com.evderia.thinkdirtyapp.model.rest.products.Product
import javax.inject.Singleton

@Singleton
class Upc {
    @SerializedName("code")
    var code: String? = null

    @SerializedName("created_at")
    var createdAt: String? = null

    @SerializedName("delta")
    var delta: Boolean? = null

    @SerializedName("id")
    var id: Long? = null

    /**
     * Typed Any, so Gson fills it with whatever JSON shape arrives, such as a string, list or map.
     */
    @SerializedName("ingredients_raw")
    var ingredientsRaw: Any? = null

    @SerializedName("jurisdiction")
    var jurisdiction: String? = null

    @SerializedName("last_scanned")
    var lastScanned: String? = null

    @SerializedName("product")
    var product: Product? = null

    @SerializedName("product_id")
    var productId: Long? = null

    @SerializedName("scans_count")
    var scansCount: Int? = null

    @SerializedName("updated_at")
    var updatedAt: String? = null

    @SerializedName("user_submissions_count")
    var userSubmissionsCount: Int? = null
}
