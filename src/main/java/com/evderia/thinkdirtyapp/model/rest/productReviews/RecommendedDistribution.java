/*
 * Maps a JSON object keyed by the strings "false" and "true" onto the not-recommended and
 * recommended counts; a missing key leaves its count null rather than 0.
 */
package com.evderia.thinkdirtyapp.model.rest.productReviews;

import com.google.gson.annotations.SerializedName;

public class RecommendedDistribution {

    @SerializedName("false")
    private Integer not_recommended_count;

    @SerializedName("true")
    private Integer recommended_count;

    public Integer getNot_recommended_count() {
        return not_recommended_count;
    }

    public void setNot_recommended_count(Integer not_recommended_count) {
        this.not_recommended_count = not_recommended_count;
    }

    public Integer getRecommended_count() {
        return recommended_count;
    }

    public void setRecommended_count(Integer recommended_count) {
        this.recommended_count = recommended_count;
    }
}
