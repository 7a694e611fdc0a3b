/*
 * Tests ProductSearchActivity's search by name and by barcode, its filters, and what happens to
 * its bottom sheets on a rotation. search() submits a query through the search view, so each call
 * behaves like pressing search. Results are checked through the product titles in the results list
 * and through the calls the backend recorded. The rotation tests build the screen through an
 * ActivityController so that it can be recreated: the shop sheet must survive a rotation, while
 * the list and category sheets must close.
 */
package com.evderia.thinkdirtyapp.ui.search

import android.view.View
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.model.BaseResponse
import com.evderia.thinkdirtyapp.bottomSheetDialog.ListBottomSheetDialog
import com.evderia.thinkdirtyapp.bottomSheetDialog.ProductCategoriesBottomSheetDialog
import com.evderia.thinkdirtyapp.bottomSheetDialog.ShopBottomSheetDialog
import com.evderia.thinkdirtyapp.repositories.ProductCategories.ProductCategoriesRepository
import com.evderia.thinkdirtyapp.home.AppStart
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProductSearchActivityTest {
    private val backend = AppStart.backend()

    @After
    fun tearDown() = AppStart.stop()

    private fun openSearch() = Robolectric.buildActivity(ProductSearchActivity::class.java).setup().get()

    private fun ProductSearchActivity.search(text: String) {
        // The second argument submits the query, just as pressing search would.
        binding.searchView.setQuery(text, true)
    }

    @Test
    fun typingANameListsTheMatchingProducts() {
        val activity = openSearch()

        activity.search("verdant")

        AppStart.waitFor("the results") { AppStart.column(activity.binding.searchRecyclerView, R.id.product_title).isNotEmpty() }
        // "verdant" matches two products. The count label reads "2 Results", and the search goes
        // out as a POST to the v4 endpoint.
        assertEquals(listOf("Verdant Lane Gentle Clay Cleanser", "Verdant Lane Shea Lip Balm"),
            AppStart.column(activity.binding.searchRecyclerView, R.id.product_title))
        assertEquals("2 Results", activity.binding.resultsCount.text.toString())
        assertTrue(backend.requests().contains("POST /api/v4/products/search"))
    }

    @Test
    fun theShopSheetOfAResultOutlivesARotation() {
        val screen = Robolectric.buildActivity(ProductSearchActivity::class.java).setup()
        screen.get().search("verdant")
        AppStart.waitFor("the results") { AppStart.column(screen.get().binding.searchRecyclerView, R.id.product_title).isNotEmpty() }
        AppStart.find(screen.get().binding.searchRecyclerView, R.id.shop_button).performClick()
        AppStart.settle()
        // Unlike the list sheet and the category sheet, the shop sheet must still be present after
        // recreation.
        assertNotNull(screen.get().supportFragmentManager.findFragmentByTag(ShopBottomSheetDialog.tag))

        screen.recreate()
        AppStart.settle()
        assertNotNull(screen.get().supportFragmentManager.findFragmentByTag(ShopBottomSheetDialog.tag))
    }

    @Test
    fun theListSheetOfAResultClosesOnARotation() {
        AppStart.signIn("janedoe", "password123")
        val screen = Robolectric.buildActivity(ProductSearchActivity::class.java).setup()
        screen.get().search("verdant")
        AppStart.waitFor("the results") { AppStart.column(screen.get().binding.searchRecyclerView, R.id.product_title).isNotEmpty() }
        AppStart.find(screen.get().binding.searchRecyclerView, R.id.lists_layout).performClick()
        // Waits for the sheet's view, not only its fragment, so the sheet is fully created before
        // the rotation.
        AppStart.waitFor("the list sheet") { screen.get().supportFragmentManager.findFragmentByTag(ListBottomSheetDialog.tag)?.view != null }

        screen.recreate()
        AppStart.settle()
        assertNull(screen.get().supportFragmentManager.findFragmentByTag(ListBottomSheetDialog.tag))
    }

    @Test
    fun anEmptyQueryShowsNoResultsWithoutACall() {
        val activity = openSearch()

        activity.search("")
        AppStart.settle()

        assertEquals(0, activity.binding.searchRecyclerView.adapter!!.itemCount)
        // An empty query leaves the list empty, hides the filter bar and sends no search call.
        assertEquals(View.GONE, activity.binding.resultsFilterLayout.visibility)
        assertTrue(backend.requests().none { it.contains("products/search") })
    }

    @Test
    fun aKeywordUnderThreeLettersOrABarcodeUnderSixDigitsIsRefusedWithoutACall() {
        val activity = openSearch()

        // "ve" is a two-letter keyword. Tapping barcodeTextView switches to barcode mode, and
        // "85000" is then only five digits. Neither query may reach the backend.
        activity.search("ve")
        activity.binding.barcodeTextView.performClick()
        activity.search("85000")
        AppStart.settle()

        assertEquals(0, activity.binding.searchRecyclerView.adapter!!.itemCount)
        assertTrue(backend.requests().none { it.contains("products/search") })
    }

    @Test
    fun aCategoryFromTheCategorySheetNarrowsTheResults() {
        // Home loads the categories the sheet lists when the app starts.
        var loaded = false
        AppStart.provided(ProductCategoriesRepository::class.java).requestProductCategories()
            .subscribe { loaded = it.state == BaseResponse.State.Success }
        AppStart.waitFor("the categories") { loaded }
        val activity = openSearch()
        activity.search("pure petal")
        // "pure petal" returns two products before any category is chosen.
        AppStart.waitFor("the results") { AppStart.column(activity.binding.searchRecyclerView, R.id.product_title).size == 2 }

        activity.binding.shopByCategoryMenu.performClick()
        AppStart.waitFor("the category sheet") { activity.supportFragmentManager.findFragmentByTag(ProductCategoriesBottomSheetDialog.tag)?.view != null }
        val sheet = activity.supportFragmentManager.findFragmentByTag(ProductCategoriesBottomSheetDialog.tag)!!
        AppStart.waitFor("the categories") { AppStart.texts(sheet.requireView()).contains("Face Cleanser") }
        AppStart.click(sheet.requireView(), "Face Cleanser")

        AppStart.waitFor("the narrowed results") { AppStart.column(activity.binding.searchRecyclerView, R.id.product_title).size == 1 }
        assertEquals(listOf("Pure Petal Calming Face Wash"), AppStart.column(activity.binding.searchRecyclerView, R.id.product_title))
        // The latest search request's JSON body must carry category_id 1.
        assertTrue(backend.recordedRequests().last { it.path.endsWith("products/search") }.body.contains("\"category_id\":1"))
    }

    @Test
    fun theCategorySheetClosesOnARotation() {
        // The category sheet can be opened before any search has been made.
        val screen = Robolectric.buildActivity(ProductSearchActivity::class.java).setup()
        screen.get().binding.shopByCategoryMenu.performClick()
        AppStart.waitFor("the category sheet") { screen.get().supportFragmentManager.findFragmentByTag(ProductCategoriesBottomSheetDialog.tag)?.view != null }

        screen.recreate()
        AppStart.settle()
        assertNull(screen.get().supportFragmentManager.findFragmentByTag(ProductCategoriesBottomSheetDialog.tag))
    }
}
