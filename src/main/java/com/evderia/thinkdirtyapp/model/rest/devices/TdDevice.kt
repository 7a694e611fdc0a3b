package com.evderia.thinkdirtyapp.model.rest.devices

import com.google.gson.annotations.SerializedName

/**
 * The device as the server registered it.
 */
data class TdDevice(@SerializedName("id") val id: Long?,
                    @SerializedName("token") val token: String?,
                    @SerializedName("platform") val platform: String?,
                    @SerializedName("country") val country: String?)
