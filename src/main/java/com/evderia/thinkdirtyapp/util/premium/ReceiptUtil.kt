/*
 * Turns one Play Billing purchase into a Receipts list with one Receipt per unit of quantity, each
 * carrying the purchase's token and package name.
 */
package com.evderia.thinkdirtyapp.util.premium

import com.android.billingclient.api.Purchase
import com.evderia.thinkdirtyapp.model.rest.iap.Receipt
import com.evderia.thinkdirtyapp.model.rest.iap.Receipts

/**
 * Utility to construct a [Receipts] object that includes all the subscriptions,
 * individual and category pack item id
 * **/
object ReceiptUtil {
    fun getReceipts(purchase: Purchase, productTag: String): Receipts {
        val receipts = mutableListOf<Receipt>()
        val quantity = purchase.quantity
        // Each index selects the product at that same position in purchase.products.
        for (index in 0 until quantity) {
            val (itemId, tag) = if (
                purchase.products[index].contains("com.evderia.unlock_categories") ||
                purchase.products[index].contains("com.evderia.dev.unlock_categories")
            ) {
                // Category-unlock products get a null productId, and their own product string
                // becomes the feature type in place of productTag.
                null to purchase.products[index]
            } else
                purchase.products[index] to productTag

            receipts += Receipt(
                premiumFeatureType = tag,
                productId = itemId,
                purchaseToken = purchase.purchaseToken,
                packageName = purchase.packageName
            )
        }

        return Receipts(receipts)
    }
}
