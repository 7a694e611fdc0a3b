/*
 * Tests the product page and the screens it opens, all against the local backend. openProduct
 * signs in and builds the page with the extras a home section's card sends. tap lays out the
 * details list, clicks a view, and returns the Intent the page started, which the ingredient and
 * brand tests then build into their own activities. The shop test swaps in a TestScheduler for io
 * so the logging request runs only when triggered. The guest test sets the view limit to zero
 * without signing in, and checks that the blocking dialog still closes the page after a rotation.
 */
package com.evderia.thinkdirtyapp.product

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.bottomSheetDialog.IngredientAliasesBottomSheetDialog
import com.evderia.thinkdirtyapp.bottomSheetDialog.ShopBottomSheetDialog
import com.evderia.thinkdirtyapp.home.AppStart.rows
import com.evderia.thinkdirtyapp.home.AppStart
import com.evderia.thinkdirtyapp.home.AppStart.texts
import com.evderia.thinkdirtyapp.ui.brand.BrandPageActivity
import com.evderia.thinkdirtyapp.ui.dialogs.signup.SignUpPremiumDialog
import com.evderia.thinkdirtyapp.ui.ingredient.IngredientActivity
import com.evderia.thinkdirtyapp.ui.product.ProductPageActivity
import com.evderia.thinkdirtyapp.util.prefs.TdPrefs
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper.idleMainLooper
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ProductPageTest {
    /**
     * The property initializer runs once per test, since JUnit creates a new instance for each
     * test method.
     */
    private val backend = AppStart.backend().also { AppStart.rxOnCallingThread() }

    @After
    fun tearDown() = AppStart.stop()

    /** The extras a home section's product card starts the product page with. */
    private fun productIntent(id: Long = 1001L) = Intent(AppStart.app(), ProductPageActivity::class.java)
        .putExtra("view_source", ProductPageActivity.ViewSource.HomeSection)
        .putExtra("product_id", id)
        .putExtra("product_type", "product")

    /** The product page as a signed-in user opens it from a home section's product card. */
    private fun openProduct(id: Long = 1001L): ProductPageActivity {
        AppStart.signIn("janedoe", "password123")
        // setup() runs create, start and resume. Idling afterwards applies work the page posted
        // while loading, so callers see a filled screen.
        return Robolectric.buildActivity(ProductPageActivity::class.java, productIntent(id)).setup().get().also { idleMainLooper() }
    }

    /** The screen the page starts when the view [find] picks from its laid-out list is tapped. */
    private fun tap(page: ProductPageActivity, find: (RecyclerView) -> View): Intent {
        // rows is called only for its effect; its result is dropped before find picks a view.
        val list = page.findViewById<RecyclerView>(R.id.product_details_list).also { rows(it) }
        find(list).performClick()
        // Returns the most recent start the shadow recorded, or null if the click started nothing.
        return shadowOf(page).nextStartedActivity
    }

    @Test
    fun aProductFromAHomeSectionShowsItsRatingIngredientsBadgesAndReviews() {
        val page = openProduct()
        // The rating container must show exactly one text, "1".
        assertEquals(listOf("1"), texts(page.findViewById(R.id.product_rating_container)))
        val details = page.findViewById<RecyclerView>(R.id.product_details_list)
        // Six clean ingredients, two certifiers and one award, two reviews.
        assertTrue(texts(details).containsAll(listOf("Verdant Lane Gentle Clay Cleanser", "(6)", "2 Total reviews", "Love it", "Good cleanser")))
        // For rows that hold a badge_list, this gives each list's item count in row order.
        // mapNotNull drops rows without one, so [2, 1] means the certifiers row, then the awards
        // row.
        assertEquals(listOf(2, 1), rows(details).mapNotNull { it.findViewById<RecyclerView>(R.id.badge_list)?.adapter?.itemCount })
        // containsAll ignores order and any other requests made.
        assertTrue(backend.requests().containsAll(listOf("GET /api/v4/products/1001", "GET /api/v2/reviews")))
    }

    @Test
    fun anIngredientOpensWithItsDetailsAndAliases() {
        val page = openProduct()
        // The ingredient screen is built from the Intent started by tapping the first row that
        // holds a pie chart.
        val screen = Robolectric.buildActivity(IngredientActivity::class.java, tap(page) { rows(it).first { row -> row.findViewById<View>(R.id.pie_chart) != null } }).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.ingredient_list)
        assertTrue(texts(list).containsAll(listOf("Aloe Barbadensis Leaf Juice", "Water", "Glycerin", "Tocopherol")))

        // Tapping this ingredient's tag is what triggers the ingredients/3 request checked next.
        rows(list).first { texts(it).contains("Aloe Barbadensis Leaf Juice") }.findViewById<View>(R.id.ingredientTag).performClick()
        idleMainLooper()
        assertTrue(backend.requests().contains("GET /api/v3/ingredients/3"))
        assertTrue(texts(list).containsAll(listOf("Juice of the aloe leaf.", "Soothing agent",
            "Aloe Vera, Aloe Leaf Juice, Aloe Barbadensis Gel")))

        // More than three aliases: the rest sit behind "show aliases", which opens them all.
        val showAliases = list.findViewById<View>(R.id.textShowAlias)
        // With four aliases, three appear inline joined by ", " and this link is visible. The
        // sheet then lists all four, one per line.
        assertEquals(View.VISIBLE, showAliases.visibility)
        showAliases.performClick()
        idleMainLooper()
        val sheet = screen.supportFragmentManager.findFragmentByTag(IngredientAliasesBottomSheetDialog.tag)!!
        assertTrue(texts(sheet.requireView()).containsAll(listOf("Aloe Barbadensis Leaf Juice",
            "Aloe Vera\nAloe Leaf Juice\nAloe Barbadensis Gel\nAloe Juice")))
    }

    /** A sponsored brand's page: its products, and its headline, descriptions, location and Share. */
    @Test
    fun itsBrandPageOpensWithTheBrandsProductsAndDescription() {
        val page = openProduct()
        // The brand page is built from the Intent started by tapping brand_layout, the first such
        // view under the list.
        val brand = Robolectric.buildActivity(BrandPageActivity::class.java, tap(page) { it.findViewById(R.id.brand_layout) }).setup().get()
        idleMainLooper()
        assertTrue(backend.requests().contains("GET /api/v4/brands/1"))
        assertTrue(texts(brand.window.decorView).containsAll(listOf("Verdant Lane", "Verdant Lane Gentle Clay Cleanser", "Verdant Lane Shea Lip Balm")))
        for (text in listOf("Plant-first skin care", "Small-batch cleansers and balms.",
                "Verdant Lane makes small-batch skin care from plant oils and clays.", "Portland, OR", "Share")) {
            // Passing the text as the message makes a failure name the string that was missing.
            assertNotNull(text, AppStart.withText(brand.window.decorView, text))
        }
    }

    @Test
    fun aTappedShopLinkIsLoggedAfterTheSheetCloses() {
        val page = openProduct(1005L)
        // The shop button is looked up inside the details list, so the sheet opens from the
        // product's own row.
        AppStart.find(page.findViewById(R.id.product_details_list), R.id.main_shop_button).performClick()
        idleMainLooper()
        // The log request waits on the io scheduler until the sheet has closed, as on a device.
        val io = TestScheduler().also { s -> RxJavaPlugins.setIoSchedulerHandler { s } }
        // The first affiliate link in the sheet is tapped.
        AppStart.dialog(page, ShopBottomSheetDialog.tag)!!.requireView().findViewById<RecyclerView>(R.id.affiliate_links_list).getChildAt(0).performClick()
        idleMainLooper()
        // triggerActions runs every io task that is due at the scheduler's current virtual time,
        // which includes the queued log request.
        io.triggerActions()
        assertTrue(backend.requests().contains("POST /api/v4/user_activities"))
    }

    /** A guest past the view limit rotates the blocked page and its sign-up dialog still closes it. */
    @Test
    fun aGuestPastTheViewLimitCanStillLeaveAfterARotation() {
        // A limit of "0" blocks a guest on the first view; no one signs in during this test.
        AppStart.provided(TdPrefs::class.java).setRemoteConfigData(mapOf("guest_product_view_limit" to "0"))
        val controller = Robolectric.buildActivity(ProductPageActivity::class.java, productIntent()).setup()
        idleMainLooper()
        assertNotNull(AppStart.dialog(controller.get(), SignUpPremiumDialog.tag))

        controller.recreate()
        idleMainLooper()
        // Cancel is pressed in the dialog of the recreated activity. isFinishing then shows that
        // this new dialog still finishes the page.
        AppStart.click(AppStart.dialog(controller.get(), SignUpPremiumDialog.tag)!!, R.id.cancel)
        assertTrue(controller.get().isFinishing)
    }
}
