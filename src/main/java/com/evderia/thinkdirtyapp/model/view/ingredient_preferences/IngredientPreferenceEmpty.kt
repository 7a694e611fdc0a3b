/*
 * Wraps one text string, and instances with equal text compare equal.
 */
package com.evderia.thinkdirtyapp.model.view.ingredient_preferences

data class IngredientPreferenceEmpty(
    val emptyText: String
)
