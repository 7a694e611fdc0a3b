package com.evderia.thinkdirtyapp.services

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.evderia.thinkdirtyapp.WebViewActivity
import com.evderia.thinkdirtyapp.notification.NotificationComposer
import com.evderia.thinkdirtyapp.ui.home.HomeActivity
import com.evderia.thinkdirtyapp.ui.homeSections.SectionAssortedItemsActivity
import com.evderia.thinkdirtyapp.ui.homeSections.SectionBadgesActivity
import com.evderia.thinkdirtyapp.ui.homeSections.SectionBrandsActivity
import com.evderia.thinkdirtyapp.ui.product.ProductPageActivity

/**
 * Receives the app's push messages. Each one becomes a local notification that opens home with
 * the message's data as extras; home then sends the user on to the screen the data names.
 */
class FirebaseCloudMessagingService : FirebaseMessagingService() {

    /**
     * The data keys a push message may carry; each names the screen it opens.
     */
    enum class FirebaseNotificationType {
        product_id,
        beauty_box_id,
        promotional_url,
        home_section_assorted_item_id,
        home_section_badge_id,
        home_section_brand_id
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val data = remoteMessage.data
        val notification = remoteMessage.notification

        val intent = Intent(this, HomeActivity::class.java).apply {
            // NEW_TASK is required to start an activity from a service context. CLEAR_TOP reuses a
            // running HomeActivity and closes the screens above it.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // RemoteMessage data maps strings to strings, so every extra arrives as a String, ids
            // included.
            data.forEach { (key, value) -> putExtra(key, value) }
        }
        // FLAG_IMMUTABLE exists only from API 23, so older versions get the update flag alone.
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
        // Request code 0 on the same HomeActivity intent matches one PendingIntent each time, and
        // FLAG_UPDATE_CURRENT replaces its extras with the newest message's data.
        val pendingIntent = PendingIntent.getActivity(this, 0, intent, flags)

        // The message's channel picks the notification type; any other channel is a promotion.
        val type = NotificationComposer.NotificationType.values()
            .firstOrNull { it.name == notification?.channelId }
            ?: NotificationComposer.NotificationType.promotions

        // The channel match above is exact and case-sensitive, and a message without a channel
        // also falls back to promotions. Title and body prefer the notification payload, then the
        // data keys; both may be null.
        NotificationComposer(this).createLocalNotification(
            pendingIntent,
            notification?.title ?: data["title"],
            notification?.body ?: data["body"],
            type
        )
    }

    companion object {

        /**
         * The screen a notification's data opens: ids are Longs, the promotional url a String.
         * Null when there is no value or no screen for it (beauty boxes have none).
         */
        @JvmStatic
        fun redirectUser(context: Context, type: FirebaseNotificationType, value: Any?): Intent? {
            if (value == null) return null
            // A value of any other type, such as an id still held as a String, throws
            // ClassCastException here.
            return when (type) {
                FirebaseNotificationType.product_id ->
                    Intent(context, ProductPageActivity::class.java)
                        .putExtra(ProductPageActivity.PRODUCT_ID, value as Long)
                FirebaseNotificationType.beauty_box_id -> null
                FirebaseNotificationType.promotional_url ->
                    WebViewActivity.newInstance(context, "", value as String)
                FirebaseNotificationType.home_section_assorted_item_id ->
                    Intent(context, SectionAssortedItemsActivity::class.java)
                        .putExtra(SectionAssortedItemsActivity.ASSORTED_ITEM_ID, value as Long)
                FirebaseNotificationType.home_section_badge_id ->
                    Intent(context, SectionBadgesActivity::class.java)
                        .putExtra(SectionBadgesActivity.BADGE_ID, value as Long)
                FirebaseNotificationType.home_section_brand_id ->
                    Intent(context, SectionBrandsActivity::class.java)
                        .putExtra(SectionBrandsActivity.BRAND_ID, value as Long)
            }
        }
    }
}
