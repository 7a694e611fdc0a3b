/*
 * Describes one product ingredient as Gson reads it, with its hazards and flags for trace, active
 * and rating-disregarded ingredients.
 */
package com.evderia.thinkdirtyapp.model.rest.products

import com.google.gson.annotations.SerializedName
import com.evderia.thinkdirtyapp.model.rest.ingredient.IngredientItemHazard

class V4ProductIngredient {
    @SerializedName("trace_ingredient")
    var traceIngredient: Boolean = false
    @SerializedName("name")
    var name: String = ""
    @SerializedName("id")
    var id: Long? = -1

    @SerializedName("active_ingredient")
    var activeIngredient: Boolean? = false

    /**
     * Only field without SerializedName; Gson maps it by its own name and it starts false.
     */
    var isExpanded: Boolean = false

    @SerializedName("hazards")
    var hazards: List<IngredientItemHazard>? = ArrayList()

    @SerializedName("disregard_for_rating")
    var disregardForRating: Boolean = false

}
