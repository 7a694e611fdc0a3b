/*
 * Holds one response page of reviews: the list, the current user's own review, the page size, the
 * stats and the brand. productId and reviewIds have no JSON key and are set or computed in app
 * code. getReviewIds rebuilds the id list from the reviews on every call.
 */
package com.evderia.thinkdirtyapp.model.rest.productReviews;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Reviews {

    @SerializedName("reviews")
    private List<Review> reviews;

    @SerializedName("user_review")
    private Review userReview;

    @SerializedName("per_page")
    private Integer perPage;

    @SerializedName("stats")
    private ReviewStats stats;

    /**
     * Starts as a new empty ProductReviewBrand, so the getter returns non-null when the object is
     * built through its no-argument constructor and no "brand" value replaces it.
     */
    @SerializedName("brand")
    private ProductReviewBrand productReviewBrand = new ProductReviewBrand();

    private Long productId;

    private List<Long> reviewIds;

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

    public Integer getPerPage() {
        return perPage;
    }

    public void setPerPage(Integer perPage) {
        this.perPage = perPage;
    }

    public ReviewStats getStats() {
        return stats;
    }

    public void setStats(ReviewStats stats) {
        this.stats = stats;
    }

    public ProductReviewBrand getProductReviewBrand() {
        return productReviewBrand;
    }

    public void setProductReviewBrand(ProductReviewBrand productReviewBrand) {
        this.productReviewBrand = productReviewBrand;
    }

    public Long getProductId() {
        return productId;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }

    /**
     * Calls mapReviewIds before returning, so any list passed to setReviewIds earlier is replaced.
     * For example, reviews with ids 7 and 9 always yield [7, 9] in review order.
     */
    public List<Long> getReviewIds() {
        mapReviewIds();
        return reviewIds;
    }

    public void setReviewIds(List<Long> reviewIds) {
        this.reviewIds = reviewIds;
    }

    /**
     * Builds a new list on each call instead of appending, so repeated calls never duplicate ids.
     */
    private void mapReviewIds() {
        List<Long> idList = new ArrayList<>();
        // Leaves the list empty when reviews is null, for example when the response lacks
        // "reviews".
        if (reviews != null) {
            for (Review memberReview : reviews) {
                idList.add(memberReview.getId());
            }
        }

        setReviewIds(idList);
    }

}
