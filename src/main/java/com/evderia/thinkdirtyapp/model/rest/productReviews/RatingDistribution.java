/*
 * Maps a JSON object keyed by the star values "1" to "5" onto five review counts, one per star
 * level, with a getter and setter for each.
 */
package com.evderia.thinkdirtyapp.model.rest.productReviews;

import com.google.gson.annotations.SerializedName;

public class RatingDistribution {

    /**
     * The JSON keys are digit strings, so each field is bound by SerializedName. A key missing
     * from the response leaves its count null, not 0. For example, {"1": 0, "5": 12} gives a
     * one-star count of 0, a five-star count of 12 and null for two to four stars, so code that
     * sums or divides these counts must check for null first.
     */
    @SerializedName("1")
    private Integer one_star_rating_count;

    @SerializedName("2")
    private Integer two_star_rating_count;

    @SerializedName("3")
    private Integer three_star_rating_count;

    @SerializedName("4")
    private Integer four_star_rating_count;

    @SerializedName("5")
    private Integer five_star_rating_count;

    public Integer getOne_star_rating_count() {
        return one_star_rating_count;
    }

    public void setOne_star_rating_count(Integer one_star_rating_count) {
        this.one_star_rating_count = one_star_rating_count;
    }

    public Integer getTwo_star_rating_count() {
        return two_star_rating_count;
    }

    public void setTwo_star_rating_count(Integer two_star_rating_count) {
        this.two_star_rating_count = two_star_rating_count;
    }

    public Integer getThree_star_rating_count() {
        return three_star_rating_count;
    }

    public void setThree_star_rating_count(Integer three_star_rating_count) {
        this.three_star_rating_count = three_star_rating_count;
    }

    public Integer getFour_star_rating_count() {
        return four_star_rating_count;
    }

    public void setFour_star_rating_count(Integer four_star_rating_count) {
        this.four_star_rating_count = four_star_rating_count;
    }

    public Integer getFive_star_rating_count() {
        return five_star_rating_count;
    }

    public void setFive_star_rating_count(Integer five_star_rating_count) {
        this.five_star_rating_count = five_star_rating_count;
    }
}
