/*
 * Holds consent choices that Gson writes inside a nested consent object; every field starts with a
 * default, so a new instance is complete before any setter runs.
 */
package com.evderia.thinkdirtyapp.model.rest.users

import com.google.gson.annotations.SerializedName

class UserConsent {

    @SerializedName("consent")
    val consent: Consent = Consent()


    class Consent {

        @SerializedName("google_personalized_ads")
        var googlePersonalizedAds: Boolean = false

        @SerializedName("tcf_v2")
        var tcfV2: String? = ""

        @SerializedName("purpose_string")
        var purposeString: String = "0000000000"
    }

}
