/*
 * Immutable record tying a product id to a section of the product list ordering, optionally by
 * section id, along with its product type string.
 */
package com.evderia.thinkdirtyapp.model.view

import com.evderia.thinkdirtyapp.model.db.products.DBProductListOrdering

data class ProductOrdering(
    val productId: Long,
    val sectionName: DBProductListOrdering.SectionName,
    val sectionId: Long?,
    val productType: String
) {
    companion object {
        /**
         * JvmStatic lets Java callers invoke ProductOrdering.map without going through Companion.
         */
        @JvmStatic
        fun map(productId: Long, sectionName: DBProductListOrdering.SectionName, sectionId: Long?, productType: String): ProductOrdering {
            return ProductOrdering(productId, sectionName, sectionId, productType)
        }
    }
}
