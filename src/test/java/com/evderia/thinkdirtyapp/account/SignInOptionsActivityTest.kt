/*
 * Tests SignInOptionsActivity on Robolectric against BackendServer: a known user's sign-in,
 * refusals the screen catches before any request, a password the server refuses, and a refused
 * Google sign-in. JUnit makes a new instance per test, so each test starts its own backend and
 * calls AppStart.rxOnCallingThread in the field initializer, and tearDown ends it with
 * AppStart.stop.
 */
package com.evderia.thinkdirtyapp.account

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.home.AppStart
import com.evderia.thinkdirtyapp.ui.home.HomeActivity
import com.evderia.thinkdirtyapp.ui.signin.SignInOptionsActivity
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs
import com.google.android.material.textfield.TextInputLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper.idleMainLooper

@RunWith(RobolectricTestRunner::class)
class SignInOptionsActivityTest {
    private val backend = AppStart.backend().also { AppStart.rxOnCallingThread() }

    @After
    fun tearDown() = AppStart.stop()

    @Test
    fun knownUserSignsInAndGoesHome() {
        assertEquals(HomeActivity::class.java.name, AppStart.signIn("janedoe", "password123").component?.className)
        // The stored user id of 1 shows the sign-in result was saved, not only that Home was
        // opened.
        assertEquals(1L, AppStart.provided(UserPrefs::class.java).userId)
    }

    @Test
    fun refusedSignInsShowTheirErrors() {
        // An empty username, then a blank password, is refused before any request.
        val activity = Robolectric.buildActivity(SignInOptionsActivity::class.java).setup().get()
        val button = activity.findViewById<View>(R.id.sign_in_btn)
        // The password is filled first, so only the username check can fail on this click.
        activity.findViewById<TextView>(R.id.password).text = "password123"
        button.performClick()
        assertEquals(activity.getString(R.string.username_email_error),
            activity.findViewById<TextInputLayout>(R.id.username_email_layout).error)
        activity.findViewById<TextView>(R.id.username_email).text = "janedoe"
        activity.findViewById<TextView>(R.id.password).text = "   "
        button.performClick()
        assertEquals(activity.getString(R.string.password_error),
            activity.findViewById<TextInputLayout>(R.id.password_layout).error)
        // No request path contains sessions, so both refusals came from the screen's own checks.
        assertTrue(backend.requests().none { it.contains("sessions") })

        // The server refuses a wrong password and the screen shows its error.
        activity.findViewById<TextView>(R.id.password).text = "not-my-password"
        button.performClick()
        // Idling the main looper lets the refused response reach the screen before its texts are
        // read.
        idleMainLooper()
        assertTrue(AppStart.texts(activity.window.decorView).any { it.contains("HTTP 401") })
        // An enabled button after the 401 means the user can try again.
        assertTrue(button.isEnabled)
    }

    @Test
    fun refusedGoogleSignInLetsTheUserTryAgain() {
        // The account picker answers, the server refuses the Google sign-in, and the button is back.
        val activity = Robolectric.buildActivity(SignInOptionsActivity::class.java).setup().get()
        val google = activity.findViewById<TextView>(R.id.googleSignIn)
        google.performClick()
        // The picker was started for a result, and answering it with RESULT_OK and an empty Intent
        // is still followed by a sessions request, checked below.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent())
        idleMainLooper()
        assertTrue(backend.requests().any { it.contains("sessions") })
        assertEquals(activity.getString(R.string.continueWithGoogle), google.text.toString())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.google_loading).visibility)
    }
}
