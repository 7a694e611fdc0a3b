/*
 * Names the premium-gated features. Each constant carries a snake_case string in value that
 * differs from its Kotlin name, for example ProductLock has "product_lock".
 */
package com.evderia.thinkdirtyapp.model.view.premium

enum class PremiumFeatureTypes(val value: String) {
    ProductViewLimit("product_view_limit"),
    ProductLock("product_lock"),
    ProductCategories("product_categories"),
    HomeScreenSections("home_screen_sections"),
    SearchByIngredients("search_by_ingredients"),
    ProductExpiry("product_expiry"),
    IngredientPreferences("ingredient_preferences"),
    SortFilter("sort_filter")
}
