package com.evderia.thinkdirtyapp.account

import android.view.View
import android.widget.TextView
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.bottomSheetDialog.EmailVerifiedBottomSheetDialog
import com.evderia.thinkdirtyapp.ui.emailVerification.EmailVerificationFragment
import com.evderia.thinkdirtyapp.ui.home.HomeActivity
import com.evderia.thinkdirtyapp.ui.signup.EmailVerificationActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EmailVerificationActivityTest {
    private val env = AccountTestEnv()

    @After
    fun tearDown() = env.close()

    @Test
    fun unverifiedUserVerifiesTheEmailAndGoesHome() {
        // A user whose email is not verified is sent to verification instead of home.
        val signIn = env.signIn("sam_clean", "cleanbeauty1")
        val intent = signIn.startedIntent()!!
        assertEquals(EmailVerificationActivity::class.java.name, intent.component?.className)
        val activity = Robolectric.buildActivity(EmailVerificationActivity::class.java, intent).setup().get()
        idle()

        val screen = activity.supportFragmentManager.findFragmentByTag(EmailVerificationFragment.tag)!!
        screen.requireView().findViewById<TextView>(R.id.verification_code).text =
            env.backend.emailVerificationCode("sam@example.com")
        screen.requireView().findViewById<View>(R.id.verify_email_btn).performClick()
        idle()

        val sheet = screen.childFragmentManager.findFragmentByTag(EmailVerifiedBottomSheetDialog.tag)!!
        sheet.requireView().findViewById<View>(R.id.continue_btn).performClick()
        idle()

        assertEquals(HomeActivity::class.java.name, activity.startedIntent()?.component?.className)
    }
}
