/*
 * Groups a product's reviews, its brand and the current user's review for the view layer, and map
 * builds an instance from a Reviews response.
 */
package com.evderia.thinkdirtyapp.model.view.productModel;

import com.evderia.thinkdirtyapp.model.rest.productReviews.ProductReviewBrand;
import com.evderia.thinkdirtyapp.model.rest.productReviews.Review;
import com.evderia.thinkdirtyapp.model.rest.productReviews.Reviews;

import java.util.List;

public class ProductReviewsList {
    private List<Review> reviews;
    /**
     * Starts as an empty brand object, so getBrand has a value on an instance made with the
     * constructor alone, and map or setBrand replaces it.
     */
    private ProductReviewBrand brand = new ProductReviewBrand();
    private Review userReview;

    public ProductReviewsList() {
    }

    public List<Review> getReviews() {
        return reviews;
    }

    public void setReviews(List<Review> reviews) {
        this.reviews = reviews;
    }

    public Review getUserReview() {
        return userReview;
    }

    public void setUserReview(Review userReview) {
        this.userReview = userReview;
    }

    public ProductReviewBrand getBrand() {
        return brand;
    }

    public void setBrand(ProductReviewBrand brand) {
        this.brand = brand;
    }

    /**
     * Copies the three parts of the response by reference, and whatever the response returns,
     * including null, replaces the defaults.
     */
    public static ProductReviewsList map(Reviews reviews) {
        ProductReviewsList productReviewsList = new ProductReviewsList();
        productReviewsList.setReviews(reviews.getReviews());
        productReviewsList.setBrand(reviews.getProductReviewBrand());
        productReviewsList.setUserReview(reviews.getUserReview());
        return productReviewsList;
    }
}
