/*
 * Robolectric tests of rules the product screens use. They check TdRatingUtil's word for each
 * rating and how ProductRatingUtil fills a rating badge. They also check how IngredientsUtil and
 * IngredientRatingUtil rank ingredient ratings, and how PremiumUtil counts a guest's product views
 * against a remote config limit.
 */
package com.evderia.thinkdirtyapp.util

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.evderia.thinkdirtyapp.databinding.ListitemProductRatingBinding
import com.evderia.thinkdirtyapp.home.AppStart
import com.evderia.thinkdirtyapp.model.rest.ingredient.IngredientItemHazard
import com.evderia.thinkdirtyapp.model.rest.products.Product
import com.evderia.thinkdirtyapp.util.ingredients.IngredientsUtil
import com.evderia.thinkdirtyapp.util.prefs.TdPrefs
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs
import com.evderia.thinkdirtyapp.util.product.PremiumUtil
import com.evderia.thinkdirtyapp.util.rating.IngredientRatingUtil
import com.evderia.thinkdirtyapp.util.rating.ProductRatingUtil
import com.evderia.thinkdirtyapp.util.rating.TdRatingUtil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules the product page's rating badge, ingredient order and guest view limit rest on. */
@RunWith(RobolectricTestRunner::class)
class ProductRulesTest {
    private val context: Context = AppStart.app()

    /**
     * Inflated into a fresh FrameLayout and attached to it, then filled as a Product badge with
     * null as the last argument, so the test reads real views' text and visibility.
     */
    private fun badge(product: Product): ListitemProductRatingBinding =
        ListitemProductRatingBinding.inflate(LayoutInflater.from(context), FrameLayout(context), true).also {
            ProductRatingUtil.setProductRating(ProductRatingUtil.ProductRatingType.Product, it, product, null)
        }

    private fun product(hazard: Int?, locked: Boolean = false, type: String = "") =
        Product().apply { this.hazard = hazard; this.locked = locked; productType = type }

    @Test
    fun ratingWordsFollowTheScaleAndTheBadgeShowsNumberLockOrNothing() {
        // The boundaries are checked on both sides: 3 is Clean and 4 Half n' Half, 7 is Half n'
        // Half and 8 Dirty, and null and -1 both give N/R.
        assertEquals(listOf("N/R", "N/R", "Clean", "Clean", "Half n' Half", "Half n' Half", "Dirty"),
            listOf(null, -1, 0, 3, 4, 7, 8).map { TdRatingUtil.getWordRating(it) })

        assertEquals("6", badge(product(6)).rating.text.toString())
        assertEquals("N/R", badge(product(null)).rating.text.toString())
        badge(product(6, locked = true)).let {
            assertEquals("", it.rating.text.toString())
            assertEquals(View.VISIBLE, it.ratingLock.visibility)
        }
        // A no_ingredient_product shows an empty rating although its hazard is 6, and an
        // in_kind_product hides the whole badge root.
        assertEquals("", badge(product(6, type = "no_ingredient_product")).rating.text.toString())
        assertEquals(View.GONE, badge(product(6, type = "in_kind_product")).root.visibility)
    }

    @Test
    fun ingredientsSortByTheirHighestHazardWithUnratedFirstAndUnknownLast() {
        val hazards = { r: List<Int?> -> r.map { IngredientItemHazard().apply { rating = it } } }
        assertEquals(-1, IngredientsUtil.getHighestRating(null))
        assertEquals(-1, IngredientsUtil.getHighestRating(emptyList()))
        // The null entry is skipped, so the highest of 2, 7 and 4 is 7; a null list and an empty
        // list both give -1.
        assertEquals(7, IngredientsUtil.getHighestRating(hazards(listOf(2, null, 7, 4))))

        // compareWithNull puts -1 first, the other numbers in ascending order and null last.
        val sorted = listOf(5, null, -1, 0, 9).sortedWith { l, r -> IngredientRatingUtil.compareWithNull(l, r) }
        assertEquals(listOf(-1, 0, 5, 9, null), sorted)
    }

    @Test
    fun aGuestSeesTheRemoteConfigNumberOfProductsThenIsBlocked() {
        val tdPrefs = AppStart.provided(TdPrefs::class.java)
        val userPrefs = AppStart.provided(UserPrefs::class.java)
        tdPrefs.setRemoteConfigData(mapOf("guest_product_view_limit" to "2"))

        val remaining = { id: Long -> PremiumUtil.remainingProductViewLimit(id, userPrefs, tdPrefs) }
        // Each call for a product not yet seen uses one view. With a limit of 2, the first leaves
        // 1, the second 0, and a third new product gives -1. The calls share stored state, so
        // their order matters.
        assertEquals(1, remaining(1001))
        assertEquals(0, remaining(1002))
        // A product already seen costs nothing and reports the whole limit.
        assertEquals(2, remaining(1001))
        assertEquals(-1, remaining(1003))
    }
}
