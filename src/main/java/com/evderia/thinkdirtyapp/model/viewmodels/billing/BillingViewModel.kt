package com.evderia.thinkdirtyapp.model.viewmodels.billing

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import com.android.billingclient.api.Purchase
import com.evderia.thinkdirtyapp.billing.BillingClientWrapper
import com.evderia.thinkdirtyapp.repositories.billing.BillingRepository
import kotlinx.coroutines.flow.Flow

/**
 * Shares one billing connection with the screens of an activity: whether the store is connected
 * and the user's subscriptions. The connection opens with the view model and closes with it.
 */
class BillingViewModel(application: Application) : AndroidViewModel(application) {

    val billingWrapper = BillingClientWrapper(application)

    private val billingRepository = BillingRepository(billingWrapper)

    val billingConnectionState: LiveData<Boolean> = billingWrapper.billingConnectionState

    val purchases: Flow<List<Purchase>> = billingRepository.purchases

    /**
     * Connect as soon as the view model exists, so billingConnectionState reports for every screen
     * sharing it.
     */
    init {
        billingWrapper.startBillingConnection()
    }

    override fun onCleared() {
        // Closes the connection opened in init, so it does not outlive the activity's view model.
        billingWrapper.terminateBillingConnection()
        super.onCleared()
    }
}
