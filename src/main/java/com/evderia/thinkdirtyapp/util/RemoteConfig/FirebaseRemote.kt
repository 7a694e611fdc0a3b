/*
 * Names the Firebase Remote Config parameters the app reads, and applies the fetch settings and
 * in-app defaults to a FirebaseRemoteConfig instance. The URL, welcome screen, slide show and
 * version control keys get the "firebase_remote_" prefix through string concatenation. The guest
 * limit, blocker flags, premium blocker, popup, animation and promo code keys use bare strings.
 * Each value must match the console parameter exactly as it is spelled here. setConfig sets the
 * minimum interval that later fetches use, so it belongs before fetching.
 */
package com.evderia.thinkdirtyapp.util.RemoteConfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.evderia.thinkdirtyapp.R

object FirebaseRemote {

    private const val FIREBASE_REMOTE = "firebase_remote_"
    const val BLOG_URL_KEY = FIREBASE_REMOTE+"blog_url"
    const val TERMS_OF_SERVICE_URL_KEY = FIREBASE_REMOTE+"terms_url"
    const val METHODOLOGY_URL_KEY = FIREBASE_REMOTE+"methodology_url"
    const val FAQ_URL_KEY = FIREBASE_REMOTE+"faq_url"
    const val PRIVACY_POLICY_URL_KEY = FIREBASE_REMOTE+"policy_url"
    const val MANIFESTOS_URL_KEY = FIREBASE_REMOTE + "manifestos_url"
    const val WELCOME_SCREEN_KEY = FIREBASE_REMOTE + "welcome_screen"
    const val GUEST_PRODUCT_VIEW_LIMIT_KEY = "guest_product_view_limit"
    const val ON_BOARDING_SLIDE_SHOW = FIREBASE_REMOTE + "onboarding_slide_show"
    /**
     * A var, not a const, so callers can change it. A new value only affects setConfig calls made
     * after the change, where it is converted to a Long.
     */
    var FETCH_INTERVAL  = 86400  //24 hours =  86400 seconds
    const val  FIREBASE_REMOTE_VERSION_CONTROL  = FIREBASE_REMOTE+"version_control"
    const val DIRTY_METER_BLOCKER_ENABLED = "is_dirty_meter_blocker_enabled"
    const val BRANDS_BLOCKER_ENABLED = "is_brands_blocker_enabled"
    const val CERTIFIERS_BLOCKER_ENABLED = "is_certifiers_blocker_enabled"
    const val CATEGORIES_BLOCKER_ENABLED = "is_categories_blocker_enabled"
    const val SORT_BLOCKER_ENABLED = "is_sort_blocker_enabled"
    const val USER_RATINGS_BLOCKER_ENABLED = "is_user_ratings_blocker_enabled"
    const val ACCREDITATION_BLOCKER_ENABLED = "is_accreditation_blocker_enabled"

    //premium blocker update
    const val PREMIUM_BLOCKER = "premium_blocker"

    //My Tips
    const val POPUP_SPONSORED_LABEL = "popup_sponsored_label"
    const val POPUP_DISCLOSURE = "popup_disclosure"
    const val POPUP_ACTIVE_INGREDIENTS = "popup_active_ingredients"
    const val POPUP_INACTIVE_INGREDIENTS = "popup_inactive_ingredients"
    const val POPUP_TRACE_INGREDIENTS = "popup_trace_ingredients"

    //LottieAnimations
    const val ANIMATIONS = "lottie_animations"

    //PromoCodes
    const val PROMO_CODES = "promo_codes"


    @JvmStatic
    fun setConfig(config: FirebaseRemoteConfig) {
        var configSettings : FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(FETCH_INTERVAL.toLong())
            .build()
        // This call and setDefaultsAsync both return Tasks that are not awaited here. The settings
        // and the defaults from R.xml.remote_config_defaults take effect only once those tasks
        // finish.
        config.setConfigSettingsAsync(configSettings)

        config.setDefaultsAsync(R.xml.remote_config_defaults)
    }
}
