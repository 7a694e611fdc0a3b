/*
 * Shows the manage-subscriptions screen in a ComposeView and logs analytics for it. onCreate logs
 * a screen view, then sets Compose content that reads subscriptions from a Hilt view model and
 * keeps two local flags for a pop-up and a pricing screen. The activity is handed to the screen
 * along with that state. Two public methods log tap and pop-up events from the plan data in the
 * injected binding field.
 */
package com.evderia.thinkdirtyapp.ui.manage_subscriptions

import analytics.TdAnalyticsEventType
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.evderia.thinkdirtyapp.BaseActivity
import com.evderia.thinkdirtyapp.databinding.ActivityInAppManageBinding
import com.evderia.thinkdirtyapp.util.firebase_remote.FirebaseRemote
import dagger.hilt.android.AndroidEntryPoint
import data.SubscriptionManageViewModel
import javax.inject.Inject
import params.AnalyticsParams
import subscriptions.ManageSubscriptionsViewModel
import theme.AppTheme

@AndroidEntryPoint
class SubscriptionManageActivity : BaseActivity() {

    /**
     * Injected plan data read by both logging methods for the primary title and price and the
     * secondary price and label; it is dereferenced with !!, so it must be set before either
     * method runs.
     */
    @Inject
    @JvmField
    var binding: SubscriptionManageViewModel? = null

    @Inject
    lateinit var firebaseRemote: FirebaseRemote

    /**
     * Sent as td_name in the screen-view event and as td_screen in both item events.
     */
    private val screenName = "manage_subscriptions_screen"

    private lateinit var composeView: ComposeView

    /**
     * composeView is lateinit, so this inflation must run before onCreate reaches setContent, or
     * that call throws.
     */
    override fun inflateContentView(): View {
        val binding = ActivityInAppManageBinding.inflate(layoutInflater)
        composeView = binding.composeView
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val screenParams = Bundle().apply {
            putString("td_name", screenName)
            putString("td_entry_point", "settings_screen")
        }

        // Logged on every onCreate, so a recreated activity logs another screen view.
        analyticsTracker().track(TdAnalyticsEventType.SCREEN_VIEWED, screenParams)

        composeView.setContent {
            val viewModel = hiltViewModel<ManageSubscriptionsViewModel>()

            val subscriptions = viewModel.subscriptions.collectAsStateWithLifecycle()
            // remember keeps these flags across recompositions but not across activity recreation;
            // SubscriptionManageScreen receives the state holders themselves and can change them.
            val showPopUp = remember { mutableStateOf(false) }
            val showPricingScreen = remember { mutableStateOf(false) }

            AppTheme(false) {
                SubscriptionManageScreen(this, subscriptions, showPopUp, showPricingScreen)
            }

            // Runs on each recomposition of this content while the list is non-null.
            subscriptions.value?.let {
                println("User subscriptions: $it")
            }
        }
    }

    /**
     * Builds the same parameters as logPopUpViewed except for the "subscription" suffix on td_name
     * and the ITEM_TAPPED event type.
     */
    public fun logSubscriptionTapped() {
        val params = AnalyticsParams().apply {
            put("td_screen", screenName)
            put("td_name", "${binding!!.primary.title} subscription")
            putValue(binding!!.primary.price)
            put("td_value_string_1", binding!!.secondary.price)
            put("td_value_string_2", binding!!.secondary.label)
            put("td_entry_point", "settings_screen")
        }

        analyticsTracker().track(TdAnalyticsEventType.ITEM_TAPPED, params)
    }

    /**
     * Same parameters as logSubscriptionTapped, with a "pop up" suffix and the ITEM_VIEWED event
     * type.
     */
    public fun logPopUpViewed() {
        val params = AnalyticsParams().apply {
            put("td_screen", screenName)
            put("td_name", "${binding!!.primary.title} pop up")
            putValue(binding!!.primary.price)
            put("td_value_string_1", binding!!.secondary.price)
            put("td_value_string_2", binding!!.secondary.label)
            put("td_entry_point", "settings_screen")
        }

        analyticsTracker().track(TdAnalyticsEventType.ITEM_VIEWED, params)
    }
}
