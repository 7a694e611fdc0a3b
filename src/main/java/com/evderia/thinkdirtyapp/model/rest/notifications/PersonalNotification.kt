/*
 * Holds one inbox notification as Gson reads it; fields with non-null defaults keep them when
 * their keys are missing.
 */
package com.evderia.thinkdirtyapp.model.rest.notifications

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * A notification in the user's inbox. The server sends hasBeenRead as text, "t" when read.
 */
class PersonalNotification {
    /**
     * Stays -1 when the JSON has no id.
     */
    @SerializedName("id")
    var id: Long = -1

    @SerializedName("has_been_read")
    var hasBeenRead: String? = null

    @SerializedName("created_at")
    var createdAt: Date? = null

    @SerializedName("updated_at")
    var updatedAt: Date? = null

    @SerializedName("image_url")
    var imageUrl: String? = null

    @SerializedName("message")
    var message: String = ""

    @SerializedName("notifiable_type")
    var notifiableType: String = ""

    @SerializedName("notifiable_id")
    var notifiableId: Long? = null

    /**
     * Stays -1 when the notification has no category key.
     */
    @SerializedName("notification_category_id")
    var notificationCategoryId: Long = -1
}
