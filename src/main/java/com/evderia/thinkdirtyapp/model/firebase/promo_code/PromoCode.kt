/*
 * Holds a promo code, its description and its URL as three non-null strings.
 */
package com.evderia.thinkdirtyapp.model.firebase.promo_code

import com.google.gson.annotations.SerializedName

data class PromoCode(
    @SerializedName("description") val description: String,
    @SerializedName("code") val code: String,
    @SerializedName("url") val url: String,
)
