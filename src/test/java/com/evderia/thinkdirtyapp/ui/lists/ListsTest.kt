/*
 * Exercises the lists feature against the backend that AppStart.backend() gives each test.
 * openLists opens home with a signed-in intent, switches to the lists tab and returns the activity
 * with its list view. Each test then drives menus, dialogs, the list bottom sheet and ListActivity
 * from there. The checks look at both the shown text and the calls the backend has recorded.
 * name() must be called after the new or rename dialog has been requested, because it waits for
 * that dialog's fragment under its tag in the fragment manager it is given. tearDown stops
 * AppStart after every test.
 */
package com.evderia.thinkdirtyapp.ui.lists

import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.api.TDRequests
import com.evderia.thinkdirtyapp.home.AppStart
import com.evderia.thinkdirtyapp.bottomSheetDialog.ListBottomSheetDialog
import com.evderia.thinkdirtyapp.ui.dialogs.list.NewEditListDialog
import com.evderia.thinkdirtyapp.ui.dialogs.sorting.SortListDialog
import com.evderia.thinkdirtyapp.ui.home.HomeActivity
import com.evderia.thinkdirtyapp.ui.search.ProductSearchActivity
import com.squareup.sqlbrite3.BriteDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ListsTest {
    /**
     * A new backend is made for each test instance. requests() returns lines in the form "METHOD
     * path" and recordedRequests() exposes path, query and body. stop() is used to cut the app off
     * from it.
     */
    private val backend = AppStart.backend()

    @After
    fun tearDown() = AppStart.stop()

    /** Types [name] into the new/rename dialog and presses Done. */
    private fun name(fm: FragmentManager, name: String) {
        // The dialog is shown through a fragment transaction, so the tag finds nothing until that
        // transaction has run.
        AppStart.waitFor("list name dialog") { fm.findFragmentByTag(NewEditListDialog.tag) != null }
        val field = (fm.findFragmentByTag(NewEditListDialog.tag) as DialogFragment).requireView().findViewById<EditText>(R.id.list_name)
        field.setText(name)
        // Sends the keyboard's Done action rather than pressing a button, so the test depends on
        // the dialog treating Done as its submit.
        field.onEditorAction(EditorInfo.IME_ACTION_DONE)
    }

    /** Opens home as sign-in does, taps the lists tab and waits for the user's lists. */
    private fun openLists(signedIn: Intent): Pair<HomeActivity, View> {
        val home = AppStart.show<HomeActivity>(signedIn)
        home.findViewById<View>(R.id.list).performClick()
        // Lets the tab switch's fragment transaction run before listMainList is looked up.
        AppStart.settle()
        val lists = home.findViewById<View>(R.id.listMainList)
        // "Travel kit" is one of the account's existing lists, so seeing it shows that the first
        // load has finished.
        AppStart.waitFor("the user's lists") { AppStart.texts(lists).contains("Travel kit") }
        return home to lists
    }

    @Test
    fun aListIsCreatedRenamedFilledSortedAndDeleted() {
        val (home, lists) = openLists(AppStart.signIn("janedoe", "password123"))
        // The new-list dialog is hosted in this fragment's child fragment manager, not in the
        // activity's manager.
        val fragment = home.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as ListsFragment

        shadowOf(home).clickMenuItem(R.id.new_list)
        // A blank name must be refused locally with the "Invalid Name" toast and no POST. name()
        // then finds the dialog again under its tag, so the dialog has to stay open after the
        // refusal.
        name(fragment.childFragmentManager, " ")
        assertEquals("Invalid Name", ShadowToast.getTextOfLatestToast())
        assertFalse(backend.requests().contains("POST /api/v1/lists"))
        name(fragment.childFragmentManager, "Gym bag")
        AppStart.waitFor("the new list") { AppStart.texts(lists).contains("Gym bag") }

        // A search result's list button offers the user's lists.
        val search = AppStart.show<ProductSearchActivity>(Intent(AppStart.app(), ProductSearchActivity::class.java))
        search.binding.searchView.setQuery("shea", true)
        AppStart.waitFor("the lip balm") { AppStart.texts(search.binding.searchRecyclerView).contains("Verdant Lane Shea Lip Balm") }
        // Picks the row whose texts include the lip balm and taps that row's list button, not the
        // row itself.
        AppStart.rows(search.binding.searchRecyclerView).first { AppStart.texts(it).contains("Verdant Lane Shea Lip Balm") }.findViewById<View>(R.id.lists_layout).performClick()
        AppStart.waitFor("the list sheet") { search.supportFragmentManager.findFragmentByTag(ListBottomSheetDialog.tag) != null }
        val sheet = search.supportFragmentManager.findFragmentByTag(ListBottomSheetDialog.tag) as ListBottomSheetDialog
        AppStart.waitFor("lists in the sheet") { AppStart.texts(sheet.requireView()).contains("Gym bag") }
        AppStart.click(sheet.requireView(), "Gym bag")
        sheet.requireView().findViewById<View>(R.id.done_text).performClick()
        // Both conditions are needed: the bulk update has been sent and the sheet has dismissed
        // itself after Done.
        AppStart.waitFor("product added") { backend.requests().contains("POST /api/v1/list_products/bulk_update") && !sheet.isAdded }

        AppStart.click(lists, "Gym bag")
        // Takes the intent that the click on "Gym bag" started for ListActivity and shows an
        // activity built from it.
        val list = AppStart.show<ListActivity>(AppStart.nextStarted(ListActivity::class.java, 2000))
        val toolbar = list.findViewById<Toolbar>(R.id.toolbar)
        AppStart.waitFor("the list's product") { AppStart.texts(list.findViewById(R.id.list)).contains("Verdant Lane Shea Lip Balm") }

        // performIdentifierAction goes through the same menu handler as tapping the toolbar item.
        toolbar.menu.performIdentifierAction(R.id.rename_list, 0)
        name(list.supportFragmentManager, "Gym and travel")
        AppStart.waitFor("renamed") { list.findViewById<TextView>(R.id.toolbar_title).text.toString() == "Gym and travel" }

        toolbar.menu.performIdentifierAction(R.id.sort_list, 0)
        AppStart.waitFor("sort dialog") { list.supportFragmentManager.findFragmentByTag(SortListDialog.tag) != null }
        val sort = (list.supportFragmentManager.findFragmentByTag(SortListDialog.tag) as DialogFragment).requireView()
        // Chooses rating and descending, then submits. The wait below accepts only a request whose
        // query carries both values, and orEmpty treats a request with no query as no match.
        sort.findViewById<View>(R.id.rating).performClick()
        sort.findViewById<View>(R.id.desc).performClick()
        sort.findViewById<View>(R.id.submit).performClick()
        AppStart.waitFor("sorted request") { backend.recordedRequests().any { it.query.orEmpty().contains("sort_by=rating") && it.query.contains("sort_direction=desc") } }

        toolbar.menu.performIdentifierAction(R.id.delete_list, 0)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        AppStart.waitFor("deleted") { list.isFinishing }
        // The list screen finishes with result code 401 set for its caller, and a DELETE for a
        // list has gone out.
        assertEquals(401, shadowOf(list).resultCode)
        assertTrue(backend.requests().any { it.startsWith("DELETE /api/v1/lists/") })
        // Matching on the "Gym" prefix covers both the old name and the new one, so neither may
        // remain on home.
        AppStart.waitFor("list gone") { AppStart.texts(lists).none { it.startsWith("Gym") } }
    }

    @Test
    fun aListWhosePageCannotLoadShowsItsStoredProductsAndOpensTheListSheet() {
        // Opening the list once while online lets its products be stored before the connection is
        // cut.
        val (_, lists) = openLists(AppStart.signIn("janedoe", "password123"))
        AppStart.click(lists, "Travel kit")
        val online = AppStart.show<ListActivity>(AppStart.nextStarted(ListActivity::class.java, 2000))
        AppStart.waitFor("the list's product") { AppStart.rows(online.findViewById(R.id.list)).isNotEmpty() }
        online.finish()

        // No connection: the first page fails and the products stored before are shown.
        backend.stop()
        // With the backend stopped, the first page request fails, so the rows that appear here can
        // only come from what was stored earlier.
        AppStart.click(lists, "Travel kit")
        val list = AppStart.show<ListActivity>(AppStart.nextStarted(ListActivity::class.java, 2000))
        AppStart.waitFor("the stored product") { AppStart.rows(list.findViewById(R.id.list)).isNotEmpty() }
        // Even on stored rows, the list button must still open the list sheet.
        AppStart.rows(list.findViewById(R.id.list)).first().findViewById<View>(R.id.lists_layout).performClick()
        AppStart.waitFor("the list sheet") { list.supportFragmentManager.findFragmentByTag(ListBottomSheetDialog.tag) != null }
    }

    /** A rotation while the rename dialog shows closes it. */
    @Test
    fun aRotationWithTheRenameDialogOpenClosesIt() {
        rotateWithTheDialogOf(R.id.rename_list, NewEditListDialog.tag)
    }

    /** A rotation while the sort dialog shows closes it, and the list still shows. */
    @Test
    fun aRotationWithTheSortDialogOpenClosesIt() {
        val list = rotateWithTheDialogOf(R.id.sort_list, SortListDialog.tag)
        // After the rotation the product list is still on screen, not only closed down with the
        // dialog.
        assertTrue(list.get().findViewById<View>(R.id.list).isShown)
    }

    /** Opens Travel kit, taps the toolbar's [action], rotates, and checks its dialog [tag] is gone. */
    private fun rotateWithTheDialogOf(action: Int, tag: String): ActivityController<ListActivity> {
        val (_, lists) = openLists(AppStart.signIn("janedoe", "password123"))
        AppStart.click(lists, "Travel kit")
        // The activity is built through an ActivityController rather than AppStart.show so that
        // recreate() can be called on it.
        val list = Robolectric.buildActivity(ListActivity::class.java, AppStart.nextStarted(ListActivity::class.java, 2000)).setup()
        list.get().findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(action, 0)
        AppStart.waitFor("the dialog") { list.get().supportFragmentManager.findFragmentByTag(tag) != null }

        // recreate() destroys and rebuilds the activity as a configuration change does. The
        // assertion below checks that the dialog fragment is not restored.
        list.recreate()
        AppStart.settle()
        assertNull(list.get().supportFragmentManager.findFragmentByTag(tag))
        return list
    }

    @Test
    fun aSwipeThatCannotRemoveTheProductLeavesNoTransactionOpen() {
        // The same TDRequests the app uses, called directly to set up data before any screen
        // opens.
        val requests = AppStart.provided(TDRequests::class.java)
        val signedIn = AppStart.signIn("janedoe", "password123")
        // Travel kit gets every product: more than its first page of 20.
        val travelKit = requests.requestLists().blockingFirst().first { it.name == "Travel kit" }.id
        // Adds products 1001 to 1031 inclusive, which is 31 products. With a first page of 20, the
        // remaining 11 arrive on the second page.
        for (id in 1001L..1031L) requests.bulkUpdateProductListsSubs(id, listOf(travelKit)).blockingFirst()
        val (_, lists) = openLists(signedIn)
        AppStart.click(lists, "Travel kit")
        val list = AppStart.show<ListActivity>(AppStart.nextStarted(ListActivity::class.java, 2000))
        val products = list.findViewById<RecyclerView>(R.id.list)
        // Asking for the last row scrolls it into view, which triggers the next page. The wait
        // repeats this until all 31 items are in the adapter.
        AppStart.waitFor("the second page") { AppStart.row(products, products.adapter!!.itemCount - 1); products.adapter!!.itemCount == 31 }

        // A product of the second page swiped away: the removal throws on the first page's list.
        list.simpleTouchCallback.onSwiped(products.getChildViewHolder(AppStart.row(products, 25)), ItemTouchHelper.LEFT)
        AppStart.waitFor("the removal") { backend.requests().any { it.startsWith("DELETE /api/v1/list_products/") } }
        AppStart.settle()
        // Whatever the removal did, the writable database must not be left inside a transaction
        // afterwards.
        assertFalse(AppStart.provided(BriteDatabase::class.java).writableDatabase.inTransaction())
    }
}
