/*
 * Models one product as Gson reads it from the REST API, each field bound to a snake_case key by
 * @SerializedName. Every property has an initializer, so a no-arg constructor exists and absent
 * keys keep these defaults. Nested objects such as Brand, ProductForm and ProductAccuracy are
 * filled the same way.
 */
package com.evderia.thinkdirtyapp.model.rest.products

import com.google.gson.annotations.SerializedName
import com.evderia.thinkdirtyapp.model.rest.brand.Brand
import com.evderia.thinkdirtyapp.model.rest.ingredient_prefs.IngredientPreference
import com.evderia.thinkdirtyapp.model.rest.lists.ListProductExpiry
import com.evderia.thinkdirtyapp.model.rest.reviews.RecommendedDistribution

class Product {
    @SerializedName("id")
    var id: Long = -1
    @SerializedName("name")
    var name: String = ""
    @SerializedName("average_review_rating")
    var averageReviewRating: Float? = null
    @SerializedName("brand")
    var brand: String = ""
    @SerializedName("product_brand")
    var productBrand: Brand? = null
    @SerializedName("product_form")
    var productForm: ProductForm? = null
    var brandId: Long = -1
    @SerializedName("certifiers")
    var certifiers: List<Certifier>? = null
    @SerializedName("categories")
    var categories: List<Category>? = null
    @SerializedName("ingredient_preferences_count")
    var ingredientPrefCount: Int = 0
    @SerializedName("ingredient_preference_categories")
    var ingredientPrefCategories: List<IngredientPreference>? = null
    @SerializedName("ingredients")
    var ingredients: List<V4ProductIngredient>? = null
    @SerializedName("image_url")
    var imageUrl: String? = null
    @SerializedName("likes_count")
    var likesCount: Int = 0
    @SerializedName("lists_count")
    var listsCount: Int = 0
    @SerializedName("reviews_count")
    var reviewsCount: Int = 0
    @SerializedName("recommended_distribution")
    var recommendedDistribution: RecommendedDistribution = RecommendedDistribution()
    @SerializedName("recommendations_count")
    var recommendationsCount: Int? = null
    @SerializedName("product_type")
    var productType: String = ""
    @SerializedName("product_accuracy_votes")
    var productAccuracy: ProductAccuracy = ProductAccuracy()
    @SerializedName("shopify_product")
    var shopifyProduct: ShopifyProduct? = null
    @SerializedName("locked")
    var locked: Boolean = false

    @SerializedName("awards") var awards: List<Award>? = null
    @SerializedName("user_submitted") var userSubmitted: Boolean = false
    @SerializedName("pre_screened") var preScreened: Boolean = false
    @SerializedName("list_product_id") var listProductId: Long? = null
    /**
     * The Kotlin name differs from the JSON key pinned, so a search for one name misses the other.
     */
    @SerializedName("pinned") var promoted: Boolean = false
    @SerializedName("list_product_expiry") var listProductExpiry: ListProductExpiry? = null
    /**
     * Defaults to an empty list, so it can be iterated without a null check when the key is
     * absent.
     */
    @SerializedName("active_affiliate_links") var activeAffiliateLinks: List<ActiveAffiliateLink> = listOf()
    @SerializedName("call_to_action_text") var callToActionText: String? = null
    @SerializedName("volume") var volume: Float? = null
    @SerializedName("volume_units") var volumeUnits: String? = null
    @SerializedName("weight") var weight: Float? = null
    @SerializedName("hazard") var hazard: Int? = null
    @SerializedName("show_amazon_affiliate") var showAmazonAffiliate: Boolean = false
    @SerializedName("show_amazon_ca_affiliate") var showAmazonCaAffiliate: Boolean = false
    @SerializedName("show_amazon_gb_affiliate") var showAmazonGbAffiliate: Boolean = false
    @SerializedName("description") var description: String? = null
    @SerializedName("our_take") var ourTake: String? = null
    @SerializedName("sponsored") var sponsored: Boolean = false
    @SerializedName("alcohol_based") var alcoholBased: Boolean? = null
    @SerializedName("alcohol_percentage") var alcoholPercentage: Float? = null
    @SerializedName("drug_identification_number") var drugIdentificationNumber: String? = null

    /**
     * Wraps each kind string in an enum constant; for example, InKindProduct.type is
     * in_kind_product.
     */
    enum class Type(val type: String) {
        RegularProduct(PRODUCT),
        InKindProduct(IN_KIND_PRODUCT),
        NoIngProduct(NO_ING_PRODUCT),
        /**
         * Uses an inline literal, so unlike the other three it has no companion constant.
         */
        CommunityProduct("community_product")
    }

    companion object {
        /**
         * As const vals these can appear in when branches and annotations, where an enum value
         * cannot.
         */
        const val PRODUCT = "product"
        const val IN_KIND_PRODUCT = "in_kind_product"
        const val NO_ING_PRODUCT = "no_ingredient_product"
    }
}
