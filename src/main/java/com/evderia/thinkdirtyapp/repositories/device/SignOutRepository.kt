/*
 * Wraps the backend sign-out call for a token in a Completable that works on an IO thread and
 * delivers on the main thread. Nothing is sent until the caller subscribes. Errors are logged to
 * analytics and then passed on unchanged, and completion is logged as a success. The latest
 * subscription is kept so clear() can dispose it.
 */
package com.evderia.thinkdirtyapp.repositories.device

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
class SignOutRepository @Inject constructor(
        requests: TDRequests,
        userPrefs: UserPrefs,
        analytics: Analytics
) : BaseRepository(requests, userPrefs, analytics) {

    /**
     * Set when a caller subscribes and cleared on error.
     */
    private var sub: Disposable? = null
    private val requestName = "device_sign_out"

    override fun clear() {
        sub?.dispose()
    }

    fun signOutDevice(token: String): Completable {
        return requests.signOutDevice(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { sub = it }
                .onErrorResumeNext {
                    analytics.logRequestError(requestName, it.message)
                    sub = null
                    // Re-emitting the same throwable after logging leaves the caller's own error
                    // handling in charge.
                    Completable.error(it)
                }
                .doOnComplete {
                    analytics.logRequestSuccess(requestName)
                }
    }

}
