/*
 * Drives the home screen's navigation by swapping fragments in one container, and starts separate
 * activities for scanning and settings. The back stack keeps the Home entry at the bottom and,
 * above it, an entry named by OTHER_TAG for the secondary screen opened most recently. Each
 * secondary navigation pops that entry before adding its own. Back handling relies on this shape:
 * with more than one entry it returns to Home, and with only Home left it finishes the activity.
 * goTo returns false for any screen it does not route.
 */
package com.evderia.thinkdirtyapp

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentManager
import com.evderia.thinkdirtyapp.ui.submitproduct.FragmentSubmitProducts
import com.evderia.thinkdirtyapp.util.analytics.Analytics

class HomeRouterImpl(
    private val context: Context,
    private val fragmentManager: FragmentManager,
    private val analytics: Analytics,
) : HomeRouter {
    companion object {
        /**
         * Back-stack name shared by Lists, History, AddProduct and Profile, so popping it
         * inclusively removes whichever of them is showing.
         */
        const val OTHER_TAG = "other"
    }

    /**
     * A single instance, reused whenever Home has to be added again; homeFragmentView reads its
     * tooltipView.
     */
    private var homeFragment = FragmentHome()

    override fun scrollTop() {
        // Scrolls only when Home is the fragment currently in the container, then scrolls the
        // instance found by the Home tag.
        val currentHomeFragment = fragmentManager.findFragmentById(R.id.fragmentContainer)
        if (currentHomeFragment is FragmentHome) {
            val fragmentTaggedHomeScreen =
                fragmentManager.findFragmentByTag(HomeRouter.Screen.Home.name)
            (fragmentTaggedHomeScreen as FragmentHome).scrollListToTop(fragmentTaggedHomeScreen.context)
        }
    }

    override fun goTo(screen: HomeRouter.Screen, intent: Intent?): Boolean {
        // Notifications has no branch, so it falls through to else and returns false without
        // navigating.
        when (screen) {
            HomeRouter.Screen.Home -> {
                // Flag 0 keeps the Home entry itself and pops only what lies above it.
                fragmentManager.popBackStack(HomeRouter.Screen.Home.name, 0)
                val tag = HomeRouter.Screen.Home.name
                // Adds Home only when no fragment carries its tag, as on the first navigation.
                fragmentManager.findFragmentByTag(tag)
                    ?: run {
                        fragmentManager.beginTransaction()
                            .replace(R.id.fragmentContainer, homeFragment, tag)
                            .addToBackStack(tag)
                            .commit()
                    }
                scrollTop()
            }
            HomeRouter.Screen.Scan -> {
                context.startActivity(Intent(context, ActivityBarcodeScanner::class.java))
            }
            HomeRouter.Screen.Lists -> {
                // Pops the "other" entry itself, so only Home stays below, then adds this screen
                // under the same back-stack name.
                fragmentManager.popBackStack(OTHER_TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                fragmentManager.beginTransaction()
                    .replace(R.id.fragmentContainer, ListsFragment(), HomeRouter.Screen.Lists.name)
                    .addToBackStack(OTHER_TAG)
                    .commit()
            }
            HomeRouter.Screen.History -> {
                fragmentManager.popBackStack(OTHER_TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                fragmentManager.beginTransaction()
                    .replace(R.id.fragmentContainer, FragmentHistory(), HomeRouter.Screen.History.name)
                    .addToBackStack(OTHER_TAG)
                    .commit()
            }
            HomeRouter.Screen.AddProduct -> {
                fragmentManager.popBackStack(OTHER_TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                // intent?.extras is null when no intent is given, so the fragment then receives
                // null arguments.
                fragmentManager.beginTransaction()
                    .replace(R.id.fragmentContainer, FragmentSubmitProducts.newInstance(intent?.extras), HomeRouter.Screen.AddProduct.name)
                    .addToBackStack(OTHER_TAG)
                    .commit()
            }
            HomeRouter.Screen.Profile -> {
                fragmentManager.popBackStack(OTHER_TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                fragmentManager.beginTransaction()
                    .replace(R.id.fragmentContainer, FragmentProfile(), HomeRouter.Screen.Profile.name)
                    .addToBackStack(OTHER_TAG)
                    .commit()
            }
            HomeRouter.Screen.Settings -> {
                context.startActivity(Intent(context, SettingsActivity::class.java))
            }
            else -> return false
        }

        return true
    }

    override fun onBackPressed(activity: Activity): Boolean {
        return when {
            // Example: with only the Home entry left (count 1), back closes the activity; with
            // Home plus a secondary screen (count 2), it pops back to Home.
            fragmentManager.backStackEntryCount == 1 -> {
                activity.finish()
                true
            }
            fragmentManager.backStackEntryCount > 1 -> {
                fragmentManager.popBackStack(HomeRouter.Screen.Home.name, 0)
                true
            }
            else -> false
        }
    }

    override val homeFragmentView: View?
        get() = homeFragment.tooltipView

}
