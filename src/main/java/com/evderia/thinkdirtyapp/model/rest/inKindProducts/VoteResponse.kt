/*
 * Holds the vote count Gson reads from the votes_count key.
 */
package com.evderia.thinkdirtyapp.model.rest.inKindProducts

import com.google.gson.annotations.SerializedName

class VoteResponse {
    @SerializedName("votes_count")
    var votesCount: Int? = null
}
