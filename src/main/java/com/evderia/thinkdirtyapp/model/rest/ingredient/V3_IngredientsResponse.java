/*
 * Wraps the single V3_IngredientItem found under the JSON key "ingredient"; it stays null when
 * that key is missing.
 */
package com.evderia.thinkdirtyapp.model.rest.ingredient;

import com.google.gson.annotations.SerializedName;

public class V3_IngredientsResponse {

    @SerializedName("ingredient")
    private V3_IngredientItem ingredient;

    public V3_IngredientItem getIngredient() {
        return ingredient;
    }

    public void setIngredient(V3_IngredientItem ingredient) {
        this.ingredient = ingredient;
    }
}
