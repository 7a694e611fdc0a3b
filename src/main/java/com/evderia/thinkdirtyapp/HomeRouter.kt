/*
 * Declares the home screen's navigation contract: its destinations, switching between them,
 * scrolling Home to the top, and back handling.
 */
package com.evderia.thinkdirtyapp

import android.app.Activity
import android.content.Intent
import android.view.View

interface HomeRouter {

    enum class Screen {
        Home, Notifications, Scan, History, Lists, AddProduct, Settings, Profile
    }

    val homeFragmentView: View?

    fun scrollTop()

    fun goTo(screen: Screen, intent: Intent? = null): Boolean

    fun onBackPressed(activity: Activity): Boolean
}
