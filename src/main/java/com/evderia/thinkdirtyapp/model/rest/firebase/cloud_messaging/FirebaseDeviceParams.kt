/*
 * Carries a messaging token and an OS name as "token" and "os"; the private fields are read only
 * by Gson, equals and toString.
 */
package com.evderia.thinkdirtyapp.model.rest.firebase.cloud_messaging

import com.google.gson.annotations.SerializedName

data class FirebaseDeviceParams(@SerializedName("token")
                                private val token: String,
                                @SerializedName("os")
                                private val os: String)
