package com.evderia.thinkdirtyapp.model.rest.profile

import com.google.gson.annotations.SerializedName

/**
 * Activity counts by date for the user and for the average user. The JSON gives each series as an
 * array of [date, count] pairs, which Gson reads into a map keyed by date in the given order.
 */
class ActivityResponse {
    @SerializedName("current_user")
    var currentUser: Map<String, Int>? = null

    /**
     * Null when the reply has no average series; check both maps before charting.
     */
    @SerializedName("average")
    var average: Map<String, Int>? = null
}
