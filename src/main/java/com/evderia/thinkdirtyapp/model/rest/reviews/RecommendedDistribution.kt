/*
 * Splits review counts by recommendation, keyed by the strings "true" and "false"; an absent key
 * leaves its count at 0.
 */
package com.evderia.thinkdirtyapp.model.rest.reviews

import com.google.gson.annotations.SerializedName

data class RecommendedDistribution(
    @SerializedName("false") var not_recommended_count: Int = 0,
    @SerializedName("true") var recommended_count: Int = 0
)
