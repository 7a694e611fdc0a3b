/*
 * Counts reviews for each star rating, keyed in JSON by the star number as a string, so {"1": 4,
 * "5": 10} gives 4 one-star and 10 five-star reviews, and the other counts stay 0.
 */
package com.evderia.thinkdirtyapp.model.rest.reviews

import com.google.gson.annotations.SerializedName

data class RatingDistribution(
    @SerializedName("1") var one_star_rating_count: Int = 0,
    @SerializedName("2") var two_star_rating_count: Int = 0,
    @SerializedName("3") var three_star_rating_count: Int = 0,
    @SerializedName("4") var four_star_rating_count: Int = 0,
    @SerializedName("5") var five_star_rating_count: Int = 0
)
