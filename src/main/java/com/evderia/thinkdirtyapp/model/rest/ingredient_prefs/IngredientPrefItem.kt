/*
 * One ingredient in a preference list: id and name are non-null, while rating may be null.
 */
package com.evderia.thinkdirtyapp.model.rest.ingredient_prefs

import com.google.gson.annotations.SerializedName

data class IngredientPrefItem(
    @SerializedName("ingredient_id")
    var ingredientId: Long,
    @SerializedName("ingredient_name")
    var ingredientName: String,
    @SerializedName("ingredient_rating")
    var ingredientRating: Int?
)
