/*
 * Gson wrapper whose ingredient key carries one IngredientItem, or stays null.
 */
package com.evderia.thinkdirtyapp.model.rest.ingredient

import com.google.gson.annotations.SerializedName

class IngredientsResponse {

    @SerializedName("ingredient")
    var ingredient: IngredientItem? = null

}
