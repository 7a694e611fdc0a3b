package com.evderia.thinkdirtyapp.model.rest.ingredient

import com.google.gson.annotations.SerializedName
import com.evderia.thinkdirtyapp.model.rest.profile.TopIngredients

/**
 * One ingredient search result: a name the ingredient is known by, and the ingredient (id and
 * master name) it points to.
 */
data class IngredientAliases(
    @SerializedName("name") val name: String?,
    @SerializedName("ingredient_id") val ingredientId: Long?,
    @SerializedName("ingredient_master_name") val ingredientMasterName: String?,
    @SerializedName("rating") val rating: Int?
) {
    companion object {
        /**
         * Shows top ingredients in the search list: each is its own master name.
         */
        fun topIngredientsMapper(topIngredients: List<TopIngredients>): List<IngredientAliases> {
            // Top ingredients carry no alias, so the ingredient's own name fills both name and
            // ingredientMasterName, and its id becomes ingredientId. An empty list gives an empty
            // result.
            return topIngredients.map { IngredientAliases(it.name, it.id, it.name, it.rating) }
        }
    }
}
