/*
 * Returns the largest non-null hazard rating. A null list, an empty list, or a list where every
 * rating is null gives -1. For example, ratings [2, null, 5] give 5.
 */
package com.evderia.thinkdirtyapp.util.ingredients

import com.evderia.thinkdirtyapp.model.rest.ingredient.IngredientItemHazard
import kotlin.jvm.JvmStatic

object IngredientsUtil {
    @JvmStatic
    fun getHighestRating(hazards: List<IngredientItemHazard>?): Int {
        if(hazards.isNullOrEmpty()) return -1

        var highestRating: Int = -1
        for (hazard in hazards) {
            val rating: Int? = hazard.rating
            rating?.let {
                if (rating >= highestRating) {
                    highestRating = rating
                }
            }
        }

        return highestRating
    }
}
