/*
 * Holds one premium feature as Gson reads it from JSON, with each property bound to the snake_case
 * key named in its SerializedName, including nested lists of products and images.
 */
package com.evderia.thinkdirtyapp.model.rest.premium

import com.google.gson.annotations.SerializedName

data class PremiumFeature(
    @SerializedName("id")
    var id: Int,
    @SerializedName("title")
    var title: String,
    @SerializedName("description")
    var description: String,
    @SerializedName("coming_soon")
    var comingSoon: Boolean,
    @SerializedName("feature_type")
    var featureType: String,
    @SerializedName("logo_url")
    var logoUrl: String?,
    @SerializedName("premium_feature_products")
    var premiumFeatureProducts: List<PremiumFeatureProduct>,
    @SerializedName("premium_feature_images")
    var premiumFeatureImages: List<PremiumFeatureImage>

) {
    /**
     * Each constant's featureName is the raw feature_type string that the constant stands for.
     */
    enum class FeatureTypes(val featureName: String) {
        UnlockLockedCategories("unlock_locked_categories")
    }
}
