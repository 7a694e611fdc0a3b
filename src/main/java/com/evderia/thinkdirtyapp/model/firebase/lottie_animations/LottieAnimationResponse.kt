/*
 * Wraps the splash_screen JSON object that holds the splash animation URLs.
 */
package com.evderia.thinkdirtyapp.model.firebase.lottie_animations

import com.google.gson.annotations.SerializedName

data class LottieAnimationResponse(
    @SerializedName("splash_screen") val splashScreenAnimation: SplashScreenAnimation
)
