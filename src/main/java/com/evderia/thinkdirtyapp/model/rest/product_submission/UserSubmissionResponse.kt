/*
 * Holds the server's reply to a user's product submission, read by Gson; newBadges and status are
 * nullable and may be absent.
 */
package com.evderia.thinkdirtyapp.model.rest.product_submission

import com.google.gson.annotations.SerializedName
import com.evderia.thinkdirtyapp.model.rest.badge.BadgeResponse

data class UserSubmissionResponse(
    @SerializedName("submissions_count") var submissionsCount: Int,
    @SerializedName("new_badges") var newBadges: List<BadgeResponse>?,
    @SerializedName("user_submission") var userSubmission: UserSubmission,
    @SerializedName("status") var status: String?
)
