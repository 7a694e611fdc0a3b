/*
 * Gson model of a receipt reply: the user plus a device record that may be null.
 */
package com.evderia.thinkdirtyapp.model.rest.iap

import com.google.gson.annotations.SerializedName
import com.evderia.thinkdirtyapp.model.rest.users.UserResponse

data class ReceiptResponse(
    @SerializedName("user") val user: UserResponse,
    @SerializedName("device") val device: Device?)
