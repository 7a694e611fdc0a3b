/*
 * Reports another page while the total is at least (page - 1) × perPage, so page 3 needs 40.
 */
package com.evderia.thinkdirtyapp.util.scroll

object ScrollUtil {

    fun hasNextPage(page: Int, totalItemsCount: Int, perPage: Int = 20): Boolean {
        return (totalItemsCount >= (page - 1).toFloat() * perPage)
    }
}
