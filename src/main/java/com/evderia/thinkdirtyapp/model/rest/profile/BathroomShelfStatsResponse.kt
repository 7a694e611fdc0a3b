/*
 * Wraps the shelf stats under "current_user"; null when that key is absent.
 */
package com.evderia.thinkdirtyapp.model.rest.profile

import com.google.gson.annotations.SerializedName

class BathroomShelfStatsResponse {
    @SerializedName("current_user")
    var currentUser: BathroomShelfStats? = null
}
