package com.evderia.thinkdirtyapp.ui.search

import android.view.View
import backend.BackendServer
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.model.BaseResponse
import com.evderia.thinkdirtyapp.bottomSheetDialog.ProductCategoriesBottomSheetDialog
import com.evderia.thinkdirtyapp.repositories.ProductCategories.ProductCategoriesRepository
import com.evderia.thinkdirtyapp.ui.search.SearchTestSupport.productNames
import com.evderia.thinkdirtyapp.ui.search.SearchTestSupport.waitUntil
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProductSearchActivityTest {
    companion object {
        private lateinit var backend: BackendServer

        @BeforeClass @JvmStatic
        fun startBackend() { backend = SearchTestSupport.startBackend() }

        @AfterClass @JvmStatic
        fun stopBackend() = SearchTestSupport.stopBackend(backend)
    }

    @Before
    fun setUp() {
        backend.clearRequests()
        SearchTestSupport.startPicasso()
    }

    private fun openSearch() = Robolectric.buildActivity(ProductSearchActivity::class.java).setup().get()

    private fun ProductSearchActivity.search(text: String) {
        binding.searchView.setQuery(text, true)
    }

    @Test
    fun typingANameListsTheMatchingProducts() {
        val activity = openSearch()

        activity.search("verdant")

        waitUntil("the results") { productNames(activity.binding.searchRecyclerView).isNotEmpty() }
        assertEquals(listOf("Verdant Lane Gentle Clay Cleanser", "Verdant Lane Shea Lip Balm"),
            productNames(activity.binding.searchRecyclerView))
        assertEquals("2 Results", activity.binding.resultsCount.text.toString())
        assertTrue(backend.requests().contains("POST /api/v4/products/search"))
    }

    @Test
    fun anEmptyQueryShowsNoResultsWithoutACall() {
        val activity = openSearch()

        activity.search("")
        waitUntil("the main looper") { true }

        assertEquals(0, activity.binding.searchRecyclerView.adapter!!.itemCount)
        assertEquals(View.GONE, activity.binding.resultsFilterLayout.visibility)
        assertTrue(backend.requests().none { it.contains("products/search") })
    }

    @Test
    fun aKeywordUnderThreeLettersOrABarcodeUnderSixDigitsIsRefusedWithoutACall() {
        val activity = openSearch()

        activity.search("ve")
        activity.binding.barcodeTextView.performClick()
        activity.search("85000")
        waitUntil("the main looper") { true }

        assertEquals(0, activity.binding.searchRecyclerView.adapter!!.itemCount)
        assertTrue(backend.requests().none { it.contains("products/search") })
    }

    @Test
    fun aCategoryFromTheCategorySheetNarrowsTheResults() {
        // Home loads the categories the sheet lists when the app starts.
        var loaded = false
        (SearchTestSupport.provided("productCategoriesRepositoryProvider") as ProductCategoriesRepository).requestProductCategories()
            .subscribe { loaded = it.state == BaseResponse.State.Success }
        waitUntil("the categories") { loaded }
        val activity = openSearch()
        activity.search("pure petal")
        waitUntil("the results") { productNames(activity.binding.searchRecyclerView).size == 2 }

        activity.binding.shopByCategoryMenu.performClick()
        waitUntil("the category sheet") { activity.supportFragmentManager.findFragmentByTag(ProductCategoriesBottomSheetDialog.tag)?.view != null }
        val sheet = activity.supportFragmentManager.findFragmentByTag(ProductCategoriesBottomSheetDialog.tag)!!
        val rows = sheet.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.categoriesRecyclerView)
        waitUntil("the categories") { rows.childCount > 0 }
        (0 until rows.childCount).map { rows.getChildAt(it) }
            .first { it.findViewById<android.widget.TextView>(R.id.category_name).text == "Face Cleanser" }.performClick()

        waitUntil("the narrowed results") { productNames(activity.binding.searchRecyclerView).size == 1 }
        assertEquals(listOf("Pure Petal Calming Face Wash"), productNames(activity.binding.searchRecyclerView))
    }
}
