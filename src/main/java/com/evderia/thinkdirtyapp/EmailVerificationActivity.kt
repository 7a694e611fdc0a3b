/*
 * Runs a two-screen email verification flow in one fragment container: a verification screen shown
 * first, and an update-email screen opened through onChangeEmail. fragmentPos records the current
 * screen (0 for verification, 1 for update email) and decides what back does. From the update
 * screen, back returns to verification; from verification, it logs the user out. The toolbar home
 * button and onSuccess both go through onBackPressed, so they follow the same rule.
 */
package com.evderia.thinkdirtyapp

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.evderia.thinkdirtyapp.databinding.ActivityEmailVerificationBinding
import com.evderia.thinkdirtyapp.ui.TdSnackbar
import com.evderia.thinkdirtyapp.util.LogoutHelper
import javax.inject.Inject

class EmailVerificationActivity : AppCompatActivity(),
    FragmentEmailVerification.FragmentEmailVerificationListener,
    FragmentUpdateEmail.FragmentUpdateEmailListener {

    private lateinit var binding: ActivityEmailVerificationBinding

    @Inject lateinit var logoutHelper: LogoutHelper
    private var snackbar: TdSnackbar? = null
    private val fragmentManager: FragmentManager = supportFragmentManager

    private val fragmentEmailVerification = FragmentEmailVerification()
    /**
     * Created with this activity so the update-email screen can report back through
     * FragmentUpdateEmailListener.
     */
    private val fragmentUpdateEmail = FragmentUpdateEmail(this)
    private var fragmentPos = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityEmailVerificationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        ApplicationEvdeRia.getApp(this).environmentSubComponent.inject(this)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        snackbar = TdSnackbar(layoutInflater, binding.root)
        fragmentManager.beginTransaction()
            .replace(binding.fragmentContainer.id, fragmentEmailVerification, FragmentEmailVerification.TAG)
            .addToBackStack(FragmentEmailVerification.TAG)
            .commit()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> false
        }
    }

    override fun onBackPressed() {
        // The default handling runs first and pops the top back-stack entry when there is one. The
        // position check below then decides what follows.
        super.onBackPressed()

        if(fragmentPos == 1) { // When updating email fragment
            fragmentPos = 0
            // Flag 0 keeps the verification entry itself on the stack. If that entry is gone, it
            // is added again below.
            fragmentManager.popBackStack(FragmentEmailVerification.TAG, 0)

            if(fragmentManager.findFragmentByTag(FragmentEmailVerification.TAG) == null) {
                fragmentManager.beginTransaction()
                    .replace(binding.fragmentContainer.id, fragmentEmailVerification, FragmentEmailVerification.TAG)
                    .addToBackStack(FragmentEmailVerification.TAG)
                    .commit()
            }
        } else {
            logoutHelper.logout(this, null)
        }
    }

    override fun onChangeEmail() {
        fragmentPos = 1
        // If an update-email entry is already on the back stack, every entry above it is popped
        // before the new replace.
        fragmentManager.popBackStack(FragmentUpdateEmail.TAG, 0)
        fragmentManager.beginTransaction()
            .replace(binding.fragmentContainer.id, fragmentUpdateEmail, FragmentUpdateEmail.TAG)
            .addToBackStack(FragmentUpdateEmail.TAG)
            .commit()
    }

    override fun onSuccess(fragmentVerification: Fragment, messageId: Int) {
        // The message is shown first. Back handling then returns to the verification screen when
        // fragmentPos is 1, or logs out when it is 0.
        snackbar?.create(messageId)
        onBackPressed()
    }
}
