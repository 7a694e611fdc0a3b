/*
 * Describes one subscription record; Gson turns valid_until and created_at into java.util.Date
 * using its configured date format, and only createdAt is read-only here.
 */
package com.evderia.thinkdirtyapp.model.rest.users

import com.google.gson.annotations.SerializedName
import java.util.Date

data class UserSubscription(
    @SerializedName("product_id") var productId: String,
    @SerializedName("feature_type") var featureType: String,
    @SerializedName("valid_until") var validUntil: Date,
    @SerializedName("platform") var platform: String,
    @SerializedName("created_at") val createdAt: Date
)
