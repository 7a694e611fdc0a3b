/*
 * Shows notification-management content in Compose and, as its listener, opens the notification
 * settings screen when asked.
 */
package com.evderia.thinkdirtyapp.ui.notifications

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import com.evderia.thinkdirtyapp.BaseActivity
import com.evderia.thinkdirtyapp.ui.settings.SettingsNotificationsActivity
import dagger.hilt.android.AndroidEntryPoint
import listener.NotificationSettingsListener
import theme.AppTheme

@AndroidEntryPoint
class InAppNotificationActivity : BaseActivity(), NotificationSettingsListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Passes the activity as the listener, so the content triggers navigation by calling
        // openNotificationSettings.
        setContent {
            AppTheme(false) {
                ManageNotificationsContent( listener = this)
            }
        }
    }

    /**
     * Starts settings on top without finishing, so Back returns here.
     */
    override fun openNotificationSettings() {
        startActivity(Intent(this, SettingsNotificationsActivity::class.java))
    }
}
