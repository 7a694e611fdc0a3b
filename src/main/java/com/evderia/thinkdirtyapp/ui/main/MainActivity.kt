/*
 * Entry activity that turns an incoming notification payload or app link into a pending launch
 * intent, sets up notification permission and topic syncing, and hosts the Compose UI. onCreate
 * runs in a fixed order: notification extras are checked first, then an ACTION_VIEW app link, and
 * whichever yields an intent is stored in the main view model, with the notification intent taking
 * precedence. The permission launcher is registered next, because the topic sync path reads it.
 * Finally setContent gathers state from several view models, mirrors some of it into local Compose
 * flags through keyed effects, and hands it all to MainScreen.
 */
package com.evderia.thinkdirtyapp.ui.main

import analytics.Analytics
import analytics.AnalyticsEvent
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission
import androidx.activity.viewModels
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import codec.IdCodec
import com.google.firebase.analytics.ParametersBuilder
import com.evderia.thinkdirtyapp.presentation.app_rating_popup.AppRatingViewModel
import com.evderia.thinkdirtyapp.services.FirebaseCloudMessagingService
import com.evderia.thinkdirtyapp.ui.brand.BrandPageActivity
import com.evderia.thinkdirtyapp.ui.homeSections.SectionAssortedItemsActivity
import com.evderia.thinkdirtyapp.ui.homeSections.SectionBadgesActivity
import com.evderia.thinkdirtyapp.ui.homeSections.SectionBrandsActivity
import com.evderia.thinkdirtyapp.ui.homeSections.SectionSmallAssortedItemsActivity
import com.evderia.thinkdirtyapp.ui.product.ProductPageActivity
import com.evderia.thinkdirtyapp.ui.search.IngredientSearchActivity
import com.evderia.thinkdirtyapp.util.firebase_remote.FirebaseRemote
import com.evderia.thinkdirtyapp.util.prefs.TdPrefs
import common.DeepLinkPath
import common.PermissionHelper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import main.MainAppState
import main.MainViewModel
import navigation.BottomNavDestination
import notifications.NotificationViewModel
import prefs.UserPreferences
import settings.AppSettings
import shared.SecondaryViewModel
import sheet.BottomSheetViewModel
import theme.AppTheme
import uistate.MainUiViewModel

@AndroidEntryPoint
class MainActivity : ComponentActivity() {

    /**
     * Activity-scoped view models, created lazily on first access and kept across configuration
     * changes; the same instances are read again inside setContent.
     */
    private val mainViewModel: MainViewModel by viewModels()
    private val secondaryViewModel: SecondaryViewModel by viewModels()
    private val notificationViewModel: NotificationViewModel by viewModels()

    @Inject
    lateinit var appSettings: AppSettings
    /**
     * Not injected: it is assigned in onCreate, and reading it before that throws
     * UninitializedPropertyAccessException, so syncNotificationTopics must not run any earlier.
     */
    lateinit var notificationPermissionLauncher: ActivityResultLauncher<String>
    @Inject
    lateinit var userPrefsNew: UserPreferences
    @Inject
    lateinit var analytics: Analytics
    @Inject
    lateinit var firebaseRemote: FirebaseRemote
    @Inject
    lateinit var tdPrefs: TdPrefs

    var pendingText: String = ""

    /**
     * For a registered user: subscribes to the stored topics when the notification permission
     * is granted, then syncs topics in either case.
     */
    fun syncNotificationTopics() {
        if (userPrefsNew.getUserState() == UserPreferences.UserState.Registered) {
            // checkPermission also receives the launcher; if a request made through it is granted,
            // the callback registered in onCreate calls this method again, and that second pass
            // takes the subscribe branch.
            if (PermissionHelper.checkPermission(this, PermissionHelper.PermissionType.NOTIFICATION, notificationPermissionLauncher)) {
                // Stored topic ids are converted to Long for the subscribe call, and subscribing
                // is issued before the sync.
                notificationViewModel.subscribeToTopics(userPrefsNew.getTopicIds().map { it.toLong() })
                notificationViewModel.syncTopics()
            } else {
                notificationViewModel.syncTopics()
            }
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only one notification key is honored per launch: the when takes the first key present,
        // in the order product, promotional URL, assorted item, badge, brand. For example, extras
        // holding both product_id and home_section_brand_id build a product intent and leave the
        // brand key in place.
        val extras = intent.extras
        val launchedFromIntent = when {
            extras != null && extras.containsKey("product_id") -> {
                val notificationBundleKey = FirebaseCloudMessagingService.NotificationBundleKeys.product_id
                // The key's toString() is used as the Bundle key, so it has to equal the name
                // tested in containsKey for the value to be found; getString gives null if the
                // value is missing or not a String, and that null is passed on unchanged.
                val notificationIntent = FirebaseCloudMessagingService.createPendingIntentFromBundle(
                    this,
                    notificationBundleKey,
                    extras.getString(notificationBundleKey.toString())
                )
                // Removing the handled key from the activity's intent means a later read of the
                // same intent object no longer matches this branch.
                intent.removeExtra("product_id")
                notificationIntent
            }

            extras != null && extras.containsKey("promotional_url") -> {
                val notificationBundleKey =
                    FirebaseCloudMessagingService.NotificationBundleKeys.promotional_url
                val notificationIntent = FirebaseCloudMessagingService.createPendingIntentFromBundle(
                    this,
                    notificationBundleKey,
                    extras.getString(notificationBundleKey.toString())
                )
                intent.removeExtra("promotional_url")
                notificationIntent
            }

            extras != null && extras.containsKey("home_section_assorted_item_id") -> {
                val notificationBundleKey =
                    FirebaseCloudMessagingService.NotificationBundleKeys.home_section_assorted_item_id
                val notificationIntent = FirebaseCloudMessagingService.createPendingIntentFromBundle(
                    this,
                    notificationBundleKey,
                    extras.getString(notificationBundleKey.toString())
                )
                intent.removeExtra("home_section_assorted_item_id")
                notificationIntent
            }

            extras != null && extras.containsKey("home_section_badge_id") -> {
                val notificationBundleKey =
                    FirebaseCloudMessagingService.NotificationBundleKeys.home_section_badge_id
                val notificationIntent = FirebaseCloudMessagingService.createPendingIntentFromBundle(
                    this,
                    notificationBundleKey,
                    extras.getString(notificationBundleKey.toString())
                )
                intent.removeExtra("home_section_badge_id")
                notificationIntent
            }

            extras != null && extras.containsKey("home_section_brand_id") -> {
                val notificationBundleKey =
                    FirebaseCloudMessagingService.NotificationBundleKeys.home_section_brand_id
                val notificationIntent = FirebaseCloudMessagingService.createPendingIntentFromBundle(
                    this,
                    notificationBundleKey,
                    extras.getString(notificationBundleKey.toString())
                )
                intent.removeExtra("home_section_brand_id")
                notificationIntent
            }

            else -> {
                // No recognised key: no notification intent, and the app-link check below decides.
                null
            }
        }
        val launchedFromAppLink: Intent? = when {
            // Handled only on a fresh start: after recreation savedInstanceState is non-null, so
            // the link is neither reopened nor logged a second time.
            savedInstanceState == null && intent.action == Intent.ACTION_VIEW -> {

                var destinationId: Long? = null
                var launchIntent: Intent? = null

                // The last path segment picks the target screen and its extra key; every branch
                // reads the same id query parameter.
                when (intent.data?.lastPathSegment) {

                    DeepLinkPath.PRODUCT.pathSegment -> {
                        val idString = intent.data?.getQueryParameter("id")
                        // The id goes through IdCodec.decode and then toLongOrNull, so a missing
                        // parameter or a decoded value that is not a whole number leaves id null;
                        // the screen intent is still built, carrying a null extra.
                        val id = idString?.let { IdCodec.decode(it).toLongOrNull() }
                        destinationId = id
                        launchIntent = Intent(this, ProductPageActivity::class.java).apply {
                            putExtra("product_id", id)
                        }
                    }
                    DeepLinkPath.INGREDIENT.pathSegment -> {
                        val idString = intent.data?.getQueryParameter("id")
                        val id = idString?.let { IdCodec.decode(it).toLongOrNull() }
                        destinationId = id
                        launchIntent = Intent(this, IngredientSearchActivity::class.java).apply {
                            putExtra("ingredient_id", id)
                        }
                    }
                    DeepLinkPath.HOME_SECTION_ASSORTED_ITEM.pathSegment -> {
                        val idString = intent.data?.getQueryParameter("id")
                        val id = idString?.let { IdCodec.decode(it).toLongOrNull() }
                        destinationId = id
                        launchIntent =
                            Intent(this, SectionAssortedItemsActivity::class.java).apply {
                                putExtra("assorted_item_id", id)
                            }
                    }
                    DeepLinkPath.HOME_SECTION_BRAND.pathSegment -> {
                        val idString = intent.data?.getQueryParameter("id")
                        val id = idString?.let { IdCodec.decode(it).toLongOrNull() }
                        destinationId = id
                        launchIntent = Intent(this, SectionBrandsActivity::class.java).apply {
                            putExtra("brand_id", id)
                        }
                    }
                    DeepLinkPath.HOME_SECTION_BADGE.pathSegment -> {
                        val idString = intent.data?.getQueryParameter("id")
                        val id = idString?.let { IdCodec.decode(it).toLongOrNull() }
                        destinationId = id
                        launchIntent = Intent(this, SectionBadgesActivity::class.java).apply {
                            putExtra("badge_id", id)
                        }
                    }
                    DeepLinkPath.HOME_SECTION_SMALL_ASSORTED_ITEM.pathSegment -> {
                        val idString = intent.data?.getQueryParameter("id")
                        val id = idString?.let { IdCodec.decode(it).toLongOrNull() }
                        destinationId = id
                        launchIntent =
                            Intent(this, SectionSmallAssortedItemsActivity::class.java).apply {
                                putExtra("small_assorted_items_id", id)
                            }
                    }
                    DeepLinkPath.BRAND.pathSegment -> {
                        val idString = intent.data?.getQueryParameter("id")
                        val id = idString?.let { IdCodec.decode(it).toLongOrNull() }
                        destinationId = id
                        launchIntent = Intent(this, BrandPageActivity::class.java).apply {
                            putExtra("brand_id", id)
                        }
                    }
                    else -> {}
                }

                val deepLinkingScheme = intent.data?.scheme
                val deepLinkingHost = intent.data?.host
                val deepLinkingPath = intent.data?.lastPathSegment

                // Logs each app link as ITEM_TAPPED with td_name app_link; scheme, host and last
                // segment fill the string slots and the decoded id the number slot, each added
                // only when non-null. A link to an unmatched path, or with an undecodable id, is
                // logged with no number parameter.
                ParametersBuilder().apply {
                    param("td_name", "app_link")
                    deepLinkingScheme?.let { param("td_value_string_1", it) }
                    deepLinkingHost?.let { param("td_value_string_2", it) }
                    deepLinkingPath?.let { param("td_value_string_3", it) }
                    destinationId?.let { param("td_value_number_1", it) }
                }.also {
                    analytics.logEvent(AnalyticsEvent.ITEM_TAPPED, it)
                }

                launchIntent
            }

            else -> {
                null
            }
        }

        // A notification intent wins over an app-link intent; when both are null the pending value
        // is left untouched.
        if (launchedFromIntent != null) {
            mainViewModel.pendingLaunchIntent.value = launchedFromIntent
        } else if (launchedFromAppLink != null) {
            mainViewModel.pendingLaunchIntent.value = launchedFromAppLink
        }

        // Registered here, before the activity starts, as the Activity Result API requires, and
        // before the syncNotificationTopics call below that reads the launcher.
        notificationPermissionLauncher = registerForActivityResult(RequestPermission()) { isGranted ->
            if (isGranted) syncNotificationTopics()
        }

        // Only registered users with notifications enabled get the token check; topic sync
        // additionally waits until has_dismissed_tool_tip is set, which reads as false when the
        // preference was never written.
        if (userPrefsNew.getUserState() == UserPreferences.UserState.Registered && userPrefsNew.isNotificationEnabled()) {
            notificationViewModel.checkToken()
            if (tdPrefs.sharedPreferences.getBoolean("has_dismissed_tool_tip", false)) {
                syncNotificationTopics()
            }
        }

        setContent {
            // hiltViewModel here resolves against the activity as the view-model owner, since no
            // navigation entry wraps this point in the composition.
            val uiViewModel = hiltViewModel<MainUiViewModel>()
            val bottomSheetViewModel = hiltViewModel<BottomSheetViewModel>()
            val rateViewModel = hiltViewModel<AppRatingViewModel>()
            val context = LocalContext.current
            val navHostController = rememberNavController()
            val appState = MainAppState(context, navHostController)
            val navState by navHostController.currentBackStackEntryAsState()
            // Tab of the bottom navigation that matches the current route; HOME otherwise
            val currentScreen = when (navState?.destination?.route) {
                null -> BottomNavDestination.HOME
                BottomNavDestination.HOME.route -> BottomNavDestination.HOME
                BottomNavDestination.HISTORY.route -> BottomNavDestination.HISTORY
                BottomNavDestination.SCAN.route -> BottomNavDestination.SCAN
                BottomNavDestination.LISTS.route -> BottomNavDestination.LISTS
                BottomNavDestination.PROFILE.route -> BottomNavDestination.PROFILE
                else -> BottomNavDestination.HOME
            }
            val screenState = uiViewModel.screenState.collectAsStateWithLifecycle()
            val items = secondaryViewModel.items.collectAsStateWithLifecycle()
            // These flags live in remember, so they survive recomposition but reset when the
            // activity is recreated; MainScreen receives the MutableState objects themselves and
            // can both read and write them.
            val showNotificationDialog = remember { mutableStateOf(false) }
            val showRatingDialog = remember { mutableStateOf(false) }
            val launchIntent = mainViewModel.launchIntent.collectAsStateWithLifecycle()
            val showExitDialog = remember { mutableStateOf(false) }
            val sheetState = rememberModalBottomSheetState()
            val sheetContent = bottomSheetViewModel.sheetContent.collectAsStateWithLifecycle()
            val showBottomSheet = remember { mutableStateOf(false) }
            val hasScreenState = remember { mutableStateOf(false) }
            val ratingState = rateViewModel.ratingState.collectAsStateWithLifecycle()
            val productInfoIntent = mainViewModel.productInfoIntent.collectAsStateWithLifecycle()
            val alertState = mainViewModel.alertState.collectAsStateWithLifecycle()
            val toastMessage = mainViewModel.toastMessage.collectAsStateWithLifecycle()

            // Each keyed effect restarts only when its key changes and copies the new value into
            // local state; hasScreenState is true exactly while screenState holds a non-null
            // value.
            LaunchedEffect(screenState.value) {
                hasScreenState.value = screenState.value != null
            }

            // The bottom sheet flag turns on whenever sheetContent is non-null and off when it
            // returns to null.
            LaunchedEffect(sheetContent.value) {
                showBottomSheet.value = sheetContent.value != null
            }

            // A new non-null launch intent is handed to appState.openIntent once; the effect does
            // not run again while the same value stays in the flow.
            LaunchedEffect(launchIntent.value) {
                launchIntent.value?.let { appState.openIntent(it) }
            }

            // Forwards every new items list from the activity-scoped view model into the bottom
            // sheet view model.
            LaunchedEffect(items.value) {
                bottomSheetViewModel.updateItems(items.value)
            }

            AppTheme(false) {
                // MainScreen gets the activity, navigation state and the collected State objects
                // rather than their current values, so the reads happen inside it and recompose
                // there.
                MainScreen(
                    this@MainActivity,
                    appState,
                    currentScreen,
                    sheetState,
                    rateViewModel,
                    uiViewModel,
                    screenState,
                    productInfoIntent,
                    toastMessage,
                    showNotificationDialog,
                    showExitDialog,
                    navHostController,
                    alertState,
                    ratingState,
                    showBottomSheet,
                    hasScreenState,
                    showRatingDialog
                )
            }
        }
    }
}
