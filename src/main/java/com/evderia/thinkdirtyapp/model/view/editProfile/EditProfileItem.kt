/*
 * Turns a UserAttributes object into display rows, each pairing one EditProfileType with a
 * comma-separated string of attribute names. Every companion factory reads its own lists, copies
 * each entry's name in list order, and joins them with ", "; when a required list is empty the
 * details stay an empty string. The factories share no state and can be called in any order or
 * repeatedly.
 */
package com.evderia.thinkdirtyapp.model.view.editProfile

import android.text.TextUtils

import com.evderia.thinkdirtyapp.model.rest.users.userAttributes.EyeColor
import com.evderia.thinkdirtyapp.model.rest.users.userAttributes.HairColor
import com.evderia.thinkdirtyapp.model.rest.users.userAttributes.HairConcern
import com.evderia.thinkdirtyapp.model.rest.users.userAttributes.HairType
import com.evderia.thinkdirtyapp.model.rest.users.userAttributes.Lifestyle
import com.evderia.thinkdirtyapp.model.rest.users.userAttributes.SkinConcern
import com.evderia.thinkdirtyapp.model.rest.users.userAttributes.SkinType
import com.evderia.thinkdirtyapp.model.rest.users.userAttributes.UserAttributes
import com.evderia.thinkdirtyapp.util.edit_profile.EditProfileUtil

/**
 * Both fields are var, so a holder can swap the summary text after the item is built.
 */
data class EditProfileItem(var type: EditProfileUtil.EditProfileType,
                           var details: String) {
    companion object {
        fun getLifeStyleDetails(userAttributes: UserAttributes): EditProfileItem {
            val type = EditProfileUtil.EditProfileType.LifeStyle
            var details = ""

            // With lifestyles named A and B the result reads "A, B"; with none, details stays "".
            if (userAttributes.lifestyles.isNotEmpty()) {
                val arrayDetails = ArrayList<String>()
                for (lifeStyle: Lifestyle in userAttributes.lifestyles) {
                    arrayDetails.add(lifeStyle.name)
                }
                details = TextUtils.join(", ", arrayDetails)
            }

            return EditProfileItem(type, details)
        }

        fun getSkinDetails(userAttributes: UserAttributes): EditProfileItem {
            val type = EditProfileUtil.EditProfileType.Skin
            var details = ""

            // The non-short-circuit and evaluates both checks; skin types and skin tones must both
            // be non-empty, yet only types and then concerns are joined, and concerns may be
            // empty.
            if (userAttributes.skinTypes.isNotEmpty() and userAttributes.skinTones.isNotEmpty()) {
                val arrayDetails = ArrayList<String>()
                for (skinType: SkinType in userAttributes.skinTypes) {
                    arrayDetails.add(skinType.name)
                }
                for (skinConcern: SkinConcern in userAttributes.skinConcerns) {
                    arrayDetails.add(skinConcern.name)
                }
                details = TextUtils.join(", ", arrayDetails)
            }

            return EditProfileItem(type, details)
        }

        fun getHairDetails(userAttributes: UserAttributes): EditProfileItem {
            val type = EditProfileUtil.EditProfileType.Hair
            var details = ""

            // Colors and types are required while concerns are optional; output order is all
            // colors, then types, then concerns, e.g. one color X and one type Y with no concerns
            // give "X, Y".
            if (userAttributes.hairColors.isNotEmpty() and userAttributes.hairTypes.isNotEmpty()) {
                val arrayDetails = ArrayList<String>()
                for (hairColor: HairColor in userAttributes.hairColors) {
                    arrayDetails.add(hairColor.name)
                }
                for (hairType: HairType in userAttributes.hairTypes) {
                    arrayDetails.add(hairType.name)
                }
                for (hairConcerns: HairConcern in userAttributes.hairConcerns) {
                    arrayDetails.add(hairConcerns.name)
                }
                details = TextUtils.join(", ", arrayDetails)
            }

            return EditProfileItem(type, details)
        }

        fun getEyesDetails(userAttributes: UserAttributes): EditProfileItem {
            val type = EditProfileUtil.EditProfileType.Eyes
            var details = ""

            // Same single-list pattern as lifestyles: empty eye colors yield "".
            if (userAttributes.eyeColors.isNotEmpty()) {
                val arrayDetails = ArrayList<String>()
                for (eyeColor: EyeColor in userAttributes.eyeColors) {
                    arrayDetails.add(eyeColor.name)
                }
                details = TextUtils.join(", ", arrayDetails)
            }

            return EditProfileItem(type, details)
        }
    }
}
