/*
 * Requests the full brand list on an IO thread, delivers the results on the Android main thread,
 * and exposes them as a replaying stream of loading, success and error states. A missing-host
 * failure is also reported through the caller's networkError callback. Only the latest stream's
 * connection is kept in sub, so clear() cancels just that stream.
 */
package com.evderia.thinkdirtyapp.repositories.brands

import com.evderia.thinkdirtyapp.api.TDRequests
import com.evderia.thinkdirtyapp.model.BaseResponse
import com.evderia.thinkdirtyapp.model.rest.product_submission.AllProductBrands
import com.evderia.thinkdirtyapp.repositories.BaseRepository
import com.evderia.thinkdirtyapp.repositories.RequestLogger
import com.evderia.thinkdirtyapp.util.analytics.Analytics
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.net.UnknownHostException

import javax.inject.Inject

class BrandsRepository
@Inject constructor(tdRequests: TDRequests,
                    userPrefs: UserPrefs,
                    analytics: Analytics): BaseRepository(tdRequests, userPrefs, analytics) {

    override fun clear() {
        sub?.dispose()
    }

    private var sub: Disposable? = null

    private val requestName = "product_brands"

    // Because observeOn comes before onErrorReturn, networkError runs on the main thread.
    // autoConnect(1) starts the request at the first subscription and stores the connection in
    // sub, and replay(1) gives later subscribers the last state.
    fun requestAllProductBrands(networkError: (String) -> Unit): Observable<BrandsData>
            = requests.requestAllProductBrands()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { response -> BrandsData.success(response) }
            .startWith(BrandsData.inFlight())
            .onErrorReturn { throwable ->
                when (throwable) {
                    is UnknownHostException -> {
                        // Only UnknownHostException triggers the callback, but every failure still
                        // becomes an Error item below.
                        networkError("No internet connection")
                    }
                }
                BrandsData.error(throwable)
            }
            .doOnError { sub = null }
            .doOnNext(object: RequestLogger(analytics, requestName) {  })
            .replay(1)
            .autoConnect(1) { sub = it }

    // Shared singleton: each factory changes and returns the same instance, and any field it does
    // not set keeps its earlier value.
    object BrandsData: BaseResponse<AllProductBrands>() {
        fun inFlight(): BrandsData {
            state = State.InFlight
            return this
        }

        fun error(throwable: Throwable): BrandsData {
            state = State.Error
            error = throwable
            return this
        }

        fun success(allProductBrands: AllProductBrands): BrandsData {
            state = State.Success
            data = allProductBrands
            return this
        }
    }
}
