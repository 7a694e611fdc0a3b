/*
 * Tests ReviewsByMeActivity, the screen that lists the signed-in account's own reviews. The tests
 * cover a brand's reply shown with the brand's name, the Sort action reordering the reviews
 * through SortUserReviewsDialog, a rotation closing that dialog, and a new sort replacing loaded
 * pages with a fresh first page. Rows are read from the RecyclerView's attached children, so only
 * rows that are laid out are checked.
 */
package com.evderia.thinkdirtyapp.ui.reviews

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.api.TDRequests
import com.evderia.thinkdirtyapp.home.AppStart
import com.evderia.thinkdirtyapp.ui.dialogs.sorting.SortUserReviewsDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReviewsByMeActivityTest {
    private val backend = AppStart.backend()

    @After
    fun tearDown() = AppStart.stop()

    @Test
    fun aBrandsReplyShowsTheBrand() {
        AppStart.signIn("mira", "mira-pass-01")
        val list = Robolectric.buildActivity(ReviewsByMeActivity::class.java).setup().get().findViewById<RecyclerView>(R.id.reviews_list)
        AppStart.waitFor("the reply") { AppStart.texts(list).contains("Thank you, Mira!") }
        // Only attached children are mapped, so the reply has to be among the rows on screen.
        val review = (0 until list.childCount).map { list.getChildAt(it).findViewById<View>(R.id.review) }
            .first { AppStart.texts(it).contains("Thank you, Mira!") }
        assertEquals("Verdant Lane", review.findViewById<TextView>(R.id.brand_name).text.toString())
    }

    /** The list shows its rows on the screen (the newest first), and Sort in the action bar reorders them. */
    @Test
    fun sortInTheActionBarReordersMyReviews() {
        AppStart.signIn("janedoe", "password123")
        val mine = AppStart.show<ReviewsByMeActivity>(Intent(AppStart.app(), ReviewsByMeActivity::class.java))
        val list = mine.findViewById<RecyclerView>(R.id.reviews_list)
        // Reads the first row again on every call. When no row is attached yet it falls back to
        // the whole list, so an empty list gives no match instead of failing.
        val first = { AppStart.texts(list.getChildAt(0) ?: list) }
        // The newest review, "Great tint", comes first before any sort.
        assertTrue(AppStart.runUntil({ "Great tint" in first() }, 5000))
        AppStart.tap(AppStart.withText(mine.window.decorView, "Sort list"))
        val sort = AppStart.dialog(mine, SortUserReviewsDialog.tag)
        // After choosing most helpful, "My holy grail" moves to the top, while the count stays at
        // 2 because the same reviews are only reordered.
        AppStart.click(sort, R.id.most_helpful)
        AppStart.click(sort, R.id.submit)
        assertTrue(AppStart.runUntil({ "My holy grail" in first() }, 5000))
        assertEquals(2, list.adapter!!.itemCount)
    }

    /** A rotation while the sort dialog shows closes it, and my reviews still show. */
    @Test
    fun aRotationWithTheSortDialogOpenClosesIt() {
        AppStart.signIn("janedoe", "password123")
        val mine = Robolectric.buildActivity(ReviewsByMeActivity::class.java).setup()
        AppStart.settle()
        AppStart.tap(AppStart.withText(mine.get().window.decorView, "Sort list"))
        AppStart.waitFor("sort dialog") { AppStart.dialog(mine.get(), SortUserReviewsDialog.tag) != null }

        mine.recreate()
        AppStart.settle()
        assertTrue(mine.get().findViewById<View>(R.id.reviews_list).isShown)
        assertNull(mine.get().supportFragmentManager.findFragmentByTag(SortUserReviewsDialog.tag))
    }

    /** Scrolled to the end of a second page, a new sort order shows its first page alone. */
    @Test
    fun aSortAtTheEndOfTheSecondPageShowsTheFirstPageAlone() {
        AppStart.signIn("janedoe", "password123")
        val requests = AppStart.provided(TDRequests::class.java)
        // Adds 19 reviews for products 1010 to 1028. Together with the account's 2 reviews that
        // makes 21: 20 on the first page and 1 on the second.
        for (product in 1010L..1028L) requests.submitReviews(product, 4, true, "Review $product", "Fine.", listOf()).blockingFirst()
        val mine = AppStart.show<ReviewsByMeActivity>(Intent(AppStart.app(), ReviewsByMeActivity::class.java))
        val list = mine.findViewById<RecyclerView>(R.id.reviews_list)
        AppStart.waitFor("the first page") { list.adapter!!.itemCount == 20 }
        // Reaching row 19 loads the second page, and reaching row 20 scrolls to its end.
        AppStart.row(list, 19)
        AppStart.waitFor("the second page") { list.adapter!!.itemCount == 21 }
        AppStart.row(list, 20)

        AppStart.tap(AppStart.withText(mine.window.decorView, "Sort list"))
        val sort = AppStart.dialog(mine, SortUserReviewsDialog.tag)
        AppStart.click(sort, R.id.most_helpful)
        AppStart.click(sort, R.id.submit)
        // After the sort only the new first page of 20 is shown, with the earlier second page's
        // row dropped.
        AppStart.waitFor("the first page again") { list.adapter!!.itemCount == 20 }
        assertEquals(20, AppStart.rows(list).size)
    }
}
