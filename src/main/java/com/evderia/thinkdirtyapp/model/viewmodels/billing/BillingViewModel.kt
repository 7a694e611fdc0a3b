package com.evderia.thinkdirtyapp.model.viewmodels.billing

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.evderia.thinkdirtyapp.billing.BillingClientWrapper
import com.evderia.thinkdirtyapp.repositories.billing.BillingRepository
import kotlinx.coroutines.flow.Flow

/**
 * The store connection of one activity: it connects when created and disconnects when the
 * activity is gone. Until the store answers, billingConnectionState holds no value.
 */
class BillingViewModel(application: Application) : AndroidViewModel(application) {

    val billingConnectionState = MutableLiveData<Boolean>()

    val billingWrapper = BillingClientWrapper(application)

    private val billingRepository = BillingRepository(billingWrapper)

    val purchases: Flow<List<Purchase>> = billingRepository.purchases

    val premiumProductDetails: Flow<ProductDetails> = billingRepository.premiumProductDetails

    init {
        billingWrapper.startBillingConnection(billingConnectionState)
    }

    override fun onCleared() {
        billingWrapper.terminateBillingConnection()
        super.onCleared()
    }
}
