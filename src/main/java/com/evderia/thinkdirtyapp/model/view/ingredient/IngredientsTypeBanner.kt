/*
 * Banner data for a group of ingredients: tooltip, title and count, with the info icon shown by
 * default and an optional icon URL.
 */
package com.evderia.thinkdirtyapp.model.view.ingredient

data class IngredientsTypeBanner(
    var tooltipText: String,
    var title: String,
    var ingredientCount: Int,
    var infoIconVisible: Boolean = true,
    var ingPrefIconUrl: String? = null
)
