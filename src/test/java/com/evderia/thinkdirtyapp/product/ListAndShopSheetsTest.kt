package com.evderia.thinkdirtyapp.product

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.bottomSheetDialog.ListBottomSheetDialog
import com.evderia.thinkdirtyapp.bottomSheetDialog.ShopBottomSheetDialog
import com.evderia.thinkdirtyapp.model.rest.products.Product
import com.evderia.thinkdirtyapp.model.view.shop.ShopVM
import com.evderia.thinkdirtyapp.product.ScreenEnv.Companion.texts
import com.evderia.thinkdirtyapp.repositories.lists.ListsRepository
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ListAndShopSheetsTest {
    private val env = ScreenEnv()
    private val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @After
    fun tearDown() = env.close()

    private fun rows(list: RecyclerView): List<View> {
        texts(list)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    @Test
    fun theListSheetPutsTheProductIntoTheChosenList() {
        env.signIn("janedoe", "password123")
        val product = Product().apply { id = 1001; name = "Verdant Lane Gentle Clay Cleanser" }
        val sheet = ListBottomSheetDialog(host.findViewById(android.R.id.content), product, null)
        sheet.show(host.supportFragmentManager, ListBottomSheetDialog.tag)
        env.idle()

        val list = sheet.requireView().findViewById<RecyclerView>(R.id.list)
        rows(list).first { texts(it).contains("Travel kit") }.performClick()
        sheet.requireView().findViewById<View>(R.id.done_text).performClick()
        env.idle()

        assertTrue(env.backend.requests().contains("POST /api/v1/list_products/bulk_update"))
        val lists = env.provided<ListsRepository>("listsRepositoryProvider").requestProductListSubscription(1001).blockingLast()
        assertEquals(setOf("Clean Products", "Travel kit"), lists.data.listsList.map { it.name }.toSet())
        assertTrue(sheet.isRemoving || !sheet.isAdded)
    }

    @Test
    fun theShopSheetListsTheProductsShopsAndOpensTheChosenOne() {
        env.signIn("janedoe", "password123")
        val product = Gson().fromJson("""{"id": 1001, "name": "Verdant Lane Gentle Clay Cleanser",
            "active_affiliate_links": [{"name": "Green Shelf", "url": "https://green-shelf.invalid/p/1001"}],
            "show_amazon_affiliate": true}""", Product::class.java)
        ShopBottomSheetDialog(ShopVM.productToShopVM(product)).show(host.supportFragmentManager, ShopBottomSheetDialog.tag)
        env.idle()
        val sheet = host.supportFragmentManager.findFragmentByTag(ShopBottomSheetDialog.tag)!!

        val links = sheet.requireView().findViewById<RecyclerView>(R.id.affiliate_links_list)
        assertEquals(listOf("Green Shelf", host.getString(R.string.us_amazon)), rows(links).flatMap { texts(it) })
        rows(links).first().performClick()
        env.idle()

        val opened: Intent = shadowOf(host).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://green-shelf.invalid/p/1001", opened.dataString)
        assertTrue(env.backend.requests().contains("POST /api/v4/user_activities"))
    }
}
