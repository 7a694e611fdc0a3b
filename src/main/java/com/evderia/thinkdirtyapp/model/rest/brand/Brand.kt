/*
 * Models one brand read from JSON, keyed by a Long id, with the JSON key name mapped to brandName
 * and with optional review stats and ImageAd images attached.
 */
package com.evderia.thinkdirtyapp.model.rest.brand

import com.google.gson.annotations.SerializedName
import com.evderia.thinkdirtyapp.model.rest.reviews.BrandReviewStats

/**
 * Only id, brandName, sponsored and preScreened lack defaults, so building a Brand in code needs
 * just these four; every other field is nullable and defaults to null.
 */
data class Brand(

    @SerializedName("id")
    val id: Long,
    @SerializedName("name")
    val brandName: String,
    @SerializedName("sponsored")
    val sponsored: Boolean,
    @SerializedName("pre_screened")
    val preScreened: Boolean,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("logo_url")
    val logoUrl: String? = null,
    @SerializedName("headline")
    val headline: String? = null,
    @SerializedName("short_description")
    val shortDescription: String? = null,
    @SerializedName("website")
    val website: String? = null,
    @SerializedName("website_for_display")
    val websiteForDisplay: String? = null,
    @SerializedName("location")
    val location: String? = null,
    @SerializedName("products_review_stats")
    val productsReviewStats: BrandReviewStats? = null,
    @SerializedName("brand_images")
    val brandImages: List<ImageAd>? = null

)
