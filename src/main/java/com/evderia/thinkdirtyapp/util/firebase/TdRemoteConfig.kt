/*
 * Fetches and activates Firebase Remote Config values, then copies them into TdPrefs for the rest
 * of the app to read. On success, string values are read under their remote keys and saved
 * together in one setRemoteConfigData call under shorter local keys. A premium blocker string,
 * seven blocker flags, animation JSON and promo codes are saved through separate setters. The
 * listener is told the outcome once the task completes, whether it succeeded or failed, so callers
 * can wait for it before reading the saved values.
 */
package com.evderia.thinkdirtyapp.util.firebase

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.evderia.thinkdirtyapp.util.prefs.TdPrefs

object TdRemoteConfig {
    /**
     * Receives the task's isSuccessful value, so false means nothing was written to tdPrefs by
     * this fetch.
     */
    interface RemoteFetchListener {
        fun onRemoteFetchCompleted(successful: Boolean)
    }

    fun saveRemoteConfigValues(
        tdPrefs: TdPrefs, firebaseRemoteConfig: FirebaseRemoteConfig,
        remoteFetchListener: RemoteFetchListener
    ) {

        // The callback runs after the fetch-and-activate task completes, so the getters below read
        // the newly activated values; on failure the whole save block is skipped.
        firebaseRemoteConfig.fetchAndActivate().addOnCompleteListener {
            if (it.isSuccessful) {
                val methodologyUrl =
                    firebaseRemoteConfig.getString("firebase_remote_methodology_url")
                val manifestosUrl =
                    firebaseRemoteConfig.getString("firebase_remote_manifestos_url")
                val faqUrl = firebaseRemoteConfig.getString("firebase_remote_faq_url")
                val blogUrl = firebaseRemoteConfig.getString("firebase_remote_blog_url")
                val guestProductViewLimit =
                    firebaseRemoteConfig.getString("guest_product_view_limit")

                val disclosureText = firebaseRemoteConfig.getString("popup_disclosure")
                val activeIngredientsText =
                    firebaseRemoteConfig.getString("popup_active_ingredients")
                val inactiveIngredientsText =
                    firebaseRemoteConfig.getString("popup_inactive_ingredients")
                val traceIngredientsText =
                    firebaseRemoteConfig.getString("popup_trace_ingredients")
                val sponsorId =
                    firebaseRemoteConfig.getString("popup_sponsored_label")


                val onBoardingSlideShow =
                    firebaseRemoteConfig.getString("firebase_remote_onboarding_slide_show")
                // Read with getValue and turned into a string only when put into the map, whereas
                // the other entries use getString; both end up as plain strings.
                val welcomeScreenJson =
                    firebaseRemoteConfig.getValue("firebase_remote_welcome_screen")
                val versionControlJson =
                    firebaseRemoteConfig.getString("firebase_remote_version_control")


                // Local keys differ from the remote ones, for example "firebase_remote_faq_url" is
                // stored as "faq_url" and "popup_sponsored_label" as "sponsored_label_text", so
                // readers of TdPrefs must use these local names.
                val remoteConfigDataMap = mutableMapOf<String, String>().apply {
                    put("welcome_screen", welcomeScreenJson.asString())
                    put("methodology_url", methodologyUrl)
                    put("faq_url", faqUrl)
                    put("blog_url", blogUrl)
                    put("manifestos_url", manifestosUrl)
                    // Stored as text; turning it into a number is left to whoever reads it.
                    put("guest_product_view_limit", guestProductViewLimit)


                    put("disclosure_text", disclosureText)
                    put("active_ingredients_text", activeIngredientsText)
                    put("inactive_ingredients_text", inactiveIngredientsText)
                    put("trace_ingredients_text", traceIngredientsText)
                    put("sponsored_label_text", sponsorId)

                    put("onboarding_slide_show", onBoardingSlideShow)
                    put("version_control", versionControlJson)

                }

                tdPrefs.setRemoteConfigData(remoteConfigDataMap)

                val premiumBlocker = firebaseRemoteConfig.getString("premium_blocker")

                // Saved through its own call in a one-entry map, apart from the main config map.
                tdPrefs.saveBlockerData(hashMapOf("premium_blocker" to premiumBlocker))

                // getBoolean yields false when the key has neither a remote nor a default value,
                // which leaves that blocker disabled.
                val sortBlockerEnabled = firebaseRemoteConfig.getBoolean("is_sort_blocker_enabled")
                tdPrefs.setSortBlockerEnabled(sortBlockerEnabled)

                val accreditationBlockerEnabled =
                    firebaseRemoteConfig.getBoolean("is_accreditation_blocker_enabled")
                tdPrefs.setAccreditationBlockerEnabled(accreditationBlockerEnabled)

                val dirtyMeterBlockerEnabled =
                    firebaseRemoteConfig.getBoolean("is_dirty_meter_blocker_enabled")
                tdPrefs.setDirtyMeterBlockerEnabled(dirtyMeterBlockerEnabled)

                val certifiersBlockerEnabled =
                    firebaseRemoteConfig.getBoolean("is_certifiers_blocker_enabled")
                tdPrefs.setCertifiersBlockerEnabled(certifiersBlockerEnabled)

                val categoriesBlockerEnabled =
                    firebaseRemoteConfig.getBoolean("is_categories_blocker_enabled")
                tdPrefs.setCategoriesBlockerEnabled(categoriesBlockerEnabled)

                val brandsBlockerEnabled =
                    firebaseRemoteConfig.getBoolean("is_brands_blocker_enabled")
                tdPrefs.setBrandsBlockerEnabled(brandsBlockerEnabled)

                val userRatingsBlockerEnabled =
                    firebaseRemoteConfig.getBoolean("is_user_ratings_blocker_enabled")
                tdPrefs.setUserRatingsBlockerEnabled(userRatingsBlockerEnabled)

                val lottieAnimationJSON = firebaseRemoteConfig.getString("lottie_animations")
                // An empty value, such as that of an absent key, keeps the stored animations,
                // unlike promo codes below, which are overwritten even when empty.
                if (lottieAnimationJSON.isNotEmpty()) {
                    tdPrefs.setAnimations(lottieAnimationJSON)
                }

                val promoCodesJSON = firebaseRemoteConfig.getString("promo_codes")
                tdPrefs.setPromoCodes(promoCodesJSON)
            }
            // Placed outside the success check so the listener fires on failure too, and on
            // success only after every value above has been saved.
            remoteFetchListener.onRemoteFetchCompleted(it.isSuccessful)
        }
    }
}
