/*
 * Gson model of one subscription; valid_until is parsed into a java.util.Date using the Gson
 * instance's date handling.
 */
package com.evderia.thinkdirtyapp.model.rest.iap

import com.google.gson.annotations.SerializedName
import java.util.Date

data class Subscription(
    @SerializedName("product_id") val product_id: String,
    @SerializedName("feature_type") val feature_type: String,
    @SerializedName("valid_until") val valid_until: Date,
    @SerializedName("platform") val platform: String)
