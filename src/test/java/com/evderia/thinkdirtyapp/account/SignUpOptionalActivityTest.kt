package com.evderia.thinkdirtyapp.account

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evderia.thinkdirtyapp.R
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
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SignUpOptionalActivityTest {
    private val env = AccountTestEnv()

    @After
    fun tearDown() = env.close()

    @Test
    fun newUserFillsOptionalDetailsAndAttributesAndLandsOnHome() {
        env.signIn("mira", "mira-pass-01")
        val optional = Robolectric.buildActivity(SignUpOptionalActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), SignUpOptionalActivity::class.java)).setup().get()
        val details = optional.supportFragmentManager.findFragmentByTag(SignUpOptionalDetailsFragment.tag)!!
        val view = details.requireView()

        view.findViewById<View>(R.id.gender).performClick()
        idle()
        val gender = details.childFragmentManager.findFragmentByTag(EditGenderDialog.tag)!!
        gender.requireView().findViewById<RecyclerView>(R.id.gender_list).itemAt(0).performClick()
        idle()

        view.findViewById<View>(R.id.phone).performClick()
        idle()
        val phone = details.childFragmentManager.findFragmentByTag(EditPhoneDialog.tag)!!
        phone.requireView().findViewById<TextView>(R.id.phone).text = "5551234"
        phone.requireView().findViewById<View>(R.id.done_btn).performClick()
        idle()

        assertEquals("Female", view.findViewById<TextView>(R.id.gender).text.toString())
        view.findViewById<View>(R.id.save_btn).performClick()
        idle()
        optional.supportFragmentManager.findFragmentByTag(NotificationRequestFragment.tag)!!
            .requireView().findViewById<View>(R.id.not_now_btn).performClick()
        idle()
        optional.supportFragmentManager.findFragmentByTag(UserAttributesRequestFragment.tag)!!
            .requireView().findViewById<View>(R.id.take_quiz_btn).performClick()
        idle()

        val saved = env.backend.recordedRequests().last { it.method == "PUT" && it.path == "/api/v1/users/3" }
        assertTrue(saved.body, saved.body.contains("5551234") && saved.body.contains("Female"))

        // The quiz: a lifestyle on the first step, then through the four steps to the last save.
        val attributesIntent = optional.startedIntent()!!
        assertEquals(SignUpAttributesActivity::class.java.name, attributesIntent.component?.className)
        val attributes = Robolectric.buildActivity(SignUpAttributesActivity::class.java, attributesIntent).setup().get()
        idle()
        attributes.supportFragmentManager.findFragmentByTag(AttributesLifeStyleFragment.tag)!!
            .requireView().findViewById<RecyclerView>(R.id.lifestyle_list).itemAt(0).performClick()
        repeat(4) {
            attributes.findViewById<View>(R.id.save_btn).performClick()
            idle()
        }
        assertTrue(env.backend.requests().contains("POST /api/v4/user_attributes"))

        val completeIntent = attributes.startedIntent()!!
        assertEquals(SignUpCompleteActivity::class.java.name, completeIntent.component?.className)
        val complete = Robolectric.buildActivity(SignUpCompleteActivity::class.java, completeIntent).setup().get()
        complete.findViewById<View>(R.id.explore_td).performClick()

        assertEquals(HomeActivity::class.java.name, complete.startedIntent()?.component?.className)
    }
}
