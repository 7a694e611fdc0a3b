package com.evderia.thinkdirtyapp.model.rest.ingredient

import com.google.gson.annotations.SerializedName

/**
 * A health concern of an ingredient and its rating on the 0-10 scale.
 */
class IngredientItemHazard {
    @SerializedName("id")
    var id: Long? = null

    @SerializedName("name")
    var name: String? = null

    /**
     * Nullable, so a hazard sent without a rating stays null, not 0.
     */
    @SerializedName("rating")
    var rating: Int? = null
}
