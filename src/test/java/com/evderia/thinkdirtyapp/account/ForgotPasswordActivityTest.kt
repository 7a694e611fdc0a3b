/*
 * Robolectric tests for the forgot-password screen, reached from sign-in options just as a tap on
 * its link starts it. One test walks the field through a blank entry, a malformed address, an
 * unknown address and a known address, and checks the button, the error text, the requests sent
 * and the confirmation dialog at each step. The other checks that a rotation keeps the form and
 * drops the dialog.
 */
package com.evderia.thinkdirtyapp.account

import android.view.View
import android.widget.TextView
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.home.AppStart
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
import org.robolectric.shadows.ShadowLooper.idleMainLooper

@RunWith(RobolectricTestRunner::class)
class ForgotPasswordActivityTest {
    /**
     * Each test instance takes its own backend and calls rxOnCallingThread before any activity
     * exists.
     */
    private val backend = AppStart.backend().also { AppStart.rxOnCallingThread() }

    @After
    fun tearDown() = AppStart.stop()

    @Test
    fun forgotPasswordSendsTheReset() {
        // The screen is not built directly. It is started from sign-in options, and nextStarted
        // supplies the Intent it would open.
        val signIn = Robolectric.buildActivity(SignInOptionsActivity::class.java).setup().get()
        signIn.findViewById<View>(R.id.forgot_password).performClick()
        val activity = AppStart.show<ForgotPasswordActivity>(AppStart.nextStarted(ForgotPasswordActivity::class.java, 2000))

        val field = activity.findViewById<TextView>(R.id.username_email)
        val button = activity.findViewById<View>(R.id.buttonResetPass)

        // A blank field keeps the button off, an invalid address is refused before any request,
        // and an address the server does not know is reported.
        field.text = "   "
        // Spaces alone count as blank, so the blank check ignores whitespace.
        assertFalse(button.isEnabled)
        field.text = "jane@"
        button.performClick()
        assertEquals(activity.getString(R.string.invalid_email),
            activity.findViewById<TextInputLayout>(R.id.username_email_layout).error)
        // No request containing "password" means the malformed address was refused on the device.
        assertTrue(backend.requests().none { it.contains("password") })
        field.text = "nobody@example.com"
        button.performClick()
        idleMainLooper()
        assertTrue(AppStart.texts(activity.window.decorView).any { it.contains(activity.getString(R.string.email_not_found)) })
        // An unknown address reports an error and opens no confirmation.
        assertNull(activity.supportFragmentManager.findFragmentByTag(ResetPasswordDialog.tag))

        field.text = "jane@example.com"
        button.performClick()
        idleMainLooper()
        // Two resets are counted: the unknown address and the known one. The malformed address
        // sent nothing.
        assertEquals(2, backend.requests().count { it == "POST /api/v1/password" })
        assertNotNull(activity.supportFragmentManager.findFragmentByTag(ResetPasswordDialog.tag))
    }

    @Test
    fun aRotationWithTheResetDialogOpenClosesIt() {
        val signIn = Robolectric.buildActivity(SignInOptionsActivity::class.java).setup().get()
        signIn.findViewById<View>(R.id.forgot_password).performClick()
        val controller = Robolectric.buildActivity(ForgotPasswordActivity::class.java,
            AppStart.nextStarted(ForgotPasswordActivity::class.java, 2000)).setup()
        controller.get().findViewById<TextView>(R.id.username_email).text = "jane@example.com"
        controller.get().findViewById<View>(R.id.buttonResetPass).performClick()
        idleMainLooper()
        assertNotNull(controller.get().supportFragmentManager.findFragmentByTag(ResetPasswordDialog.tag))

        controller.recreate()
        idleMainLooper()
        // After the rebuild the form is still on screen, while the dialog is gone.
        assertTrue(controller.get().findViewById<View>(R.id.buttonResetPass).isShown)
        assertNull(controller.get().supportFragmentManager.findFragmentByTag(ResetPasswordDialog.tag))
    }
}
