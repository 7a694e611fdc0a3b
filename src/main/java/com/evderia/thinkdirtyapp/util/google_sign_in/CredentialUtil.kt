/*
 * Asks the Google Identity credential-saving client to store a username and password. Through a
 * listener, it hands the caller an IntentSenderRequest for the system save prompt.
 */
package com.evderia.thinkdirtyapp.util.google_sign_in

import android.content.Context

import androidx.activity.result.IntentSenderRequest

import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.auth.api.identity.SavePasswordRequest
import com.google.android.gms.auth.api.identity.SignInPassword

object CredentialUtil {
    fun saveCredentials(username: String, password: String, context: Context, credentialListener: CredentialListener) {
        val signInPassword = SignInPassword(username, password)
// Use the SignInPassword instance to build a SavePasswordRequest object
        val savePasswordRequest = SavePasswordRequest.builder()
            .setSignInPassword(signInPassword)
            .build()
        // The request resolves asynchronously. On success the pending intent's sender is wrapped
        // so the caller can launch it, while failure and cancellation both go to the same failure
        // callback.
        Identity.getCredentialSavingClient(context)
            .savePassword(savePasswordRequest)
            .addOnSuccessListener { result ->
                val intentSenderRequest = IntentSenderRequest.Builder(result.pendingIntent.intentSender).build()
                credentialListener.onCredentialPendingIntentSuccess(intentSenderRequest)
            }
            .addOnFailureListener {
                credentialListener.onCredentialPendingIntentFailure()
            }.addOnCanceledListener {
                credentialListener.onCredentialPendingIntentFailure()
            }
    }

    /**
     * These are the callbacks for the save flow; one of them fires per completed request.
     */
    interface CredentialListener {
        fun onCredentialPendingIntentFailure()
        fun onCredentialPendingIntentSuccess(intentSenderRequest: IntentSenderRequest)
    }
}
