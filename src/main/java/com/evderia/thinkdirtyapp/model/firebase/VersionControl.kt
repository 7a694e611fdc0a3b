/*
 * Gson fills a headline, body, update button text and an integer Android version from snake_case
 * JSON keys; none of them has a default.
 */
package com.evderia.thinkdirtyapp.model.firebase

import com.google.gson.annotations.SerializedName

data class VersionControl(
    @SerializedName("headline")
    var headline: String,

    @SerializedName("body")
    var body: String,

    @SerializedName("update_button_text")
    var buttonText: String,

    @SerializedName("android_version")
    var androidVersion: Int,
)
