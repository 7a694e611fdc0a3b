/*
 * Holds a Float average and a list of BathroomStatsBreakdown entries, which Gson fills from the
 * JSON keys average and breakdown; both stay null when their key is absent.
 */
package com.evderia.thinkdirtyapp.model.rest.profile;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Stats {
    @SerializedName("average")
    private Float average;

    /**
     * The Java field name differs from its JSON key, breakdown, so the annotation carries the
     * mapping.
     */
    @SerializedName("breakdown")
    private List<BathroomStatsBreakdown> bathroomStatsBreakdown;

    public Float getAverage() {
        return average;
    }

    public void setAverage(Float average) {
        this.average = average;
    }

    public List<BathroomStatsBreakdown> getBathroomStatsBreakdown() {
        return bathroomStatsBreakdown;
    }

    public void setBathroomStatsBreakdown(List<BathroomStatsBreakdown> bathroomStatsBreakdown) {
        this.bathroomStatsBreakdown = bathroomStatsBreakdown;
    }
}
