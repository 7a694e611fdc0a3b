/*
 * Gson wrapper for the home_screen_section_brand key; homeScreenSectionBrand stays null if the
 * response omits it.
 */
package com.evderia.thinkdirtyapp.model.rest.homeScreenSections.homeScreenSectionBrand

import com.google.gson.annotations.SerializedName

class HomeScreenSectionBrandResponse {
    @SerializedName("home_screen_section_brand")
    var homeScreenSectionBrand: HomeScreenSectionBrand? = null
}
