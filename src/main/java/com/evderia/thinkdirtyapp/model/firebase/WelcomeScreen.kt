/*
 * Maps welcome JSON to text and an image URL, each empty by default.
 */
package com.evderia.thinkdirtyapp.model.firebase

import com.google.gson.annotations.SerializedName

data class WelcomeScreen(
    @SerializedName("welcome_text") val welcomeText: String = "",
    @SerializedName("image_url") val imageUrl: String= ""
)
