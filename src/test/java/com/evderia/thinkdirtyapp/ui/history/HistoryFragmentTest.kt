/*
 * Tests the history tabs of HomeActivity against the local backend. The first test fills the
 * scanned, searched and viewed histories through TDRequests, then taps each tab and waits for its
 * product. The second submits two products, waits for both in the submitted tab, then gives the
 * adapter only the newest one and checks that the other row is gone. The third requests the
 * scanned tab's first page and polls the ScanUpc table without running the main looper.
 */
package com.evderia.thinkdirtyapp.ui.history

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.adapter.productList.ProductSubmittedAdapter
import com.evderia.thinkdirtyapp.home.AppStart
import com.evderia.thinkdirtyapp.api.TDRequests
import com.evderia.thinkdirtyapp.repositories.history.ScannedProductsRepository
import com.evderia.thinkdirtyapp.ui.home.HomeActivity
import com.squareup.sqlbrite3.BriteDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HistoryFragmentTest {
    /**
     * This class does not set up Rx on the calling thread, and its checks wait or poll rather than
     * reading once.
     */
    private val backend = AppStart.backend()

    @After
    fun tearDown() = AppStart.stop()

    @Test
    fun scannedSearchedAndViewedProductsShowUnderTheirTabs() {
        val home = AppStart.signIn("janedoe", "password123")
        val requests = AppStart.provided(TDRequests::class.java)
        // Each call fills one tab's history: by barcode for scanned, from search for searched, and
        // a plain product request for viewed. blockingFirst waits for the first response.
        requests.requestProductWithBarcode("011111000909").blockingFirst()
        requests.requestProductFromSearch(1007, null).blockingFirst()
        requests.requestProduct(1003, null).blockingFirst()

        val history = AppStart.show<HomeActivity>(home)
        AppStart.tap(history.findViewById(R.id.history))
        AppStart.settle()
        val shown = history.findViewById<View>(R.id.fragment_container)
        // Each pair links a tab's id to the product name expected under that tab.
        for ((tab, product) in listOf(R.id.products_scanned to "Northshore Labs Power Antiperspirant",
                R.id.products_searched to "Glowfield Sport Sunscreen SPF 50", R.id.products_viewed to "Oak & Ember Daily Fresh Shampoo")) {
            // A real touch on the tab: the tabs stay above the list shown and the bottom bar.
            AppStart.tap(history.findViewById(tab))
            AppStart.waitFor(product) { AppStart.texts(shown).contains(product) }
        }
    }

    @Test
    fun theSubmittedTabShowsAShorterListInPlaceOfTheLongerOne() {
        val home = AppStart.signIn("janedoe", "password123")
        val requests = AppStart.provided(TDRequests::class.java)
        for (name in listOf("Clay Mask", "Lip Oil")) {
            // Two submissions are made with the same brand, "Clay Mask" first, so "Lip Oil" is the
            // newer one.
            requests.submitProduct(mapOf("user_submission[name]" to name, "user_submission[brand]" to "Verdant Lane"), false).blockingFirst()
        }

        val history = AppStart.show<HomeActivity>(home)
        AppStart.tap(history.findViewById(R.id.history))
        AppStart.tap(history.findViewById(R.id.products_submitted))
        val list = history.findViewById<RecyclerView>(R.id.list)
        AppStart.waitFor("both submissions") { AppStart.texts(list).containsAll(listOf("Clay Mask", "Lip Oil")) }
        // The newest first, as the tab lists them; the list given again without the older one.
        val submissions = requests.requestUserSubmissions(1).blockingFirst().userSubmissions
        (list.adapter as ProductSubmittedAdapter).setData(submissions.take(1))
        // Filtering to the two names ignores other row texts. The result must hold no "Clay Mask",
        // which shows the old rows were replaced rather than kept.
        assertEquals(listOf("Lip Oil"), AppStart.texts(list).filter { it in setOf("Clay Mask", "Lip Oil") })
    }

    @Test
    fun theScanHistoryIsStoredWhileTheMainThreadIsBusy() {
        AppStart.signIn("janedoe", "password123")
        AppStart.provided(TDRequests::class.java).requestProductWithBarcode("011111000909").blockingFirst()
        val db = AppStart.provided(BriteDatabase::class.java)

        // The scanned tab's first page asked for while the main looper is not run, as when the UI is busy.
        AppStart.provided(ScannedProductsRepository::class.java).requestScannedProducts(1).subscribe()
        val end = System.currentTimeMillis() + 5000
        // This polls every 20 ms for up to 5 s. The assert expects exactly one row, for the one
        // barcode scanned above.
        while (db.query("SELECT * FROM ScanUpc").use { it.count } == 0 && System.currentTimeMillis() < end) Thread.sleep(20)
        assertEquals(1, db.query("SELECT * FROM ScanUpc").use { it.count })
    }
}
