/*
 * Pairs a preference category with its nullable ingredient item list; ingredientCount carries no
 * SerializedName key and defaults to 0.
 */
package com.evderia.thinkdirtyapp.model.rest.ingredient_prefs

import com.google.gson.annotations.SerializedName

data class IngredientPreference(
    @SerializedName("ingredient_preference_category")
    var ingredientPreferenceCategory: IngredientPreferenceCategory,
    @SerializedName("ingredients")
    var ingredientPrefItems: List<IngredientPrefItem>?,
    var ingredientCount: Int = 0
)
