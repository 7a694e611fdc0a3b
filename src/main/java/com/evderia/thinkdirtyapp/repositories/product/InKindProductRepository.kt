/*
 * Sends a vote for an in-kind product, stores the returned vote result in the local database
 * inside a transaction, and then reports in-flight, success or error states to subscribers. The
 * observable is shared through replay(1).autoConnect(1), so the request runs once, when the first
 * subscriber arrives, and the connection is kept in sub so clear() can dispose it.
 */
package com.evderia.thinkdirtyapp.repositories.product

import com.evderia.thinkdirtyapp.api.TDRequests
import com.evderia.thinkdirtyapp.di.EnvironmentScope
import com.evderia.thinkdirtyapp.model.BaseResponse
import com.evderia.thinkdirtyapp.model.db.inKindProducts.DBInKindProducts
import com.evderia.thinkdirtyapp.model.rest.inKindProducts.VoteResponse
import com.evderia.thinkdirtyapp.repositories.BaseRepository
import com.evderia.thinkdirtyapp.repositories.RequestLogger
import com.evderia.thinkdirtyapp.util.analytics.Analytics
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

@EnvironmentScope
class InKindProductRepository @Inject constructor(tdRequests: TDRequests,
                                                  userPrefs: UserPrefs,
                                                  analytics: Analytics,
                                                  private val dbInKindProducts: DBInKindProducts)
    : BaseRepository(tdRequests, userPrefs, analytics) {
    private val requestName = "vote_in_kind_product"
    private var sub: Disposable? = null

    override fun clear() {
        sub?.dispose()
    }

    fun voteInKindProduct(inKindProductId: Long): Observable<VoteData> {
        // subscribeOn puts the request on the io scheduler wherever it appears in the chain, but
        // observeOn comes first, so the database map below runs on the main thread.
        return requests.voteInKindProduct(inKindProductId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .map {
                    // Store the vote result locally before passing it on
                    val transaction = dbInKindProducts.db.newTransaction()
                    // If updateVoteResponse throws, markSuccessful is skipped but end() still runs
                    // in finally, and onErrorReturn turns the exception into a VoteData error
                    // item.
                    try {

                        dbInKindProducts.updateVoteResponse(it, inKindProductId)
                        transaction.markSuccessful()
                    } finally {
                        transaction.end()
                    }
                    it
                }
            .map { VoteData.success(it) }
            .startWith(VoteData.inFlight())
            .onErrorReturn { VoteData.error(it) }
            .doOnError { sub = null }
            .doOnNext(object : RequestLogger(analytics, requestName) {})
            .replay(1)
            .autoConnect(1) { sub = it }
    }

    /**
     * Singleton whose builders change its fields and return itself, so every emission is this one
     * object, and a field that a builder does not set keeps its earlier value.
     */
    object VoteData : BaseResponse<VoteResponse>() {
        fun inFlight(): VoteData {
            this.state = BaseResponse.State.InFlight
            return this
        }

        fun error(throwable: Throwable): VoteData {
            this.state = BaseResponse.State.Error
            this.error = throwable
            return this
        }

        fun success(voteResponse: VoteResponse): VoteData {
            this.state = BaseResponse.State.Success
            this.data = voteResponse
            return this
        }
    }

}
