/*
 * Robolectric tests for the edit-profile flow. They cover personal-info edits that a newly built
 * screen reads back, rotations that keep personal info but drop its child dialogs, an email change
 * sent with a late-typed password, and the checks that enable change-password save. The two
 * private helpers reach personal info the way a user does, by building the activity and tapping
 * the profile item. Each test signs in through AppStart before building any screen. It calls
 * idleMainLooper after each tap so that posted fragment work runs before the next lookup.
 */
package com.evderia.thinkdirtyapp.account

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.home.AppStart
import com.evderia.thinkdirtyapp.ui.changePassword.ChangePasswordFragment
import com.evderia.thinkdirtyapp.ui.date_picker.DatePickerFragment
import com.evderia.thinkdirtyapp.ui.dialogs.profile.EditBioDialog
import com.evderia.thinkdirtyapp.ui.dialogs.profile.EditGenderDialog
import com.evderia.thinkdirtyapp.ui.dialogs.profile.EditPhoneDialog
import com.evderia.thinkdirtyapp.ui.editProfile.EditPersonalInfoFragment
import com.evderia.thinkdirtyapp.ui.editProfile.EditProfileActivity
import com.evderia.thinkdirtyapp.ui.editProfile.EditProfileFragment
import com.evderia.thinkdirtyapp.ui.editProfile.ProfileItemFragment
import com.evderia.thinkdirtyapp.ui.editProfile.UpdateEmailFragment
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper.idleMainLooper

@RunWith(RobolectricTestRunner::class)
class EditProfileActivityTest {
    /**
     * JUnit creates a new instance for each test, so every test gets its backend from
     * AppStart.backend() and calls AppStart.rxOnCallingThread() before any activity is built.
     */
    private val backend = AppStart.backend().also { AppStart.rxOnCallingThread() }

    /**
     * Runs after every test, passed or failed.
     */
    @After
    fun tearDown() = AppStart.stop()

    /** Edit profile with its personal info opened from the profile item, as a user taps it. */
    private fun openPersonalInfoScreen(): ActivityController<EditProfileActivity> {
        // setup() takes the activity through create, start and resume. Idling then runs the posted
        // fragment transactions so EditProfileFragment can be found by its tag.
        val controller = Robolectric.buildActivity(EditProfileActivity::class.java).setup()
        idleMainLooper()
        val editProfile = controller.get().supportFragmentManager.findFragmentByTag(EditProfileFragment.getTag())!!
        // first throws NoSuchElementException if no ProfileItemFragment is among the children,
        // which fails the test at this step.
        editProfile.childFragmentManager.fragments.first { it is ProfileItemFragment }
            .requireView().findViewById<View>(R.id.container).performClick()
        idleMainLooper()
        return controller
    }

    /**
     * Returns the activity and the personal-info fragment as a pair so that tests can destructure
     * them.
     */
    private fun openPersonalInfo(): Pair<EditProfileActivity, Fragment> {
        val activity = openPersonalInfoScreen().get()
        return activity to activity.supportFragmentManager.findFragmentByTag(EditPersonalInfoFragment.tag)!!
    }

    @Test
    fun changedDetailsAreSavedAndShowAfterARestart() {
        // Signing in comes before the activity is built, so the screen loads this user.
        AppStart.signIn("janedoe", "password123")
        val (activity, info) = openPersonalInfo()
        val view = info.requireView()

        // Setting the text directly stands in for typing and triggers the field's text watchers.
        view.findViewById<TextView>(R.id.first_name).text = "Janet"
        view.findViewById<View>(R.id.bio).performClick()
        idleMainLooper()
        // The bio dialog is a child of the personal-info fragment, so it is looked up through that
        // fragment's childFragmentManager.
        val bio = info.childFragmentManager.findFragmentByTag(EditBioDialog.tag)!!.requireView()
        bio.findViewById<TextView>(R.id.bio).text = "Reads every label."
        bio.findViewById<View>(R.id.done_btn).performClick()
        view.findViewById<View>(R.id.gender).performClick()
        idleMainLooper()
        info.childFragmentManager.findFragmentByTag(EditGenderDialog.tag)!!.requireView()
            .let { AppStart.row(it.findViewById(R.id.gender_list), 1).performClick() }
        view.findViewById<View>(R.id.phone).performClick()
        idleMainLooper()
        val phone = info.childFragmentManager.findFragmentByTag(EditPhoneDialog.tag)!!.requireView()
        phone.findViewById<TextView>(R.id.phone).text = "5550101"
        phone.findViewById<View>(R.id.done_btn).performClick()
        view.findViewById<View>(R.id.dob).performClick()
        idleMainLooper()
        // The fragment is cast to reach its platform DatePickerDialog, whose date and buttons can
        // be driven directly.
        val picker = (info.childFragmentManager.findFragmentByTag(DatePickerFragment.tag) as DialogFragment)
            .dialog as DatePickerDialog
        // DatePicker months count from zero, so 4 is May, which matches the "May 20, 1991"
        // expected at the end.
        picker.updateDate(1991, 4, 20)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleMainLooper()

        // Save sits on the activity, not on the fragment, so it is found through the activity's
        // views.
        activity.findViewById<View>(R.id.save_btn).performClick()
        idleMainLooper()

        // A new screen reads the saved user back.
        val (_, again) = openPersonalInfo()
        val shown = again.requireView()
        // Each field is checked on the second screen, so a value that was only held in the first
        // screen's views would fail here.
        assertEquals("Janet", shown.findViewById<TextView>(R.id.first_name).text.toString())
        assertEquals("Reads every label.", shown.findViewById<TextView>(R.id.bio).text.toString())
        assertEquals("Male", shown.findViewById<TextView>(R.id.gender).text.toString())
        assertEquals("5550101", shown.findViewById<TextView>(R.id.phone).text.toString())
        assertEquals("May 20, 1991", shown.findViewById<TextView>(R.id.dob).text.toString())
    }

    /** A rotation keeps personal info on screen, and save still sends it. */
    @Test
    fun personalInfoStaysAndSavesAfterARotation() {
        AppStart.signIn("janedoe", "password123")
        val controller = openPersonalInfoScreen()

        // recreate() destroys the activity and builds a new one from the saved state, as a
        // rotation does. Fragments come back from the fragment manager's saved state.
        controller.recreate()
        idleMainLooper()
        val activity = controller.get()
        // The old fragment reference belongs to the destroyed activity, so personal info is looked
        // up again on the new one.
        val info = activity.supportFragmentManager.findFragmentByTag(EditPersonalInfoFragment.tag)!!
        assertTrue(info.isVisible)
        info.requireView().findViewById<TextView>(R.id.first_name).text = "Janet"
        activity.findViewById<View>(R.id.save_btn).performClick()
        idleMainLooper()
        // single() fails unless exactly one such PUT was recorded, so a save sent twice or not at
        // all is caught.
        assertTrue(AppStart.bodies("PUT /api/v1/users/1").single().contains("Janet"))
    }

    /** A rotation while the phone dialog shows keeps personal info and closes the dialog. */
    @Test
    fun aRotationWithThePhoneDialogOpenClosesIt() = assertARotationClosesTheDialogOf(R.id.phone, EditPhoneDialog.tag)

    /** A rotation while the bio dialog shows keeps personal info and closes the dialog. */
    @Test
    fun aRotationWithTheBioDialogOpenClosesIt() = assertARotationClosesTheDialogOf(R.id.bio, EditBioDialog.tag)

    /** A rotation while the gender dialog shows keeps personal info and closes the dialog. */
    @Test
    fun aRotationWithTheGenderDialogOpenClosesIt() = assertARotationClosesTheDialogOf(R.id.gender, EditGenderDialog.tag)

    /** Taps [field] on personal info, rotates, and checks personal info shows and the dialog [tag] is gone. */
    private fun assertARotationClosesTheDialogOf(field: Int, tag: String) {
        AppStart.signIn("janedoe", "password123")
        val controller = openPersonalInfoScreen()
        // The field is found through the activity's views, which include those of the fragment.
        controller.get().findViewById<View>(field).performClick()
        idleMainLooper()

        controller.recreate()
        idleMainLooper()
        val info = controller.get().supportFragmentManager.findFragmentByTag(EditPersonalInfoFragment.tag)!!
        assertTrue(info.isVisible)
        // Null means the dialog was not restored together with personal info.
        assertNull(info.childFragmentManager.findFragmentByTag(tag))
    }

    /** A password typed right before save is the one sent with the new email. */
    @Test
    fun newEmailIsSavedWithAPasswordTypedJustBeforeSave() {
        AppStart.signIn("janedoe", "password123")
        // Typing and checks take their time, as on a device.
        RxJavaPlugins.reset()
        // reset() removes any scheduler handlers installed through the plugins. Work then goes to
        // the real schedulers, which is why this test waits with AppStart.waitFor instead of
        // idling the looper.
        RxAndroidPlugins.reset()
        val (activity, info) = openPersonalInfo()
        info.requireView().findViewById<View>(R.id.edit_email).performClick()
        idleMainLooper()
        val form = activity.supportFragmentManager.findFragmentByTag(UpdateEmailFragment.tag)!!.requireView()
        val save = form.findViewById<View>(R.id.save_btn)
        form.findViewById<TextView>(R.id.email_address).text = "janet@example.com"
        // The password is typed only after the email check request is seen, so save follows the
        // check as it would on a device.
        AppStart.waitFor("email checked") { backend.requests().contains("POST /api/v4/email_check") }
        AppStart.settle()

        form.findViewById<TextView>(R.id.password).text = "password123"
        save.performClick()
        AppStart.waitFor("email saved") { backend.requests().contains("PUT /api/v1/users/1") }
        // The matched text includes the closing bracket of the form key, so it checks the field
        // name and its value together.
        assertTrue(AppStart.bodies("PUT /api/v1/users/1").single().contains("current_password]=password123"))
    }

    /** Save is offered only for a valid, different, confirmed new password. */
    @Test
    fun changePasswordIsOfferedOnlyForAValidDifferentConfirmedPassword() {
        AppStart.signIn("janedoe", "password123")
        val (activity, info) = openPersonalInfo()
        info.requireView().findViewById<View>(R.id.edit_password).performClick()
        idleMainLooper()
        val form = activity.supportFragmentManager.findFragmentByTag(ChangePasswordFragment.tag)!!.requireView()
        val save = form.findViewById<View>(R.id.save_btn)

        // Each call overwrites all three fields before reading save, so every case stands alone
        // whatever ran before it.
        fun offered(current: String, new: String, confirm: String): Boolean {
            form.findViewById<TextView>(R.id.current_password).text = current
            form.findViewById<TextView>(R.id.new_password).text = new
            form.findViewById<TextView>(R.id.confirm_password).text = confirm
            return save.isEnabled
        }

        // Each false case breaks one condition: empty current, new equal to current, six
        // characters, no digit, confirm differing by one digit, no capital letter. The last case
        // meets all of them.
        assertEquals(false, offered("", "Newpass12", "Newpass12"))
        assertEquals(false, offered("Newpass12", "Newpass12", "Newpass12"))
        assertEquals(false, offered("password123", "Newp12", "Newp12"))
        assertEquals(false, offered("password123", "Newpassword", "Newpassword"))
        assertEquals(false, offered("password123", "Newpass12", "Newpass13"))
        assertEquals(false, offered("password123", "newpass12", "newpass12"))
        assertEquals(true, offered("password123", "Newpass12", "Newpass12"))

        // A wrong current password passes these checks; the server refuses it and the form says so.
        offered("wrong-one", "Newpass12", "Newpass12")
        // The client-side checks enable save here, so the refusal must come from the server's
        // answer.
        save.performClick()
        idleMainLooper()
        assertTrue(AppStart.texts(activity.window.decorView).any { it.contains("Current password is invalid") })
    }
}
