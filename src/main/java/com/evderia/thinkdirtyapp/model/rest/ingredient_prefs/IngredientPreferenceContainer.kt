/*
 * Bundles a list of UpdateIngredientPref changes with an optional product id, serialized by Gson
 * under snake_case keys.
 */
package com.evderia.thinkdirtyapp.model.rest.ingredient_prefs

import com.google.gson.annotations.SerializedName

/**
 * productId defaults to null when it is not passed.
 */
data class IngredientPreferenceContainer(
    @SerializedName("ingredient_preference")
    var updateIngredientPrefs: List<UpdateIngredientPref>,
    @SerializedName("product_id")
    var productId: Long? = null
)
