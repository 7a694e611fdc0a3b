package com.evderia.thinkdirtyapp.util.product

import com.evderia.thinkdirtyapp.util.prefs.UserPrefs

/**
 * Common utility related to Products
 */
object ProductUtil {

    /**
     * Getting a label for the shop button with using the passed in [callToActionText] string.
     */
    @JvmStatic
    fun shopButtonText(callToActionText: String?): String {
        // Null and empty both fall back to the default label; whitespace-only text is kept as
        // given.
        return if (callToActionText.isNullOrEmpty()) "SHOP NOW" else callToActionText
    }

    /**
     * Determine whether the product is in the shared prefs liked product id array
     */
    @JvmStatic
    fun hasLikedProduct(userPrefs: UserPrefs, id: Long): Boolean {
        val likedProductsIds = userPrefs.likedProductIds
        // A null or empty list means the product is not liked.
        if (likedProductsIds.isNullOrEmpty()) return false

        likedProductsIds.forEach {
            // Stored ids are strings; toLong() throws on any entry that is not numeric.
            if (it.toLong() == id) return true
        }

        return false
    }

    @JvmStatic
    fun hasBookmarkedProduct(userPrefs: UserPrefs, id: Long): Boolean {
        val listedProductsIds = userPrefs.listedProductIds
        if (listedProductsIds.isNullOrEmpty()) return false

        listedProductsIds.forEach {
            // Same string-to-Long comparison as the liked check, with the same throw on a
            // non-numeric entry.
            if (it.toLong() == id) {
                return true
            }
        }

        return false
    }

    @JvmStatic
    fun hasReviewedProduct(userPrefs: UserPrefs, id: Long): Boolean {
        val reviewedProductIds = userPrefs.reviewedProductIds
        if (reviewedProductIds.isNullOrEmpty()) return false

        reviewedProductIds.forEach {
            // Same string-to-Long comparison as the liked check, with the same throw on a
            // non-numeric entry.
            if (it.toLong() == id) return true
        }

        return false
    }
}
