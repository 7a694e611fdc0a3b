package com.evderia.thinkdirtyapp.model.rest.products

import com.google.gson.annotations.SerializedName

/**
 * Both counts default to 0, giving Gson and callers a no-argument constructor.
 */
data class ProductAccuracy(
    @SerializedName("accurate_count") var accurateCount: Int = 0,
    @SerializedName("not_accurate_count") var notAccurateCount: Int = 0
)
