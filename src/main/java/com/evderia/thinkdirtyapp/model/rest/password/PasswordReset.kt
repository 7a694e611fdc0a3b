package com.evderia.thinkdirtyapp.model.rest.password

import com.google.gson.annotations.SerializedName

/**
 * Body of a password reset request: the email nested under "user".
 */
data class PasswordReset(@SerializedName("user") val user: User) {
    /**
     * Serializes as {"user": {"email": ...}}; email is non-null in Kotlin.
     */
    data class User(@SerializedName("email") val email: String)
}
