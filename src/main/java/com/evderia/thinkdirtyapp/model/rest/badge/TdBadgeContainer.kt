/*
 * Holds all badges plus the IDs of earned badges; both lists start empty and can be reassigned.
 */
package com.evderia.thinkdirtyapp.model.rest.badge

import com.google.gson.annotations.SerializedName

class TdBadgeContainer {

    @SerializedName("badges")
    var badges: List<BadgeResponse> = ArrayList()

    @SerializedName("earned_badge_ids")
    var earnedBadgeIds: List<Int> = ArrayList()

}
