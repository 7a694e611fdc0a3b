/*
 * Hosts the profile-editing flow in one container that swaps between EditProfileFragment,
 * EditPersonalInfoFragment, UpdateEmailFragment and ChangePasswordFragment. It implements their
 * listener interfaces so that each child's callback becomes a navigation step here. The activity
 * owns a save button that should be visible only while the personal-info screen is current, so
 * goToFragment, onBackPressed and the restore branch of onCreate each recompute its visibility.
 * Every fragment is pushed with its tag as the back-stack name, so asking for a tag already
 * present pops back to it instead of adding a second copy.
 */
package com.evderia.thinkdirtyapp.ui.editProfile

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.evderia.thinkdirtyapp.ApplicationEvdeRia
import com.evderia.thinkdirtyapp.BaseActivity
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.databinding.ActivityEditProfileBinding
import com.evderia.thinkdirtyapp.repositories.userAttributes.UserAttributesRepository
import com.evderia.thinkdirtyapp.ui.changePassword.ChangePasswordFragment
import com.evderia.thinkdirtyapp.ui.profile.UserAttributesActivity
import com.evderia.thinkdirtyapp.util.KeyboardService
import com.evderia.thinkdirtyapp.util.edit_profile.EditProfileUtil
import javax.inject.Inject

class EditProfileActivity : BaseActivity(),
        EditProfileFragment.EditProfileListener,
        EditPersonalInfoFragment.EditPersonalInfoListener,
        UpdateEmailFragment.UpdateEmailListener,
        ChangePasswordFragment.ChangePasswordListener {

    lateinit var binding: ActivityEditProfileBinding
    @Inject lateinit var userAttributesRepository: UserAttributesRepository
    /**
     * These instances are created with the activity. After recreation they are not the fragments
     * the FragmentManager restored, which is why the save handler looks the fragment up by tag.
     */
    private val fragmentEditProfile = EditProfileFragment()
    private val fragmentEditPersonalInfo = EditPersonalInfoFragment()

    override fun initializeVariables(): View {
        binding = ActivityEditProfileBinding.inflate(layoutInflater)
        ApplicationEvdeRia.getApp(this).getEnvironmentSubComponent().inject(this)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only a fresh start pushes the first screen. On restore the FragmentManager rebuilds the
        // stack, and the button's visibility is derived from the tag of the fragment in the
        // container.
        if (savedInstanceState == null) {
            goToFragment(fragmentEditProfile, EditProfileFragment.getTag())
        } else {
            binding.saveBtn.visibility = if (supportFragmentManager.findFragmentById(binding.fragmentContainer.id)?.tag == EditPersonalInfoFragment.tag) View.VISIBLE else View.GONE
        }
        // Runs on every onCreate, including recreation; the result is not observed here.
        userAttributesRepository.requestUserAttributes().subscribe()
        // The restored fragment found by tag is preferred; the field instance is used only when
        // none is found.
        binding.saveBtn.setOnClickListener {
            (supportFragmentManager.findFragmentByTag(EditPersonalInfoFragment.tag) as? EditPersonalInfoFragment ?: fragmentEditPersonalInfo).saveInfo()
        }
    }

    private fun goToFragment(fragment: Fragment, tag: String) {
        binding.saveBtn.visibility = View.GONE
        // Fragment equality is identity, so only the fragmentEditPersonalInfo field instance shows
        // the button.
        if (fragment == fragmentEditPersonalInfo) {
            binding.saveBtn.visibility = View.VISIBLE
        }

        // If a fragment with this tag exists, popBackStack(tag, 0) removes only the entries above
        // it. For example, [profile, personal, email] becomes [profile, personal]. Otherwise the
        // fragment replaces the container and is pushed under its tag.
        val transaction = supportFragmentManager
                .findFragmentByTag(tag)
        if (transaction != null) {
            supportFragmentManager.popBackStack(tag, 0)
        } else {
            supportFragmentManager.beginTransaction().replace(binding.fragmentContainer.id, fragment, tag).addToBackStack(tag).commit()
        }
    }

    override fun onBackPressed() {
        // popBackStack is asynchronous, so the count read below is still the count before the pop.
        // A count of 3, as in [profile, personal, email], means personal info ends up on top, so
        // the button is shown. With a single entry the activity finishes instead of emptying the
        // container.
        if (supportFragmentManager.backStackEntryCount > 1) {
            supportFragmentManager.popBackStack()
            binding.saveBtn.visibility = View.GONE
            if (supportFragmentManager.backStackEntryCount == 3) {
                binding.saveBtn.visibility = View.VISIBLE
            }
        } else {
            finish()
        }
    }

    /**
     * Every menu item, including the up arrow, is handled as back and reported as consumed.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        onBackPressed()
        return true
    }

    override fun onChangeEmail(email: String) {
        goToFragment(UpdateEmailFragment(), UpdateEmailFragment.tag)
    }

    override fun onChangePassword() {
        goToFragment(ChangePasswordFragment(), ChangePasswordFragment.tag)
    }

    override fun updateSaveBtn(enable: Boolean) {
        binding.saveBtn.isEnabled = enable
        // Teal marks the enabled state; gray marks the disabled one.
        binding.saveBtn.setTextColor(if (enable) ContextCompat.getColor(applicationContext, R.color.tdTeal) else ContextCompat.getColor(applicationContext, R.color.tdGrayProfile))
    }

    override fun onEditPersonalInfoSelected() {
        goToFragment(fragmentEditPersonalInfo, EditPersonalInfoFragment.tag)
    }

    override fun onEditUserAttributesSelected(editProfileType: EditProfileUtil.EditProfileType) {
        val userAttributesIntent: Intent = UserAttributesActivity.newInstance(applicationContext, editProfileType)
        // Starts UserAttributesActivity for the chosen section using a copy of the built intent;
        // this activity's back stack is untouched.
        startActivity(Intent(userAttributesIntent))
    }

    /**
     * After a success callback, this hides the keyboard, shows the given string resource, and
     * returns to personal info, popping any screen above it.
     */
    override fun onSuccess(string: Int) {
        KeyboardService.hideKeyboard(this)
        tdSnackbar.create(string)
        goToFragment(fragmentEditPersonalInfo, EditPersonalInfoFragment.tag)
    }
}
