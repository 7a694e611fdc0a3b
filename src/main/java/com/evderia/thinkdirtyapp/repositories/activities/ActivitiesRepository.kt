/*
 * Sends one user activity record to the server and reports the outcome to analytics under the
 * "user_activity" request name. The returned Completable is cold: nothing is sent until a caller
 * subscribes, the request runs on the IO scheduler, and completion or failure is delivered on the
 * main thread.
 */
package com.evderia.thinkdirtyapp.repositories.activities

import com.evderia.thinkdirtyapp.api.TDRequests
import com.evderia.thinkdirtyapp.di.EnvironmentScope
import com.evderia.thinkdirtyapp.model.rest.users.UserActivity
import com.evderia.thinkdirtyapp.repositories.BaseRepository
import com.evderia.thinkdirtyapp.util.analytics.Analytics
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

@EnvironmentScope
class ActivitiesRepository
@Inject constructor(
        requests: TDRequests,
        userPrefs: UserPrefs,
        analytics: Analytics
) : BaseRepository(requests, userPrefs, analytics) {

    private var sub: Disposable? = null
    private val requestName = "user_activity"

    override fun clear() {
        sub?.dispose()
    }

    fun logUserActivity(userActivity: UserActivity): Completable {
        return requests.logUserActivities(userActivity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext {
                    sub = null
                    // Failures are logged with the throwable's message and then re-emitted
                    // unchanged, so the subscriber still receives the original error.
                    analytics.logRequestError(requestName, it.message)
                    Completable.error(it)
                }
                .doOnComplete {
                    analytics.logRequestSuccess(requestName)
                }
    }
}
