/*
 * Gson target wrapping the results array of ingredient alias entries.
 */
package com.evderia.thinkdirtyapp.model.rest.ingredient

import com.google.gson.annotations.SerializedName

class IngredientAliasResponse {

    @SerializedName("results")
    var results: List<IngredientAliases>? = null

}
