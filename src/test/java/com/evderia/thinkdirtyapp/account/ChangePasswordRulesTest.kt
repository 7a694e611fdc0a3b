package com.evderia.thinkdirtyapp.account

import android.view.View
import android.widget.TextView
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.ui.changePassword.ChangePasswordFragment
import com.evderia.thinkdirtyapp.ui.editProfile.EditPersonalInfoFragment
import com.evderia.thinkdirtyapp.ui.editProfile.EditProfileActivity
import com.evderia.thinkdirtyapp.ui.editProfile.EditProfileFragment
import com.evderia.thinkdirtyapp.ui.editProfile.ProfileItemFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** When the change-password form lets the user save: every rule on the new password in turn. */
@RunWith(RobolectricTestRunner::class)
class ChangePasswordRulesTest {
    private val env = AccountTestEnv()

    @After
    fun tearDown() = env.close()

    @Test
    fun saveIsOfferedOnlyForAValidDifferentConfirmedPassword() {
        env.signIn()
        val activity = Robolectric.buildActivity(EditProfileActivity::class.java).setup().get()
        idle()
        activity.supportFragmentManager.findFragmentByTag(EditProfileFragment.getTag())!!
            .childFragmentManager.fragments.first { it is ProfileItemFragment }
            .requireView().findViewById<View>(R.id.container).performClick()
        idle()
        activity.supportFragmentManager.findFragmentByTag(EditPersonalInfoFragment.tag)!!
            .requireView().findViewById<View>(R.id.edit_password).performClick()
        idle()
        val form = activity.supportFragmentManager.findFragmentByTag(ChangePasswordFragment.tag)!!.requireView()
        val save = form.findViewById<View>(R.id.save_btn)

        fun offered(current: String, new: String, confirm: String): Boolean {
            form.findViewById<TextView>(R.id.current_password).text = current
            form.findViewById<TextView>(R.id.new_password).text = new
            form.findViewById<TextView>(R.id.confirm_password).text = confirm
            return save.isEnabled
        }

        assertEquals(false, offered("", "Newpass12", "Newpass12"))
        assertEquals(false, offered("Newpass12", "Newpass12", "Newpass12"))
        assertEquals(false, offered("password123", "Newp12", "Newp12"))
        assertEquals(false, offered("password123", "Newpassword", "Newpassword"))
        assertEquals(false, offered("password123", "Newpass12", "Newpass13"))
        assertEquals(false, offered("password123", "newpass12", "newpass12"))
        assertEquals(true, offered("password123", "Newpass12", "Newpass12"))

        // A wrong current password passes these checks; the server refuses it and the form says so.
        offered("wrong-one", "Newpass12", "Newpass12")
        save.performClick()
        idle()
        assertTrue(activity.shows("Current password is invalid"))
    }
}
