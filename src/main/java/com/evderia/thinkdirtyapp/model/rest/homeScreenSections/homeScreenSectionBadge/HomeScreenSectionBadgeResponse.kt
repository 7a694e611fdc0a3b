/*
 * Gson wrapper for the home_screen_section_badge key; the field stays null when that key is
 * absent.
 */
package com.evderia.thinkdirtyapp.model.rest.homeScreenSections.homeScreenSectionBadge

import com.google.gson.annotations.SerializedName

class HomeScreenSectionBadgeResponse {
    @SerializedName("home_screen_section_badge")
    var homeScreenSectionBadge: HomeScreenSectionBadge? = null

}
