/*
 * Gson decodes the JSON "categories" array into ProductCategory entries here.
 */
package com.evderia.thinkdirtyapp.model.rest.product_submission

import com.google.gson.annotations.SerializedName

data class ProductCategories(
        @SerializedName("categories") var categories: List<ProductCategory>
)
