/*
 * Helpers for the Google sign-in button. A press checks connectivity, logs the event and shows a
 * loading animation in place of the button label. Separate calls build the sign-in intent and pull
 * the ID token from its result. The loading state stays until setState is called with Default.
 */
package com.evderia.thinkdirtyapp.util.google_sign_in

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Button

import com.airbnb.lottie.LottieAnimationView
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.util.NetworkAvailability
import com.evderia.thinkdirtyapp.util.analytics.Analytics

object GoogleSignInUtil {

    /**
     * With no network, only networkUnavailable is called and nothing changes on screen. The
     * analytics event is logged only when a network is present.
     */
    fun googleSignInButtonPressed(context: Context, analytics: Analytics, googleLoadingAnimation: LottieAnimationView, googleSignInButton: Button, listener: GoogleSignInListener) {
        val isNetworkAvailable = NetworkAvailability.isNetworkAvailable(context)
        if (!isNetworkAvailable) {
            listener.networkUnavailable()
        } else {
            analytics.logGoogleSignInButtonSelected()

            setState(SignInState.Loading, googleLoadingAnimation, googleSignInButton)
        }
    }

    /**
     * Default stops and hides the animation and restores the label. Loading clears the label and
     * plays the animation over the button.
     */
    fun setState(signInState: SignInState, googleLoadingAnimation: LottieAnimationView, googleSignInButton: Button) {
        when (signInState) {
            SignInState.Default -> {
                googleLoadingAnimation.cancelAnimation()
                googleLoadingAnimation.visibility = View.GONE
                googleSignInButton.setText(R.string.continueWithGoogle)
            }
            SignInState.Loading -> {
                googleSignInButton.setText("")
                googleLoadingAnimation.visibility = View.VISIBLE
                googleLoadingAnimation.playAnimation()
            }
            else -> {}
        }
    }

    interface GoogleSignInListener {
        fun networkUnavailable()
        fun onGoogleSignIn(token: String)
    }

    enum class SignInState {
        Default, Loading
    }
    fun getSignInIntent(context: Context): Intent {
        // Requests an ID token for the given server client ID plus email and profile, so the
        // result carries a token for getSignInToken.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
            .requestEmail()
            .requestProfile()
            .build()
        val mGoogleSignInClient = GoogleSignIn.getClient(context, gso)
        return mGoogleSignInClient.signInIntent
    }
    /**
     * Returns the account's ID token, or an empty string when sign-in failed with an ApiException
     * or no token was issued.
     */
    fun getSignInToken(data: Intent?): String {
// The Task returned from this call is always completed, no need to attach
// a listener.
        val task: Task<GoogleSignInAccount> = GoogleSignIn.getSignedInAccountFromIntent(data)
        try {
            val account = task.getResult(ApiException::class.java)
            return account.idToken?: ""
        } catch (e: ApiException) {
            e.printStackTrace()
        }
        return ""
    }
}
