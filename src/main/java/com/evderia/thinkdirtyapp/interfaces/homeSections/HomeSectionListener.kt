/*
 * Callbacks for choosing an item in a home section or opening that section's full list.
 */
package com.evderia.thinkdirtyapp.interfaces.homeSections

import com.evderia.thinkdirtyapp.model.rest.homeScreenSections.HomeScreenSection

interface HomeSectionListener {
    fun onHomeSectionSelected(sectionType: HomeScreenSection.Type, id: Long)

    fun onViewAllSelected(sectionType: HomeScreenSection.Type, listId: Long, behaviour: HomeScreenSection.Behaviour? = null)
}
