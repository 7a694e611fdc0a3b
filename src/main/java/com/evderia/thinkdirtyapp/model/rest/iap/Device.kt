/*
 * Gson model of a device's purchase state: its list of subscriptions plus four boolean flags, read
 * from the reply, that say which locked features the device may use.
 */
package com.evderia.thinkdirtyapp.model.rest.iap

import com.google.gson.annotations.SerializedName

data class Device(
    @SerializedName("subscriptions") var subscriptions: List<Subscription>,
    @SerializedName("can_unlock_locked_categories") var canUnlockLockedCategories: Boolean,
    @SerializedName("can_unlock_locked_home_screen_sections") var canUnlockLockedHomeScreenSections: Boolean,
    @SerializedName("can_search_by_ingredients") var canSearchByIngredients: Boolean,
    @SerializedName("can_add_product_expiry") var canAddProductExpiry: Boolean)
