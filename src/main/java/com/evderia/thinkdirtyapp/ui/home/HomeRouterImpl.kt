/*
 * Drives navigation inside one fragment container, with the reused home fragment at the bottom of
 * the back stack and Profile, History or Lists pushed above it, while Scan and Settings open
 * separate activities. goTo and onBackPressed both use the Home back-stack entry name as the point
 * to pop back to. Every non-home fragment is pushed under the shared OTHER_TAG name, so pushing a
 * new one first removes the previous one.
 */
package com.evderia.thinkdirtyapp.ui.home

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentManager
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.ui.history.HistoryFragment
import com.evderia.thinkdirtyapp.ui.lists.ListsFragment
import com.evderia.thinkdirtyapp.ui.profile.ProfileFragment
import com.evderia.thinkdirtyapp.ui.scanner.ScannerActivity
import com.evderia.thinkdirtyapp.ui.settings.SettingsActivity

class HomeRouterImpl(
    private val context: Context,
    private val fragmentManager: FragmentManager) : HomeRouter {
    /**
     * Created once and reused each time Home is added again, so getHomeFragmentView always asks
     * this same instance.
     */
    private var homeFragment = HomeFragment()

    companion object {
        // Back-stack name shared by Profile, History and Lists; because it is popped inclusively
        // before each push, going from History to Lists leaves Home then Lists, not Home, History,
        // Lists.
        const val OTHER_TAG = "other"
    }

    override fun scrollTop() {
        val fragment = fragmentManager.findFragmentById(R.id.fragmentContainer)
        // Scrolls only when home is the fragment currently in the container; on any other screen
        // the call does nothing.
        if (fragment is HomeFragment) {
            val fragment = fragmentManager.findFragmentByTag(HomeRouter.Screen.Home.name)
            val homeFragment: HomeFragment = fragment as HomeFragment
            homeFragment.scrollListToTop()
        }
    }

    override fun goTo(screen: HomeRouter.Screen, intent: Intent?): Boolean {
        when (screen) {
            HomeRouter.Screen.Home -> {
                // Flag 0 pops every entry above the Home entry but keeps Home itself.
                fragmentManager.popBackStack(HomeRouter.Screen.Home.name, 0)
                //  Only add the home fragment if it is not already on the back stack
                if (fragmentManager.findFragmentByTag(HomeRouter.Screen.Home.name) == null) {
                    fragmentManager.beginTransaction()
                        .replace(R.id.fragmentContainer, homeFragment, HomeRouter.Screen.Home.name)
                        .addToBackStack(HomeRouter.Screen.Home.name)
                        .commit()
                }
                return true
            }
            HomeRouter.Screen.Profile -> {
                fragmentManager.popBackStack(OTHER_TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                fragmentManager.beginTransaction()
                    .replace(R.id.fragmentContainer, ProfileFragment(), HomeRouter.Screen.Profile.name)
                    .addToBackStack(OTHER_TAG)
                    .commit()
                return true
            }
            HomeRouter.Screen.History -> {
                fragmentManager.popBackStack(OTHER_TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                fragmentManager.beginTransaction()
                    .replace(R.id.fragmentContainer, HistoryFragment(), HomeRouter.Screen.History.name)
                    .addToBackStack(OTHER_TAG)
                    .commit()
                return true
            }
            HomeRouter.Screen.Lists -> {
                fragmentManager.popBackStack(OTHER_TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                fragmentManager.beginTransaction()
                    .replace(R.id.fragmentContainer, ListsFragment(), HomeRouter.Screen.Lists.name)
                    .addToBackStack(OTHER_TAG)
                    .commit()
                return true
            }
            HomeRouter.Screen.Scan -> {
                val intent = Intent(context, ScannerActivity::class.java)
                context.startActivity(intent)
                return true
            }
            HomeRouter.Screen.Settings -> {
                val intent = Intent(context, SettingsActivity::class.java)
                context.startActivity(intent)
                return true
            }
        }
        return false
    }

    override fun onBackPressed(activity: Activity): Boolean {
        // One entry left means only the first screen remains, so the activity is closed rather
        // than popping to an empty container.
        if (fragmentManager.backStackEntryCount == 1) {
            activity.finish()
            return true
        }
        if (fragmentManager.backStackEntryCount > 1) {
            // With Home plus another screen stacked, Back returns straight to Home instead of
            // stepping through entries one by one.
            fragmentManager.popBackStack(HomeRouter.Screen.Home.name, 0)
            return true
        }
        // With zero entries, false lets the caller fall back to its own Back handling.
        return false
    }

    override fun getHomeFragmentView(): View? {
        return homeFragment.toolTipView()
    }
}
