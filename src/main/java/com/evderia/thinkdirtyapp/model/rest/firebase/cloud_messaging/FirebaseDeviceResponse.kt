package com.evderia.thinkdirtyapp.model.rest.firebase.cloud_messaging

import com.google.gson.annotations.SerializedName

/**
 * The server's record of a registered messaging token.
 */
data class FirebaseDeviceResponse(@SerializedName("id") val id: Long?,
                                  @SerializedName("token") val token: String?,
                                  @SerializedName("os") val os: String?)
