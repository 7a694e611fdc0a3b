/*
 * Holds a product's recommended products for the view layer, and map wraps a given list in a new
 * instance without copying it.
 */
package com.evderia.thinkdirtyapp.model.view.productModel;

import com.evderia.thinkdirtyapp.model.rest.products.V4_Product;

import java.util.List;

public class ProductRecommendationsList {
    /**
     * Stays null until setRecommendedProducts or map sets it, because the constructor leaves it
     * unset.
     */
    private List<V4_Product> mRecommendedProducts;

    public ProductRecommendationsList() {
    }

    public List<V4_Product> getRecommendedProducts() {
        return mRecommendedProducts;
    }

    public void setRecommendedProducts(List<V4_Product> recommendedProducts) {
        this.mRecommendedProducts = recommendedProducts;
    }

    public static ProductRecommendationsList map(List<V4_Product> recommendedProducts) {
        ProductRecommendationsList recommendationsList = new ProductRecommendationsList();
        recommendationsList.setRecommendedProducts(recommendedProducts);
        return recommendationsList;
    }
}
