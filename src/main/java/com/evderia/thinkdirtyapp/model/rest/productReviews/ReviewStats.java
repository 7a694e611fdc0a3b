/*
 * Holds the summary of a product's reviews: total count, average rating, and the per-star and
 * recommended distributions. It also serves as the base class of UserReviewResponse.
 */
package com.evderia.thinkdirtyapp.model.rest.productReviews;

import com.google.gson.annotations.SerializedName;

public class ReviewStats {

    /**
     * Every field is boxed, so keys missing from the response leave null values rather than zeros.
     */
    @SerializedName("reviews_count")
    private Integer reviewsCount;

    /**
     * The average can hold a fraction, for example 4.25 for ratings 5, 4, 4 and 4.
     */
    @SerializedName("average_review_rating")
    private Float averageReviewRating;

    @SerializedName("rating_distribution")
    private RatingDistribution ratingDistribution;

    @SerializedName("recommended_distribution")
    private RecommendedDistribution recommendedDistribution;

    public Integer getReviewsCount() {
        return reviewsCount;
    }

    public void setReviewsCount(Integer reviewsCount) {
        this.reviewsCount = reviewsCount;
    }

    public Float getAverageReviewRating() {
        return averageReviewRating;
    }

    public void setAverageReviewRating(Float averageReviewRating) {
        this.averageReviewRating = averageReviewRating;
    }

    public RatingDistribution getRatingDistribution() {
        return ratingDistribution;
    }

    public void setRatingDistribution(RatingDistribution ratingDistribution) {
        this.ratingDistribution = ratingDistribution;
    }

    public RecommendedDistribution getRecommendedDistribution() {
        return recommendedDistribution;
    }

    public void setRecommendedDistribution(RecommendedDistribution recommendedDistribution) {
        this.recommendedDistribution = recommendedDistribution;
    }
}
