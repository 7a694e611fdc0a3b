package com.evderia.thinkdirtyapp.product

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.bottomSheetDialog.ShopBottomSheetDialog
import com.evderia.thinkdirtyapp.home.AppStart
import com.evderia.thinkdirtyapp.home.AppStart.rows
import com.evderia.thinkdirtyapp.home.AppStart.texts
import com.evderia.thinkdirtyapp.model.rest.products.Product
import com.evderia.thinkdirtyapp.model.view.shop.ShopVM
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper.idleMainLooper

@RunWith(RobolectricTestRunner::class)
class ShopBottomSheetDialogTest {
    private val backend = AppStart.backend().also { AppStart.rxOnCallingThread() }

    @After
    fun tearDown() = AppStart.stop()

    @Test
    fun theShopSheetListsTheProductsShopsAndOpensTheChosenOne() {
        AppStart.signIn("janedoe", "password123")
        // The stand-in's products carry no shop links: this one has a shop and Amazon.
        val product = Gson().fromJson("""{"id": 1001, "name": "Verdant Lane Gentle Clay Cleanser",
            "active_affiliate_links": [{"name": "Green Shelf", "url": "https://green-shelf.invalid/p/1001"}],
            "show_amazon_affiliate": true}""", Product::class.java)
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        ShopBottomSheetDialog(ShopVM.productToShopVM(product)).show(host.supportFragmentManager, ShopBottomSheetDialog.tag)
        idleMainLooper()
        val sheet = host.supportFragmentManager.findFragmentByTag(ShopBottomSheetDialog.tag)!!

        val links = rows(sheet.requireView().findViewById(R.id.affiliate_links_list))
        assertEquals(listOf("Green Shelf", host.getString(R.string.us_amazon)), links.flatMap { texts(it) })
        links.first().performClick()
        idleMainLooper()

        val opened: Intent = shadowOf(host).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://green-shelf.invalid/p/1001", opened.dataString)
        assertTrue(backend.requests().contains("POST /api/v4/user_activities"))
    }
}
