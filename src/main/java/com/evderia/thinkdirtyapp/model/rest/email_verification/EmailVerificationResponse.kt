/*
 * Unwraps the email_verification JSON object into one EmailVerification record.
 */
package com.evderia.thinkdirtyapp.model.rest.email_verification

import com.google.gson.annotations.SerializedName

data class EmailVerificationResponse(@field:SerializedName("email_verification") var emailVerification: EmailVerification)
