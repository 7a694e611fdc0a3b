package com.evderia.thinkdirtyapp.ui.lists

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.bottomSheetDialog.ListBottomSheetDialog
import com.evderia.thinkdirtyapp.model.rest.products.Product
import com.evderia.thinkdirtyapp.ui.dialogs.list.NewEditListDialog
import com.evderia.thinkdirtyapp.ui.dialogs.sorting.SortListDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ListsTest {
    private val env = ScreenEnv()

    @After
    fun tearDown() = env.close()

    /** Types [name] into the new/rename dialog and presses Done. */
    private fun name(fm: FragmentManager, name: String) {
        env.waitFor("list name dialog") { fm.findFragmentByTag(NewEditListDialog.tag) != null }
        val field = (fm.findFragmentByTag(NewEditListDialog.tag) as DialogFragment).requireView().findViewById<EditText>(R.id.list_name)
        field.setText(name)
        field.onEditorAction(EditorInfo.IME_ACTION_DONE)
    }

    @Test
    fun aListIsCreatedRenamedFilledSortedAndDeleted() {
        env.signIn()
        val fragment = ListsFragment()
        val home = env.host(fragment)
        val lists = home.findViewById<View>(R.id.listMainList)
        env.waitFor("the user's lists") { env.texts(lists).contains("Travel kit") }

        shadowOf(home).clickMenuItem(R.id.new_list)
        name(fragment.childFragmentManager, " ")
        assertEquals("Invalid Name", ShadowToast.getTextOfLatestToast())
        assertFalse(env.backend.requests().contains("POST /api/v1/lists"))
        name(fragment.childFragmentManager, "Gym bag")
        env.waitFor("the new list") { env.texts(lists).contains("Gym bag") }

        val sheet = ListBottomSheetDialog(lists, Product().apply { id = 1002; name = "Verdant Lane Shea Lip Balm" }, null)
        sheet.show(home.supportFragmentManager, ListBottomSheetDialog.tag)
        env.waitFor("lists in the sheet") { env.texts(sheet.requireView()).contains("Gym bag") }
        env.click(sheet.requireView(), "Gym bag")
        sheet.requireView().findViewById<View>(R.id.done_text).performClick()
        env.waitFor("product added") { env.backend.requests().contains("POST /api/v1/list_products/bulk_update") && !sheet.isAdded }

        env.click(lists, "Gym bag")
        val list = Robolectric.buildActivity(ListActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val toolbar = list.findViewById<Toolbar>(R.id.toolbar)
        env.waitFor("the list's product") { env.texts(list.findViewById(R.id.list)).contains("Verdant Lane Shea Lip Balm") }

        toolbar.menu.performIdentifierAction(R.id.rename_list, 0)
        name(list.supportFragmentManager, "Gym and travel")
        env.waitFor("renamed") { list.findViewById<TextView>(R.id.toolbar_title).text.toString() == "Gym and travel" }

        toolbar.menu.performIdentifierAction(R.id.sort_list, 0)
        env.waitFor("sort dialog") { list.supportFragmentManager.findFragmentByTag(SortListDialog.tag) != null }
        val sort = (list.supportFragmentManager.findFragmentByTag(SortListDialog.tag) as DialogFragment).requireView()
        sort.findViewById<View>(R.id.rating).performClick()
        sort.findViewById<View>(R.id.desc).performClick()
        sort.findViewById<View>(R.id.submit).performClick()
        env.waitFor("sorted request") { env.backend.recordedRequests().any { it.query.orEmpty().contains("sort_by=rating") && it.query.contains("sort_direction=desc") } }

        toolbar.menu.performIdentifierAction(R.id.delete_list, 0)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        env.waitFor("deleted") { list.isFinishing }
        assertEquals(401, shadowOf(list).resultCode)
        assertTrue(env.backend.requests().any { it.startsWith("DELETE /api/v1/lists/") })
        env.waitFor("list gone") { env.texts(lists).none { it.startsWith("Gym") } }
    }
}
