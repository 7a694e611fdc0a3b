/*
 * Holds the messages the server attaches to the email field.
 */
package com.evderia.thinkdirtyapp.model.rest.error

import com.google.gson.annotations.SerializedName

data class PasswordResetError(@field:SerializedName("email") var email: List<String>)
