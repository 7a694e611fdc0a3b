/*
 * Holds a section's title text and whether its info icon shows, which is hidden by default.
 */
package com.evderia.thinkdirtyapp.model.view.ingredient

data class IngredientSection(var title: String, var infoIconVisible: Boolean = false)
