/*
 * Builds the onboarding slideshow pages from a JSON feature list kept in remote config. Each
 * feature that is active for Android, has not been shown before and does not have id -1 is mapped
 * to an audience target. That target is checked against the guest and premium state in UserPrefs,
 * and a matching feature becomes a WelcomeFeatureFragment. The ids of added features are appended
 * to the viewed list in TdPrefs, so a later call skips them.
 */
package com.evderia.thinkdirtyapp.util.onboarding_slideshow

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.evderia.thinkdirtyapp.model.firebase.OnBoardingFeature
import com.evderia.thinkdirtyapp.model.firebase.OnBoardingFeatureResponse
import com.evderia.thinkdirtyapp.ui.welcome.WelcomeFeatureFragment
import com.evderia.thinkdirtyapp.util.prefs.TdPrefs
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs

object OnBoardingSlideShowUtil {

    /**
     * Pages come back in the order of the feature list. The result is empty when the config string
     * is missing or unparsable, or when it has no features.
     */
    fun getSlideShowFragments(
        tdPrefs: TdPrefs,
        userPrefs: UserPrefs
    ): List<WelcomeFeatureFragment> {

        val slideShowFragmentList = mutableListOf<WelcomeFeatureFragment>()

        //load features
        val onBoardingFeatureString = tdPrefs.remoteConfigData["onboarding_slide_show"]
        // Gson returns null for a null string, and malformed JSON throws JsonParseException, which
        // also gives null. Either way no ids are written back.
        val response = try {
            Gson().fromJson(
                onBoardingFeatureString,
                OnBoardingFeatureResponse::class.java
            )
        } catch (e: JsonParseException) {
            null
        }
        response?.onBoardingFeatures?.let { list ->
            val viewedIds = mutableListOf<Int>()
            // This starts with the ids stored earlier and grows as features are added, so a
            // repeated id later in the same list is skipped too.
            viewedIds.addAll(tdPrefs.getViewedSlideShowIds())
            list.forEach { onBoardingFeature ->
                if (!viewedIds.contains(onBoardingFeature.id) &&
                    onBoardingFeature.activeForAndroid &&
                    onBoardingFeature.id != -1
                ) {
                    // Example: targetAudience true, targetGuest true, targetRegistered false,
                    // targetNonPremium true and targetPremium false give GuestNonPremium. The page
                    // is then added only when isFakeUser is true and the user is not premium.
                    val audienceTarget = getAudienceTarget(onBoardingFeature)
                    when (audienceTarget) {
                        AudienceTarget.Everyone -> {
                            // An id is recorded only in the branch that adds the page. A feature
                            // skipped for this user stays eligible for a later call, for example
                            // after the premium state changes.
                            viewedIds.add(onBoardingFeature.id)
                            addFeatureFragment(slideShowFragmentList, onBoardingFeature)
                        }
                        AudienceTarget.GuestPremium -> {
                            if (userPrefs.isFakeUser && userPrefs.userPremium.isPremium()) {
                                viewedIds.add(onBoardingFeature.id)
                                addFeatureFragment(slideShowFragmentList, onBoardingFeature)
                            }
                        }
                        AudienceTarget.GuestNonPremium -> {
                            if (userPrefs.isFakeUser && !userPrefs.userPremium.isPremium()) {
                                viewedIds.add(onBoardingFeature.id)
                                addFeatureFragment(slideShowFragmentList, onBoardingFeature)
                            }
                        }
                        AudienceTarget.Guest -> {
                            if (userPrefs.isFakeUser) {
                                viewedIds.add(onBoardingFeature.id)
                                addFeatureFragment(slideShowFragmentList, onBoardingFeature)
                            }
                        }
                        AudienceTarget.RegisteredPremium -> {
                            if (!userPrefs.isFakeUser && userPrefs.userPremium.isPremium()) {
                                viewedIds.add(onBoardingFeature.id)
                                addFeatureFragment(slideShowFragmentList, onBoardingFeature)
                            }
                        }
                        AudienceTarget.RegisteredNonPremium -> {
                            if (!userPrefs.isFakeUser && !userPrefs.userPremium.isPremium()) {
                                viewedIds.add(onBoardingFeature.id)
                                addFeatureFragment(slideShowFragmentList, onBoardingFeature)
                            }
                        }
                        AudienceTarget.Registered -> {
                            if (!userPrefs.isFakeUser) {
                                viewedIds.add(onBoardingFeature.id)
                                addFeatureFragment(slideShowFragmentList, onBoardingFeature)
                            }
                        }
                        AudienceTarget.Premium -> {
                            if (userPrefs.userPremium.isPremium()) {
                                viewedIds.add(onBoardingFeature.id)
                                addFeatureFragment(slideShowFragmentList, onBoardingFeature)
                            }
                        }
                        AudienceTarget.NonPremium -> {
                            if (!userPrefs.userPremium.isPremium()) {
                                viewedIds.add(onBoardingFeature.id)
                                addFeatureFragment(slideShowFragmentList, onBoardingFeature)
                            }
                        }
                        // NoOne adds nothing and records nothing.
                        AudienceTarget.NoOne -> Unit
                    }
                }
            }
            // This runs only when parsing produced a feature list. It stores the earlier ids plus
            // the ones added now.
            tdPrefs.setViewedSlideShowIds(viewedIds)
        }

        return slideShowFragmentList
    }

    /**
     * Copies the feature's texts, image URL and colors into a new fragment and appends it to the
     * list.
     */
    private fun addFeatureFragment(
        slideShowFragmentList: MutableList<WelcomeFeatureFragment>,
        onBoardingFeature: OnBoardingFeature
    ) {
        slideShowFragmentList.add(
            WelcomeFeatureFragment.newInstance(
                onBoardingFeature.title,
                onBoardingFeature.description,
                onBoardingFeature.imageUrl,
                onBoardingFeature.titleTextColor,
                onBoardingFeature.descriptionTextColor,
                onBoardingFeature.backgroundColor
            )
        )
    }

    /**
     * The users a feature is meant for, derived from the feature's target flags by
     * getAudienceTarget.
     */
    enum class AudienceTarget{
        Everyone,
        Guest,
        GuestNonPremium,
        GuestPremium,
        Registered,
        RegisteredNonPremium,
        RegisteredPremium,
        NonPremium,
        Premium,
        NoOne
    }

    /**
     * When targetAudience is false, the four target flags are ignored. Otherwise one of the eight
     * patterns below must match. Guest, Registered, NonPremium and Premium need three flags set
     * and one clear, and each paired target needs two set and two clear. Any other pattern,
     * including all four set or all four clear, gives NoOne.
     */
    private fun getAudienceTarget(onBoardingFeature: OnBoardingFeature) : AudienceTarget {
        if (!onBoardingFeature.targetAudience)
            return AudienceTarget.Everyone
        else if (onBoardingFeature.targetGuest && !onBoardingFeature.targetRegistered && onBoardingFeature.targetNonPremium && onBoardingFeature.targetPremium)
            return AudienceTarget.Guest
        else if (!onBoardingFeature.targetGuest && onBoardingFeature.targetRegistered && onBoardingFeature.targetNonPremium && onBoardingFeature.targetPremium)
            return AudienceTarget.Registered
        else if (onBoardingFeature.targetGuest && onBoardingFeature.targetRegistered && onBoardingFeature.targetNonPremium && !onBoardingFeature.targetPremium)
            return AudienceTarget.NonPremium
        else if (onBoardingFeature.targetGuest && onBoardingFeature.targetRegistered && !onBoardingFeature.targetNonPremium && onBoardingFeature.targetPremium)
            return AudienceTarget.Premium
        else if (onBoardingFeature.targetGuest && !onBoardingFeature.targetRegistered && onBoardingFeature.targetNonPremium && !onBoardingFeature.targetPremium)
            return AudienceTarget.GuestNonPremium
        else if (onBoardingFeature.targetGuest && !onBoardingFeature.targetRegistered && !onBoardingFeature.targetNonPremium && onBoardingFeature.targetPremium)
            return AudienceTarget.GuestPremium
        else if (!onBoardingFeature.targetGuest && onBoardingFeature.targetRegistered && onBoardingFeature.targetNonPremium && !onBoardingFeature.targetPremium)
            return AudienceTarget.RegisteredNonPremium
        else if (!onBoardingFeature.targetGuest && onBoardingFeature.targetRegistered && !onBoardingFeature.targetNonPremium && onBoardingFeature.targetPremium)
            return AudienceTarget.RegisteredPremium
        else
            return AudienceTarget.NoOne
    }


}
