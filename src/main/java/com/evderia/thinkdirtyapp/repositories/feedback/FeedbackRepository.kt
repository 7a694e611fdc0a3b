/*
 * Sends a feedback message to the server as a Completable that subscribes on the IO scheduler and
 * delivers on the Android main thread, logging each outcome to analytics under the request name.
 */
package com.evderia.thinkdirtyapp.repositories.feedback

import com.evderia.thinkdirtyapp.api.TDRequests
import com.evderia.thinkdirtyapp.di.EnvironmentScope
import com.evderia.thinkdirtyapp.repositories.BaseRepository
import com.evderia.thinkdirtyapp.util.analytics.Analytics
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

@EnvironmentScope
class FeedbackRepository @Inject constructor(
    requests: TDRequests,
    userPrefs: UserPrefs,
    analytics: Analytics
) : BaseRepository(requests, userPrefs, analytics) {
    private val requestName = "submit_feedback"
    private var sub: Disposable? = null

    /**
     * Disposes the held subscription when one is set; when sub is null it does nothing.
     */
    override fun clear() {
        sub?.dispose()
    }

    fun submitFeedback(message: String): Completable {
        return requests
            .submitFeedback(message)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .onErrorResumeNext {
                // The failure is logged with its message and then re-raised through
                // Completable.error, so callers still get onError rather than a completion.
                analytics.logRequestError(requestName, it.message)
                sub = null
                Completable.error(it)
            }
            .doOnComplete { analytics.logRequestSuccess(requestName) }
    }
}
