/*
 * Holds three splash-screen animation URLs from snake_case JSON keys, each non-null and without a
 * default.
 */
package com.evderia.thinkdirtyapp.model.firebase.lottie_animations

import com.google.gson.annotations.SerializedName

data class SplashScreenAnimation(
    @SerializedName("girl_url") val girlUrl: String,
    @SerializedName("dude_url") val dudeUrl: String,
    @SerializedName("shelf_url") val shelfUrl: String
)
