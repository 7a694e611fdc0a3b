/*
 * Holds a consent result and converts it to a UserConsent by filling the new object's nested
 * consent fields.
 */
package com.evderia.thinkdirtyapp.model.view.gartetro

import com.evderia.thinkdirtyapp.model.rest.users.UserConsent

data class ConsentResponse (
    val isConventGiven: Boolean,
    val consentString: String,
    val isGooglePersonalized: Boolean,
    val purposeString: String,
    val consentTimeStamp: Long
) {
    fun hasProvidedFullAccess() = purposeString == "1111111111" // Allow access to all purposes

    fun toUserConsent(): UserConsent = UserConsent().apply {
        consent.apply {
            tcfV2 = consentString
            // The qualified this is required, because a bare purposeString inside consent.apply
            // would resolve to consent's own property.
            purposeString = this@ConsentResponse.purposeString
            googlePersonalizedAds = isGooglePersonalized
        }
    }
}
