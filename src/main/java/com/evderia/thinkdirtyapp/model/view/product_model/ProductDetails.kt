/*
 * Builds the product-details view model from a REST Product and the user's stored preferences. The
 * factory copies most fields as they are and derives the rest: a recommendation percentage from
 * the recommended and not-recommended counts, the shop button text from the call-to-action text,
 * and liked, bookmarked and reviewed flags looked up in UserPrefs by product id.
 */
package com.evderia.thinkdirtyapp.model.view.product_model

import com.evderia.thinkdirtyapp.model.rest.products.Product
import com.evderia.thinkdirtyapp.model.rest.products.ShopifyProduct
import com.evderia.thinkdirtyapp.model.rest.reviews.RecommendedDistribution
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs
import com.evderia.thinkdirtyapp.util.product.ProductUtil
import com.evderia.thinkdirtyapp.util.reviews.ProductReviewsUtil

/**
 * Every field is var, so a caller can change it after mapping. isShopifyExpanded defaults to false
 * and map never sets it, so every mapped instance starts with it false.
 */
data class ProductDetails(
        var brand: String,
        var name: String,
        var volume: Float?,
        var volumeUnits: String?,
        var averageUserRating: Float?,
        var recommendedPercentage: Int = 0,
        var productDescription: String?,
        var shopifyProduct: ShopifyProduct?,
        var isShopifyExpanded: Boolean = false,
        var likesCount: Int,
        var bookmarksCount: Int,
        var reviewsCount: Int,
        var callToActionButtonText: String?,
        var hasLikedProduct: Boolean,
        var hasBookmarkedProduct: Boolean,
        var hasReviewedProduct: Boolean,
        var sponsored: Boolean,
        var preScreened: Boolean,
        var recommendedDistribution: RecommendedDistribution?,
        var productType: String
){
    companion object {
        /**
         * JvmStatic exposes map as a static method, so Java callers can write
         * ProductDetails.map(product, prefs) without going through Companion.
         */
        @JvmStatic
        fun map(product: Product, userPrefs: UserPrefs): ProductDetails {
            // bookmarksCount takes its value from product.listsCount, not from a field named after
            // bookmarks. recommendedDistribution is used twice: its counts give
            // recommendedPercentage, and the whole object is also stored for the view.
            return ProductDetails(
                    brand = product.brand,
                    name = product.name,
                    volume = product.volume,
                    volumeUnits = product.volumeUnits,
                    averageUserRating = product.averageReviewRating,
                    recommendedPercentage = ProductReviewsUtil.getRecommendationPercentage(product.recommendedDistribution.recommended_count, product.recommendedDistribution.not_recommended_count),
                    productDescription = product.description,
                    shopifyProduct = product.shopifyProduct,
                    likesCount = product.likesCount,
                    bookmarksCount = product.listsCount,
                    reviewsCount = product.reviewsCount,
                    callToActionButtonText = ProductUtil.shopButtonText(product.callToActionText),
                    hasLikedProduct = ProductUtil.hasLikedProduct(userPrefs, product.id),
                    hasBookmarkedProduct = ProductUtil.hasBookmarkedProduct(userPrefs, product.id),
                    hasReviewedProduct = ProductUtil.hasReviewedProduct(userPrefs, product.id),
                    sponsored = product.sponsored,
                    preScreened = product.preScreened,
                    recommendedDistribution = product.recommendedDistribution,
                    productType = product.productType
            )
        }
    }
}
