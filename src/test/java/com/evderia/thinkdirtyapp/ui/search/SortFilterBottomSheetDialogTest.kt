/*
 * Drives the product search screen under Robolectric: it searches, opens the sort and filter sheet
 * over the results, and taps controls in the sheet's child section fragments. It then checks the
 * search body recorded by the backend, plus the result list and filter indicator that follow. Each
 * test calls openSheet first, because that call sets screen, activity and sheet, which every other
 * helper reads. apply counts the recorded searches before clicking, so it returns the body of the
 * search its own click caused, never an earlier one. AppStart.stop runs after every test.
 */
package com.evderia.thinkdirtyapp.ui.search

import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.bottomSheetDialog.SortFilterBottomSheetDialog
import com.evderia.thinkdirtyapp.home.AppStart
import com.evderia.thinkdirtyapp.ui.dialogs.PremiumPageDialog
import com.evderia.thinkdirtyapp.ui.dialogs.search_filter.CertifiersFilterDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController

/** The sheet's sorts and filters, applied to the results for "ant": what the search then sends and shows. */
@RunWith(RobolectricTestRunner::class)
class SortFilterBottomSheetDialogTest {
    /**
     * Held for the whole test: openSheet sets a user's premium flag on it, and the tests read back
     * the request lines and request bodies it has recorded.
     */
    private val backend = AppStart.backend()

    @After
    fun tearDown() = AppStart.stop()

    companion object {
        // The stand-in's products for "ant", in its order for a keyword search.
        private val ANT = listOf("Northshore Labs Baking Soda Deodorant", "Northshore Labs Power Antiperspirant",
            "Verdant Lane Gentle Clay Cleanser", "Verdant Lane Shea Lip Balm")
    }

    /**
     * Set by openSheet and reassigned when a test reopens the sheet; reading them before openSheet
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var screen: ActivityController<ProductSearchActivity>
    private lateinit var activity: ProductSearchActivity
    private lateinit var sheet: SortFilterBottomSheetDialog

    /**
     * Product titles of the search list's laid-out rows, in screen order, compared whole against
     * ANT or a sorted list.
     */
    private fun results() = AppStart.column(activity.binding.searchRecyclerView, R.id.product_title)

    /** The search for "ant" (or the query, until its results show) and its sheet; a premium user's (Jane's, made premium here) unless told. */
    private fun openSheet(premium: Boolean = true, query: String = "ant", shown: () -> Boolean = { results() == ANT }) {
        // The user is made premium before signing in; with premium false nobody signs in, so the
        // sheet opens for a signed-out user.
        if (premium) {
            backend.setPremium("jane@example.com", true)
            AppStart.signIn("janedoe", "password123")
        }
        screen = Robolectric.buildActivity(ProductSearchActivity::class.java).setup()
        activity = screen.get()
        // Submitting with true starts the search at once, without a separate submit step.
        activity.binding.searchView.setQuery(query, true)
        // The default waits for exactly ANT; queries with other results pass their own check, such
        // as 20 rows for "tur".
        AppStart.waitFor("the results") { shown() }
        activity.binding.filterButton.performClick()
        // The sheet's view must exist before section() can find its child fragments.
        AppStart.waitFor("the sheet") { activity.supportFragmentManager.findFragmentByTag(SortFilterBottomSheetDialog.tag)?.view != null }
        sheet = activity.supportFragmentManager.findFragmentByTag(SortFilterBottomSheetDialog.tag) as SortFilterBottomSheetDialog
    }

    /**
     * The !! fails the test at once if the sheet has no section in that container.
     */
    private fun section(id: Int): View = sheet.childFragmentManager.findFragmentById(id)!!.requireView()

    /** Applies the sheet and returns the body of the search it sends. */
    private fun apply(): String {
        // Counted before the click, so the wait below only passes once a new search has been
        // recorded.
        val searches = backend.requests().count { it.endsWith("products/search") }
        sheet.requireView().findViewById<View>(R.id.apply).performClick()
        AppStart.waitFor("the filtered search") { backend.requests().count { it.endsWith("products/search") } > searches }
        // Lets the screen settle on that search's results before the caller asserts on them.
        AppStart.settle()
        // The newest search is the one this click sent.
        return backend.recordedRequests().last { it.path.endsWith("products/search") }.body
    }

    /**
     * Clicks every row whose name is among names; a clickId of 0 clicks the row itself, any other
     * id clicks that child view.
     */
    private fun pickRows(list: RecyclerView, nameId: Int, clickId: Int, vararg names: String) {
        // The list fills asynchronously, so the loop would find no rows without this wait.
        AppStart.waitFor("the rows") { list.childCount > 0 }
        for (row in AppStart.rows(list)) {
            if (row.findViewById<TextView>(nameId).text in names) (if (clickId == 0) row else row.findViewById<View>(clickId)).performClick()
        }
    }

    @Test
    fun sortingByDirtyMeterHighToLowReordersTheResults() {
        openSheet()
        section(R.id.sort_by_fragment).findViewById<View>(R.id.meter_high_low).performClick()
        // High to low is sent as sort_by 2.
        assertTrue(apply().contains("\"sort_by\":2"))
        // Compared with ANT, the two first products swap places and the last two keep theirs.
        AppStart.waitFor("the sorted results") { results() == listOf("Northshore Labs Power Antiperspirant",
            "Northshore Labs Baking Soda Deodorant", "Verdant Lane Gentle Clay Cleanser", "Verdant Lane Shea Lip Balm") }
        // The filter indicator shows once a sort has been applied.
        assertEquals(View.VISIBLE, activity.binding.filterActive.visibility)
    }

    @Test
    fun aRotationClosesTheSheet() {
        openSheet(premium = false)
        // Recreating the activity, as a rotation does, leaves the new activity's fragment manager
        // without the sheet.
        screen.recreate()
        AppStart.settle()
        assertNull(screen.get().supportFragmentManager.findFragmentByTag(SortFilterBottomSheetDialog.tag))
    }

    @Test
    fun aSortOfAListShownWholeShowsOnlyTheSortedResults() {
        // "tur" finds 21 products: a page of 20, then the 21st.
        openSheet(query = "tur") { results().size == 20 }
        section(R.id.sort_by_fragment).findViewById<View>(R.id.meter_high_low).performClick()
        // Clicked directly rather than through apply(), so the list can be read while the sorted
        // search is still running.
        sheet.requireView().findViewById<View>(R.id.apply).performClick()
        // The whole list is on screen (as on a tall phone) while the sorted search runs.
        val list = activity.binding.searchRecyclerView
        AppStart.rows(list)
        // The first sorted title shows that the list now holds the sorted search's rows.
        AppStart.waitFor("the sorted results") { results().firstOrNull() == "Fernhill Naturals Color Care Shampoo" }
        // The next page comes at the sorted list's own last row: 21 products, each once, none of the unsorted ones.
        AppStart.waitFor("the sorted next page") { AppStart.row(list, 19) != null && results().size == 21 }
        AppStart.settle()
        // A set of 21 beside a list of 21 means no title appears twice, so no unsorted row stayed
        // in the list.
        assertEquals(21, results().toSet().size)
        assertEquals(21, results().size)
    }

    @Test
    fun theSectionsFiltersAreSentWithTheSearch() {
        openSheet()
        // One choice in each of four sections, all sent in a single search.
        section(R.id.accreditation_fragment).findViewById<View>(R.id.verified).performClick()
        section(R.id.dirty_meter_fragment).findViewById<CompoundButton>(R.id.clean).performClick()
        section(R.id.user_rating_fragment).findViewById<View>(R.id.four_and_above).performClick()
        pickRows(section(R.id.awards_fragment).findViewById(R.id.award_list), R.id.award_name, R.id.name_layout, "Clean Cleanser Award")
        val body = apply()
        // Each key is checked only as a substring; for the award, "Clean Cleanser Award" must go
        // out as id 1.
        for (filter in listOf("\"sponsorship\":[", "\"dirty_meter\":[", "\"min_average_review_rating\":4", "\"award_ids\":[1]")) {
            // The body is the failure message, so a missing filter prints what was actually sent.
            assertTrue(body, body.contains(filter))
        }
        assertEquals(View.VISIBLE, activity.binding.filterActive.visibility)
    }

    @Test
    fun anAwardPickedWhenTheSheetOpensAgainJoinsTheOneChosenBefore() {
        // "000" is in the codes of products of both awards.
        openSheet(query = "000") { results().isNotEmpty() }
        pickRows(section(R.id.awards_fragment).findViewById(R.id.award_list), R.id.award_name, R.id.name_layout, "Clean Cleanser Award")
        assertTrue(apply().contains("\"award_ids\":[1]"))
        // The sheet is reopened on the same activity instead of through openSheet, so the earlier
        // award choice stays in place.
        activity.binding.filterButton.performClick()
        AppStart.waitFor("the sheet") { activity.supportFragmentManager.findFragmentByTag(SortFilterBottomSheetDialog.tag)?.view != null }
        sheet = activity.supportFragmentManager.findFragmentByTag(SortFilterBottomSheetDialog.tag) as SortFilterBottomSheetDialog
        pickRows(section(R.id.awards_fragment).findViewById(R.id.award_list), R.id.award_name, R.id.name_layout, "Editors' Pick")
        val body = apply()
        // The earlier id 1 is kept and the new pick, 2, is added after it.
        assertTrue(body, body.contains("\"award_ids\":[1,2]"))
    }

    @Test
    fun excludingAnIngredientPreferenceIsSentWithTheSearch() {
        // Jane avoids one ingredient.
        openSheet()
        val prefs = section(R.id.ingredient_pref_fragment)
        // The exclusion chips load asynchronously; the test clicks the first one, whatever it is.
        AppStart.waitFor("the preference chips") { prefs.findViewById<ViewGroup>(R.id.exclude_list).childCount > 0 }
        prefs.findViewById<ViewGroup>(R.id.exclude_list).getChildAt(0).performClick()
        val body = apply()
        assertTrue(body, body.contains("\"ingredient_preference_category_ids_exclude\":["))
    }

    @Test
    fun aFreeUserFindsThePremiumFiltersLocked() {
        // No sign-in, so every premium control should show as locked.
        openSheet(premium = false)

        val sort = section(R.id.sort_by_fragment).findViewById<View>(R.id.premium_blocker)
        assertEquals(View.VISIBLE, sort.visibility)
        assertEquals("Unlock to see which products are the dirtiest!", sort.findViewById<TextView>(R.id.premium_desc).text)
        assertEquals(View.VISIBLE, section(R.id.ingredient_pref_fragment).findViewById<View>(R.id.premium_blocker).visibility)
        val certifiers = sheet.requireView().findViewById<View>(R.id.certifiers)
        assertEquals(View.VISIBLE, certifiers.findViewById<View>(R.id.premium_lock).visibility)

        // For a free user, tapping the locked certifiers opens the premium page in the sheet's
        // child manager, and the certifiers dialog never opens.
        certifiers.performClick()
        AppStart.waitFor("the premium page") { sheet.childFragmentManager.fragments.any { it is PremiumPageDialog } }
        assertTrue(sheet.childFragmentManager.fragments.none { it is CertifiersFilterDialog })
        // The sort blocker's subscribe area opens its own premium page inside the sort section's
        // child manager.
        sort.findViewById<View>(R.id.subscribe_layout).performClick()
        AppStart.waitFor("the premium page of the sort section") {
            sheet.childFragmentManager.findFragmentById(R.id.sort_by_fragment)!!.childFragmentManager.fragments.any { it is PremiumPageDialog }
        }
    }

    @Test
    fun resetSendsTheSearchWithoutFilters() {
        openSheet()
        section(R.id.dirty_meter_fragment).findViewById<CompoundButton>(R.id.clean).performClick()
        assertTrue(apply().contains("\"dirty_meter\""))
        activity.binding.filterButton.performClick()
        AppStart.waitFor("the sheet") { activity.supportFragmentManager.findFragmentByTag(SortFilterBottomSheetDialog.tag)?.view != null }
        sheet = activity.supportFragmentManager.findFragmentByTag(SortFilterBottomSheetDialog.tag) as SortFilterBottomSheetDialog
        // Reset does not go through apply(), so the count-and-wait is done here.
        val searches = backend.requests().count { it.endsWith("products/search") }
        sheet.requireView().findViewById<View>(R.id.reset).performClick()
        AppStart.waitFor("the unfiltered search") { backend.requests().count { it.endsWith("products/search") } > searches }
        // The newest search no longer carries the dirty meter filter chosen before.
        assertFalse(backend.recordedRequests().last { it.path.endsWith("products/search") }.body.contains("dirty_meter"))
        AppStart.waitFor("the unfiltered results") { results() == ANT }
        // After reset the filter indicator is hidden again.
        assertEquals(View.GONE, activity.binding.filterActive.visibility)
    }
}
