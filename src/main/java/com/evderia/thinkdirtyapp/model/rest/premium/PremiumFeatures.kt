package com.evderia.thinkdirtyapp.model.rest.premium

import com.google.gson.annotations.SerializedName

/**
 * The premium features offered on this platform, as the paywall lists them.
 */
data class PremiumFeatures(
    @SerializedName("premium_features")
    var premiumFeatures: List<PremiumFeature> = listOf()
)
