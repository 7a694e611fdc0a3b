/*
 * Works out which bookmark lists a product was added to or removed from. It turns that change into
 * a toast message and adjusts the product's listsCount by the net change.
 */
package com.evderia.thinkdirtyapp.util.list

import com.evderia.thinkdirtyapp.model.ListUpdate
import com.evderia.thinkdirtyapp.model.rest.lists.Lists
import com.evderia.thinkdirtyapp.model.rest.products.Product

object TdBookmarkUtil {
    /**
     * list1 acts as the old ids and list2 as the new ones. Ids found only in list1 are removed,
     * and ids found only in list2 are added. For example, [1, 2] against [2, 3] gives removed [1]
     * and added [3]. A duplicate id in one list is recorded twice.
     */
    fun getListDifference(list1: List<Long>, list2: List<Long>): ListUpdate {
        val listUpdate = ListUpdate()

        for(id in list1) {
            if(!list2.contains(id)) {
                listUpdate.removedList.add(id)
            }
        }

        for(id in list2) {
            if(!list1.contains(id)) {
                listUpdate.addedList.add(id)
            }
        }

        return listUpdate
    }

    fun getStringToast(
        product: Product,
        allLists: List<Lists>,
        listUpdate: ListUpdate
    ): String {
        var toastMessage = ""
        val totalChangedLists = listUpdate.removedList.size + listUpdate.addedList.size

        // With several changes, the message shows only a count. For example, two added and one
        // removed gives "Updated 3 lists".
        if(totalChangedLists > 1) {
            toastMessage = if(listUpdate.addedList.size == 0) {
                "Removed from $totalChangedLists lists"
            } else if(listUpdate.removedList.size == 0) {
                "Saved to $totalChangedLists lists"
            } else {
                "Updated $totalChangedLists lists"
            }
        } else {
            // With one change, the list is named. If its id is missing from allLists, or nothing
            // changed, the message stays empty. Every path adjusts listsCount exactly once,
            // including the early returns.
            if(listUpdate.removedList.size > 0) {
                allLists.firstOrNull { it.id == listUpdate.removedList[0] }?.let {
                    toastMessage = "Removed from ${it.name}"
                    product.listsCount = product.listsCount + listUpdate.addedList.size - listUpdate.removedList.size
                    return toastMessage
                }
            } else if(listUpdate.addedList.size > 0) {
                allLists.firstOrNull { it.id == listUpdate.addedList[0] }?.let {
                    toastMessage = "Saved to ${it.name}"
                    product.listsCount = product.listsCount + listUpdate.addedList.size - listUpdate.removedList.size
                    return toastMessage
                }
            }
        }

        // listsCount moves by added minus removed. For example, a count of 4 with two added and
        // one removed becomes 5.
        product.listsCount = product.listsCount + listUpdate.addedList.size - listUpdate.removedList.size

        return toastMessage
    }
}
