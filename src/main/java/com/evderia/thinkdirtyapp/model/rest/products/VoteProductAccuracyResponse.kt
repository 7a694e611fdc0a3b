/*
 * Holds Gson's parse of an accuracy-vote reply, wrapping the returned vote in UserProductAccuracy.
 */
package com.evderia.thinkdirtyapp.model.rest.products

import com.google.gson.annotations.SerializedName

data class VoteProductAccuracyResponse(
        @SerializedName("product_accuracy_vote") val productAccuracyVote: UserProductAccuracy
)
