/*
 * Unwraps the errors object of a failed password reset into PasswordResetError.
 */
package com.evderia.thinkdirtyapp.model.rest.error

import com.google.gson.annotations.SerializedName

data class TdPasswordResetErrorResponse(@field:SerializedName("errors") var passwordResetError: PasswordResetError)
