/*
 * Shows the screen reached after a product submission and routes the user onward from it.
 * initializeVariables inflates the binding and injects tdPrefs, and onCreate relies on both.
 * onCreate adds an optional discount code fragment, wires the share, scan-another and cancel
 * buttons, and shows a badge dialog. Badges arrive as JSON in the launching intent and are decoded
 * by getBadgesIntent. Going back home uses HomeActivity with a fragment_redirect extra that names
 * the HomeRouter screen to show.
 */
package com.evderia.thinkdirtyapp.ui.submit_product

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.evderia.thinkdirtyapp.ApplicationEvdeRia
import com.evderia.thinkdirtyapp.BaseActivity
import com.evderia.thinkdirtyapp.databinding.ActivitySubmissionSuccessBinding
import com.evderia.thinkdirtyapp.model.rest.badge.NewBadge
import com.evderia.thinkdirtyapp.ui.dialogs.badge.NewBadgeDialog
import com.evderia.thinkdirtyapp.ui.discount_code.DiscountCodeFragment
import com.evderia.thinkdirtyapp.ui.home.HomeActivity
import com.evderia.thinkdirtyapp.ui.home.HomeRouter
import com.evderia.thinkdirtyapp.util.firebaseDyanmicLinks.TdDynamicLinks
import com.evderia.thinkdirtyapp.util.prefs.TdPrefs
import javax.inject.Inject

/**
 * Redirect post submit of Product
 */
class SubmissionSuccessActivity : BaseActivity(), NewBadgeDialog.NewBadgeListener {

    companion object {
        /**
         * Intent extra key under which callers pass the earned badges as a JSON list.
         */
        const val NEW_BADGES_SUBMISSION = "new_badges_submission"
    }

    @Inject
    lateinit var tdPrefs: TdPrefs

    private lateinit var binding: ActivitySubmissionSuccessBinding

    override fun initializeVariables(): View {
        binding = ActivitySubmissionSuccessBinding.inflate(layoutInflater)
        // Injection fills tdPrefs, and onCreate reads it right after super.onCreate, so it has to
        // be set by then.
        ApplicationEvdeRia.getApp(this).environmentSubComponent.inject(this)

        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only the promo code stored under submission_success is shown; with no such entry the
        // fragment container stays empty.
        tdPrefs.getPromoCodes()["submission_success"]?.let { promoCode ->
            val discountCodeFragment = DiscountCodeFragment.newInstance(
                false,
                promoCode.code,
                promoCode.url
            )
            supportFragmentManager
                .beginTransaction()
                .replace(binding.discountCodeFragmentContainer.id, discountCodeFragment, DiscountCodeFragment.tag)
                .commit()
        }

        binding.submissionShare.setOnClickListener {
            TdDynamicLinks.shareLink(this, TdDynamicLinks.ShareType.ProductSubmission, null)
        }

        binding.submissionScanAnother.setOnClickListener {
            val intent = Intent(this, HomeActivity::class.java).apply {
                // If a HomeActivity is already in the task, CLEAR_TOP removes the activities above
                // it, this one included.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                putExtra("fragment_redirect", HomeRouter.Screen.Scan)
            }

            startActivity(intent)
        }

        binding.submissionCancel.setOnClickListener { finish() }

        // The dialog appears only when the intent carries the badge extra; getBadgesIntent parses
        // the JSON again to build it.
        getBadgesIntent()?.let {
            val newBadgeDialog = NewBadgeDialog.newInstance(getBadgesIntent(), this)
            newBadgeDialog.show(supportFragmentManager, NewBadgeDialog.tag)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the toolbar home button is handled here; returning false leaves other items to the
        // default handling.
        return when (item.itemId) {
            android.R.id.home -> {
                val intent = Intent(this, HomeActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.putExtra("fragment_redirect", HomeRouter.Screen.Home)
                startActivity(intent)
                true
            }
            else -> false
        }
    }

    override fun onDismiss() {
    }
    private fun getBadgesIntent(): List<NewBadge>?{
        val gson = Gson()
        val badgesJson = intent.getStringExtra(NEW_BADGES_SUBMISSION)
        return if(badgesJson!=null) {
            // The anonymous TypeToken subclass keeps the List<NewBadge> element type that erasure
            // would lose, so Gson builds NewBadge objects.
            val type = object : TypeToken<List<NewBadge>>() {}.type
            gson.fromJson<List<NewBadge>>(badgesJson, type)
        }else{
            // A missing extra yields null, which onCreate treats as no badges to show.
            null
        }
    }
}
