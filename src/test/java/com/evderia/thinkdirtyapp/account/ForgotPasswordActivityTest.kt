package com.evderia.thinkdirtyapp.account

import android.view.View
import android.widget.TextView
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.ui.dialogs.password.ResetPasswordDialog
import com.evderia.thinkdirtyapp.ui.passwordReset.ForgotPasswordActivity
import com.evderia.thinkdirtyapp.ui.signin.SignInOptionsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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

        activity.findViewById<TextView>(R.id.username_email).text = "jane@example.com"
        activity.findViewById<View>(R.id.buttonResetPass).performClick()
        idle()

        assertTrue(env.backend.requests().contains("POST /api/v1/password"))
        assertNotNull(activity.supportFragmentManager.findFragmentByTag(ResetPasswordDialog.tag))
    }
}
