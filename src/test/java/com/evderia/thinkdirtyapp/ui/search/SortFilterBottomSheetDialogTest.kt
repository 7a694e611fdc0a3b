package com.evderia.thinkdirtyapp.ui.search

import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.bottomSheetDialog.SortFilterBottomSheetDialog
import com.evderia.thinkdirtyapp.ui.dialogs.PremiumPageDialog
import com.evderia.thinkdirtyapp.ui.dialogs.search_filter.CertifiersFilterDialog
import com.evderia.thinkdirtyapp.ui.search.SearchTestSupport.productNames
import com.evderia.thinkdirtyapp.ui.search.SearchTestSupport.waitUntil
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Each sort and filter of the sheet, applied to the results for "ant", against the stand-in's answer. */
@RunWith(RobolectricTestRunner::class)
class SortFilterBottomSheetDialogTest {
    companion object {
        private lateinit var backend: BackendServer

        @BeforeClass @JvmStatic
        fun startBackend() { backend = SearchTestSupport.startBackend() }

        @AfterClass @JvmStatic
        fun stopBackend() = SearchTestSupport.stopBackend(backend)

        // The stand-in's products for "ant", in its order for a keyword search.
        private val ANT = listOf("Northshore Labs Baking Soda Deodorant", "Northshore Labs Power Antiperspirant",
            "Verdant Lane Gentle Clay Cleanser", "Verdant Lane Shea Lip Balm")
    }

    private lateinit var activity: ProductSearchActivity
    private lateinit var sheet: SortFilterBottomSheetDialog

    @Before
    fun setUp() {
        backend.clearRequests()
        SearchTestSupport.startPicasso()
    }

    @After
    fun tearDown() = backend.setPremium("jane@example.com", false)

    private fun results() = productNames(activity.binding.searchRecyclerView)

    private fun openSheet() {
        activity = Robolectric.buildActivity(ProductSearchActivity::class.java).setup().get()
        activity.binding.searchView.setQuery("ant", true)
        waitUntil("the results") { results() == ANT }
        activity.binding.filterButton.performClick()
        waitUntil("the sheet") { activity.supportFragmentManager.findFragmentByTag(SortFilterBottomSheetDialog.tag)?.view != null }
        sheet = activity.supportFragmentManager.findFragmentByTag(SortFilterBottomSheetDialog.tag) as SortFilterBottomSheetDialog
    }

    private fun section(id: Int): View = sheet.childFragmentManager.findFragmentById(id)!!.requireView()

    private fun applyAndWaitFor(expected: List<String>) {
        sheet.requireView().findViewById<View>(R.id.apply).performClick()
        waitUntil("the filtered results") { results() == expected }
        assertEquals(View.VISIBLE, activity.binding.filterActive.visibility)
    }

    /** Opens a row's list dialog, ticks the rows with these names (tapping a row, or its part clickId) and confirms. */
    private fun pickInDialog(row: Int, tag: String, nameId: Int, clickId: Int, vararg names: String) {
        sheet.requireView().findViewById<View>(row).performClick()
        waitUntil("the dialog") { sheet.childFragmentManager.findFragmentByTag(tag)?.view != null }
        val dialog = sheet.childFragmentManager.findFragmentByTag(tag) as DialogFragment
        pickRows(dialog.requireView().findViewById(R.id.brands_list), nameId, clickId, *names)
        dialog.requireView().findViewById<View>(R.id.done_btn).performClick()
    }

    private fun pickRows(list: RecyclerView, nameId: Int, clickId: Int, vararg names: String) {
        waitUntil("the rows") { list.childCount > 0 }
        for (i in 0 until list.childCount) {
            val row = list.getChildAt(i)
            if (row.findViewById<TextView>(nameId).text in names) (if (clickId == 0) row else row.findViewById<View>(clickId)).performClick()
        }
    }

    @Test
    fun sortingByDirtyMeterHighToLowReordersTheResults() {
        openSheet()
        section(R.id.sort_by_fragment).findViewById<View>(R.id.meter_high_low).performClick()
        applyAndWaitFor(listOf("Northshore Labs Power Antiperspirant", "Northshore Labs Baking Soda Deodorant",
            "Verdant Lane Gentle Clay Cleanser", "Verdant Lane Shea Lip Balm"))
        assertTrue(backend.recordedRequests().last { it.path.endsWith("products/search") }.body.contains("\"sort_by\":2"))
    }

    @Test
    fun verifiedBrandsKeepOnlyTheirProducts() {
        openSheet()
        section(R.id.accreditation_fragment).findViewById<View>(R.id.verified).performClick()
        applyAndWaitFor(listOf("Verdant Lane Gentle Clay Cleanser", "Verdant Lane Shea Lip Balm"))
    }

    @Test
    fun theCleanDirtyMeterKeepsCleanProducts() {
        openSheet()
        section(R.id.dirty_meter_fragment).findViewById<CompoundButton>(R.id.clean).performClick()
        applyAndWaitFor(listOf("Northshore Labs Baking Soda Deodorant", "Verdant Lane Gentle Clay Cleanser", "Verdant Lane Shea Lip Balm"))
    }

    @Test
    fun fourStarsAndUpKeepsWellReviewedProducts() {
        openSheet()
        section(R.id.user_rating_fragment).findViewById<View>(R.id.four_and_above).performClick()
        applyAndWaitFor(listOf("Northshore Labs Baking Soda Deodorant", "Verdant Lane Gentle Clay Cleanser"))
    }

    @Test
    fun aCertifierChosenInItsDialogKeepsItsProducts() {
        openSheet()
        pickInDialog(R.id.certifiers, "CertifiersFilterDialog", R.id.brand_name, R.id.name_layout, "Vegan Certified")
        assertEquals("Vegan Certified", sheet.requireView().findViewById<View>(R.id.certifiers).findViewById<TextView>(R.id.all).text)
        applyAndWaitFor(listOf("Verdant Lane Gentle Clay Cleanser"))
    }

    @Test
    fun aCategoryChosenInItsDialogKeepsItsProducts() {
        openSheet()
        pickInDialog(R.id.categories, "CategoriesFilterDialog", R.id.category_name, 0, "Deodorant")
        applyAndWaitFor(listOf("Northshore Labs Baking Soda Deodorant", "Northshore Labs Power Antiperspirant"))
    }

    @Test
    fun aBrandChosenInItsDialogKeepsItsProducts() {
        openSheet()
        pickInDialog(R.id.brands, "BrandsFilterDialog", R.id.brand_name, R.id.name_layout, "Northshore Labs")
        applyAndWaitFor(listOf("Northshore Labs Baking Soda Deodorant", "Northshore Labs Power Antiperspirant"))
    }

    @Test
    fun anAwardKeepsItsProducts() {
        openSheet()
        val awards = section(R.id.awards_fragment).findViewById<RecyclerView>(R.id.award_list)
        pickRows(awards, R.id.award_name, R.id.name_layout, "Clean Cleanser Award")
        applyAndWaitFor(listOf("Verdant Lane Gentle Clay Cleanser"))
    }

    @Test
    fun excludingAnIngredientPreferenceDropsTheProductsHoldingIt() {
        // Jane avoids one ingredient; ingredient preferences are a premium feature her account is given here.
        backend.setPremium("jane@example.com", true)
        SearchTestSupport.signIn("janedoe")
        openSheet()
        val prefs = section(R.id.ingredient_pref_fragment)
        waitUntil("the preference chips") { prefs.findViewById<ViewGroup>(R.id.exclude_list).childCount > 0 }
        prefs.findViewById<ViewGroup>(R.id.exclude_list).getChildAt(0).performClick()
        applyAndWaitFor(listOf("Northshore Labs Baking Soda Deodorant", "Verdant Lane Gentle Clay Cleanser", "Verdant Lane Shea Lip Balm"))
    }

    @Test
    fun aFreeUserFindsThePremiumFiltersLocked() {
        SearchTestSupport.applyRemoteConfig()
        openSheet()

        val sort = section(R.id.sort_by_fragment).findViewById<View>(R.id.premium_blocker)
        assertEquals(View.VISIBLE, sort.visibility)
        assertEquals("Unlock to see which products are the dirtiest!", sort.findViewById<TextView>(R.id.premium_desc).text)
        assertEquals(View.VISIBLE, section(R.id.ingredient_pref_fragment).findViewById<View>(R.id.premium_blocker).visibility)
        val certifiers = sheet.requireView().findViewById<View>(R.id.certifiers)
        assertEquals(View.VISIBLE, certifiers.findViewById<View>(R.id.premium_lock).visibility)

        certifiers.performClick()
        waitUntil("the premium page") { sheet.childFragmentManager.fragments.any { it is PremiumPageDialog } }
        assertTrue(sheet.childFragmentManager.fragments.none { it is CertifiersFilterDialog })
        sort.findViewById<View>(R.id.subscribe_layout).performClick()
        waitUntil("the premium page of the sort section") {
            sheet.childFragmentManager.findFragmentById(R.id.sort_by_fragment)!!.childFragmentManager.fragments.any { it is PremiumPageDialog }
        }
    }

    @Test
    fun resetBringsBackTheUnfilteredResults() {
        openSheet()
        section(R.id.dirty_meter_fragment).findViewById<CompoundButton>(R.id.clean).performClick()
        applyAndWaitFor(listOf("Northshore Labs Baking Soda Deodorant", "Verdant Lane Gentle Clay Cleanser", "Verdant Lane Shea Lip Balm"))
        activity.binding.filterButton.performClick()
        waitUntil("the sheet") { activity.supportFragmentManager.findFragmentByTag(SortFilterBottomSheetDialog.tag)?.view != null }
        sheet = activity.supportFragmentManager.findFragmentByTag(SortFilterBottomSheetDialog.tag) as SortFilterBottomSheetDialog
        sheet.requireView().findViewById<View>(R.id.reset).performClick()
        waitUntil("the unfiltered results") { results() == ANT }
        assertEquals(View.GONE, activity.binding.filterActive.visibility)
    }
}
