/*
 * Fetches the badge list from the server, rewrites the local badge table to match it, and exposes
 * the outcome as a stream of BadgesData states. The request and the database write run on the IO
 * scheduler, and states are delivered on the main thread, starting with an in-flight state. A
 * failure becomes a single error state instead of ending the stream with an error, and each
 * emitted state is passed to a RequestLogger for analytics.
 */
package com.evderia.thinkdirtyapp.repositories.badges

import com.evderia.thinkdirtyapp.api.TDRequests
import com.evderia.thinkdirtyapp.di.EnvironmentScope
import com.evderia.thinkdirtyapp.model.BaseResponse
import com.evderia.thinkdirtyapp.model.db.badges.DBBadges
import com.evderia.thinkdirtyapp.model.rest.badge.BadgeResponse
import com.evderia.thinkdirtyapp.model.rest.badge.TdBadgeContainer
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
class BadgesRepository @Inject constructor(
        private val tdRequests: TDRequests,
        userPrefs: UserPrefs,
        analytics: Analytics,
        private val dbBadges: DBBadges
) : BaseRepository(tdRequests, userPrefs, analytics) {

    private var sub: Disposable? = null
    private val requestName = "badges"

    override fun clear() {
        sub?.dispose()
    }

    /**
     * Each call builds a new stream. With replay(1) and autoConnect(1), the first subscriber
     * starts the request and its connection is stored in sub so clear() can cancel it. Later
     * subscribers get the latest state without a second request.
     */
    fun requestBadges(): Observable<BadgesData> {
        return tdRequests.requestBadges()
                .subscribeOn(Schedulers.io())
                .map {
                    // The delete and the re-inserts share one transaction. If any insert throws,
                    // end() runs without markSuccessful(), so the old rows stay and the error
                    // reaches onErrorReturn.
                    val transaction = dbBadges.db.newTransaction()
                    try {
                        dbBadges.deleteAll()
                        it.badges.forEach { badge: BadgeResponse ->
                            var isEarned = false
                            // This is a linear scan for each badge, so 20 badges with 5 earned ids
                            // take up to 100 comparisons. Each earnedId is converted to Long
                            // before it is compared with the badge id.
                            for (earnedId in it.earnedBadgeIds) {
                                // TODO more efficient way to compare these?
                                if (earnedId.toLong() == badge.id) {
                                    isEarned = true
                                    break
                                }
                            }
                            dbBadges.insertOrUpdateBadge(badge, isEarned)
                        }
                        transaction.markSuccessful()
                    } finally {
                        transaction.end()
                    }
                    it
                }
                .observeOn(AndroidSchedulers.mainThread())
                .map { BadgesData().success(it) }
                .startWith(BadgesData().inFlight())
                .doOnError { sub = null }
                .onErrorReturn { BadgesData().error(it) }
                .doOnNext(object : RequestLogger(analytics, requestName) {})
                .replay(1)
                .autoConnect(1) { sub = it }
    }

    /**
     * A new instance for each emitted item: each factory call fills and returns the instance it is
     * called on, so an emitted item's state stays as it was when the next one is made.
     */
    class BadgesData : BaseResponse<TdBadgeContainer>() {

        fun inFlight(): BadgesData {
            state = BaseResponse.State.InFlight
            return this
        }

        fun error(throwable: Throwable): BadgesData {
            state = BaseResponse.State.Error
            error = throwable
            return this
        }

        fun success(tdBadgeContainer: TdBadgeContainer): BadgesData {
            state = BaseResponse.State.Success
            data = tdBadgeContainer
            return this
        }
    }
}
