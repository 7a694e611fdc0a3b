/*
 * Holds the categories read from the "notification_categories" key; a missing key leaves the list
 * empty.
 */
package com.evderia.thinkdirtyapp.model.rest.notificationCategories

import com.google.gson.annotations.SerializedName

class NotificationCategoriesResponse {
    @SerializedName("notification_categories")
    var notificationCategories: List<NotificationCategory> = listOf()
}
