/*
 * Wraps a list of ingredient name strings for an IKP view.
 */
package com.evderia.thinkdirtyapp.model.view.product_model

data class IKPIngredientsItem(
    var ingredients: List<String>

)
