/*
 * Gson wrapper that reads the assorted item object from the home_screen_section_assorted_item key
 * of a response.
 */
package com.evderia.thinkdirtyapp.model.rest.homeScreenSections.homeScreenSectionAssortedItem

import com.google.gson.annotations.SerializedName

data class HomeScreenSectionAssortedItemResponse(@SerializedName("home_screen_section_assorted_item")val homeScreenSectionAssortedItem: HomeScreenSectionAssortedItem)
