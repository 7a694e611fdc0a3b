/*
 * Wraps the premium-features and receipt-validation network calls in observables that emit an
 * in-flight state first, then a success or error state, on the main thread. Each chain is shared
 * through replay(1).autoConnect(1): the request starts when the first subscriber arrives, later
 * subscribers receive the latest state, and the connection's disposable is stored in sub so
 * clear() can dispose it.
 */
package com.evderia.thinkdirtyapp.repositories.premium

import com.evderia.thinkdirtyapp.api.TDRequests
import com.evderia.thinkdirtyapp.di.EnvironmentScope
import com.evderia.thinkdirtyapp.model.BaseResponse
import com.evderia.thinkdirtyapp.model.rest.iap.Receipts
import com.evderia.thinkdirtyapp.model.rest.premium.PremiumFeatures
import com.evderia.thinkdirtyapp.repositories.BaseRepository
import com.evderia.thinkdirtyapp.repositories.RequestLogger
import com.evderia.thinkdirtyapp.repositories.user.UserRepository
import com.evderia.thinkdirtyapp.util.analytics.Analytics
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

@EnvironmentScope
class PremiumRepository @Inject constructor(tdRequests: TDRequests, userPrefs: UserPrefs, analytics: Analytics) : BaseRepository(tdRequests, userPrefs, analytics) {
    private val requestName = "premium_features"
    private val validateReceipt = "receipt_validation"
    /**
     * Both request methods write this field, so it holds only the most recently connected chain,
     * and clear() disposes only that one.
     */
    private var sub: Disposable? = null

    override fun clear() {
        sub?.dispose()
    }


     /**
      * A successful call emits InFlight and then Success; a failed one emits InFlight and then
      * Error and completes normally, because onErrorReturn turns the failure into an ordinary
      * item.
      */
     fun requestPremiumFeatures(): Observable<PremiumData> {
        return requests.requestPremiumFeatures()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map { PremiumData.success(it) }
                .startWith(PremiumData.inFlight())
                .onErrorReturn { PremiumData.error(it) }
                .doOnNext(object : RequestLogger(analytics, requestName) {})
                .replay(1)
                .autoConnect(1) { sub = it }
    }


    /**
     * Single shared instance: each builder sets its fields and returns itself, so every emission
     * seen by any subscriber is this same object in its latest state.
     */
    object PremiumData : BaseResponse<PremiumFeatures>() {
        fun inFlight(): PremiumData {
            this.state = BaseResponse.State.InFlight
            return this
        }

        fun error(throwable: Throwable): PremiumData {
            this.state = BaseResponse.State.Error
            error = throwable
            return this
        }

        fun success(premiumFeatures: PremiumFeatures): PremiumData {
            this.state = BaseResponse.State.Success
            data = premiumFeatures
            return this
        }
    }

    /**
     * Same chain as requestPremiumFeatures, but for receipt validation and logged under
     * validateReceipt; its connection replaces whatever sub held before.
     */
    fun validatePurchase(receipts: Receipts): Observable<UserRepository.UserResponseData> {
        return requests.postReceiptsRequestValidation(receipts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map { UserRepository.UserResponseData.success(it)}
                .startWith(UserRepository.UserResponseData.inFlight())
                .onErrorReturn { UserRepository.UserResponseData.error(it) }
                .doOnNext(object : RequestLogger(analytics, validateReceipt) {})
                .replay(1)
                .autoConnect(1) { sub = it }
    }
}
