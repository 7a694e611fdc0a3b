/*
 * Sends the user's consent to the server, either with an EU consent payload or as a plain non-EU
 * submission. The request runs on an IO thread and delivers on the main thread. Each outcome is
 * logged to analytics under its own request name, and failures reach the caller after they are
 * logged. The latest subscription is held in sub so that clear() can dispose it.
 */
package com.evderia.thinkdirtyapp.repositories.consent

import com.evderia.thinkdirtyapp.api.TDRequests
import com.evderia.thinkdirtyapp.di.EnvironmentScope
import com.evderia.thinkdirtyapp.model.rest.users.UserConsent
import com.evderia.thinkdirtyapp.repositories.BaseRepository
import com.evderia.thinkdirtyapp.util.analytics.Analytics
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

/**
 * This scope annotation makes the injector share one instance within the scope, so all callers
 * there share sub.
 */
@EnvironmentScope
class ConsentRepository @Inject constructor(requests: TDRequests,
                                            userPrefs: UserPrefs,
                                            analytics: Analytics
): BaseRepository(requests, userPrefs, analytics) {

    override fun clear() {
        sub?.dispose()
    }

    private var sub: Disposable? = null

    private val consentEURequestName = "consentEU"
    private val consentRequestName = "consent"

    fun submitConsentEU(userConsent: UserConsent): Completable
            = requests.submitConsentEU(userConsent)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { sub = it }
            .onErrorResumeNext { throwable ->
                analytics.logRequestError(consentEURequestName, throwable.message)
                sub = null
                // Rethrowing keeps the failure visible to the subscriber, and sub is reset because
                // the call has ended.
                Completable.error(throwable)
            }
            .doOnComplete{
                // This sits after onErrorResumeNext, so it runs only when the submission succeeds.
                analytics.logRequestSuccess(consentEURequestName)
            }

    fun submitConsentNonEU(): Completable
            = requests.submitConsentNonEU()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { sub = it }
            .onErrorResumeNext { throwable ->
                analytics.logRequestError(consentRequestName, throwable.message)
                sub = null
                Completable.error(throwable)
            }
            .doOnComplete{
                analytics.logRequestSuccess(consentRequestName)
            }
}
