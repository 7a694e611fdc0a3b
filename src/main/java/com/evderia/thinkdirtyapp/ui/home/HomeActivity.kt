/*
 * Hosts the app's main tabbed screen: a bottom bar of four tabs and a scan button drive a
 * HomeRouter that swaps screens, while onCreate acts on launch inputs in the Intent (scanned
 * barcode, screen redirect, promotional alert, dynamic link, push extras). Hosted fragments call
 * back through the listener interfaces to refresh the unread badge, start a one-time tooltip
 * walkthrough, select the Lists tab or route push extras. Shared state is userPrefs (launch count,
 * tooltip flag, prompt statuses, tier), the extras Bundle captured in onCreate and consumed by
 * showFirebaseNotification, and the tooltip built once by showToolTips. Injection must run in
 * onCreate before userPrefs or analytics is read.
 */
package com.evderia.thinkdirtyapp.ui.home

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.evderia.thinkdirtyapp.ApplicationEvdeRia
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.databinding.ActivityHomeBinding
import com.evderia.thinkdirtyapp.model.PromotionalNotification
import com.evderia.thinkdirtyapp.notification.NotificationPromotionalAlert
import com.evderia.thinkdirtyapp.services.FirebaseCloudMessagingService
import com.evderia.thinkdirtyapp.services.FirebaseCloudMessagingService.FirebaseNotificationType
import com.evderia.thinkdirtyapp.ui.dialogs.notification.NotificationRequestDialog
import com.evderia.thinkdirtyapp.ui.dialogs.rate_app.RateAppDialog
import com.evderia.thinkdirtyapp.ui.dialogs.signup.SignUpDialog
import com.evderia.thinkdirtyapp.ui.notifications.PersonalNotificationsActivity
import com.evderia.thinkdirtyapp.ui.profile.ProfileFragment
import com.evderia.thinkdirtyapp.ui.submit_product.SubmitProductActivity
import com.evderia.thinkdirtyapp.util.AppLaunchUtil
import com.evderia.thinkdirtyapp.util.ToolTip
import com.evderia.thinkdirtyapp.util.ToolTipItem
import com.evderia.thinkdirtyapp.util.analytics.Analytics
import com.evderia.thinkdirtyapp.util.firebaseDyanmicLinks.TdDynamicLinks.ShareType
import com.evderia.thinkdirtyapp.util.hashId.TdHashId
import com.evderia.thinkdirtyapp.util.home.DynamicLinkRouter
import com.evderia.thinkdirtyapp.util.prefs.TdPrefs
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs.UserTier
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Implementing View.OnClickListener lets all four bottom tabs share the one onClick dispatcher,
 * which compares the clicked view by identity.
 */
class HomeActivity : AppCompatActivity(), ProfileFragment.ProfileFragmentListener,
    HomeFragment.HomeFragmentListener, View.OnClickListener {

    /**
     * Read and written throughout for launch count, tier, tooltip flag, unread count, subscribed
     * ids and prompt statuses; lateinit, so any access before the inject call in onCreate throws.
     */
    @Inject
    lateinit var userPrefs: UserPrefs

    /**
     * Receives one log call per tab tap in navigateTo and one per tap on the notification badge.
     */
    @Inject
    lateinit var analytics: Analytics

    /**
     * Used only as the first argument when the ToolTip is built.
     */
    @Inject
    lateinit var tdPrefs: TdPrefs

    /**
     * Created in onCreate with this activity and supportFragmentManager; screen changes, back
     * handling, scrollTop and the home fragment view lookup all go through it.
     */
    private lateinit var homeRouter: HomeRouter
    private lateinit var binding: ActivityHomeBinding

    /**
     * Stays null until showToolTips builds it; that method's null check keeps a second walkthrough
     * from starting in the same activity instance.
     */
    private var tooltip: ToolTip? = null
    /**
     * Set once in onCreate; stays null when the intent has no extras, which makes
     * showFirebaseNotification do nothing.
     */
    private var extras: Bundle? = null

    /**
     * Refreshes the badge on every return to the foreground, reading the current count from
     * userPrefs; skipped when isFakeUser is set, matching the prompt guard in onCreate.
     */
    override fun onResume() {
        super.onResume()

        if (!userPrefs.isFakeUser) setNotificationCount()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before the first userPrefs access below, or the lateinit fields throw.
        ApplicationEvdeRia.getApp(this).environmentSubComponent.inject(this)

        binding = ActivityHomeBinding.inflate(layoutInflater)

        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        // Runs on every onCreate, so any recreation of this activity also reaches this call;
        // showToolTips later compares the count with 2.
        AppLaunchUtil.incrementAppLaunchCount(userPrefs)

        // This holds a copy of the intent extras; showFirebaseNotification removes keys from it
        // and from the intent after routing so each notification target is opened once.
        extras = firebaseBundle

        // Sets the Home tab's animation to its end frame so Home looks selected before any tap;
        // clearBottomViewAnimations sets tabs back to 0.
        binding.bottomNavView.home.progress = 1f
        // Home is always opened first; a redirect extra handled below can then replace it.
        homeRouter = HomeRouterImpl(this, supportFragmentManager)
        homeRouter.goTo(HomeRouter.Screen.Home)

        // Status REMIND is reset to SHOW on every entry to this screen; other values are left as
        // they are.
        if (userPrefs.ingPrefStatus == UserPrefs.REMIND) userPrefs.ingPrefStatus = UserPrefs.SHOW

        Timber.d("UserAttributesStatus %s", userPrefs.userAttributesStatus)

        // Same rule as ingPrefStatus: only REMIND is turned back into SHOW.
        if (userPrefs.userAttributesStatus == UserPrefs.REMIND) userPrefs.userAttributesStatus = UserPrefs.SHOW

        // The "scanned_barcode" extra is passed on under the key "unknown_barcode";
        // SubmitProductActivity opens above this screen, which still finishes its own setup.
        val barcode = barcode

        if (barcode != null) {
            val intent = Intent(this, SubmitProductActivity::class.java)
            intent.putExtra("unknown_barcode", barcode)
            startActivity(intent)
        }

        if (shouldRedirect()) {

            // The cast requires the extra to be a HomeRouter.Screen and throws otherwise; removing
            // it afterwards makes shouldRedirect return false for any later check on this intent.
            val screen = intent.getSerializableExtra(FRAGMENT_REDIRECT) as HomeRouter.Screen

            homeRouter.goTo(screen, null)
            intent.removeExtra(FRAGMENT_REDIRECT)
        }

        if (hasPromotionalNotification()) {

            // Presence was checked by hasPromotionalNotification; the value must also be a
            // PromotionalNotification for this to be non-null.
            val notificationItem = intent.getParcelableExtra<PromotionalNotification>(
                NOTIFICATION_DATA
            )!!

            NotificationPromotionalAlert.createNotificationPromotionalAlert(
                this,
                notificationItem.title,
                notificationItem.body,
                notificationItem.confirmText,
                notificationItem.cancelText,
                notificationItem.url
            )
        }

        // The listener is registered with this activity as its scope, so the Tasks API drops it
        // once the activity stops.
        FirebaseDynamicLinks.getInstance()
            .getDynamicLink(intent)
            .addOnSuccessListener(this) { pendingDynamicLinkData ->

                if (pendingDynamicLinkData != null) {

                    val deepLink = pendingDynamicLinkData.link

                    if (deepLink != null) {

                        // Branches are tried top to bottom and the first key found wins; a link
                        // carrying both product_id and ingredient_id is routed as a Product.
                        val queryParams = deepLink.queryParameterNames

                        val shareType: ShareType
                        val hash: String?

                        when {

                            queryParams.contains("product_id") -> {
                                hash = deepLink.getQueryParameter("product_id")
                                shareType = ShareType.Product
                            }

                            queryParams.contains("ingredient_id") -> {
                                hash = deepLink.getQueryParameter("ingredient_id")
                                shareType = ShareType.Ingredient
                            }

                            //--------------------------------SHARE---------------------------------//

                            queryParams.contains("assorted_items_id") -> {
                                hash = deepLink.getQueryParameter("assorted_items_id")
                                shareType = ShareType.HomeSectionAssortedItems
                            }

                            queryParams.contains("badges_id") -> {
                                hash = deepLink.getQueryParameter("badges_id")
                                shareType = ShareType.HomeSectionBadges
                            }

                            queryParams.contains("brands_id") -> {
                                hash = deepLink.getQueryParameter("brands_id")
                                shareType = ShareType.HomeSectionBrands
                            }

                            queryParams.contains("brand_products_id") -> {
                                hash = deepLink.getQueryParameter("brand_products_id")
                                shareType = ShareType.BrandProducts
                            }

                            else -> {
                                // No known key: hash stays null, so id is null below and nothing
                                // is routed even though shareType is Home.
                                hash = null
                                shareType = ShareType.Home
                            }

                        }

                        // id is null whenever hash is null; DynamicLinkRouter is called only with
                        // a non-null id.
                        val id = hash?.let { TdHashId.decodeHashLong(it) }

                        if (id != null) {
                            DynamicLinkRouter.linkRouter(this, id, shareType)
                        }

                    }

                }
            }

        binding.bottomNavView.home.setOnClickListener(this@HomeActivity)
        binding.bottomNavView.history.setOnClickListener(this@HomeActivity)
        binding.bottomNavView.list.setOnClickListener(this@HomeActivity)
        binding.bottomNavView.profile.setOnClickListener(this@HomeActivity)

        // Dismisses only when the tooltip reports both arrow and bubble shown; disabling the
        // layout then ignores later taps on it.
        binding.tooltipLayout.setOnClickListener {

            if (tooltip!!.isArrowShown && tooltip!!.isBubbleShown) {
                binding.tooltipLayout.isEnabled = false
                tooltip!!.dismiss()
            }
        }

        binding.scanFab.setOnClickListener {
            homeRouter.goTo(HomeRouter.Screen.Scan)
        }

        // Guests get a sign-up dialog, registered users open the notifications screen, and any
        // other tier does nothing beyond the analytics log.
        binding.unreadNotificationCount.setOnClickListener {

            analytics.logNotificationButtonSelect()

            when (userPrefs.userTier) {

                UserTier.guest ->
                    SignUpDialog("Sign up to access personal notifications").show(
                        supportFragmentManager,
                        SignUpDialog.tag
                    )

                UserTier.registered ->
                    startActivity(Intent(this, PersonalNotificationsActivity::class.java))

                else -> {}
            }
        }

        // The permission prompt shows here only if the tooltip was already dismissed; otherwise
        // the walkthrough's last step calls showNotification instead, so the two paths do not both
        // prompt in one onCreate.
        if (!userPrefs.isFakeUser) {

            if (AppLaunchUtil.shouldShowNotificationPermission(userPrefs) && userPrefs.hasDismissedToolTip()) {
                showNotification()
            }

            if (userPrefs.shouldShowRateAppDialog()) {
                RateAppDialog().show(
                    supportFragmentManager,
                    RateAppDialog.tag
                )
            }
        }
    }

    //----------------------------------------------------------------------------------------------

    override fun setNotificationCount() {

        // Example: a count of 3 gives the unread drawable and the text "3"; 0 or any negative
        // value gives the empty drawable and blank text. The count is read again from userPrefs
        // for the text.
        val userUnreadNotificationCount = userPrefs.userUnreadNotificationCount

        if (userUnreadNotificationCount > 0) {

            binding.unreadNotificationCount.background = ContextCompat.getDrawable(
                this,
                R.drawable.notifications_unread
            )

            binding.unreadNotificationCount.text = userPrefs
                .userUnreadNotificationCount
                .toString()
        } else {

            binding.unreadNotificationCount.background = ContextCompat.getDrawable(
                this,
                R.drawable.notifications_empty
            )

            binding.unreadNotificationCount.text = ""
        }
    }

    //----------------------------------------------------------------------------------------------

    override fun showToolTips() {

        // Infix and evaluates all three operands; the walkthrough starts only when the flag is
        // unset, no tooltip exists, and the launch count is exactly 2, so a count of 3 never
        // starts it here.
        if (!userPrefs.hasDismissedToolTip() and
            (tooltip == null) and
            (AppLaunchUtil.getAppLaunchCount(userPrefs) == 2)
        ) {

            // The flag is set before the first bubble shows, so an interrupted walkthrough is not
            // offered again.
            userPrefs.dismissToolTip()

            binding.tooltipLayout.visibility = View.VISIBLE

            homeRouter.scrollTop()

            tooltip = ToolTip(
                tdPrefs,
                applicationContext,
                binding.tooltipLayout,
                binding.tooltipView.root,
                ToolTip.TooltipListener {

                    // Each branch keys on tooltipsShown: 1 adds the toolbar's first child, 2 adds
                    // the home fragment view, 3 adds the unread badge, and 4 hides the overlay and
                    // asks for notification permission; the scan button, added below, is the first
                    // target.
                    when (tooltip!!.tooltipsShown) {

                        1 -> {

                            val toolbarTitle = binding.toolbar.getChildAt(0)

                            tooltip!!.addTarget(
                                ToolTipItem(toolbarTitle, true),
                                getString(R.string.tooltip_add_product)
                            )

                            tooltip!!.show()
                        }

                        2 -> when {

                            // When the router has no home fragment view, the walkthrough is
                            // dismissed at this step instead of adding a target.
                            homeRouter.getHomeFragmentView() == null -> tooltip!!.dismiss()

                            else -> {

                                // Looked up a second time; the !! relies on the view still being
                                // present after the check above.
                                val homeFragmentView = homeRouter.getHomeFragmentView()!!

                                tooltip!!.addTarget(
                                    ToolTipItem(homeFragmentView, false),
                                    getString(R.string.tooltip_categories)
                                )

                                tooltip!!.show()
                            }
                        }

                        3 -> {

                            val notificationTab = binding.unreadNotificationCount

                            tooltip!!.addTarget(
                                ToolTipItem(notificationTab, false),
                                getString(R.string.tooltip_notification)
                            )

                            tooltip!!.show()
                        }

                        4 -> {

                            binding.tooltipLayout.visibility = View.GONE

                            showNotification()
                        }

                    }
                }
            )

            // The first target is added after the listener is built, so the listener only has to
            // handle the later steps.
            tooltip!!.addTarget(
                ToolTipItem(binding.scanFab, false),
                getString(R.string.tooltip_scan)
            )

            tooltip!!.show()
        }
    }

    //----------------------------------------------------------------------------------------------

    private fun showNotification() {

        // The dialog appears only when the subscribed id list exists and lacks "8"; a null list
        // shows nothing. Called from onCreate and from the walkthrough's last step.
        if ((userPrefs.subscribedNotificationIds != null)
            && (!userPrefs.subscribedNotificationIds.contains("8"))
        ) {

            NotificationRequestDialog().show(
                supportFragmentManager,
                NotificationRequestDialog.tag
            )
        }
    }

    //----------------------------------------------------------------------------------------------

    override fun onBackPressed() {

        // The bar is reset to its Home-selected look before the router decides; if
        // homeRouter.onBackPressed returns false, the default back handling runs.
        clearBottomViewAnimations()

        binding.bottomNavView.home.progress = 1f
        binding.homeTitleLayout.visibility = View.VISIBLE
        binding.toolbarTitle.visibility = View.GONE

        if (!homeRouter.onBackPressed(this)) super.onBackPressed()
    }

    //----------------------------------------------------------------------------------------------

    private fun clearBottomViewAnimations() {

        // Home, History and Lists are animated tabs reset to frame 0; Profile has no animation, so
        // only its tint is reset, by clearColorFilter.
        binding.bottomNavView.home.cancelAnimation()
        binding.bottomNavView.home.progress = 0f

        binding.bottomNavView.history.cancelAnimation()
        binding.bottomNavView.history.progress = 0f

        binding.bottomNavView.list.cancelAnimation()
        binding.bottomNavView.list.progress = 0f

        clearColorFilter()
    }

    //----------------------------------------------------------------------------------------------

    override fun onListTabSelected() {

        // Fragment-driven path to Lists, doing the same reset and navigation as a tap on the Lists
        // tab.
        clearBottomViewAnimations()

        navigateTo(HomeRouter.Screen.Lists)
    }

    //----------------------------------------------------------------------------------------------

    override fun onClick(v: View?) {

        // Reset runs before matching, so a view matching no tab still clears the selection but
        // navigates nowhere.
        clearBottomViewAnimations()

        when {

            v === binding.bottomNavView.home ->
                navigateTo(HomeRouter.Screen.Home)

            v === binding.bottomNavView.history ->
                navigateTo(HomeRouter.Screen.History)

            v === binding.bottomNavView.list ->
                navigateTo(HomeRouter.Screen.Lists)

            v === binding.bottomNavView.profile ->
                navigateTo(HomeRouter.Screen.Profile)

        }
    }

    //----------------------------------------------------------------------------------------------

    private fun navigateTo(screen: HomeRouter.Screen) {

        // The router switches screens first; the title swap and tab highlight follow. Screens
        // other than these four get only this goTo call.
        homeRouter.goTo(screen)

        when (screen) {

            HomeRouter.Screen.Home -> {

                analytics.logHomeNavTabTapped()

                binding.homeTitleLayout.visibility = View.VISIBLE
                binding.toolbarTitle.visibility = View.GONE

                // Launched in lifecycleScope, so a pending animation is cancelled if the activity
                // is destroyed during the delay.
                lifecycleScope.launch(Dispatchers.Main) {

                    animationDelay()

                    binding.bottomNavView.home.playAnimation()
                }
            }

            HomeRouter.Screen.History -> {

                analytics.logHistoryNavTabTapped()

                binding.homeTitleLayout.visibility = View.GONE
                binding.toolbarTitle.visibility = View.VISIBLE
                // The toolbar shows the enum constant's toString, and Home hides this title in
                // favour of homeTitleLayout.
                binding.toolbarTitle.text = HomeRouter.Screen.History.toString()

                lifecycleScope.launch(Dispatchers.Main) {

                    animationDelay()

                    binding.bottomNavView.history.playAnimation()
                }
            }

            HomeRouter.Screen.Lists -> {

                analytics.logListNavTabTapped()

                binding.homeTitleLayout.visibility = View.GONE
                binding.toolbarTitle.visibility = View.VISIBLE
                binding.toolbarTitle.text = HomeRouter.Screen.Lists.toString()

                lifecycleScope.launch(Dispatchers.Main) {

                    animationDelay()

                    binding.bottomNavView.list.playAnimation()
                }
            }

            HomeRouter.Screen.Profile -> {

                analytics.logProfileNavTabTapped()

                binding.homeTitleLayout.visibility = View.GONE
                binding.toolbarTitle.visibility = View.VISIBLE
                binding.toolbarTitle.text = HomeRouter.Screen.Profile.toString()

                lifecycleScope.launch(Dispatchers.Main) {

                    animationDelay()

                    // Profile is marked with a tdTeal tint instead of an animation;
                    // clearColorFilter turns it back to tdWhite on the next tab change.
                    binding.bottomNavView.profile.setColorFilter(
                        ContextCompat.getColor(
                            applicationContext,
                            R.color.tdTeal
                        )
                    )
                }
            }

            else -> {}
        }
    }

    private fun clearColorFilter() {

        binding.bottomNavView.profile.setColorFilter(
            ContextCompat.getColor(
                applicationContext,
                R.color.tdWhite
            )
        )
    }

    /**
     * Suspends for 200 ms on the calling coroutine without blocking the main thread, before the
     * selected tab is highlighted.
     */
    private suspend fun animationDelay() =
        delay(200L)


    //----------------------------------------------------------------------------------------------

    override fun showFirebaseNotification() {

        // Handles at most one key per call, in the order product_id, beauty_box_id,
        // promotional_url, assorted item, badge, brand. Example: extras holding product_id and
        // home_section_badge_id route the product on the first call and the badge on the second.
        when (extras != null) {

            true -> {

                when {

                    extras!!.containsKey(FirebaseNotificationType.product_id.toString()) -> {

                        // The string value is parsed with toLong, so "42" becomes 42L, a missing
                        // value passes null, and a non-numeric string throws
                        // NumberFormatException; an activity is started only when redirectUser
                        // returns a non-null Intent.
                        FirebaseCloudMessagingService.redirectUser(
                            this@HomeActivity,
                            FirebaseNotificationType.product_id,
                            extras!!.getString(FirebaseNotificationType.product_id.toString())
                                ?.toLong()
                        )?.let { startActivity(it) }

                        // Removing the key from both extras and the intent means a later call goes
                        // on to the next key, and later reads of the intent's extras no longer see
                        // it.
                        extras!!.remove(FirebaseNotificationType.product_id.toString())
                        intent.removeExtra(FirebaseNotificationType.product_id.toString())
                    }

                    extras!!.containsKey(FirebaseNotificationType.beauty_box_id.toString()) -> {

                        FirebaseCloudMessagingService.redirectUser(
                            this@HomeActivity,
                            FirebaseNotificationType.beauty_box_id,
                            extras!!.getString(FirebaseNotificationType.beauty_box_id.toString())?.toLong()
                        )?.let { startActivity(it) }

                        extras!!.remove(FirebaseNotificationType.beauty_box_id.toString())
                        intent.removeExtra(FirebaseNotificationType.beauty_box_id.toString())
                    }

                    extras!!.containsKey(FirebaseNotificationType.promotional_url.toString()) -> {

                        // Unlike the other keys, the URL is passed through as a string without
                        // parsing.
                        FirebaseCloudMessagingService.redirectUser(
                            this@HomeActivity,
                            FirebaseNotificationType.promotional_url,
                            extras!!.getString(FirebaseNotificationType.promotional_url.toString())
                        )?.let { startActivity(it) }

                        extras!!.remove(FirebaseNotificationType.promotional_url.toString())
                        intent.removeExtra(FirebaseNotificationType.promotional_url.toString())
                    }

                    extras!!.containsKey(FirebaseNotificationType.home_section_assorted_item_id.toString()) -> {

                        FirebaseCloudMessagingService.redirectUser(
                            this@HomeActivity,
                            FirebaseNotificationType.home_section_assorted_item_id,
                            extras!!
                                .getString(
                                    FirebaseNotificationType.home_section_assorted_item_id
                                            .toString()
                                )
                                ?.toLong()
                        )?.let { startActivity(it) }

                        extras!!.remove(
                            FirebaseNotificationType.home_section_assorted_item_id.toString()
                        )
                        intent.removeExtra(
                            FirebaseNotificationType.home_section_assorted_item_id.toString()
                        )
                    }

                    extras!!.containsKey(FirebaseNotificationType.home_section_badge_id.toString()) -> {

                        FirebaseCloudMessagingService.redirectUser(
                            this@HomeActivity,
                            FirebaseNotificationType.home_section_badge_id,
                            extras!!.getString(FirebaseNotificationType.home_section_badge_id.toString())
                                ?.toLong()
                        )?.let { startActivity(it) }

                        extras!!.remove(FirebaseNotificationType.home_section_badge_id.toString())
                        intent.removeExtra(FirebaseNotificationType.home_section_badge_id.toString())
                    }

                    extras!!.containsKey(FirebaseNotificationType.home_section_brand_id.toString()) -> {

                        FirebaseCloudMessagingService.redirectUser(
                            this@HomeActivity,
                            FirebaseNotificationType.home_section_brand_id,
                            extras!!.getString(FirebaseNotificationType.home_section_brand_id.toString())
                                ?.toLong()
                        )?.let { startActivity(it) }

                        extras!!.remove(FirebaseNotificationType.home_section_brand_id.toString())
                        intent.removeExtra(FirebaseNotificationType.home_section_brand_id.toString())
                    }

                }
            }

            else -> {}
        }

    }

    //----------------------------------------------------------------------------------------------

    private val barcode: String?
        get() = intent.getStringExtra("scanned_barcode")

    private fun shouldRedirect() = intent.hasExtra(FRAGMENT_REDIRECT)

    /**
     * Null when the intent carries no extras, which leaves extras null and
     * showFirebaseNotification inert.
     */
    private val firebaseBundle: Bundle?
        get() = intent.extras

    private fun hasPromotionalNotification() = intent.hasExtra(NOTIFICATION_DATA)

    //----------------------------------------------------------------------------------------------

    companion object {

        // Intent extra keys: one names the HomeRouter.Screen to open after Home, the other holds
        // the PromotionalNotification shown as an alert.
        const val FRAGMENT_REDIRECT = "fragment_redirect"
        const val NOTIFICATION_DATA = "notification_data"

    }
}
