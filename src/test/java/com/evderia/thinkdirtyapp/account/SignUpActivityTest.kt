package com.evderia.thinkdirtyapp.account

import android.view.View
import android.widget.TextView
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.home.AppStart
import com.evderia.thinkdirtyapp.ui.registration.SignUpActivity
import com.evderia.thinkdirtyapp.ui.registration.SignUpDetailsFragment
import com.evderia.thinkdirtyapp.ui.registration.SignUpIntroFragment
import com.evderia.thinkdirtyapp.ui.registration.SignUpOptionalActivity
import com.evderia.thinkdirtyapp.ui.signin.SignInOptionsActivity
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs
import com.google.android.material.textfield.TextInputLayout
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper.idleMainLooper

@RunWith(RobolectricTestRunner::class)
class SignUpActivityTest {
    /**
     * A new instance per test, so each test gets its own backend; tearDown stops it.
     */
    private val backend = AppStart.backend().also { AppStart.rxOnCallingThread() }

    @After
    fun tearDown() = AppStart.stop()

    @Test
    fun newUserSignsUpByEmail() {
        // The sign-in screen's "sign up" link opens the sign-up screen.
        val signIn = Robolectric.buildActivity(SignInOptionsActivity::class.java).setup().get()
        signIn.findViewById<View>(R.id.sign_up_layout).performClick()
        val activity = AppStart.show<SignUpActivity>(AppStart.nextStarted(SignUpActivity::class.java, 2000))

        val intro = activity.supportFragmentManager.findFragmentByTag(SignUpIntroFragment.tag)!!.requireView()
        intro.findViewById<TextView>(R.id.first_name).text = "Al"
        // A two-letter first name leaves Continue off; "Ann", with three letters, turns it on.
        assertFalse(intro.findViewById<View>(R.id.continue_btn).isEnabled)
        intro.findViewById<TextView>(R.id.first_name).text = "Ann"
        intro.findViewById<View>(R.id.continue_btn).performClick()
        idleMainLooper()

        val details = activity.supportFragmentManager.findFragmentByTag(SignUpDetailsFragment.tag)!!.requireView()
        val create = details.findViewById<View>(R.id.create_account)
        details.findViewById<TextView>(R.id.last_name).text = "Lee"
        // A username and an email the server knows are refused.
        details.findViewById<TextView>(R.id.user_name).text = "janedoe"
        details.findViewById<TextView>(R.id.email).text = "jane@example.com"
        // Let the username and email checks answer before their errors are read.
        idleMainLooper()
        assertEquals(activity.getString(R.string.signup_invalid_username),
            details.findViewById<TextInputLayout>(R.id.username_layout).error)
        assertEquals(activity.getString(R.string.signup_invalid_email),
            details.findViewById<TextInputLayout>(R.id.email_layout).error)
        details.findViewById<TextView>(R.id.user_name).text = "annlee"
        // An address the code's check refuses shows its error, and a short password keeps the
        // button off.
        details.findViewById<TextView>(R.id.email).text = "ann@"
        details.findViewById<TextView>(R.id.password).text = "Ab1"
        idleMainLooper()
        assertEquals(activity.getString(R.string.invalid_email),
            details.findViewById<TextInputLayout>(R.id.email_layout).error)
        // "Ab1" is too short, and the email is invalid, so Create stays off.
        assertFalse(create.isEnabled)

        // Both newsletter lists show on the screen; the second, ticked, is subscribed to.
        AppStart.runUntil({ AppStart.withText(details, "Deals") != null }, 3000)
        // The checkbox is looked up in the row that holds "Deals", which is the label's parent.
        AppStart.tap((AppStart.withText(details, "Deals").parent as View).findViewById(R.id.mail_chimp_checkbox))
        details.findViewById<TextView>(R.id.email).text = "ann@example.com"
        idleMainLooper()
        // A valid email alone is not enough while the password is still "Ab1". "Abcdefg1" then
        // turns Create on.
        assertFalse(create.isEnabled)
        details.findViewById<TextView>(R.id.password).text = "Abcdefg1"
        idleMainLooper()
        assertTrue(create.isEnabled)

        create.performClick()
        // The offer to save the password answers from Play services' own thread.
        assertNotNull(AppStart.nextStarted(SignUpOptionalActivity::class.java, 5000))
        assertTrue(backend.requests().contains("POST /api/v1/users"))
        // The new account is signed in.
        assertEquals("annlee", AppStart.provided(UserPrefs::class.java).userName)
        // The ticked list's id is sent as a bracketed, form-encoded list parameter.
        assertTrue(AppStart.bodies("POST /api/v1/users").single().contains("subscribed_mailchimp_list_ids[]=12"))
    }

    /** A rotation on the details step keeps it, and the account keeps the first name. */
    @Test
    fun detailsStepSurvivesARotation() {
        val controller = Robolectric.buildActivity(SignUpActivity::class.java).setup()
        // The first step is done before recreate, so the first name has to survive through saved
        // state.
        continueAsAnn(controller.get())

        controller.recreate()
        idleMainLooper()
        val details = controller.get().supportFragmentManager.findFragmentByTag(SignUpDetailsFragment.tag)!!.requireView()
        fillDetails(details)
        idleMainLooper()
        details.findViewById<View>(R.id.create_account).performClick()
        AppStart.waitFor("account") { backend.requests().contains("POST /api/v1/users") }
        // The first name typed before the rotation must still reach the new account.
        assertTrue(AppStart.bodies("POST /api/v1/users").single().contains("first_name]=Ann"))
    }

    /** An edited username or email turns the button off until the new one has been checked. */
    @Test
    fun editedNameOrEmailWaitsForItsCheck() {
        // Checks answer later, as on a device.
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
        val activity = Robolectric.buildActivity(SignUpActivity::class.java).setup().get()
        continueAsAnn(activity)
        val details = activity.supportFragmentManager.findFragmentByTag(SignUpDetailsFragment.tag)!!.requireView()
        val create = details.findViewById<View>(R.id.create_account)
        fillDetails(details)
        // Create turns on only once both the username and the email checks have answered.
        AppStart.waitFor("both checks") { create.isEnabled }

        details.findViewById<TextView>(R.id.user_name).text = "annlee2"
        // An edit turns Create off at once, before its new check has answered.
        assertFalse(create.isEnabled)
        AppStart.waitFor("new username checked") { create.isEnabled }
        details.findViewById<TextView>(R.id.email).text = "ann2@example.com"
        assertFalse(create.isEnabled)
    }

    /** Ann's first step, continued to the details step. */
    private fun continueAsAnn(activity: SignUpActivity) {
        val intro = activity.supportFragmentManager.findFragmentByTag(SignUpIntroFragment.tag)!!.requireView()
        intro.findViewById<TextView>(R.id.first_name).text = "Ann"
        intro.findViewById<View>(R.id.continue_btn).performClick()
        idleMainLooper()
    }

    /** Details the stand-in accepts: a free username and email, and a valid password. */
    private fun fillDetails(details: View) {
        details.findViewById<TextView>(R.id.last_name).text = "Lee"
        details.findViewById<TextView>(R.id.user_name).text = "annlee"
        details.findViewById<TextView>(R.id.email).text = "ann@example.com"
        details.findViewById<TextView>(R.id.password).text = "Abcdefg1"
    }
}
