/*
 * Names the five filter option groups, each paired with its string key.
 */
package com.evderia.thinkdirtyapp.model.rest.product_filters

enum class ResourceType(val value: String) {
    Brands("brands"),
    Awards("awards"),
    Categories("categories"),
    Certifiers("certifiers"),
    IngredientPreferenceCategories("ingredient_preference_categories")
}
