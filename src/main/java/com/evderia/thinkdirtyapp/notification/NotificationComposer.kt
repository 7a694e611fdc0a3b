/*
 * Builds and posts a local notification for one of the NotificationType categories.
 * createLocalNotification gets a localized channel name from getChannelName and uses the enum
 * constant's name as the channel id. On Android O and later it registers that channel before
 * posting, because notifications on those versions need a channel.
 */
package com.evderia.thinkdirtyapp.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.notification.NotificationComposer.NotificationType.*

class NotificationComposer(private val context: Context) {
    fun createLocalNotification(intent: PendingIntent?, title: String?, body: String?, type: NotificationType) {
        val typeName = getChannelName(type)

        // The channel id is the constant's name, for example "coming_soon", and must match the id
        // given to NotificationChannel below.
        val alertBuilder = NotificationCompat.Builder(context, type.toString())
                .setContentTitle(title)
                .setContentText(body)
                .setContentIntent(intent)
                .setPriority(Notification.PRIORITY_DEFAULT)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setSmallIcon(R.drawable.ic_stat_onesignal_default)
                .setAutoCancel(true)

        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Registering an id that already exists does not reset the importance the user chose,
            // so repeating this on every call is harmless.
            notificationManager.createNotificationChannel(NotificationChannel(type.toString(), typeName, NotificationManager.IMPORTANCE_DEFAULT))
        }
        // The id is always 0, so each call replaces the notification this method posted before.
        notificationManager.notify(0, alertBuilder.build())
    }

    private fun getChannelName(type: NotificationType) = when (type) {
        promotions -> context.getString(R.string.promotions)
        social ->  context.getString(R.string.social)
        reminder ->  context.getString(R.string.reminder)
        coming_soon -> context.getString(R.string.coming_soon)
        else -> context.getString(R.string.promotions)
    }
    enum class NotificationType {
        promotions,
        social,
        reminder,
        reviews,
        coming_soon
    }
}
