/*
 * Contract for moving between home screens: open a Screen, scroll home to top, handle Back, and
 * expose home's tooltip view.
 */
package com.evderia.thinkdirtyapp.ui.home

import android.app.Activity
import android.content.Intent
import android.view.View

interface HomeRouter {

    enum class Screen {
        Home,
        Scan,
        History,
        Lists,
        Settings,
        Profile,
    }

    fun scrollTop()
    fun goTo(screen: Screen, intent: Intent? = null): Boolean
    fun onBackPressed(activity: Activity): Boolean
    fun getHomeFragmentView(): View?
}
