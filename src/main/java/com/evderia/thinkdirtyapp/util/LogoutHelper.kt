package com.evderia.thinkdirtyapp.util

import android.app.Activity
import android.content.Intent
import com.evderia.thinkdirtyapp.ui.welcome.WelcomeActivity
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Signs the user out on this device: clears the user preferences and opens the welcome screen on
 * a new task.
 */
@Singleton
class LogoutHelper @Inject constructor(private val userPrefs: UserPrefs) {

    interface Listener {
        fun onStartLogout()
        fun onFinishLogout()
    }

    fun logout(activity: Activity, listener: Listener?) {
        listener?.onStartLogout()
        // Preferences are cleared before the welcome screen starts, so that screen already sees a
        // signed-out user.
        userPrefs.clear()
        val intent = Intent(activity, WelcomeActivity::class.java)
        // CLEAR_TASK with NEW_TASK finishes every activity in the task, so Back cannot return to a
        // signed-in screen.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        intent.putExtra(WelcomeActivity.IS_SIGN_OUT, true)
        activity.startActivity(intent)
        listener?.onFinishLogout()
    }
}
