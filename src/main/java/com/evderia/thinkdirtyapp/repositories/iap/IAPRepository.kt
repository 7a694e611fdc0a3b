/*
 * Sends a purchase's receipts to the server for validation and records what comes back. The
 * returned user is written to prefs, and the device is saved in a database transaction. An Android
 * tier for unlocking locked categories that has not yet expired also stores the auto-renew flag,
 * the expiry time and a short renewal date. Callers first receive an in-flight state, then either
 * success or error. The stream is replayed to later subscribers, and its connection is kept in sub
 * so that clear() can cancel it.
 */
package com.evderia.thinkdirtyapp.repositories.iap

import com.android.billingclient.api.Purchase
import com.evderia.thinkdirtyapp.api.TDRequests
import com.evderia.thinkdirtyapp.di.EnvironmentScope
import com.evderia.thinkdirtyapp.model.BaseResponse
import com.evderia.thinkdirtyapp.model.db.iap.DBDevice
import com.evderia.thinkdirtyapp.model.rest.iap.ReceiptResponse
import com.evderia.thinkdirtyapp.model.rest.premium.PremiumFeature
import com.evderia.thinkdirtyapp.repositories.BaseRepository
import com.evderia.thinkdirtyapp.util.analytics.Analytics
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs
import com.evderia.thinkdirtyapp.util.premium.ReceiptUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

@EnvironmentScope
class IAPRepository @Inject constructor(tdRequests: TDRequests,
                                        userPrefs: UserPrefs,
                                        analytics: Analytics,
                                        private val dbDevice: DBDevice) : BaseRepository(tdRequests, userPrefs, analytics) {

    /**
     * Holds the upstream connection handed over by autoConnect when validateReceipt's stream is
     * first subscribed; it stays null until then.
     */
    private var sub: Disposable? = null
    private val requestName = "receipt_validation"

    override fun clear() {
        sub?.dispose()
    }

    fun validateReceipt(purchase: Purchase, productTag: String): Observable<IAPRepositoryData> {
        // The receipts built from the purchase and product tag are what receiptValidation sends.
        val receipts = ReceiptUtil.getReceipts(purchase, productTag)


        return requests.receiptValidation(receipts)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .map {
                    val user = it.user
                    user.toPrefs(userPrefs)
                    // Only tiers whose platform is "android" and whose feature type is the
                    // unlock-categories feature name change prefs; every other tier is skipped.
                    for (tier in user.userSubscriptions) {
                        if (tier.platform == "android") {
                            when (tier.featureType) {
                                PremiumFeature.FeatureTypes.UnlockLockedCategories.featureName -> {
                                    // An expired tier writes nothing, so the prefs keep whatever
                                    // values they held before.
                                    if (tier.validUntil.after(Calendar.getInstance().time)) {
                                        userPrefs.setAutoRenewal(purchase.isAutoRenewing)
                                        userPrefs.setUnlockedCategoriesUntil(tier.validUntil.time)
                                        // The pattern gives an abbreviated month name, a two-digit
                                        // day and a four-digit year, formatted in the device's
                                        // default locale.
                                        val formattedDate = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault()).format(tier.validUntil)
                                        userPrefs.setRenewalShortDate(formattedDate)
                                    }
                                }
                            }
                        }
                    }

                    // If save throws, markSuccessful is skipped but end still runs, and the
                    // exception reaches onErrorReturn below as an error state.
                    val transaction = dbDevice.db.newTransaction()
                    try {
                        dbDevice.save(it.device)
                        transaction.markSuccessful()
                    } finally {
                        transaction.end()
                    }

                    // The response is passed on unchanged, to be wrapped as success.
                    it
                }
                .map<IAPRepositoryData> { IAPRepositoryData.success(it) }
                .startWith(IAPRepositoryData.inFlight())
                .onErrorReturn { IAPRepositoryData.error(it) }
                .doOnError { sub = null }
                .replay(1)
                .autoConnect(1) { sub = it }
    }

    /**
     * Each factory sets fields on the single shared object and returns that same object.
     */
    object IAPRepositoryData : BaseResponse<ReceiptResponse>() {

        private val iapData: IAPRepositoryData = this

        fun inFlight(): IAPRepositoryData {
            iapData.state = State.InFlight
            return iapData
        }

        fun error(throwable: Throwable): IAPRepositoryData {
            iapData.state = State.Error
            iapData.error = throwable
            return iapData
        }

        fun success(receiptResponse: ReceiptResponse): IAPRepositoryData {
            with(iapData) {
                state = State.Success
                data = receiptResponse
            }
            return iapData
        }

    }

}
