package com.evderia.thinkdirtyapp.model.rest.products

import com.google.gson.annotations.SerializedName

/**
 * A sponsored (in-kind) product: it has two title lines, plain-text ingredients and up-votes
 * instead of a rating. Gson fills the fields by reflection, so a key absent from the JSON leaves
 * its field null.
 */
data class InKindProduct(
        @SerializedName("id") val id: Long,
        @SerializedName("title1") val title1: String,
        @SerializedName("title2") val title2: String,
        @SerializedName("brand_name") val brandName: String,
        @SerializedName("volume") val volume: Float?,
        @SerializedName("volume_units") val volumeUnits: String?,
        @SerializedName("image_url") val imageUrl: String?,
        @SerializedName("description") val description: String,
        @SerializedName("button_copy") val buttonCopy: String,
        @SerializedName("internal_notes") val internalNotes: String,
        @SerializedName("show_amazon_affiliate") val showAmazonAffiliate: Boolean,
        @SerializedName("show_amazon_ca_affiliate") val showAmazonCaAffiliate: Boolean,
        @SerializedName("show_amazon_gb_affiliate") val showAmazonGbAffiliate: Boolean,
        @SerializedName("ingredients") val ingredients: List<String>,
        @SerializedName("reviews_count") val reviewsCount: Int,
        @SerializedName("votes_count") val votesCount: Int,
        @SerializedName("average_review_rating") val averageReviewRating: Float?,
        @SerializedName("brand") val brand: String,
        @SerializedName("active_affiliate_links") val activeAffiliateLinks: List<ActiveAffiliateLink>,
        @SerializedName("product_type") val productType: String)
