/*
 * Opens the screen that matches a shared-link type and passes the first id to that screen's
 * activity. Each known type starts one activity with its own extra key. BrandProducts instead
 * builds its Intent through BrandPageActivity.newInstance. An empty id array, or any other type,
 * starts nothing.
 */
package com.evderia.thinkdirtyapp.util.home

import android.content.Context
import android.content.Intent
import com.evderia.thinkdirtyapp.ui.brand.BrandPageActivity
import com.evderia.thinkdirtyapp.ui.homeSections.SectionAssortedItemsActivity
import com.evderia.thinkdirtyapp.ui.homeSections.SectionBadgesActivity
import com.evderia.thinkdirtyapp.ui.homeSections.SectionBrandsActivity
import com.evderia.thinkdirtyapp.ui.homeSections.SectionSmallAssortedItemsActivity
import com.evderia.thinkdirtyapp.ui.product.ProductPageActivity
import com.evderia.thinkdirtyapp.ui.search.IngredientSearchActivity
import com.evderia.thinkdirtyapp.util.firebaseDyanmicLinks.TdDynamicLinks

object DynamicLinkRouter {
    /**
     * Each branch checks ids before reading ids[0], so an empty array returns quietly instead of
     * throwing. Ids after the first are ignored. The id travels as a Long extra under a key that
     * differs per screen, so the key here and the key read by the target activity must stay in
     * step.
     */
    fun linkRouter(context: Context, ids: LongArray, shareType: TdDynamicLinks.ShareType) {
        when (shareType) {
            TdDynamicLinks.ShareType.Product -> {
                if (ids.isNotEmpty()) {
                    val p = Intent(context, ProductPageActivity::class.java)
                    p.putExtra("product_id", ids[0])
                    context.startActivity(p)
                }
            }
            TdDynamicLinks.ShareType.Ingredient -> {
                if (ids.isNotEmpty()) {
                    val p = Intent(context, IngredientSearchActivity::class.java)
                    p.putExtra("ingredient_id", ids[0])
                    context.startActivity(p)
                }
            }
            TdDynamicLinks.ShareType.HomeSectionAssortedItems -> {
                if (ids.isNotEmpty()) {
                    val p = Intent(context, SectionAssortedItemsActivity::class.java)
                    p.putExtra("assorted_item_id", ids[0])
                    context.startActivity(p)
                }
            }
            TdDynamicLinks.ShareType.HomeSectionBadges -> {
                if (ids.isNotEmpty()) {
                    val p = Intent(context, SectionBadgesActivity::class.java)
                    p.putExtra("badge_id", ids[0])
                    context.startActivity(p)
                }
            }
            TdDynamicLinks.ShareType.HomeSectionBrands -> {
                if (ids.isNotEmpty()) {
                    val p = Intent(context, SectionBrandsActivity::class.java)
                    p.putExtra("brand_id", ids[0])
                    context.startActivity(p)
                }
            }
            TdDynamicLinks.ShareType.HomeSectionSmallAssortedItems -> {
                if (ids.isNotEmpty()) {
                    val p = Intent(context, SectionSmallAssortedItemsActivity::class.java)
                    p.putExtra("small_assorted_items_id", ids[0])
                    context.startActivity(p)
                }
            }
            TdDynamicLinks.ShareType.BrandProducts -> {
                if (ids.isNotEmpty()) {
                    // This branch sets no extra here, because BrandPageActivity.newInstance builds
                    // the whole Intent from the id.
                    context.startActivity(BrandPageActivity.newInstance(context, ids[0]))
                }
            }
            else -> {

            }
        }
    }
}
