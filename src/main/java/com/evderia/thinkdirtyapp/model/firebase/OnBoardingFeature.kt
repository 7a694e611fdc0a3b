package com.evderia.thinkdirtyapp.model.firebase

import com.google.gson.annotations.SerializedName

/*
* OnBoardingFeature: This class represents the attributes of an onboarding feature in a Firebase database.
*                    Features are configurable and related to targeted audience.
*/
data class OnBoardingFeature(
    // The unique ID of the onboarding feature
    @SerializedName("id")
    val id: Int = -1,
    // The title of the onboarding feature
    @SerializedName("title")
    val title: String = "",
    // The description of the onboarding feature
    @SerializedName("description")
    val description: String = "",
    // The URL of the image representing the onboarding feature
    @SerializedName("image_url")
    val imageUrl: String = "",
    // The background color of the onboarding feature, represented as a hex color code
    @SerializedName("background_color")
    val backgroundColor: String = "#F4DC77",
    // The color of the title text for the onboarding feature, represented as a hex color code
    @SerializedName("title_text_color")
    val titleTextColor: String = "#000000",
    // The color of the description text for the onboarding feature, represented as a hex color code
    @SerializedName("description_text_color")
    val descriptionTextColor: String = "#000000",
    // A boolean value that determines whether the onboarding feature is available to Android users
    @SerializedName("active_for_android")
    val activeForAndroid: Boolean = false,
    // A boolean value that determines whether the onboarding feature is available to iOS users
    @SerializedName("active_for_ios")
    val activeForIos: Boolean = false,
    // Target audience
    @SerializedName("target_audience")
    val targetAudience: Boolean = false,
    // A boolean value that determines whether the onboarding feature should be shown to guest users
    @SerializedName("target_guest_users")
    val targetGuest: Boolean = false,
    // A boolean value that determines whether the onboarding feature should be shown to registered users
    @SerializedName("target_registered_users")
    val targetRegistered: Boolean = false,
    // A boolean value that determines whether the onboarding feature should be shown to non-premium users
    @SerializedName("target_non_premium_users")
    val targetNonPremium: Boolean = false,
    // A boolean value that determines whether the onboarding feature should be shown to premium users
    @SerializedName("target_premium_users")
    val targetPremium: Boolean = false,
)
