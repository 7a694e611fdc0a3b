/*
 * Wraps the JSON categories array as a list that Gson fills.
 */
package com.evderia.thinkdirtyapp.model.rest.productCategories

import com.google.gson.annotations.SerializedName

data class SectionProductCategoriesResponse(
    @SerializedName("categories")
    var categories: List<SectionProductCategory>
)
