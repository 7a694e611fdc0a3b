/*
 * Extends Lists with a bathroom-shelf flag and the product list; when the JSON omits them, they
 * keep their defaults of false and an empty list.
 */
package com.evderia.thinkdirtyapp.model.rest.lists

import com.google.gson.annotations.SerializedName
import com.evderia.thinkdirtyapp.model.rest.products.Product
import javax.inject.Singleton

@Singleton
class ListItem: Lists() {
    @SerializedName("is_bathroom_shelf")
    var isBathroomShelf: Boolean = false
    @SerializedName("products")
    var products: List<Product> = arrayListOf()
}
