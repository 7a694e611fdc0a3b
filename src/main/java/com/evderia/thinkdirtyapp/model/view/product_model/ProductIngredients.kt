/*
 * Summarizes a product's ingredient list for display. For each ingredient, IngredientsUtil picks
 * the highest value among its hazards. TdRatingUtil turns that value into a word rating, and the
 * ingredient is counted in the clean, half-and-half or dirty bucket, or in the NR bucket for
 * anything else. The locked and userSubmitted flags are not derived from the ingredients; map
 * copies them from its arguments.
 */
package com.evderia.thinkdirtyapp.model.view.product_model

import com.evderia.thinkdirtyapp.model.rest.products.V4ProductIngredient
import com.evderia.thinkdirtyapp.util.ingredients.IngredientsUtil
import com.evderia.thinkdirtyapp.util.rating.TdRatingUtil

data class ProductIngredients(
    var ingredientCount: Int = 0,
    var cleanCount: Int = 0,
    var halfnHalfCount: Int = 0,
    var dirtyCount: Int = 0,
    var nrCount: Int = 0,
    var locked: Boolean = false,
    var userSubmitted: Boolean = false
) {
    companion object {

        @JvmStatic
        fun map(
            ingredients: List<V4ProductIngredient>,
            locked: Boolean = false,
            userSubmitted: Boolean = false
        ): ProductIngredients {
            // The object starts with zeros and false values, and every field is overwritten before
            // it is returned, so the false flags here are replaced by the parameters at the end.
            val productIngredients: ProductIngredients = ProductIngredients(
                ingredientCount = 0,
                cleanCount = 0,
                halfnHalfCount = 0,
                dirtyCount = 0,
                nrCount = 0,
                locked = false,
                userSubmitted = false
            )

            // The lists hold each ingredient's highest hazard value, but only their sizes reach
            // the result.
            val cleanIngredientList: ArrayList<Int> = ArrayList<Int>()
            val halfNHalfIngredientList: ArrayList<Int> = ArrayList<Int>()
            val dirtyIngredientList: ArrayList<Int> = ArrayList<Int>()
            val nrIngredientList: ArrayList<Int> = ArrayList<Int>()

            // Each ingredient is bucketed by the word rating of its highest hazard
            for (item in ingredients) {
                val highestHazard: Int = IngredientsUtil.getHighestRating(item.hazards)
                val rating = TdRatingUtil.getWordRating(highestHazard)

                // Any word rating that matches none of CLEAN, HALF or DIRTY goes to the NR bucket,
                // so the four counts always add up to ingredientCount.
                when (rating) {
                    TdRatingUtil.RatingMeter.CLEAN.wordRating -> cleanIngredientList.add(highestHazard)
                    TdRatingUtil.RatingMeter.HALF.wordRating -> halfNHalfIngredientList.add(highestHazard)
                    TdRatingUtil.RatingMeter.DIRTY.wordRating -> dirtyIngredientList.add(highestHazard)
                    else -> nrIngredientList.add(highestHazard)
                }
            }

            // An empty ingredient list yields zero for every count.
            productIngredients.ingredientCount = ingredients.size
            productIngredients.cleanCount = cleanIngredientList.size
            productIngredients.halfnHalfCount = halfNHalfIngredientList.size
            productIngredients.dirtyCount = dirtyIngredientList.size
            productIngredients.nrCount = nrIngredientList.size
            productIngredients.locked = locked
            productIngredients.userSubmitted = userSubmitted
            return productIngredients

        }

    }
}
