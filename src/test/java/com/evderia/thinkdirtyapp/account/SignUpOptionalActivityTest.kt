/*
 * Drives the optional sign-up screen under Robolectric against the backend started by AppStart.
 * One test walks a signed-in user through the gender and phone dialogs, the notification and
 * attributes prompts, the attributes quiz and the completion screen to Home, then checks the saved
 * profile and the quiz request on the backend. The other test recreates the activity while the
 * gender dialog is open. Clicks that show a dialog or a new step are followed by idleMainLooper,
 * so that queued fragment work runs before the next lookup.
 */
package com.evderia.thinkdirtyapp.account

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.home.AppStart
import com.evderia.thinkdirtyapp.ui.dialogs.profile.EditGenderDialog
import com.evderia.thinkdirtyapp.ui.dialogs.profile.EditPhoneDialog
import com.evderia.thinkdirtyapp.ui.home.HomeActivity
import com.evderia.thinkdirtyapp.ui.profile.AttributesLifeStyleFragment
import com.evderia.thinkdirtyapp.ui.registration.NotificationRequestFragment
import com.evderia.thinkdirtyapp.ui.registration.SignUpCompleteActivity
import com.evderia.thinkdirtyapp.ui.registration.SignUpOptionalActivity
import com.evderia.thinkdirtyapp.ui.registration.SignUpOptionalDetailsFragment
import com.evderia.thinkdirtyapp.ui.registration.UserAttributesRequestFragment
import com.evderia.thinkdirtyapp.ui.signup.SignUpAttributesActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper.idleMainLooper

@RunWith(RobolectricTestRunner::class)
class SignUpOptionalActivityTest {
    /**
     * Each test gets its own class instance, so each test starts a backend; rxOnCallingThread runs
     * in the same initializer, before the test body.
     */
    private val backend = AppStart.backend().also { AppStart.rxOnCallingThread() }

    @After
    fun tearDown() = AppStart.stop()

    @Test
    fun newUserFillsOptionalDetailsAndAttributesAndLandsOnHome() {
        AppStart.signIn("mira", "mira-pass-01")
        val optional = AppStart.show<SignUpOptionalActivity>(Intent(AppStart.app(), SignUpOptionalActivity::class.java))
        // The lookup is by tag in the activity's fragment manager; !! makes a missing step fail at
        // once.
        val details = optional.supportFragmentManager.findFragmentByTag(SignUpOptionalDetailsFragment.tag)!!
        val view = details.requireView()

        view.findViewById<View>(R.id.gender).performClick()
        // A dialog show is committed on the main looper, so without this idle the lookup below
        // would find nothing.
        idleMainLooper()
        // The dialogs are hosted by the details fragment's child fragment manager, not the
        // activity's.
        val gender = details.childFragmentManager.findFragmentByTag(EditGenderDialog.tag)!!
        // The first row is picked, and the assertion below expects it to read Female.
        AppStart.row(gender.requireView().findViewById(R.id.gender_list), 0).performClick()
        idleMainLooper()

        view.findViewById<View>(R.id.phone).performClick()
        idleMainLooper()
        val phone = details.childFragmentManager.findFragmentByTag(EditPhoneDialog.tag)!!
        // The text is set directly on the field rather than typed; Done then applies it.
        phone.requireView().findViewById<TextView>(R.id.phone).text = "5551234"
        phone.requireView().findViewById<View>(R.id.done_btn).performClick()
        idleMainLooper()

        assertEquals("Female", view.findViewById<TextView>(R.id.gender).text.toString())
        // Save leads to the notification prompt, Not now leads to the attributes prompt, and
        // take-quiz starts the attributes screen; each fragment is found only after the looper is
        // idled.
        view.findViewById<View>(R.id.save_btn).performClick()
        idleMainLooper()
        optional.supportFragmentManager.findFragmentByTag(NotificationRequestFragment.tag)!!
            .requireView().findViewById<View>(R.id.not_now_btn).performClick()
        idleMainLooper()
        optional.supportFragmentManager.findFragmentByTag(UserAttributesRequestFragment.tag)!!
            .requireView().findViewById<View>(R.id.take_quiz_btn).performClick()
        idleMainLooper()

        // last takes the newest PUT to that path and throws if there is none; the body is also the
        // failure message.
        val saved = backend.recordedRequests().last { it.method == "PUT" && it.path == "/api/v1/users/3" }
        assertTrue(saved.body, saved.body.contains("5551234") && saved.body.contains("Female"))

        // The quiz: a lifestyle on the first step, then through the four steps to the last save.
        val attributes = AppStart.show<SignUpAttributesActivity>(AppStart.nextStarted(SignUpAttributesActivity::class.java, 2000))
        // The first lifestyle row on the quiz's opening step is chosen before any save.
        AppStart.row(attributes.supportFragmentManager.findFragmentByTag(AttributesLifeStyleFragment.tag)!!
            .requireView().findViewById<RecyclerView>(R.id.lifestyle_list), 0).performClick()
        repeat(4) {
            attributes.findViewById<View>(R.id.save_btn).performClick()
            idleMainLooper()
        }
        // requests() is matched as "METHOD path" strings, unlike the recorded objects read above.
        assertTrue(backend.requests().contains("POST /api/v4/user_attributes"))

        val complete = AppStart.show<SignUpCompleteActivity>(AppStart.nextStarted(SignUpCompleteActivity::class.java, 2000))
        complete.findViewById<View>(R.id.explore_td).performClick()
        assertNotNull(AppStart.nextStarted(HomeActivity::class.java, 2000))
    }

    /** A rotation while the gender dialog shows keeps the details step and closes the dialog. */
    @Test
    fun aRotationWithTheGenderDialogOpenClosesIt() {
        AppStart.signIn("mira", "mira-pass-01")
        // The activity is built through a controller so that the same activity can be recreated;
        // setup takes it to resumed.
        val controller = Robolectric.buildActivity(SignUpOptionalActivity::class.java).setup()
        idleMainLooper()
        controller.get().findViewById<View>(R.id.gender).performClick()
        idleMainLooper()

        // This rebuilds the activity as a configuration change does, so the later lookups go
        // through controller.get() to reach the new instance.
        controller.recreate()
        idleMainLooper()
        val details = controller.get().supportFragmentManager.findFragmentByTag(SignUpOptionalDetailsFragment.tag)!!
        assertTrue(details.isVisible)
        assertNull(details.childFragmentManager.findFragmentByTag(EditGenderDialog.tag))
    }
}
