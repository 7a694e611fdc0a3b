package com.evderia.thinkdirtyapp.model.firebase

import com.google.gson.annotations.SerializedName
import com.evderia.thinkdirtyapp.model.view.premium.PremiumFeatureTypes

/**
 * Only description, promotion text and button text are mapped from JSON. The isLarge and
 * premiumFeatureTypes fields have no serialized name, so they keep their defaults unless set in
 * code.
 */
data class PremiumBlocker(
    //Text to show on Main CTA
    @SerializedName("description")
    var description: String = "Track over 80,000 allergens and ingredients to avoid.",

    //Secondary promotion text
    @SerializedName("promotion_text")
    var promotionText: String = "Free Trial for 7 days",

    //Text to show on buy button
    @SerializedName("CTA_text")
    var buttonText: String = "FREE TRIAL",

    //Text size of main cta
    var isLarge: Boolean = false,

    //Feature Type
    var premiumFeatureTypes: PremiumFeatureTypes = PremiumFeatureTypes.IngredientPreferences
)
