/*
 * View model for a product's expiry details, built on the fields of ListProductExpiry plus list
 * and product identifiers. The first map builds a fresh instance from a Product. The second map
 * later refreshes only the expiry fields from a ProductExpiryResponse. The identifiers and name
 * set by the first map survive the second.
 */
package com.evderia.thinkdirtyapp.model.view

import com.evderia.thinkdirtyapp.model.rest.lists.ListProductExpiry
import com.evderia.thinkdirtyapp.model.rest.lists.ProductExpiryResponse
import com.evderia.thinkdirtyapp.model.rest.products.Product

class ProductExpiryVM: ListProductExpiry() {
    companion object {
        /**
         * Identifiers and name always come from the product itself. Every expiry field, including
         * id, is copied from product.listProductExpiry and stays null when that object is null.
         */
        fun map(product: Product): ProductExpiryVM {
            val listProductExpiry = product.listProductExpiry

            val vm = ProductExpiryVM()
            vm.id = listProductExpiry?.id
            vm.listProductId = product.listProductId
            vm.productId = product.id
            vm.productName = product.name
            vm.openDate = listProductExpiry?.openDate
            vm.expiryDate = listProductExpiry?.expiryDate
            vm.expiryNotificationDays = listProductExpiry?.expiryNotificationDays
            vm.notes = listProductExpiry?.notes
            vm.shelfLifeInMonth = listProductExpiry?.shelfLifeInMonth
            vm.useBy = listProductExpiry?.useBy
            return vm
        }

        /**
         * Mutates and returns the same instance passed in. The response's listProductExpiry is
         * read without a null check, and listProductId, productId and productName are left
         * untouched.
         */
        fun map(productExpiryVM: ProductExpiryVM, productExpiryResponse: ProductExpiryResponse): ProductExpiryVM {
            val listProductExpiry = productExpiryResponse.listProductExpiry
            productExpiryVM.id = listProductExpiry.id
            productExpiryVM.openDate = listProductExpiry.openDate
            productExpiryVM.expiryDate = listProductExpiry.expiryDate
            productExpiryVM.expiryNotificationDays = listProductExpiry.expiryNotificationDays
            productExpiryVM.notes = listProductExpiry.notes
            productExpiryVM.shelfLifeInMonth = listProductExpiry.shelfLifeInMonth
            productExpiryVM.useBy = listProductExpiry.useBy
            return productExpiryVM
        }
    }

    var listProductId: Long? = null
    var productId: Long? = null
    /**
     * Defaults to an empty string instead of null.
     */
    var productName: String = ""
}
