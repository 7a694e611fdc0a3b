/*
 * Wraps one ListProductExpiry under the "list_product_expiry" key and can build it from a
 * ProductExpiryVM.
 */
package com.evderia.thinkdirtyapp.model.rest.lists

import com.google.gson.annotations.SerializedName
import com.evderia.thinkdirtyapp.model.view.ProductExpiryVM

class ProductExpiryResponse {
    @SerializedName("list_product_expiry")
    var listProductExpiry: ListProductExpiry = ListProductExpiry()

    companion object {
        // Copies five fields from the ProductExpiryVM; id and useBy are not set here, so they stay
        // null in the result.
        fun map(productExpiryVM: ProductExpiryVM) : ProductExpiryResponse {
            val listProductExpiry = ListProductExpiry().apply {
                    expiryDate = productExpiryVM.expiryDate
                    expiryNotificationDays = productExpiryVM.expiryNotificationDays
                    openDate = productExpiryVM.openDate
                    shelfLifeInMonth = productExpiryVM.shelfLifeInMonth
                    notes = productExpiryVM.notes
            }
            // Replaces the empty ListProductExpiry made by the constructor with the filled one.
            return ProductExpiryResponse().apply { this.listProductExpiry = listProductExpiry }
        }
    }
}
