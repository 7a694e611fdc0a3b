/*
 * Holds Gson's parse of a UPC scan reply: whether the code is valid and exists, and, if so, the
 * product, the user's review and new badges.
 */
package com.evderia.thinkdirtyapp.model.rest.products

import com.google.gson.annotations.SerializedName
import com.evderia.thinkdirtyapp.model.rest.badge.NewBadge
import com.evderia.thinkdirtyapp.model.rest.reviews.Review
import javax.inject.Singleton

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor and any key missing from
 * the JSON keeps false or null.
 */
@Singleton
data class UpcScan(
        @SerializedName("exists") var exists: Boolean = false,
        @SerializedName("new_badges") var newBadges: List<NewBadge>? = null,
        @SerializedName("product") var product: Product? = null,
        @SerializedName("user_review") var userReview: Review? = null,
        @SerializedName("valid_upc") var validUPC: Boolean = false
)
