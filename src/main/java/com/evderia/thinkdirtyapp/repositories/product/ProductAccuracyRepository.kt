/*
 * Sends a product-accuracy vote, made of a product id and a true or false flag, and exposes the
 * result as an observable that emits an in-flight state and then a success or error state on the
 * main thread. replay(1).autoConnect(1) starts the request when the first subscriber arrives,
 * replays the latest state to later ones, and stores the connection in sub so clear() can dispose
 * it.
 */
package com.evderia.thinkdirtyapp.repositories.product

import com.evderia.thinkdirtyapp.api.TDRequests
import com.evderia.thinkdirtyapp.model.BaseResponse
import com.evderia.thinkdirtyapp.model.rest.products.VoteProductAccuracyResponse
import com.evderia.thinkdirtyapp.repositories.BaseRepository
import com.evderia.thinkdirtyapp.repositories.RequestLogger
import com.evderia.thinkdirtyapp.util.analytics.Analytics
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

 class ProductAccuracyRepository @Inject constructor(tdRequests: TDRequests,
                                                   userPrefs: UserPrefs,
                                                  analytics: Analytics)
    : BaseRepository(tdRequests, userPrefs, analytics) {
    private val requestName = "product_accuracy_vote"
    private var sub: Disposable? = null

    /**
     * One shared instance changed by each builder, so inFlight(), success() and error() all return
     * the same object, and its state reflects whichever was called last.
     */
    object ProductAccuracyData : BaseResponse<VoteProductAccuracyResponse>() {
        fun inFlight(): ProductAccuracyData {
            this.state = BaseResponse.State.InFlight
            return this
        }

        fun error(throwable: Throwable): ProductAccuracyData {
            this.state = BaseResponse.State.Error
            this.error = throwable
            return this
        }

        fun success(voteProductAccuracyResponse: VoteProductAccuracyResponse): ProductAccuracyData {
            this.state = BaseResponse.State.Success
            this.data = voteProductAccuracyResponse
            return this
        }
    }

    override fun clear() {
        sub?.dispose()
    }

    /**
     * For a failed request, subscribers see InFlight and then Error, and the stream completes
     * normally because onErrorReturn replaces the error with an item.
     */
    fun voteProductAccuracy(productId: Long, accurate: Boolean): Observable<ProductAccuracyData> {
        return requests.voteProductAccuracy(productId, accurate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map { ProductAccuracyData.success(it) }
                .startWith(ProductAccuracyData.inFlight())
                .onErrorReturn { ProductAccuracyData.error(it) }
                .doOnError {
                    sub = null
                }
                .doOnNext(object : RequestLogger(analytics, requestName) {})
                .replay(1)
                .autoConnect(1) { sub = it }
    }
}
