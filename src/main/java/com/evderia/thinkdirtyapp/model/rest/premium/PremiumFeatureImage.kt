package com.evderia.thinkdirtyapp.model.rest.premium

import com.google.gson.annotations.SerializedName

/**
 * A picture illustrating a premium feature.
 */
data class PremiumFeatureImage(
    @SerializedName("id")
    var id: Int,
    @SerializedName("image_url")
    var imageUrl: String?
)
