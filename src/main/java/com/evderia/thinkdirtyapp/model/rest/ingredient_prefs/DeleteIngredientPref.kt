/*
 * Body pairing one preference category id with a list of ingredient ids, serialized by Gson.
 */
package com.evderia.thinkdirtyapp.model.rest.ingredient_prefs

import com.google.gson.annotations.SerializedName

data class DeleteIngredientPref(
    @SerializedName("ingredient_preference_category_id")
    var categoryId: Long,
    @SerializedName("ingredient_ids")
    var ingredientIds: List<Long>
)
