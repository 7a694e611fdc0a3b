/*
 * Wraps a list of Award for the view layer; map stores the given list unchanged, without copying
 * or filtering.
 */
package com.evderia.thinkdirtyapp.model.view.product_model

import com.evderia.thinkdirtyapp.model.rest.products.Award

data class ProductAwardsList (
    var awards: List<Award>
) {
    companion object {
        @JvmStatic
        fun map(awards: List<Award>): ProductAwardsList {
            return ProductAwardsList(awards)
        }
    }
}
