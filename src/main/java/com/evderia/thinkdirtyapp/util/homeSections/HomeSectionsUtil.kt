/*
 * Builds home-screen section display lists that show at most 20 items. A HomeSectionsViewAll
 * marker is appended when a list is cut, or when getProducts meets a short section that asks for a
 * view-more button.
 */
package com.evderia.thinkdirtyapp.util.homeSections

import com.evderia.thinkdirtyapp.model.rest.homeScreenSections.HomeScreenSection
import com.evderia.thinkdirtyapp.model.rest.homeScreenSections.HomeScreenSectionItem
import com.evderia.thinkdirtyapp.model.view.view_all.HomeSectionsViewAll
import rx.functions.Func1

object HomeSectionsUtil {

    var getHorizontalItems = Func1 { homeScreenSectionItemList: List<HomeScreenSectionItem> ->
        val mList: MutableList<Any> = java.util.ArrayList()

        // The test here is >= 20, while getProducts uses > 20. So exactly 20 items already get a
        // marker here: 20 items give 21 entries, and 25 items also give 21.
        if (homeScreenSectionItemList.size >= 20) {
            for (i in 0..19) {
                mList.add(homeScreenSectionItemList[i])
            }
            mList.add(HomeSectionsViewAll())
        } else {
            mList.addAll(homeScreenSectionItemList)
        }

        mList
    }

    fun getProducts(homeScreenSection: HomeScreenSection): MutableList<Any> {
        val mList: MutableList<Any> = java.util.ArrayList()

        if (homeScreenSection.homeScreenSectionItems.size > 20) {
            for (i in 0..19) {
                mList.add(homeScreenSection.homeScreenSectionItems[i])
            }
            mList.add(HomeSectionsViewAll())
        } else {
            mList.addAll(homeScreenSection.homeScreenSectionItems)

            // A section of 20 or fewer items gets a marker only when includeViewMoreButton is
            // true; a null value counts as false. This marker alone gets its own text and
            // reverse-chronological behaviour.
            if (homeScreenSection.includeViewMoreButton == true) {
                val x = HomeSectionsViewAll()
                x.viewAllText = "View More"
                x.behaviour = HomeScreenSection.Behaviour.ReverseChronologicalOrder
                mList.add(x)
            }
        }

        return mList
    }
}
