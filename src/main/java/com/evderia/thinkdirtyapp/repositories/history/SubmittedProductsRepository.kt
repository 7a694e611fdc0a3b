/*
 * Fetches one page of user submissions and exposes it as a shared stream of loading, success and
 * error states. requestUserSubmissions assembles the chain, logs every emitted state through a
 * SubmittedProductsRequestLogger, and stores the upstream connection in sub so clear() can cancel
 * it. All states are the single UserSubsData object, changed in place.
 */
package com.evderia.thinkdirtyapp.repositories.history

import com.evderia.thinkdirtyapp.api.TDRequests
import com.evderia.thinkdirtyapp.di.EnvironmentScope
import com.evderia.thinkdirtyapp.model.BaseResponse
import com.evderia.thinkdirtyapp.model.rest.history.SubmittedProductsResponse
import com.evderia.thinkdirtyapp.repositories.BaseRepository
import com.evderia.thinkdirtyapp.util.analytics.Analytics
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

@EnvironmentScope
class SubmittedProductsRepository @Inject constructor(
    tdRequests: TDRequests,
    userPrefs: UserPrefs,
    analytics: Analytics,
) : BaseRepository(tdRequests, userPrefs, analytics) {

    private var sub: Disposable? = null
    private val requestName = "submitted_products"

    override fun clear() {
        sub?.dispose()
    }

    fun requestUserSubmissions(page: Int): Observable<UserSubsData> {
        // UserSubsData.inFlight() inside startWith runs when the chain is built, before anyone
        // subscribes; a network error is turned into an error state instead of terminating the
        // stream.
        val requestUserSubmissions = requests.requestUserSubmissions(page)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { UserSubsData.success(it) }
            .startWith(UserSubsData.inFlight())
            .onErrorReturn { UserSubsData.error(it) }
            .doOnError { sub = null }
        // autoConnect(1) connects on the first subscriber and passes the connection to the lambda;
        // replay(1) gives later subscribers the latest state.
        return requestUserSubmissions.doOnNext(SubmittedProductsRequestLogger(analytics, requestName))
            .replay(1).autoConnect(1) { sub = it }
    }

    object UserSubsData : BaseResponse<SubmittedProductsResponse>() {
        fun inFlight(): UserSubsData {
            state = State.InFlight
            return this
        }

        fun error(throwable: Throwable): UserSubsData {
            state = State.Error
            error = throwable
            return this
        }

        fun success(submittedProductsResponse: SubmittedProductsResponse): UserSubsData {
            state = State.Success
            data = submittedProductsResponse
            return this
        }
    }
}
