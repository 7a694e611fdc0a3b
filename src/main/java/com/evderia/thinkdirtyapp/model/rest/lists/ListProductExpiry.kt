/*
 * Holds one listed product's expiry details; every field is nullable and stays null when its key
 * is absent.
 */
package com.evderia.thinkdirtyapp.model.rest.lists

import com.google.gson.annotations.SerializedName
import java.util.Date

open class ListProductExpiry {
    @SerializedName("id")
    var id: Long? = null
    /**
     * Gson parses these Date fields with whatever date format its builder sets, so that setting
     * decides which strings are accepted.
     */
    @SerializedName("expiry_date")
    var expiryDate: Date? = null
    @SerializedName("open_date")
    var openDate: Date? = null
    @SerializedName("use_by")
    var useBy: Date? = null
    @SerializedName("notes")
    var notes: String? = null
    @SerializedName("shelf_life_in_month")
    var shelfLifeInMonth: Int? = null
    @SerializedName("expiry_notification_days")
    var expiryNotificationDays: Int? = null
}
