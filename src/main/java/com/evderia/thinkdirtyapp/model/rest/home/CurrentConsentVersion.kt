/*
 * Holds the current consent version id, the privacy policy and terms modification dates, and their
 * page addresses.
 */
package com.evderia.thinkdirtyapp.model.rest.home

import com.google.gson.annotations.SerializedName
import java.util.Date

class CurrentConsentVersion {
    @SerializedName("id")
    var id: Long? = null

    @SerializedName("privacy_policy_last_modified_date")
    var privacyPolicyLastModifiedDate: Date? = null

    @SerializedName("terms_of_service_last_modified_date")
    var termsOfServiceLastModifiedDate: Date? = null

    /**
     * Gson builds this class through its no-arg constructor, so this default and the one below
     * survive a missing key, while an explicit JSON null overwrites them.
     */
    @SerializedName("privacy_policy_url")
    var privacyPolicyUrl: String? = "https://www.appmaker.example/privacy-policy/"

    @SerializedName("terms_of_service_url")
    var termsOfServiceUrl: String? = "https://www.appmaker.example/legal/"
}
