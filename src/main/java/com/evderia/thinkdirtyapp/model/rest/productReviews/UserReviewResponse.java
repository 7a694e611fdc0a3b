/*
 * Adds the user's own review, read from "review", and a stats object nested under "stats". Because
 * it extends ReviewStats, the inherited count, average and distribution fields are also read from
 * the top-level keys, so stats can arrive in either place.
 */
package com.evderia.thinkdirtyapp.model.rest.productReviews;

import com.google.gson.annotations.SerializedName;

public class UserReviewResponse extends ReviewStats {
    @SerializedName("review")
    private Review userReview;

    @SerializedName("stats")
    private ReviewStats reviewStats;

    public Review getUserReview() {
        return userReview;
    }

    public void setUserReview(Review userReview) {
        this.userReview = userReview;
    }

    public ReviewStats getReviewStats() {
        return reviewStats;
    }

    public void setReviewStats(ReviewStats reviewStats) {
        this.reviewStats = reviewStats;
    }
}
