/*
 * Turns a user response from the REST layer into a view model of the user's onboarding status and
 * which of six profile attributes are filled in. The companion's map starts from a default
 * instance and overwrites the status and flags from the response. The nested enum holds the wire
 * strings that the status match compares against.
 */
package com.evderia.thinkdirtyapp.model.view.user

import com.evderia.thinkdirtyapp.model.rest.users.UserResponse

data class UserAttributeStatus(
    var attributeStatus: AttributeStatus = AttributeStatus.NotStarted,
    var hasSetLifeStyle: Int = 0,
    var hasSetSkinTone: Int = 0,
    var hasSetSkinType: Int = 0,
    var hasSetHairColor: Int = 0,
    var hasSetHairType: Int = 0,
    var hasSetEyeColor: Int = 0,
    val maxAttributes: Int = 6
) {
    companion object {

        fun map(userResponse: UserResponse): UserAttributeStatus {
            return UserAttributeStatus().apply {
                // Any status other than the three listed strings becomes NotStarted, whether it is
                // "not_started" or an unrecognised value.
                attributeStatus = when (userResponse.onBoardingStatus) {
                    AttributeStatus.Snoozed.status -> {
                        AttributeStatus.Snoozed
                    }
                    AttributeStatus.OptedOut.status -> {
                        AttributeStatus.OptedOut
                    }
                    AttributeStatus.InitiallyCompleted.status -> {
                        AttributeStatus.InitiallyCompleted
                    }
                    else -> {
                        AttributeStatus.NotStarted
                    }
                }

                val userAttributes = userResponse.userAttributes

                if (userAttributes.lifestyles.isNotEmpty()) {
                    hasSetLifeStyle = 1
                }

                if (userAttributes.skinTones.isNotEmpty()) {
                    hasSetSkinTone = 1
                }

                if (userAttributes.skinTypes.isNotEmpty()) {
                    hasSetSkinType = 1
                }

                if (userAttributes.hairColors.isNotEmpty()) {
                    hasSetHairColor = 1
                }

                if (userAttributes.hairTypes.isNotEmpty()) {
                    hasSetHairType = 1
                }

                if (userAttributes.eyeColors.isNotEmpty()) {
                    hasSetEyeColor = 1
                }
            }
        }
    }

    enum class AttributeStatus(val status: String) {
        NotStarted("not_started"),
        Snoozed("snoozed"),
        OptedOut("opted_out"),
        InitiallyCompleted("initially_completed")
    }
}
