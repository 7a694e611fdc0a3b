/*
 * Reads the server's email_verified flag into a single Boolean.
 */
package com.evderia.thinkdirtyapp.model.rest.email_verification

import com.google.gson.annotations.SerializedName

data class EmailVerificationStatus(@field:SerializedName("email_verified") var emailVerified: Boolean)
