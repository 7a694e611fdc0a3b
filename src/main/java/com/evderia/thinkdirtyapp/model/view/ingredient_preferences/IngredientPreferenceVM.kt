/*
 * Pairs an ingredient preference category with ingredients rebuilt as IngredientsAll objects. The
 * companion map turns each preference item into one IngredientsAll, copying its id, name and
 * rating.
 */
package com.evderia.thinkdirtyapp.model.view.ingredient_preferences

import com.evderia.thinkdirtyapp.model.rest.ingredient.IngredientItemHazard
import com.evderia.thinkdirtyapp.model.rest.ingredient.IngredientsAll
import com.evderia.thinkdirtyapp.model.rest.ingredient_prefs.IngredientPreference
import com.evderia.thinkdirtyapp.model.rest.ingredient_prefs.IngredientPreferenceCategory

data class IngredientPreferenceVM(
    var ingredientPreferenceCategory: IngredientPreferenceCategory,
    var ingredients: List<IngredientsAll>
) {
    companion object {
        fun map(ingredientPreference: IngredientPreference): IngredientPreferenceVM {
            val ingredients = mutableListOf<IngredientsAll>()

            // A null item list gives an empty ingredient list rather than an error, and items keep
            // their order.
            ingredientPreference.ingredientPrefItems?.let { items ->
                items.forEach { item ->
                    val ingredientsAll = IngredientsAll().apply {
                        id = item.ingredientId
                        headerName = item.ingredientName
                        // Each item carries one rating, so it is wrapped in a one-element hazards
                        // list whose hazard has only rating set.
                        hazards = mutableListOf<IngredientItemHazard>().apply {
                            add(
                                IngredientItemHazard().apply {
                                    rating = item.ingredientRating
                                }
                            )
                        }
                    }
                    ingredients.add(ingredientsAll)
                }
            }
            // The category object is passed by reference, not copied.
            return IngredientPreferenceVM(
                ingredientPreference.ingredientPreferenceCategory,
                ingredients
            )
        }
    }
}
