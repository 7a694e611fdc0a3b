/*
 * Tests the product reviews screen and the review writing screen against the local backend.
 * openProductReviews stores product 1001 and its first reviews page through the repositories
 * before the reviews activity is built. The main test goes through several steps in order: it
 * triggers the next-page load, sorts by most useful, and opens the write screen with a header
 * rating. It then checks the two refusals and finally submits. The reviewed id is checked in
 * UserPrefs and in a SharedPreferences instance built fresh from the file. The second test checks
 * that a rotation drops the sort dialog but keeps the list.
 */
package com.evderia.thinkdirtyapp.product

import android.content.Intent
import android.content.SharedPreferences
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RatingBar
import androidx.recyclerview.widget.RecyclerView
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.home.AppStart
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs
import com.evderia.thinkdirtyapp.home.AppStart.texts
import com.evderia.thinkdirtyapp.repositories.product.ProductRepository
import com.evderia.thinkdirtyapp.repositories.reviews.ReviewsRepository
import com.evderia.thinkdirtyapp.ui.dialogs.sorting.SortProductReviewsDialog
import com.evderia.thinkdirtyapp.ui.reviews.ProductReviewsActivity
import com.evderia.thinkdirtyapp.ui.reviews.ReviewProductActivity
import com.evderia.thinkdirtyapp.util.EndlessRecyclerViewScrollListener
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
import org.robolectric.shadows.ShadowLooper.idleMainLooper
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter.from
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ReviewsTest {
    private val backend = AppStart.backend().also { AppStart.rxOnCallingThread() }

    @After
    fun tearDown() = AppStart.stop()

    /**
     * Keeps only the three known review titles, in list order, so other row texts do not affect
     * the comparisons.
     */
    private fun titles(list: RecyclerView) = texts(list).filter { it in setOf("Love it", "Good cleanser", "Gentle every day") }

    /** Signs in and opens product 1001's reviews, as the product page does: the product and page 1 stored first. */
    private fun openProductReviews(): ActivityController<ProductReviewsActivity> {
        AppStart.signIn("janedoe", "password123")
        // The listener ignores new badges. blockingLast waits until the product request completes
        // before the reviews are requested.
        AppStart.provided(ProductRepository::class.java).requestProduct(1001, object : ProductRepository.ProductRepositoryListener {
            override fun onNewBadges(newBadgeList: List<com.evderia.thinkdirtyapp.model.rest.badge.NewBadge>) {}
        }).blockingLast()
        // Page 1 of product 1001's reviews, with an empty third argument.
        AppStart.provided(ReviewsRepository::class.java).requestReviews(1001, 1, "").blockingLast()
        return Robolectric.buildActivity(ProductReviewsActivity::class.java,
            Intent(AppStart.app(), ProductReviewsActivity::class.java).putExtra("product_id", 1001L)).setup()
    }

    @Test
    fun reviewsSortThenAnEmptyReviewIsRefusedAndAWrittenOneShowsInTheProductsReviews() {
        val reviews = openProductReviews().get()
        val list = reviews.findViewById<RecyclerView>(R.id.reviews_list)
        // Before any sort is chosen, this is the order the list shows.
        assertEquals(listOf("Good cleanser", "Love it"), titles(list))

        // Reaching the end of full pages asks the server for the next page.
        val scroll = RecyclerView::class.java.getDeclaredField("mScrollListeners").apply { isAccessible = true }
        ((scroll.get(list) as List<*>).first() as EndlessRecyclerViewScrollListener).onLoadMore(2, 20)
        // recordedRequests exposes the path and query separately. The query may be null, hence
        // orEmpty.
        assertTrue(backend.recordedRequests().any { it.path.endsWith("v2/reviews") && it.query.orEmpty().contains("page=2") })

        // Sort: most useful first, as the sort dialog chooses it.
        list.findViewById<android.view.View>(R.id.review_sort).performClick()
        idleMainLooper()
        // The sort dialog is taken as the last fragment added, which assumes nothing else was
        // added after the click.
        val sortDialog = reviews.supportFragmentManager.fragments.last()
        sortDialog.requireView().findViewById<RadioButton>(R.id.mostUseful).isChecked = true
        sortDialog.requireView().findViewById<android.view.View>(R.id.submit).performClick()
        idleMainLooper()
        // The chosen sort is stored under this exact value in UserPrefs.
        assertEquals("most_useful_first", AppStart.provided(UserPrefs::class.java).reviewsSortByPref)
        assertEquals(listOf("Love it", "Good cleanser"), titles(list))

        // Rating the product from the header opens the review screen with that rating.
        list.findViewById<RatingBar>(R.id.user_rating).rating = 4f
        val started = shadowOf(reviews).nextStartedActivity
        assertEquals(ReviewProductActivity::class.java.name, started.component!!.className)
        val write = Robolectric.buildActivity(ReviewProductActivity::class.java, started).setup().get()
        assertEquals(4f, write.findViewById<RatingBar>(R.id.ratingBar).rating)

        // Without a recommendation, title and text the review is refused and nothing is sent.
        write.onOptionsItemSelected(RoboMenuItem(R.id.action_submit_review))
        idleMainLooper()
        // The recommendation is checked before the title and text, so its error shows first.
        assertTrue(texts(write.window.decorView).contains("Please say whether you recommend it"))
        write.findViewById<RadioButton>(R.id.recommended).isChecked = true
        write.onOptionsItemSelected(RoboMenuItem(R.id.action_submit_review))
        idleMainLooper()
        assertTrue(texts(write.window.decorView).contains("Please write a title and a review"))
        // Neither refused submit may have reached the server.
        assertFalse(backend.requests().contains("POST /api/v2/reviews"))

        write.findViewById<EditText>(R.id.reviewTitle).setText("Gentle every day")
        write.findViewById<EditText>(R.id.reviewBody).setText("Soft skin, no tightness.")
        write.onOptionsItemSelected(RoboMenuItem(R.id.action_submit_review))
        idleMainLooper()
        assertTrue(backend.requests().contains("POST /api/v2/reviews"))
        assertTrue(write.isFinishing)
        // The product id is stored as the string "1001" in a set.
        assertTrue(AppStart.provided(UserPrefs::class.java).reviewedProductIds.contains("1001"))
        // Read back from the settings file, as on the next start, the product is still reviewed.
        AppStart.settle()
        val file = AppStart.app().getSharedPreferencesPath(UserPrefs.USER_PREFERENCES)
        // A new SharedPreferencesImpl, built by reflection over the preferences file with mode 0,
        // loads from disk rather than from the instance the context caches.
        val stored = ReflectionHelpers.callConstructor(Class.forName("android.app.SharedPreferencesImpl") as Class<SharedPreferences>,
            from(File::class.java, file), from(Int::class.javaPrimitiveType, 0))
        assertTrue(stored.getStringSet(UserPrefs.REVIEWED_PRODUCT_IDS, null)!!.contains("1001"))
        // Once the write screen finishes, the new review's title must appear in the open reviews
        // list.
        assertTrue(titles(list).contains("Gentle every day"))
    }

    /** A rotation while the sort dialog shows closes it, and the reviews still show. */
    @Test
    fun aRotationWithTheSortDialogOpenClosesIt() {
        val reviews = openProductReviews()
        reviews.get().findViewById<RecyclerView>(R.id.reviews_list).findViewById<android.view.View>(R.id.review_sort).performClick()
        idleMainLooper()
        assertTrue(AppStart.dialog(reviews.get(), SortProductReviewsDialog.tag) != null)

        reviews.recreate()
        idleMainLooper()
        // isShown is true only if the list and all its ancestors are visible in the recreated
        // activity.
        assertTrue(reviews.get().findViewById<android.view.View>(R.id.reviews_list).isShown)
        assertNull(reviews.get().supportFragmentManager.findFragmentByTag(SortProductReviewsDialog.tag))
    }
}
