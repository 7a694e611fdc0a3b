/*
 * Email verification record read by Gson; sent_at stays raw text, while verified_at becomes a
 * Date.
 */
package com.evderia.thinkdirtyapp.model.rest.email_verification

import com.google.gson.annotations.SerializedName

import java.util.Date

data class EmailVerification(@field:SerializedName("id") var id: Long,
                             @field:SerializedName("email") var email: String,
                             @field:SerializedName("sent_at") var sentAt: String,
                             @field:SerializedName("verified_at") var verifiedAt: Date,
                             @field:SerializedName("number_of_seconds_to_reenable_sending") var numberOfSecondsToReEnable: Long)
