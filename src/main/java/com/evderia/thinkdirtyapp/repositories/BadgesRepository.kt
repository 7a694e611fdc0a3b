/*
 * Fetches badges from the network, replaces the stored badges in one database transaction, and
 * exposes the outcome as a stream of BadgesData states: in-flight first, then success or error.
 * The stream is shared: the latest state is replayed to later subscribers, and the upstream
 * connection is kept in sub so clear() can dispose it. Each state is passed to analytics.
 */
package com.evderia.thinkdirtyapp.repositories

import com.evderia.thinkdirtyapp.api.TDRequests
import com.evderia.thinkdirtyapp.di.EnvironmentScope
import com.evderia.thinkdirtyapp.model.BaseRepoData
import com.evderia.thinkdirtyapp.model.db.badges.DBBadges
import com.evderia.thinkdirtyapp.model.rest.badge.TdBadgeContainer
import com.evderia.thinkdirtyapp.util.analytics.Analytics
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

@EnvironmentScope
class BadgesRepository
@Inject constructor(private val tdRequests: TDRequests,
                    private val dbBadges: DBBadges,
                    private val analytics: Analytics) {

    // Set by autoConnect when the first subscriber arrives; reset to null on error and by clear().
    private var sub: Disposable? = null
    private val requestName = "badges"

    // Disposing the shared connection stops an unfinished request or database write for every
    // subscriber.
    fun clear() {
        sub?.dispose()
        sub = null
    }

    fun requestBadges(): Observable<BadgesData> {
        // Errors from the request or the database become one error state, and sub is reset before
        // that happens. replay(1) keeps only the latest state, and autoConnect(1) starts the
        // request on the first subscription.
        return tdRequests.requestBadges()
                .subscribeOn(Schedulers.io())
                .map { badgesData ->
                    // Replace the cached badges, flagging the ones the user has earned
                    val transaction = dbBadges.db.newTransaction()
                    // end() in finally closes the transaction even if a delete or insert throws;
                    // markSuccessful is reached only after every badge was written.
                    try {
                        dbBadges.deleteAll()
                        badgesData.badges.forEach {
                            // If earnedBadgeIds holds 7, the badge with id 7L is stored as earned
                            // and every other badge as not earned.
                            dbBadges.insertOrUpdateBadge(it, badgesData.earnedBadgeIds.any { badgeId -> badgeId.toLong() == it.id })
                        }
                        transaction.markSuccessful()
                    }
                    finally {
                        transaction.end()
                    }

                    badgesData
                }
                .observeOn(AndroidSchedulers.mainThread())
                .map { BadgesData().success(it) }
                .startWith(BadgesData().inFlight())
                .doOnError { sub = null }
                .onErrorReturn { BadgesData().error(it) }
                .doOnNext(object : RepoStateLogger(analytics, requestName) {})
                .replay(1)
                .autoConnect(1) { sub = it }
    }

    // A new instance for each emission: inFlight, error and success fill and return the instance
    // they are called on, so an earlier emission stays as it was when a later one is made.
    class BadgesData : BaseRepoData<TdBadgeContainer>() {
        /**
         * An alias of this, so each method below changes and returns the same instance.
         */
        private val badgesData = this

        fun inFlight(): BadgesData {
            badgesData.state = State.IN_FLIGHT
            return badgesData
        }

        fun error(e: Throwable): BadgesData {
            badgesData.state = State.ERROR
            // Only the message is kept, which may be null.
            badgesData.error = e.message
            return badgesData
        }

        fun success(tdBadgeContainer: TdBadgeContainer): BadgesData {
            badgesData.state = State.SUCCESS
            badgesData.data = tdBadgeContainer
            return badgesData
        }
    }
}
