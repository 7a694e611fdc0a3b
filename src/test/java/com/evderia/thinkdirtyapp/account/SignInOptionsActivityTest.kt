package com.evderia.thinkdirtyapp.account

import android.view.View
import android.widget.TextView
import com.evderia.thinkdirtyapp.R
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
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SignInOptionsActivityTest {
    private val env = AccountTestEnv()

    @After
    fun tearDown() = env.close()

    @Test
    fun knownUserSignsInAndGoesHome() {
        val activity = env.signIn("janedoe", "password123")

        assertEquals(HomeActivity::class.java.name, activity.startedIntent()?.component?.className)
        val userPrefs = UserPrefs(RuntimeEnvironment.getApplication().getSharedPreferences("evdeRiaUser", 0))
        assertEquals(1L, userPrefs.userId)
    }

    @Test
    fun refusedSignInsShowTheirErrors() {
        // An empty username, then a blank password, is refused before any request.
        val activity = Robolectric.buildActivity(SignInOptionsActivity::class.java).setup().get()
        activity.findViewById<TextView>(R.id.password).text = "password123"
        activity.findViewById<View>(R.id.sign_in_btn).performClick()
        assertEquals(activity.getString(R.string.username_email_error),
            activity.findViewById<TextInputLayout>(R.id.username_email_layout).error)
        activity.findViewById<TextView>(R.id.username_email).text = "janedoe"
        activity.findViewById<TextView>(R.id.password).text = "   "
        activity.findViewById<View>(R.id.sign_in_btn).performClick()
        assertEquals(activity.getString(R.string.password_error),
            activity.findViewById<TextInputLayout>(R.id.password_layout).error)
        assertTrue(env.backend.requests().none { it.contains("sessions") })

        // The server refuses a wrong password and the screen shows its error.
        val refused = env.signIn("janedoe", "not-my-password")
        assertTrue(refused.shows("HTTP 401"))
        assertTrue(refused.findViewById<View>(R.id.sign_in_btn).isEnabled)
    }
}
