/*
 * Drives Google One Tap through the Identity SignInClient. A sign-in request offers saved
 * passwords and previously authorized Google accounts, while a sign-up request offers every Google
 * account on the device. Both flows turn the returned pending intent into an IntentSenderRequest
 * and pass it to the listener for the caller to launch. A day-of-year value stored in prefs
 * decides whether One Tap may show at all.
 */
package com.evderia.thinkdirtyapp.util.google_sign_in

import android.content.IntentSender

import androidx.activity.result.IntentSenderRequest
import androidx.appcompat.app.AppCompatActivity

import com.google.android.gms.auth.api.identity.BeginSignInRequest
import com.google.android.gms.auth.api.identity.SignInClient
import com.evderia.thinkdirtyapp.util.prefs.TdPrefs

import java.util.Calendar

import timber.log.Timber

object OneTapUtil {
    /**
     * True only when today's day of year is greater than the stored limit. For example, a limit of
     * 120 allows One Tap on day 121 but not on day 120.
     */
    fun canShowOneTapSignIn(tdPrefs: TdPrefs) : Boolean {
        val day = Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
        val oneTapDayLimit = tdPrefs.getOneTapDayLimit()
        return oneTapDayLimit < day
    }

    fun signInFlow(activity: AppCompatActivity, oneTapClient: SignInClient, oneTapListener: OneTapListener) {
        // The listeners are tied to the activity, so they are dropped when it stops. A failure
        // here is only logged, so the listener hears nothing.
        oneTapClient.beginSignIn(signInRequest())
            .addOnSuccessListener(activity) { result ->
                try {
                    val intentSenderRequest = IntentSenderRequest.Builder(result.pendingIntent.intentSender).build()
                    oneTapListener.onSuccess(intentSenderRequest)
                } catch (e: IntentSender.SendIntentException) {
                    Timber.e("Could not start one tap ${e.localizedMessage}")
                }
            }
            .addOnFailureListener(activity) { e ->
                Timber.e(e.localizedMessage)
            }
    }

    fun signUpFlow(activity: AppCompatActivity, oneTapClient: SignInClient, oneTapListener: OneTapListener) {
        // Unlike signInFlow, a failure here, such as no Google account on the device, reaches the
        // listener through onFailure.
        oneTapClient.beginSignIn(signUpRequest())
            .addOnSuccessListener(activity) { result ->
                try {
                    val intentSenderRequest = IntentSenderRequest.Builder(result.pendingIntent.intentSender).build()
                    oneTapListener.onSuccess(intentSenderRequest)
                } catch (e: IntentSender.SendIntentException) {
                    Timber.e("Could not start one tap ${e.localizedMessage}")
                }
            }
            .addOnFailureListener(activity) { e ->
                // No Google Accounts found. Just continue presenting the signed-out UI.
                Timber.e("No Google accounts found ${e.localizedMessage}")
                oneTapListener.onFailure()
            }
    }

    /**
     * Auto-select lets One Tap sign in without a prompt when a single credential matches.
     * Filtering to authorized accounts keeps accounts never used here out of this flow.
     */
    fun signInRequest(): BeginSignInRequest {
        return BeginSignInRequest.builder()
            .setPasswordRequestOptions(
                BeginSignInRequest.PasswordRequestOptions.builder()
                    .setSupported(true)
                    .build()
            )
            .setGoogleIdTokenRequestOptions(
                BeginSignInRequest.GoogleIdTokenRequestOptions.builder()
                    .setSupported(true)
                    // Your server's client ID, not your Android client ID.
                    .setServerClientId("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
                    // Only show accounts previously used to sign in.
                    .setFilterByAuthorizedAccounts(true)
                    .build()
            )
            // Automatically sign in when exactly one credential is retrieved.
            .setAutoSelectEnabled(true)
            .build()
    }

    /**
     * There is no password option and no filtering, so any Google account on the device can be
     * chosen to create an account.
     */
    fun signUpRequest(): BeginSignInRequest {
        return BeginSignInRequest.builder()
            .setGoogleIdTokenRequestOptions(
                BeginSignInRequest.GoogleIdTokenRequestOptions.builder()
                    .setSupported(true) // Your server's client ID, not your Android client ID.
                    .setServerClientId("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
                    // Show all accounts on the device.
                    .setFilterByAuthorizedAccounts(false)
                    .build()
            )
            .build()
    }

    interface OneTapListener {
        fun onSuccess(intentSender: IntentSenderRequest)
        fun onFailure()
    }
}
