/*
 * Gson reads the "onboarding" JSON array into a list of onboarding features.
 */
package com.evderia.thinkdirtyapp.model.firebase

import com.google.gson.annotations.SerializedName

data class OnBoardingFeatureResponse(
    @SerializedName("onboarding")
    val onBoardingFeatures: List<OnBoardingFeature>
)
