package com.evderia.thinkdirtyapp.account

import android.view.View
import android.widget.TextView
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.ui.dialogs.password.ResetPasswordDialog
import com.evderia.thinkdirtyapp.ui.passwordReset.ForgotPasswordActivity
import com.evderia.thinkdirtyapp.ui.signin.SignInOptionsActivity
import org.junit.After
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ForgotPasswordActivityTest {
    private val env = AccountTestEnv()

    @After
    fun tearDown() = env.close()

    @Test
    fun forgotPasswordSendsTheReset() {
        val signIn = Robolectric.buildActivity(SignInOptionsActivity::class.java).setup().get()
        signIn.findViewById<View>(R.id.forgot_password).performClick()
        val intent = signIn.startedIntent()!!
        assertEquals(ForgotPasswordActivity::class.java.name, intent.component?.className)
        val activity = Robolectric.buildActivity(ForgotPasswordActivity::class.java, intent).setup().get()

        val field = activity.findViewById<TextView>(R.id.username_email)
        val button = activity.findViewById<View>(R.id.buttonResetPass)

        // A blank field keeps the button off, an invalid address is refused before any request,
        // and an address the server does not know is reported.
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

        field.text = "jane@example.com"
        button.performClick()
        idle()
        assertEquals(2, env.backend.requests().count { it == "POST /api/v1/password" })
        assertNotNull(activity.supportFragmentManager.findFragmentByTag(ResetPasswordDialog.tag))
    }
}
