/*
 * Hosts the email verification flow by swapping two fragments in one container and tracking which
 * one is shown in fragmentPos, where 0 is the verification screen and 1 is the update-email
 * screen. Fragment callbacks drive the swaps: onChangeEmail moves to the update screen, and
 * onSuccess shows a snackbar and then goes back. onBackPressed, also reached from the toolbar's up
 * arrow, returns from the update screen to verification, or logs the user out from the
 * verification screen. fragmentPos is saved across recreation so back keeps working after a
 * rotation.
 */
package com.evderia.thinkdirtyapp.ui.signup

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import com.evderia.thinkdirtyapp.ApplicationEvdeRia
import com.evderia.thinkdirtyapp.databinding.ActivityEmailVerificationBinding
import com.evderia.thinkdirtyapp.ui.editProfile.UpdateEmailFragment
import com.evderia.thinkdirtyapp.ui.emailVerification.EmailVerificationFragment
import com.evderia.thinkdirtyapp.ui.snackbar.TdSnackbar
import com.evderia.thinkdirtyapp.util.LogoutHelper
import javax.inject.Inject

class EmailVerificationActivity : AppCompatActivity(), EmailVerificationFragment.EmailVerificationListener, UpdateEmailFragment.UpdateEmailListener {

    lateinit var binding: ActivityEmailVerificationBinding
    /**
     * Set to 1 only by onChangeEmail and reset to 0 by onBackPressed; every other value means the
     * verification screen.
     */
    private var fragmentPos = 0

    @Inject
    lateinit var logoutHelper: LogoutHelper

    private var snackbar: TdSnackbar? = null
    private val fragmentManager: FragmentManager = supportFragmentManager
    private val fragmentEmailVerification = EmailVerificationFragment()
    private val updateEmailFragment = UpdateEmailFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityEmailVerificationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        ApplicationEvdeRia.getApp(this).environmentSubComponent.inject(this)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        snackbar = TdSnackbar(layoutInflater, binding.root)

        // If the update screen was showing, the saved 1 comes back here, so back returns to
        // verification instead of logging out.
        fragmentPos = savedInstanceState?.getInt(KEY_FRAGMENT_POS, 0) ?: 0
        // On recreation the fragment manager restores its own fragments and back stack, so adding
        // the verification fragment again would duplicate it.
        if (savedInstanceState == null) {
            fragmentManager
                .beginTransaction()
                .replace(
                    binding.fragmentContainer.id,
                    fragmentEmailVerification,
                    EmailVerificationFragment.tag)
                .addToBackStack(EmailVerificationFragment.tag)
                .commit()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_FRAGMENT_POS, fragmentPos)
    }

    private companion object {
        const val KEY_FRAGMENT_POS = "fragmentPos"
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Up behaves exactly like back, so from the verification screen it logs the user out.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else false
    }

    override fun onBackPressed() {
        // The default back handling runs first and pops the top back-stack entry before the screen
        // is chosen below.
        super.onBackPressed()
        if (fragmentPos == 1) {
            fragmentPos = 0
            //show the verification screen again
            fragmentManager.popBackStack(EmailVerificationFragment.tag, 0)
            // If that pop removed the verification fragment, it is added back so the container is
            // not left empty.
            if (fragmentManager.findFragmentByTag(EmailVerificationFragment.tag) == null) {
                fragmentManager
                    .beginTransaction()
                    .replace(
                            binding.fragmentContainer.id,
                            fragmentEmailVerification,
                            EmailVerificationFragment.tag
                    )
                    .addToBackStack(EmailVerificationFragment.tag)
                    .commit()
            }
        } else {
            //logout the user
            logoutHelper.logout(this, null)
        }
    }

    override fun onChangeEmail() {
        fragmentPos = 1
        fragmentManager.popBackStack(UpdateEmailFragment.tag, 0)
        fragmentManager
            .beginTransaction()
            .replace(binding.fragmentContainer.id, updateEmailFragment, UpdateEmailFragment.tag)
            .addToBackStack(UpdateEmailFragment.tag)
            .commit()
    }

    /**
     * The Int is a string resource shown in the snackbar. After onChangeEmail, back then returns
     * to the verification screen.
     */
    override fun onSuccess(string: Int) {
        snackbar?.create(string)
        onBackPressed()
    }
}
