/*
 * Shows the confirmation screen after a product submission. createContentView inflates an XML
 * layout whose ComposeView onCreate then fills with SubmissionSuccessContent. Two
 * MutableStateFlows, one for the share title and one for the promo code, feed that content, so
 * values set later in onCreate recompose it. onCreate also reads a promo code from the remote
 * "promo_codes" JSON, works out an unlock number from the submission count and a stored threshold,
 * and opens a badges dialog when the intent carries new badges. The callback overrides handle
 * sharing, navigation and the promo link that the Compose content triggers.
 */
package com.evderia.thinkdirtyapp.presentation.product_submission_success

import analytics.SetupEvents
import analytics.TdScreens
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import applink.AppLinkUtil
import badge.Badge
import badgedialog.BadgesDialogFragment
import badgedialog.BadgesViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.evderia.thinkdirtyapp.ui.home.HomeActivity
import com.evderia.thinkdirtyapp.ui.signin.SignInOptionsActivity
import com.evderia.thinkdirtyapp.util.firebase_remote.FirebaseRemote
import com.evderia.thinkdirtyapp.util.prefs.TdPrefs
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivitySubmissionSuccessBinding
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import navigation.AppLinkType
import navigation.Navigator
import promo.PromoCode
import promo.PromoCodeResponse
import prompt.SignInPrompt
import redirect.FragmentRedirect
import submission.BaseActivity
import submission.DismissListener
import submission.ProductSubmissionSuccessAnalytics
import tdstate.TdStateViewModel
import theme.ThinkDirtyTheme
import tracking.EventProperties
import unlock.ProductUnlockCalculator

@AndroidEntryPoint
class SubmissionSuccessActivity : BaseActivity(),
    BadgesDialogFragment.Listener, DismissListener {

    /**
     * Set only in createContentView; onCreate relies on that having run by the time super.onCreate
     * returns, or reading this throws.
     */
    lateinit var composeView: ComposeView
    private lateinit var binding: ActivitySubmissionSuccessBinding

    @Inject
    lateinit var tdPrefs: TdPrefs

    @Inject
    lateinit var firebaseRemote: FirebaseRemote

    @Inject
    lateinit var appLinkUtil: AppLinkUtil

    @Inject
    lateinit var productSubmissionSuccessAnalytics: ProductSubmissionSuccessAnalytics

    /**
     * Starts empty and takes the submitted product name once onCreate reads the intent.
     */
    private val shareTitleState = MutableStateFlow("")
    /**
     * Stays null unless the remote "promo_codes" string is non-empty and parses to a response.
     */
    private val promoCodeState = MutableStateFlow<PromoCode?>(null)

    override fun createContentView(): View {
        val b = ActivitySubmissionSuccessBinding.inflate(layoutInflater)
        binding = b
        composeView = b.composeView
        return b.root
    }

    override fun onDismiss() {
    }

    /**
     * Logs a BUTTON_TAPPED event with screen, name and type properties first, so the tap is
     * tracked whether or not the user is signed in.
     */
    override fun onShareClicked() {
        val properties = EventProperties()
        properties.put("td_screen", TdScreens.ProductSubmission.Success.value)
        properties.put("td_name", "share_button")
        properties.put("td_type", "product_submission_success")
        productSubmissionSuccessAnalytics.tracker.logEvent(SetupEvents.BUTTON_TAPPED, properties)

        // Signed-in users get a system chooser for the product-submission share intent, and
        // everyone else gets the sign-in prompt.
        if (tdPrefs.isSignedIn()) {
            startActivity(
                Intent.createChooser(
                    appLinkUtil.createShareIntent(
                        AppLinkType.PRODUCT_SUBMISSION,
                        null,
                        null
                    ),
                    null
                )
            )
        } else {
            SignInPrompt.show(this, SignInPrompt.Source.ProductSubmission, null)
        }
    }

    override fun shareProduct() {
        // Makes the same Navigator.navigate call as the Up button in onOptionsItemSelected.
        Navigator.navigate(this, currentScreen(), tdPrefs)
    }

    override fun navigateToHomeScan() {
        val intent = Intent(this, HomeActivity::class.java)
        // CLEAR_TOP finishes any activities above an existing HomeActivity, so the user returns to
        // it rather than stacking a new copy on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // Tells HomeActivity which fragment to open, here the scan screen.
        intent.putExtra("fragment_redirect", FragmentRedirect.Scan)
        startActivity(intent)
    }

    override fun navigateToSignIn() {
        startActivity(Intent(binding.root.context, SignInOptionsActivity::class.java))
    }

    override fun openPromoLink() {
        val i = Intent(Intent.ACTION_VIEW).apply {
            // Reads the promo code that is current when the link is tapped, not the one from when
            // the screen was built.
            data = Uri.parse(promoCodeState.value?.link())
        }
        startActivity(i)
    }

    /**
     * Both are created lazily on first access and scoped to this activity.
     */
    private val tdViewModel by viewModels<TdStateViewModel>()
    private val badgesViewModel by viewModels<BadgesViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        composeView.setContent {
            val activity = this
            val shareTitle by shareTitleState.collectAsState()
            val promoCode by promoCodeState.collectAsState()
            ThinkDirtyTheme(darkTheme = false) {
                SubmissionSuccessContent(
                    activity = activity,
                    shareTitle = shareTitle,
                    promoCode = promoCode,
                )
            }
        }

        // A blank remote value skips parsing and leaves the promo code null, so no promo is shown.
        val type = object : TypeToken<PromoCodeResponse>() {}.type
        val promoCodes = firebaseRemote.getString("promo_codes")
        if (promoCodes.isNotEmpty()) {
            val response = Gson().fromJson<PromoCodeResponse>(promoCodes, type)
            promoCodeState.value = response.promoCode()
        }

        // A missing extra gives an empty title instead of null.
        shareTitleState.value = intent.getStringExtra("submitted_product_name") ?: ""

        val submissionCount = currentScreen().getSubmissionCount()
        // Falls back to 10 when the preference has never been stored.
        val unlockSubmissionThreshold = tdPrefs.sharedPreferences.getInt(
            "user_submissions_count_for_unlocking_products", 10
        )
        // The count and threshold go to the calculator as given, and its result becomes the view
        // model's unlock value.
        val unlockNumber = ProductUnlockCalculator.calculate(
            submissionCount,
            unlockSubmissionThreshold
        )
        tdViewModel.updateUnlock(unlockNumber)

        val badgesJson = intent.getStringExtra("new_badges_submission")
        val sType = object : TypeToken<List<Badge>>() {}.type
        // Parsing happens only when the extra is present, so without it newBadges is null and no
        // dialog is shown.
        val newBadges = badgesJson?.let { Gson().fromJson<List<Badge>>(it, sType) }
        newBadges?.let {
            // The badges are loaded into the activity-scoped view model before the dialog opens.
            badgesViewModel.loadBadges(it)
            BadgesDialogFragment().show(supportFragmentManager)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the toolbar Up item is handled here; returning false for other items leaves them
        // unconsumed.
        return if (item.itemId == android.R.id.home) {
            Navigator.navigate(this, currentScreen(), tdPrefs)
            true
        } else {
            false
        }
    }
}
