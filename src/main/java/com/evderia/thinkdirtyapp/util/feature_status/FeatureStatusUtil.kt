/*
 * Builds the optional FeatureStatus cards that prompt the user about profile attributes and
 * ingredient preferences, and computes how complete the attribute profile is. The attribute card
 * follows the stored AttributeStatus: not started gives an intro card, initially completed or
 * snoozed gives a progress card only while completion is below 100%, and opted out gives none. The
 * ingredient-preference card is always built, and only its remind label changes with the stored
 * preference flag. Two overloads compute completion: one divides UserAttributeStatus counters by
 * maxAttributes, the other divides six list checks by a fixed 6.
 */
package com.evderia.thinkdirtyapp.util.feature_status

import android.content.Context

import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.model.rest.users.userAttributes.UserAttributes
import com.evderia.thinkdirtyapp.model.view.feature_status.FeatureStatus
import com.evderia.thinkdirtyapp.model.view.feature_status.StatusProgress
import com.evderia.thinkdirtyapp.model.view.user.UserAttributeStatus
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs

object FeatureStatusUtil {
    /**
     * Returns null whenever no attribute card should be shown; callers must handle that case.
     */
    fun getUserAttributesFeatureStatus(
        userAttributeStatus: UserAttributeStatus,
        context: Context
    ): FeatureStatus? {
        return when (userAttributeStatus.attributeStatus) {
            UserAttributeStatus.AttributeStatus.NotStarted -> {
                FeatureStatus(
                    FeatureStatus.FeatureStatusType.UserAttributes,
                    context.getString(R.string.user_attributes_status_title),
                    context.getString(R.string.user_attributes_status_text),
                    remindText = context.getString(R.string.remind_later),
                    editText = context.getString(R.string.customize)
                )
            }
            UserAttributeStatus.AttributeStatus.InitiallyCompleted, UserAttributeStatus.AttributeStatus.Snoozed -> {
                // The percentage is computed again for the progress value and again inside
                // getStringPercentage, so all three reads see the same counters. With 4 of 6 set
                // it is 400 / 6 = 66, which gives a card showing 66%.
                if (computeCompletionPercentage(userAttributeStatus) < 100) {
                    FeatureStatus(
                        FeatureStatus.FeatureStatusType.UserAttributes,
                        body = context.getString(R.string.user_attributes_status_started),
                        remindText = context.getString(R.string.user_attributes_opt_out),
                        editText = context.getString(R.string.customize),
                        progress = StatusProgress(
                            computeCompletionPercentage(userAttributeStatus),
                            getStringPercentage(userAttributeStatus)
                        )
                    )
                } else {
                    null
                }
            }
            UserAttributeStatus.AttributeStatus.OptedOut -> {
                null
            }
        }
    }

    /**
     * Never returns null; only the remindText differs between the two branches.
     */
    fun getIngredientPrefFeatureStatus(
        userPrefs: UserPrefs,
        context: Context
    ): FeatureStatus {
        // When the preference is hidden, the secondary button offers opting out instead of remind
        // later.
        return if (userPrefs.ingPrefStatus == UserPrefs.HIDE) {
            FeatureStatus(
                FeatureStatus.FeatureStatusType.IngredientPreferences,
                context.getString(R.string.ing_pref_status_title),
                context.getString(R.string.ing_pref_status_body),
                remindText = context.getString(R.string.user_attributes_opt_out),
                editText = context.getString(R.string.edit_preferences)
            )
        } else {
            FeatureStatus(
                FeatureStatus.FeatureStatusType.IngredientPreferences,
                context.getString(R.string.ing_pref_status_title),
                context.getString(R.string.ing_pref_status_body),
                remindText = context.getString(R.string.remind_later),
                editText = context.getString(R.string.edit_preferences)
            )
        }
    }

    /**
     * Example: 5 of 6 attributes set gives 500 / 6 = 83, returned as "83%".
     */
    fun getStringPercentage(userAttributeStatus: UserAttributeStatus): String {
        return "${computeCompletionPercentage(userAttributeStatus)}%"
    }

    /**
     * The hasSet values are summed as numbers before multiplying by 100, then divided as integers,
     * so the result truncates. Example: 3 set of 6 gives 300 / 6 = 50. A maxAttributes of 0 throws
     * ArithmeticException.
     */
    fun computeCompletionPercentage(userAttributeStatus: UserAttributeStatus): Int {
        return (userAttributeStatus.hasSetLifeStyle + userAttributeStatus.hasSetSkinTone + userAttributeStatus.hasSetSkinType + userAttributeStatus.hasSetHairColor + userAttributeStatus.hasSetHairType + userAttributeStatus.hasSetEyeColor) * 100 / userAttributeStatus.maxAttributes
    }

    /**
     * Each non-empty attribute list counts once, whatever its size, so the result ranges from 0 to
     * 100.
     */
    fun computeCompletionPercentage(userAttributes: UserAttributes): Int {
        var init = 0
        if (userAttributes.lifestyles.isNotEmpty()) {
            init += 1
        }
        if (userAttributes.skinTones.isNotEmpty()) {
            init += 1
        }
        if (userAttributes.skinTypes.isNotEmpty()) {
            init += 1
        }
        if (userAttributes.hairColors.isNotEmpty()) {
            init += 1
        }
        if (userAttributes.hairTypes.isNotEmpty()) {
            init += 1
        }
        if (userAttributes.eyeColors.isNotEmpty()) {
            init += 1
        }

        // The divisor is fixed at 6 rather than read from maxAttributes. Example: 1 non-empty list
        // gives 100 / 6 = 16.
        return init * 100 / 6
    }
}
