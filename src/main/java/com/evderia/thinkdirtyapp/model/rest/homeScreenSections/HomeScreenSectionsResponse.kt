/*
 * Gson-filled wrapper for the home_screen_sections list; null when the key is absent.
 */
package com.evderia.thinkdirtyapp.model.rest.homeScreenSections

import com.google.gson.annotations.SerializedName

class HomeScreenSectionsResponse {
    @SerializedName("home_screen_sections")
    var homeScreenSections: List<HomeScreenSection>? = null
}
