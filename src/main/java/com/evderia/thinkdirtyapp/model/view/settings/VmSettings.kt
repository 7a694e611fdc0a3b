/*
 * Builds the ordered list of rows shown on the settings screen from the user's tier, premium
 * status and country. Rows are added in display order, and a row with showTitle set to true starts
 * a new section (Preferences, AboutUs or Support). Rows given only a name keep the defaults: an
 * empty description, no title, and the Preferences category.
 */
package com.evderia.thinkdirtyapp.model.view.settings

import android.content.Context

import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.util.LocationUtil
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs

/**
 * One settings row. Its fields are mutable so that newInstance can fill in a row it has already
 * created.
 */
data class VmSettings(
    var name: String = "",
    var description: String = "",
    var showTitle: Boolean = false,
    var settingsCategory: SettingsCategory = SettingsCategory.Preferences
) {
    enum class SettingsCategory {
        Preferences, AboutUs, Support
    }

    companion object {
        fun newInstance(context: Context, userPrefs: UserPrefs): List<VmSettings> {
            val list = mutableListOf<VmSettings>()

            // The Preferences section appears only for registered users; guests get a list that
            // starts at "rate our app".
            if (userPrefs.userTier == UserPrefs.UserTier.registered) {
                // The fresh instance becomes the Notifications row. If the user is premium, a
                // titled subscription row is added before it and this row keeps showTitle false.
                // Otherwise this row carries the section title itself.
                VmSettings().run {
                    if (userPrefs.userPremium.isPremium()) {
                        val isAutoRenewing = userPrefs.isAutoRenewing
                        // The status is the renew or cancel label, then a space, then the short
                        // renewal date, for example "Renews on" + " " + the date.
                        val status = (if (isAutoRenewing) context.getString(R.string.renews_on) else context.getString(R.string.cancels_on)) + " " + userPrefs.subsRenewalShortDate
                        list += VmSettings(
                            context.getString(R.string.manage_subscription),
                            status,
                            true,
                            SettingsCategory.Preferences
                        )
                    } else {
                        settingsCategory = SettingsCategory.Preferences
                        showTitle = true
                    }
                    name = context.getString(R.string.notifications)
                    list += this
                }
            }

            list += VmSettings(context.getString(R.string.rate_our_app), showTitle = true, settingsCategory = SettingsCategory.AboutUs)
            list += VmSettings(context.getString(R.string.td_manifestos))
            list += VmSettings(context.getString(R.string.td_rating_system))
            list += VmSettings(context.getString(R.string.td_partners))
            list += VmSettings(context.getString(R.string.td_blog))
            list += VmSettings(context.getString(R.string.report_problem), showTitle = true, settingsCategory = SettingsCategory.Support)
            list += VmSettings(context.getString(R.string.faq))
            list += VmSettings(context.getString(R.string.privacy_policy))
            list += VmSettings(context.getString(R.string.terms_of_service))

            // The consents row is added only when LocationUtil reports an EU country.
            if(LocationUtil.isEUCountry(context)) {
                list += VmSettings(context.getString(R.string.consents))
            }

            list += VmSettings(context.getString(R.string.open_source_licenses))
            // The last row is always sign out for registered users and sign in for everyone else.
            list += if (userPrefs.userTier == UserPrefs.UserTier.registered) {
                VmSettings(context.getString(R.string.sign_out))
            } else {
                VmSettings(context.getString(R.string.sign_in))
            }

            return list
        }
    }
}
