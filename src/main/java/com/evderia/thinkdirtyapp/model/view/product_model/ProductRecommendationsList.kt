/*
 * Wraps a list of recommended products in a view model, and map passes the list through unchanged.
 */
package com.evderia.thinkdirtyapp.model.view.product_model

import com.evderia.thinkdirtyapp.model.rest.products.Product

data class ProductRecommendationsList(
    var recommendedProducts: List<Product>
) {

    companion object {
        @JvmStatic
        fun map(recommendedProducts: List<Product>): ProductRecommendationsList {
            return ProductRecommendationsList(
                recommendedProducts = recommendedProducts
            )
        }
    }

}
