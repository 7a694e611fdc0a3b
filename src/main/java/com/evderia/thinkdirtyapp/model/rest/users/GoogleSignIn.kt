/*
 * Gson nests the sign-in parameters inside a single google_auth JSON object.
 */
package com.evderia.thinkdirtyapp.model.rest.users

import com.google.gson.annotations.SerializedName

data class GoogleSignIn(
    @SerializedName("google_auth")
    val googleSignInParams: GoogleSignInParams
)
