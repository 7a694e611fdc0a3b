/*
 * Mutable holder for a category id, icon URL, title, ingredient count and tooltip text.
 */
package com.evderia.thinkdirtyapp.model.view.ingredient_preferences

data class IngredientPreferenceTitle(
    var categoryId: Long,
    var iconUrl: String,
    var preferenceTitle: String,
    var ingredientCount: Int,
    var tooltipText: String
)
