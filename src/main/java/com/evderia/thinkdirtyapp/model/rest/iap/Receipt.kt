/*
 * Gson model of one in-app purchase receipt sent to or read from the server.
 */
package com.evderia.thinkdirtyapp.model.rest.iap

import com.google.gson.annotations.SerializedName

/**
 * purchaseToken and packageName are non-null, while premiumFeatureType and productId may be null,
 * with productId defaulting to null.
 */
data class Receipt(
        @SerializedName("premium_feature_type") val premiumFeatureType: String?,
        @SerializedName("productId") val productId: String? = null,
        @SerializedName("purchaseToken") val purchaseToken: String,
        @SerializedName("packageName") val packageName: String)
