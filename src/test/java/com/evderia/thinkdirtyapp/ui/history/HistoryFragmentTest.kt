package com.evderia.thinkdirtyapp.ui.history

import android.view.View
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.home.AppStart
import com.evderia.thinkdirtyapp.api.TDRequests
import com.evderia.thinkdirtyapp.ui.home.HomeActivity
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HistoryFragmentTest {
    /**
     * Rx is not set to the calling thread, so the history lists are awaited with waitFor.
     */
    private val backend = AppStart.backend()

    @After
    fun tearDown() = AppStart.stop()

    @Test
    fun scannedSearchedAndViewedProductsShowUnderTheirTabs() {
        val home = AppStart.signIn("janedoe", "password123")
        val requests = AppStart.provided(TDRequests::class.java)
        // Each call records its product in one history list: scanned by barcode, from a search,
        // and viewed.
        requests.requestProductWithBarcode("011111000909").blockingFirst()
        requests.requestProductFromSearch(1007, null).blockingFirst()
        requests.requestProduct(1003, null).blockingFirst()

        val history = AppStart.show<HomeActivity>(home)
        AppStart.tap(history.findViewById(R.id.history))
        AppStart.settle()
        val shown = history.findViewById<View>(R.id.fragment_container)
        for ((tab, product) in listOf(R.id.products_scanned to "Northshore Labs Power Antiperspirant",
                R.id.products_searched to "Glowfield Sport Sunscreen SPF 50", R.id.products_viewed to "Oak & Ember Daily Fresh Shampoo")) {
            // A real touch on the tab: the tabs stay above the list shown and the bottom bar.
            AppStart.tap(history.findViewById(tab))
            AppStart.waitFor(product) { AppStart.texts(shown).contains(product) }
        }
    }
}
