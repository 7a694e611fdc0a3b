/*
 * Holds the details of a brand attached to a review, as read by Gson; only the logo URL is
 * nullable, and sponsored and pre-screened are plain flags.
 */
package com.evderia.thinkdirtyapp.model.rest.reviews

import com.google.gson.annotations.SerializedName

data class ProductReviewBrand(
    @SerializedName("id") var id: Long,
    @SerializedName("name") var name: String,
    @SerializedName("logo_url") var logoUrl: String?,
    @SerializedName("sponsored") var sponsored: Boolean,
    @SerializedName("pre_screened") var preScreened: Boolean
)
