/*
 * Pairs a product id with an activity string to send as JSON.
 */
package com.evderia.thinkdirtyapp.model.rest.users

import com.google.gson.annotations.SerializedName

data class UserActivityParams (
    @SerializedName("product_id") var productId: Long,
    @SerializedName("activity") var activity: String
)
