/*
 * Collects the home payload parsed by Gson: stats, integer last-update values for categories and
 * beauty boxes, the current user, ingredient preference categories, theme, consent version, the
 * consent flag and device.
 */
package com.evderia.thinkdirtyapp.model.rest.home

import com.google.gson.annotations.SerializedName
import com.evderia.thinkdirtyapp.model.rest.iap.Device
import com.evderia.thinkdirtyapp.model.rest.ingredient_prefs.IngredientPreferenceCategory
import com.evderia.thinkdirtyapp.model.rest.stats.TdStats
import com.evderia.thinkdirtyapp.model.rest.users.UserResponse

/**
 * With no no-arg constructor, Gson allocates this class without running the Kotlin constructor, so
 * a missing key leaves stats null and the Int and Boolean fields at 0 or false despite their
 * non-null types.
 */
data class HomeAPI(@SerializedName("stats")
                   var stats: TdStats,
                   @SerializedName("last_update_to_categories")
                   var lastUpdateToCategories: Int,
                   @SerializedName("last_update_to_beauty_boxes")
                   var lastUpdateToBeautyBoxes: Int,
                   @SerializedName("current_user")
                   var currentUser: UserResponse?,
                   @SerializedName("ingredient_preference_categories")
                   var ingredientPreferenceCategories: List<IngredientPreferenceCategory>?,
                   @SerializedName("theme")
                   var theme: PTRTheme?,
                   @SerializedName("current_consent_version")
                   var currentConsentVersion: CurrentConsentVersion?,
                   @SerializedName("needs_consent")
                   var needsConsent: Boolean,
                   @SerializedName("device")
                   var device: Device?)
