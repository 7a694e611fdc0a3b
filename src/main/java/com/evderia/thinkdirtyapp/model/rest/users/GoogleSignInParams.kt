package com.evderia.thinkdirtyapp.model.rest.users

import com.google.gson.annotations.SerializedName

/**
 * The Google id token, sent under "google_auth" by GoogleSignIn.
 */
data class GoogleSignInParams(
    @SerializedName("id_token")
    val idToken: String
)
