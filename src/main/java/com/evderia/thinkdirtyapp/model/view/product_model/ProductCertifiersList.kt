/*
 * Wraps a list of Certifier for the view layer; map stores the given list as is, with no
 * filtering, sorting or copying.
 */
package com.evderia.thinkdirtyapp.model.view.product_model

import com.evderia.thinkdirtyapp.model.rest.products.Certifier

data class ProductCertifiersList(
    var certifiers: List<Certifier>
) {
    companion object {
        @JvmStatic
        fun map(certifiers: List<Certifier>): ProductCertifiersList {
            return ProductCertifiersList(certifiers)
        }
    }
}
