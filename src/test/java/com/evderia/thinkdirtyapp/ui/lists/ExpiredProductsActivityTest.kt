package com.evderia.thinkdirtyapp.ui.lists

import com.evderia.thinkdirtyapp.R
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
    private val env = ScreenEnv()

    @After
    fun tearDown() = env.close()

    @Test
    fun aShelfProductPastItsDateShows() {
        env.signIn()
        val requests = env.provided<TDRequests>("tDRequestsProvider")
        val shampoo = requests.requestBathroomList(1).blockingFirst().products.first { it.id == 1003L }
        requests.createProductExpiry(shampoo.listProductId!!, ProductExpiryResponse().apply {
            listProductExpiry.expiryDate = SimpleDateFormat("yyyy-MM-dd", Locale.US).parse("2020-01-05")
        }).blockingFirst()
        // The shelf's id is stored when the user's lists load, as they do before the profile opens this screen.
        env.provided<ListsRepository>("listsRepositoryProvider").requestLists().subscribe()
        env.waitFor("the shelf") { env.userPrefs.userBathroomShelfId != -1L }

        val expired = Robolectric.buildActivity(ExpiredProductsActivity::class.java).setup().get()
        val list = expired.findViewById<android.view.View>(R.id.expired_product_list)
        env.waitFor("the expired shampoo") { env.texts(list).contains("Oak & Ember Daily Fresh Shampoo") }
        assertFalse(env.texts(list).contains("Pure Petal Fragrance-Free Moisturizer"))
        // Its row tells that its date is past, from the expiry date alone.
        assertTrue(env.texts(list).any { it.startsWith("Expired ") })
    }
}
