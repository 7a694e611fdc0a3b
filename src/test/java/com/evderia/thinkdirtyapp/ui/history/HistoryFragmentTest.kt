package com.evderia.thinkdirtyapp.ui.history

import android.content.Intent
import android.view.View
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.api.TDRequests
import com.evderia.thinkdirtyapp.home.AppStart
import com.evderia.thinkdirtyapp.ui.home.HomeActivity
import com.evderia.thinkdirtyapp.ui.lists.ScreenEnv
import com.google.firebase.FirebaseApp
import org.junit.After
import org.junit.Assert.assertTrue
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

    /** On Home's History tab the tabs stay above the checked tab's list and the bottom bar: each tap reaches its tab. */
    @Test
    fun eachTabStaysReachableAboveTheListShown() {
        env.signIn()
        val requests = env.provided<TDRequests>("tDRequestsProvider")
        requests.requestProductWithBarcode("011111000909").blockingFirst()
        requests.requestProduct(1003, null).blockingFirst()
        FirebaseApp.initializeApp(env.app)
        val home = AppStart.show<HomeActivity>(Intent(AppStart.app(), HomeActivity::class.java))
        AppStart.tap(home.findViewById(R.id.history))
        for ((tab, product) in listOf(R.id.products_scanned to "Northshore Labs Power Antiperspirant", R.id.products_viewed to "Oak & Ember Daily Fresh Shampoo")) {
            AppStart.tap(home.findViewById(tab))
            assertTrue(product, AppStart.runUntil({ AppStart.withText(home.findViewById(R.id.fragment_container), product) != null }, 10000))
        }
    }
}
