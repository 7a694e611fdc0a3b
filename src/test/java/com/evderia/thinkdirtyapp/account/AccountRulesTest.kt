package com.evderia.thinkdirtyapp.account

import android.view.View
import android.widget.TextView
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.ui.dialogs.password.ResetPasswordDialog
import com.evderia.thinkdirtyapp.ui.passwordReset.ForgotPasswordActivity
import com.evderia.thinkdirtyapp.ui.registration.SignUpActivity
import com.evderia.thinkdirtyapp.ui.registration.SignUpDetailsFragment
import com.evderia.thinkdirtyapp.ui.registration.SignUpIntroFragment
import com.evderia.thinkdirtyapp.ui.signin.SignInOptionsActivity
import com.google.android.material.textfield.TextInputLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The checks the sign-in, password reset and sign-up forms make before and after asking the server. */
@RunWith(RobolectricTestRunner::class)
class AccountRulesTest {
    private val env = AccountTestEnv()

    @After
    fun tearDown() = env.close()

    @Test
    fun signInNeedsAUsernameThenAPasswordBeforeAnyRequest() {
        val activity = Robolectric.buildActivity(SignInOptionsActivity::class.java).setup().get()
        val button = activity.findViewById<View>(R.id.sign_in_btn)
        activity.findViewById<TextView>(R.id.password).text = "password123"
        button.performClick()
        assertEquals(activity.getString(R.string.username_email_error),
            activity.findViewById<TextInputLayout>(R.id.username_email_layout).error)

        activity.findViewById<TextView>(R.id.username_email).text = "janedoe"
        activity.findViewById<TextView>(R.id.password).text = "   "
        button.performClick()
        assertEquals(activity.getString(R.string.password_error),
            activity.findViewById<TextInputLayout>(R.id.password_layout).error)
        assertTrue(env.backend.requests().none { it.contains("sessions") })
    }

    @Test
    fun passwordResetRefusesAnInvalidAddressAndReportsAnUnknownOne() {
        val activity = Robolectric.buildActivity(ForgotPasswordActivity::class.java).setup().get()
        val field = activity.findViewById<TextView>(R.id.username_email)
        val button = activity.findViewById<View>(R.id.buttonResetPass)

        field.text = "   "
        assertFalse(button.isEnabled)
        field.text = "jane@"
        button.performClick()
        assertEquals(activity.getString(R.string.invalid_email),
            activity.findViewById<TextInputLayout>(R.id.username_email_layout).error)
        assertTrue(env.backend.requests().none { it.contains("password") })

        field.text = "nobody@example.com"
        button.performClick()
        idle()
        assertTrue(activity.shows(activity.getString(R.string.email_not_found)))
        assertNull(activity.supportFragmentManager.findFragmentByTag(ResetPasswordDialog.tag))
    }

    @Test
    fun signUpRefusesATakenUsernameAndATakenEmail() {
        val activity = Robolectric.buildActivity(SignUpActivity::class.java).setup().get()
        val intro = activity.supportFragmentManager.findFragmentByTag(SignUpIntroFragment.tag)!!.requireView()
        intro.findViewById<TextView>(R.id.first_name).text = "Al"
        assertFalse(intro.findViewById<View>(R.id.continue_btn).isEnabled)
        intro.findViewById<TextView>(R.id.first_name).text = "Alma"
        intro.findViewById<View>(R.id.continue_btn).performClick()
        idle()

        val details = activity.supportFragmentManager.findFragmentByTag(SignUpDetailsFragment.tag)!!.requireView()
        details.findViewById<TextView>(R.id.last_name).text = "Ruiz"
        details.findViewById<TextView>(R.id.user_name).text = "janedoe"
        details.findViewById<TextView>(R.id.email).text = "jane@example.com"
        details.findViewById<TextView>(R.id.password).text = "Abcdefg1"
        idle()

        assertEquals(activity.getString(R.string.signup_invalid_username),
            details.findViewById<TextInputLayout>(R.id.username_layout).error)
        assertEquals(activity.getString(R.string.signup_invalid_email),
            details.findViewById<TextInputLayout>(R.id.email_layout).error)
        assertFalse(details.findViewById<View>(R.id.create_account).isEnabled)
    }
}
