/*
 * Flat holder for a product's review data: the list of Review objects, totals such as the count
 * and average rating, five per-rating tallies, two recommendation tallies, a page size and
 * platform string, plus a separate group of userReview-prefixed fields. It has only getters and
 * setters and does no computation, so any agreement between reviewsCount, the tallies and the list
 * size rests entirely on the code that fills it. Every field is boxed and starts null.
 */
package com.evderia.thinkdirtyapp.model.view;

import com.evderia.thinkdirtyapp.model.rest.productReviews.Review;
import com.evderia.thinkdirtyapp.model.rest.productReviews.ReviewTag;

import java.util.List;

public class VMProductReviews {
    private List<Review> reviews;
    private Integer reviewsCount;
    private Double averageReviewRating;
    /**
     * rating_1 to rating_5 each hold one Integer tally; nothing here checks that they add up to
     * reviewsCount or that any of them is non-null.
     */
    private Integer rating_1;
    private Integer rating_2;
    private Integer rating_3;
    private Integer rating_4;
    private Integer rating_5;
    /**
     * Two separate tallies for a recommendation of false and of true; each stays null until its
     * setter runs.
     */
    private Integer recommendedFalseCount;
    private Integer recommendedTrueCount;
    /**
     * Stored as given; nothing here ties it to reviews.size(), so the list may hold fewer entries
     * than perPage.
     */
    private Integer perPage;
    private String platform;
    /**
     * The userReview fields describe a single review kept apart from the reviews list;
     * userReviewId and the rest stay null until set.
     */
    private Double userReviewRating;
    private Boolean userReviewRecommended;
    private Long userReviewId;
    private String userReviewTitle;
    private String userReviewReview;
    /**
     * These tags belong to the single userReview entry, not to the reviews list.
     */
    private List<ReviewTag> userReviewReviewTags;

    public Long getUserReviewId() {
        return userReviewId;
    }

    public void setUserReviewId(Long userReviewId) {
        this.userReviewId = userReviewId;
    }

    public Integer getPerPage() {
        return perPage;
    }

    public void setPerPage(Integer perPage) {
        this.perPage = perPage;
    }




    public List<Review> getReviews() {
        return reviews;
    }

    public void setReviews(List<Review> reviews) {
        this.reviews = reviews;
    }

    public Integer getReviewsCount() {
        return reviewsCount;
    }

    public void setReviewsCount(Integer reviewsCount) {
        this.reviewsCount = reviewsCount;
    }

    public Double getAverageReviewRating() {
        return averageReviewRating;
    }

    public void setAverageReviewRating(Double averageReviewRating) {
        this.averageReviewRating = averageReviewRating;
    }

    /**
     * The underscore getters and setters mirror the field names exactly, so renaming a rating
     * field means renaming its accessor pair too.
     */
    public Integer getRating_1() {
        return rating_1;
    }

    public void setRating_1(Integer rating_1) {
        this.rating_1 = rating_1;
    }

    public Integer getRating_2() {
        return rating_2;
    }

    public void setRating_2(Integer rating_2) {
        this.rating_2 = rating_2;
    }

    public Integer getRating_3() {
        return rating_3;
    }

    public void setRating_3(Integer rating_3) {
        this.rating_3 = rating_3;
    }

    public Integer getRating_4() {
        return rating_4;
    }

    public void setRating_4(Integer rating_4) {
        this.rating_4 = rating_4;
    }

    public Integer getRating_5() {
        return rating_5;
    }

    public void setRating_5(Integer rating_5) {
        this.rating_5 = rating_5;
    }

    public Integer getRecommendedFalseCount() {
        return recommendedFalseCount;
    }

    public void setRecommendedFalseCount(Integer recommendedFalseCount) {
        this.recommendedFalseCount = recommendedFalseCount;
    }

    public Integer getRecommendedTrueCount() {
        return recommendedTrueCount;
    }

    public void setRecommendedTrueCount(Integer recommendedTrueCount) {
        this.recommendedTrueCount = recommendedTrueCount;
    }

    public Double getUserReviewRating() {
        return userReviewRating;
    }

    public void setUserReviewRating(Double userReviewRating) {
        this.userReviewRating = userReviewRating;
    }

    public Boolean getUserReviewRecommended() {
        return userReviewRecommended;
    }

    public void setUserReviewRecommended(Boolean userReviewRecommended) {
        this.userReviewRecommended = userReviewRecommended;
    }

    public String getUserReviewTitle() {
        return userReviewTitle;
    }

    public void setUserReviewTitle(String userReviewTitle) {
        this.userReviewTitle = userReviewTitle;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getUserReviewReview() {
        return userReviewReview;
    }

    public void setUserReviewReview(String userReviewReview) {
        this.userReviewReview = userReviewReview;
    }

    public List<ReviewTag> getUserReviewReviewTags() {
        return userReviewReviewTags;
    }

    public void setUserReviewReviewTags(List<ReviewTag> userReviewReviewTags) {
        this.userReviewReviewTags = userReviewReviewTags;
    }
}
