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
import com.google.android.material.textfield.TextInputLayout
import java.net.URLDecoder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SignUpActivityTest {
    private val env = AccountTestEnv()

    @After
    fun tearDown() = env.close()

    @Test
    fun newUserSignsUpByEmail() {
        // The sign-in screen's "sign up" link opens the sign-up screen.
        val signIn = Robolectric.buildActivity(SignInOptionsActivity::class.java).setup().get()
        signIn.findViewById<View>(R.id.sign_up_layout).performClick()
        val intent = signIn.startedIntent()!!
        assertEquals(SignUpActivity::class.java.name, intent.component?.className)
        val activity = Robolectric.buildActivity(SignUpActivity::class.java, intent).setup().get()

        val intro = activity.supportFragmentManager.findFragmentByTag(SignUpIntroFragment.tag)!!.requireView()
        intro.findViewById<TextView>(R.id.first_name).text = "Al"
        assertFalse(intro.findViewById<View>(R.id.continue_btn).isEnabled)
        intro.findViewById<TextView>(R.id.first_name).text = "Ann"
        intro.findViewById<View>(R.id.continue_btn).performClick()
        idle()

        val details = activity.supportFragmentManager.findFragmentByTag(SignUpDetailsFragment.tag)!!.requireView()
        val create = details.findViewById<View>(R.id.create_account)
        details.findViewById<TextView>(R.id.last_name).text = "Lee"
        // A username and an email the server knows are refused.
        details.findViewById<TextView>(R.id.user_name).text = "janedoe"
        details.findViewById<TextView>(R.id.email).text = "jane@example.com"
        idle()
        assertEquals(activity.getString(R.string.signup_invalid_username),
            details.findViewById<TextInputLayout>(R.id.username_layout).error)
        assertEquals(activity.getString(R.string.signup_invalid_email),
            details.findViewById<TextInputLayout>(R.id.email_layout).error)
        details.findViewById<TextView>(R.id.user_name).text = "annlee"
        // An address the code's check refuses shows its error, and a short password keeps the
        // button off.
        details.findViewById<TextView>(R.id.email).text = "ann@"
        details.findViewById<TextView>(R.id.password).text = "Ab1"
        idle()
        assertEquals(activity.getString(R.string.invalid_email),
            details.findViewById<TextInputLayout>(R.id.email_layout).error)
        assertFalse(create.isEnabled)

        // The newsletter list shows on the screen; the list ticked is subscribed to.
        AppStart.runUntil({ AppStart.withText(details, "Weekly newsletter") != null }, 3000)
        AppStart.tap((AppStart.withText(details, "Weekly newsletter").parent as View).findViewById(R.id.mail_chimp_checkbox))
        details.findViewById<TextView>(R.id.email).text = "ann@example.com"
        idle()
        assertFalse(create.isEnabled)
        details.findViewById<TextView>(R.id.password).text = "Abcdefg1"
        idle()
        assertTrue(create.isEnabled)

        create.performClick()
        // The offer to save the password answers from Play services' own thread.
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }

        val created = env.backend.recordedRequests().last { it.toString() == "POST /api/v1/users" }
        assertTrue(URLDecoder.decode(created.body, "UTF-8").contains("subscribed_mailchimp_list_ids[]=11"))
        assertEquals(SignUpOptionalActivity::class.java.name, activity.startedIntent()?.component?.className)
    }
}
