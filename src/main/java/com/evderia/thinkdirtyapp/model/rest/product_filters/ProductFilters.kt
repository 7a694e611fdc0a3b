/*
 * Gson model of the available filter options, holding one non-null list of FilteredItem per group;
 * its serialized keys are the same strings as the ResourceType values.
 */
package com.evderia.thinkdirtyapp.model.rest.product_filters

import com.google.gson.annotations.SerializedName

data class ProductFilters(
    @SerializedName("brands")
    val brands: List<FilteredItem>,
    @SerializedName("awards")
    val awards: List<FilteredItem>,
    @SerializedName("categories")
    val categories: List<FilteredItem>,
    @SerializedName("certifiers")
    val certifiers: List<FilteredItem>,
    @SerializedName("ingredient_preference_categories")
    val ingredientPreferenceCategories: List<FilteredItem>,
)
