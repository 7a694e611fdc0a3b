/*
 * Holds the Play billing state for the app in three StateFlows (the subscription purchases,
 * product details keyed by product id, and an acknowledgement flag) plus a LiveData of connection
 * state. Every one of them is written only from billing callbacks. Nothing is queried until
 * startBillingConnection gets an OK setup; it then loads the current SUBS purchases and the
 * details of the products in BillingRepository.LIST_OF_PRODUCTS. New purchase results later arrive
 * in onPurchasesUpdated, because the wrapper registers itself as the client's listener.
 */
package com.evderia.thinkdirtyapp.billing

import android.app.Activity
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.evderia.thinkdirtyapp.repositories.billing.BillingRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Talks to the Play billing client: the user's subscriptions (purchases), the store details of
 * the premium products and whether a purchase was acknowledged. Until the store answers, and
 * where there is no store, there are no purchases, so premium stays locked.
 */
class BillingClientWrapper(context: Context) : PurchasesUpdatedListener {

    private val _purchases = MutableStateFlow<List<Purchase>>(emptyList())
    val purchases: StateFlow<List<Purchase>> = _purchases.asStateFlow()

    private val _productWithProductDetails = MutableStateFlow<Map<String, ProductDetails>>(emptyMap())
    val productWithProductDetails: StateFlow<Map<String, ProductDetails>> =
        _productWithProductDetails.asStateFlow()

    private val _isAcknowledged = MutableStateFlow(false)
    val isAcknowledged: StateFlow<Boolean> = _isAcknowledged.asStateFlow()

    /**
     * Set with postValue, which may be called from any thread and delivers on the main thread; two
     * quick posts can merge, so observers may see only the last one.
     */
    val billingConnectionState = MutableLiveData(false)

    private val billingClient = BillingClient.newBuilder(context)
        .setListener(this)
        .enablePendingPurchases()
        .build()

    fun startBillingConnection() {
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // Any response code other than OK counts as not connected, and then no queries
                // run. Nothing here retries the connection.
                val connected = billingResult.responseCode == BillingClient.BillingResponseCode.OK
                billingConnectionState.postValue(connected)
                if (connected) {
                    queryPurchases()
                    queryProductDetails()
                }
            }

            override fun onBillingServiceDisconnected() {
                // A disconnect only clears the connection state; no reconnect is attempted, and
                // the flows keep their last values.
                billingConnectionState.postValue(false)
            }
        })
    }

    private fun queryPurchases() {
        billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
        ) { billingResult, purchaseList ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                // A failed query leaves the previous list in place, so an error never clears the
                // purchases already known.
                _purchases.value = purchaseList
            }
        }
    }

    private fun queryProductDetails() {
        // One SUBS product entry is built for each id in LIST_OF_PRODUCTS.
        val products = BillingRepository.LIST_OF_PRODUCTS.map {
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(it)
                .setProductType(BillingClient.ProductType.SUBS)
                .build()
        }
        billingClient.queryProductDetailsAsync(
            QueryProductDetailsParams.newBuilder().setProductList(products).build()
        ) { billingResult, productDetailsList ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                // associateBy keeps the last entry when an id repeats. Ids the store does not
                // return are simply missing from the map, so a lookup for them gives null.
                _productWithProductDetails.value = productDetailsList.associateBy { it.productId }
            }
        }
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        // A non-OK result, such as a cancelled purchase, is ignored, and so is an OK result with a
        // null list. Otherwise the new list replaces the queried one instead of being merged with
        // it.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            _purchases.value = purchases
        }
    }

    /** Tells the store the purchase was granted; an unacknowledged purchase is refunded. */
    fun acknowledgePurchases(purchase: Purchase) {
        // An already-acknowledged purchase returns early without setting the flag, so
        // isAcknowledged turns true only after an acknowledgement made through this instance.
        if (purchase.isAcknowledged) return
        val params = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()
        billingClient.acknowledgePurchase(params) { billingResult ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                // Nothing in this class ever sets the flag back to false.
                _isAcknowledged.value = true
            }
        }
    }

    /** Opens the store's purchase screen; without a store connection it answers an error code. */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        return billingClient.launchBillingFlow(activity, params)
    }

    fun terminateBillingConnection() {
        // Ends the client's connection; the flows and the connection LiveData keep their last
        // values.
        billingClient.endConnection()
    }
}
