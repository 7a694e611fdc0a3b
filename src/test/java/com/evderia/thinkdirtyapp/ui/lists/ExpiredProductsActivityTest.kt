/*
 * Gives a product on the signed-in user's bathroom list an expiry date in the past through
 * TDRequests, then loads the user's lists so the shelf id gets stored. It then opens
 * ExpiredProductsActivity and checks that this product is listed as expired while another one is
 * not.
 */
package com.evderia.thinkdirtyapp.ui.lists

import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.home.AppStart
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs
import com.evderia.thinkdirtyapp.api.TDRequests
import com.evderia.thinkdirtyapp.model.rest.lists.ProductExpiryResponse
import com.evderia.thinkdirtyapp.repositories.lists.ListsRepository
import java.text.SimpleDateFormat
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ExpiredProductsActivityTest {
    private val backend = AppStart.backend()

    @After
    fun tearDown() = AppStart.stop()

    @Test
    fun aShelfProductPastItsDateShows() {
        AppStart.signIn("janedoe", "password123")
        val requests = AppStart.provided(TDRequests::class.java)
        // first throws NoSuchElementException if product 1003 is not among the list's products.
        val shampoo = requests.requestBathroomList(1).blockingFirst().products.first { it.id == 1003L }
        // The expiry is created against the entry's listProductId, not the product id, and !!
        // fails the test if the entry has none.
        requests.createProductExpiry(shampoo.listProductId!!, ProductExpiryResponse().apply {
            listProductExpiry.expiryDate = SimpleDateFormat("yyyy-MM-dd", Locale.US).parse("2020-01-05")
        }).blockingFirst()
        // The shelf's id is stored when the user's lists load, as they do before the profile opens this screen.
        AppStart.provided(ListsRepository::class.java).requestLists().subscribe()
        // -1 is the value while no shelf id is stored.
        AppStart.waitFor("the shelf") { AppStart.provided(UserPrefs::class.java).userBathroomShelfId != -1L }

        val expired = Robolectric.buildActivity(ExpiredProductsActivity::class.java).setup().get()
        val list = expired.findViewById<android.view.View>(R.id.expired_product_list)
        AppStart.waitFor("the expired shampoo") { AppStart.texts(list).contains("Oak & Ember Daily Fresh Shampoo") }
        assertFalse(AppStart.texts(list).contains("Pure Petal Fragrance-Free Moisturizer"))
        // Its row tells that its date is past, from the expiry date alone.
        assertTrue(AppStart.texts(list).any { it.startsWith("Expired ") })
    }
}
