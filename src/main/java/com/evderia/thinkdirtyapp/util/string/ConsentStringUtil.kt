/*
 * Finds where fixed consent phrases occur in a text, ignoring case, so callers can mark those
 * spans. Each method returns one index per keyword, in its list's order, so start and end lists
 * pair up by position.
 */
package com.evderia.thinkdirtyapp.util.string

object ConsentStringUtil {

    const val privacy = "Privacy Policy"
    const val tos = "Terms of Service"
    const val thirdParties = "third parties"
    const val cookiePolicy = "cookie policy"
    const val advertisingPref = "advertising preferences panel"

    private val gdpr_keywords = arrayListOf(cookiePolicy, thirdParties, advertisingPref, tos, privacy)
    private val terms_privacy_keywords = arrayListOf(tos, privacy)

    fun gdprKeywordStartIndices(text: String): List<Int> {
        return gdpr_keywords.map {
            // The search starts at index 45, so an earlier match is missed; a keyword that is not
            // found gives -1, and its end index becomes -1 plus its length.
            text.indexOf(it, 45, ignoreCase = true)
        }
    }

    fun gdprKeywordEndIndices(text: String): List<Int> {
        return gdpr_keywords.map {
            text.indexOf(it, 45, ignoreCase = true) + it.length
        }
    }

    fun termsPrivacyKeywordStartIndices(text: String): List<Int> {
        return terms_privacy_keywords.map {
            text.indexOf(it, 0, ignoreCase = true)
        }
    }

    fun termsPrivacyKeywordEndIndices(text: String): List<Int> {
        return terms_privacy_keywords.map {
            text.indexOf(it, 0, ignoreCase = true) + it.length
        }
    }
}
