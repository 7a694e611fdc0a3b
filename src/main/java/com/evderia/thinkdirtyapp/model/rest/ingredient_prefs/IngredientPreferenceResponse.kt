/*
 * Holds the IngredientPreference list that Gson reads from the "ingredient_preferences" JSON key.
 */
package com.evderia.thinkdirtyapp.model.rest.ingredient_prefs

import com.google.gson.annotations.SerializedName

data class IngredientPreferenceResponse(
    @SerializedName("ingredient_preferences")
    var ingredientPreferences: List<IngredientPreference>
)
