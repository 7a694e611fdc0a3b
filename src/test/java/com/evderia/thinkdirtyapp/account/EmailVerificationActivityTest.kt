/*
 * Robolectric tests for email verification. A user with an unverified email is routed there at
 * sign-in, enters the code and reaches home. The change-email screen survives a rotation, and its
 * back arrow returns to verification. The resent-code confirmation does not survive a rotation.
 * Screens are built from the Intent that AppStart.signIn returns, and idleMainLooper runs the
 * posted work after each tap.
 */
package com.evderia.thinkdirtyapp.account

import android.view.View
import android.widget.TextView
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.bottomSheetDialog.EmailVerifiedBottomSheetDialog
import com.evderia.thinkdirtyapp.home.AppStart
import com.evderia.thinkdirtyapp.ui.dialogs.email.ConfirmEmailVerificationDialog
import com.evderia.thinkdirtyapp.ui.editProfile.UpdateEmailFragment
import com.evderia.thinkdirtyapp.ui.emailVerification.EmailVerificationFragment
import com.evderia.thinkdirtyapp.ui.home.HomeActivity
import com.evderia.thinkdirtyapp.ui.signup.EmailVerificationActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper.idleMainLooper

@RunWith(RobolectricTestRunner::class)
class EmailVerificationActivityTest {
    /**
     * A new test instance per test means this backend and the rxOnCallingThread call happen before
     * every test.
     */
    private val backend = AppStart.backend().also { AppStart.rxOnCallingThread() }

    /**
     * Called after every test.
     */
    @After
    fun tearDown() = AppStart.stop()

    @Test
    fun unverifiedUserVerifiesTheEmailAndGoesHome() {
        // A user whose email is not verified is sent to verification instead of home.
        val intent = AppStart.signIn("sam_clean", "cleanbeauty1")
        // signIn returns the Intent that sign-in would start, so its target class shows where this
        // user is routed.
        assertEquals(EmailVerificationActivity::class.java.name, intent.component?.className)
        val activity = AppStart.show<EmailVerificationActivity>(intent)

        val screen = activity.supportFragmentManager.findFragmentByTag(EmailVerificationFragment.tag)!!
        // The code is read from the backend for this user's address, so the test uses a code the
        // server accepts.
        screen.requireView().findViewById<TextView>(R.id.verification_code).text =
            backend.emailVerificationCode("sam@example.com")
        screen.requireView().findViewById<View>(R.id.verify_email_btn).performClick()
        idleMainLooper()

        // The success sheet is a child of the verification fragment, not of the activity.
        val sheet = screen.childFragmentManager.findFragmentByTag(EmailVerifiedBottomSheetDialog.tag)!!
        sheet.requireView().findViewById<View>(R.id.continue_btn).performClick()
        // Non-null means HomeActivity was started after continue was tapped.
        assertNotNull(AppStart.nextStarted(HomeActivity::class.java, 2000))
    }

    @Test
    fun changeEmailScreenOutlivesRotationAndBackReturnsToVerification() {
        val controller = Robolectric.buildActivity(EmailVerificationActivity::class.java,
            AppStart.signIn("sam_clean", "cleanbeauty1")).setup()
        AppStart.settle()
        controller.get().supportFragmentManager.findFragmentByTag(EmailVerificationFragment.tag)!!
            .requireView().findViewById<View>(R.id.change_email).performClick()
        idleMainLooper()

        // recreate() returns the same controller, and get() then yields the rebuilt activity.
        val activity = controller.recreate().get()
        idleMainLooper()
        // The container is queried by id to check which fragment is on top after the rebuild.
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fragment_container) is UpdateEmailFragment)
        // The toolbar's back arrow returns to verification and keeps the user signed in.
        shadowOf(activity).clickMenuItem(android.R.id.home)
        idleMainLooper()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fragment_container) is EmailVerificationFragment)
        // No started activity means that back stayed inside verification and did not go to
        // sign-in.
        assertNull(shadowOf(AppStart.app()).nextStartedActivity)
    }

    /** A rotation while the resent-code confirmation shows closes it. */
    @Test
    fun aRotationWithTheResendConfirmationOpenClosesIt() {
        val controller = Robolectric.buildActivity(EmailVerificationActivity::class.java,
            AppStart.signIn("sam_clean", "cleanbeauty1")).setup()
        AppStart.settle()
        // The lambda re-reads the fragment on each call, because recreate replaces it with a new
        // instance.
        val screen = { controller.get().supportFragmentManager.findFragmentByTag(EmailVerificationFragment.tag)!! }
        screen().requireView().findViewById<View>(R.id.resend_code).performClick()
        idleMainLooper()
        assertNotNull(screen().childFragmentManager.findFragmentByTag(ConfirmEmailVerificationDialog.tag))

        controller.recreate()
        idleMainLooper()
        assertNull(screen().childFragmentManager.findFragmentByTag(ConfirmEmailVerificationDialog.tag))
    }
}
