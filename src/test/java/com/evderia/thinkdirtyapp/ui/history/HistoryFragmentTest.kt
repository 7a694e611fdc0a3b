package com.evderia.thinkdirtyapp.ui.history

import android.view.View
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.api.TDRequests
import com.evderia.thinkdirtyapp.ui.lists.ScreenEnv
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HistoryFragmentTest {
    private val env = ScreenEnv()

    @After
    fun tearDown() = env.close()

    @Test
    fun scannedSearchedAndViewedProductsShowUnderTheirTabs() {
        env.signIn()
        val requests = env.provided<TDRequests>("tDRequestsProvider")
        requests.requestProductWithBarcode("011111000909").blockingFirst()
        requests.requestProductFromSearch(1007, null).blockingFirst()
        requests.requestProduct(1003, null).blockingFirst()

        val history = env.host(HistoryFragment())
        val shown = history.findViewById<View>(R.id.fragment_container)
        for ((tab, product) in listOf(R.id.products_scanned to "Northshore Labs Power Antiperspirant",
                R.id.products_searched to "Glowfield Sport Sunscreen SPF 50", R.id.products_viewed to "Oak & Ember Daily Fresh Shampoo")) {
            history.findViewById<View>(tab).performClick()
            env.waitFor(product) { env.texts(shown).contains(product) }
        }
    }
}
