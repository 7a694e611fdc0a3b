package com.evderia.thinkdirtyapp.repositories.billing

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.evderia.thinkdirtyapp.billing.BillingClientWrapper

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

/**
 * BillingRepository exposing the purchase and product state of the billing client as flows.
 *
 * @param billingClientWrapper The billing client the flows are derived from.
 */
class BillingRepository(billingClientWrapper: BillingClientWrapper) {
    companion object {
        /**
         * Product id checked against purchase products and product-details keys.
         */
        private const val THINK_DIRTY_PREMIUM = "unlock_locked_categories"
        val LIST_OF_PRODUCTS = listOf(THINK_DIRTY_PREMIUM)
    }

    /**
     * A Flow that emits whether the user has an active
     * auto renewable premium product purchased.
     */
    val hasRenewablePremium: Flow<Boolean> = billingClientWrapper.purchases.map {
        // A purchase counts only if it includes the premium product and is still auto-renewing; an
        // empty purchase list gives false.
        it.any { purchase ->
            THINK_DIRTY_PREMIUM in purchase.products &&
                purchase.isAutoRenewing
        }
    }

    /**
     * A flow of PremiumProduct details.
     */
    val premiumProductDetails: Flow<ProductDetails> = billingClientWrapper.productWithProductDetails
        .filter { it.containsKey(THINK_DIRTY_PREMIUM) }
        .map { it[THINK_DIRTY_PREMIUM]!! }

    /**
     * A flow of the current user's purchases.
     */
    val purchases: Flow<List<Purchase>> = billingClientWrapper.purchases

    val isAcknowledged: Flow<Boolean> = billingClientWrapper.isAcknowledged
}
