/*
 * Connects endless scrolling to the history screen. When the base listener asks for more, it
 * forwards the page to the fragment's requestScans, but only if ScrollUtil.hasNextPage accepts
 * that page and item count.
 */
package com.evderia.thinkdirtyapp.ui.history

import androidx.recyclerview.widget.LinearLayoutManager

import com.evderia.thinkdirtyapp.util.EndlessRecyclerViewScrollListener
import com.evderia.thinkdirtyapp.util.scroll.ScrollUtil

class ScannedScrollListener(layoutManager: LinearLayoutManager,
                            private val fragment: ScannedProductsFragment) : EndlessRecyclerViewScrollListener(layoutManager) {

    override fun onLoadMore(page: Int, totalItemsCount: Int) {
        if (ScrollUtil.hasNextPage(page, totalItemsCount)) {
            fragment.requestScans(page)
        }
    }
}
