/*
 * Hosts the developer tools. A menu fragment goes in first under back-stack name "a". Each choice
 * reported to onDevItemSelected swaps a tool fragment into the container, starts another activity
 * or shows a dialog. Back presses and the toolbar Up button share one callback, which returns to
 * the menu or finishes the activity.
 */
package com.evderia.thinkdirtyapp.ui.developer

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit

import com.evderia.thinkdirtyapp.presentation.developer.RemoteConfigsActivity
import com.evderia.thinkdirtyapp.ui.dialogs.rate_app.RateAppDialog
import com.evderia.thinkdirtyapp.ui.dialogs.rate_app.RateLikeDialog
import com.evderia.thinkdirtyapp.ui.premium_promo.PremiumFeaturesPromoActivity
import javax.inject.Inject

class DeveloperActivity : BaseActivity(), DeveloperMenuFragment.DevItemListener, RateLikeCallbacks, UpdatesCallbacks {
    private lateinit var binding: DeveloperBinding
    /**
     * The tool fragments are created once per activity instance and reused each time the same item
     * is chosen again.
     */
    private val menuFragment = DeveloperMenuFragment()
    private val dynamicLinksFragment = DynamicLinksFragment()
    private val homeSectionsFragment = HomeSectionsFragment()
    private val billingFragment = BillingFragment()
    private val viewModel by viewModels<RatingViewModel>()
    @Inject lateinit var satisfactionFeedback: SatisfactionFeedback

    /**
     * Enabled from the start, so it takes every back press. With 1 entry (menu only) or 0 the
     * activity finishes. With the menu plus a tool, 2 entries, popBackStack with flag 0 removes
     * the entries above "a" and keeps the menu.
     */
    private val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (supportFragmentManager.backStackEntryCount > DEFAULT_INDEX.inc()) {
                supportFragmentManager.popBackStack("a", 0)
            } else finish()
        }
    }

    /**
     * showFragment and the item handlers read binding, so they depend on this having run first.
     */
    override fun createContentView(): View {
        binding = DeveloperBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * tag names both the fragment and its back-stack entry. Each call adds one entry, and that
     * count is what the back callback checks.
     */
    private fun showFragment(f:Fragment,tag:String){
        supportFragmentManager.commit {
            replace(binding.fragmentContainer.id, f, tag)
            addToBackStack(tag)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with this activity as lifecycle owner, so it is removed when the activity is
        // destroyed.
        onBackPressedDispatcher.addCallback(this, backPressCallback)
        // Runs only on first creation; after a configuration change the restored stack already
        // holds the "a" entry.
        if (savedInstanceState == null) {
            showFragment(menuFragment, "a")
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Up goes through the back callback, so both act the same.
        if (item.itemId == android.R.id.home) {
            backPressCallback.handleOnBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDevItemSelected(devItem: DevItem) {
        when (devItem) {
            DevItem.DynamicLinks -> showFragment(dynamicLinksFragment,"f")
            DevItem.HomeSections -> showFragment(homeSectionsFragment,"g")
            DevItem.Billing -> showFragment(billingFragment,"d")
            DevItem.PremiumSlideShows -> startActivity(Intent(this, PremiumFeaturesPromoActivity::class.java))
            DevItem.SatisfactionRating -> {
                // The rating is put on the activity-scoped view model before the dialog is shown.
                // The !! throws if currentRating returns null.
                viewModel.feedback.value = satisfactionFeedback.currentRating()!!
                SatisfactionDialog().show(supportFragmentManager)
            }
            DevItem.RateAppDialog -> {
                RateAppDialog().show(supportFragmentManager)
            }
            DevItem.FirebaseToken -> {
                Toast.makeText(binding.root.context, "Logcat", Toast.LENGTH_SHORT).show()
                // orEmpty covers the nullable return type of getString.
                val token = prefsHolder().preferences.getString("firebase_user_token", "")
                Dj.a_2.a.b("Firebase Token %s", token.orEmpty())
            }
            DevItem.RemoteConfigs -> startActivity(Intent(this, RemoteConfigsActivity::class.java))
            DevItem.Paywall -> PaywallDialog().show(supportFragmentManager)
            DevItem.PurchaseConfirmation -> {
                val expiryDate = "2025-10-10"
                PurchaseConfirmationDialog(false, expiryDate).show(supportFragmentManager)
            }
        }
    }

    override fun showRateLikeDialog() {
        RateLikeDialog().show(supportFragmentManager,"RateLikeDialog")
    }

    override fun observeUpdates() {
        // Request the update info and hand the result to the listener
        val updateManager = W7.b_2.h(binding.root.context)
        updateManager.b().b(UpdateInfoListener(updateManager, this, 0))
    }

    companion object {
        private const val DEFAULT_INDEX = 0
    }
}
