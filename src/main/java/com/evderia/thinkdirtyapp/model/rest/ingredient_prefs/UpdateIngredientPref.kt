/*
 * Describes a change to one category, given by its id, as a list of ingredient ids plus a
 * fullUpdate flag, all mapped to snake_case JSON keys.
 */
package com.evderia.thinkdirtyapp.model.rest.ingredient_prefs

import com.google.gson.annotations.SerializedName

data class UpdateIngredientPref(
    @SerializedName("ingredient_preference_category_id")
    var categoryId: Long,
    @SerializedName("ingredient_ids")
    var ingredientIds: List<Long>,
    @SerializedName("full_update")
    var fullUpdate: Boolean
)
