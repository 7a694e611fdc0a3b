/*
 * Requests an email verification and checks a code against a verification id. Each call is turned
 * into a stream of states: in-flight first, then success or error. Errors become an error state,
 * so subscribers never receive onError. The id of a requested verification is saved to TdPrefs.
 * Each stream starts its request on its first subscriber and replays the latest state to later
 * ones. The connection Disposable is stored in sub so clear() can cancel it.
 */
package com.evderia.thinkdirtyapp.repositories.emailVerification

import com.evderia.thinkdirtyapp.api.TDRequests
import com.evderia.thinkdirtyapp.model.BaseResponse
import com.evderia.thinkdirtyapp.model.rest.email_verification.EmailVerification
import com.evderia.thinkdirtyapp.model.rest.email_verification.EmailVerificationStatus
import com.evderia.thinkdirtyapp.repositories.BaseRepository
import com.evderia.thinkdirtyapp.repositories.RequestLogger
import com.evderia.thinkdirtyapp.util.analytics.Analytics
import com.evderia.thinkdirtyapp.util.prefs.TdPrefs
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

/**
 * Repository for handling email verification
 */
class EmailVerificationRepository @Inject constructor(
        tdRequests: TDRequests,
        userPrefs: UserPrefs,
        analytics: Analytics,
        private val tdPrefs: TdPrefs
) : BaseRepository(tdRequests, userPrefs, analytics) {

    /**
     * Both request methods write their connection here, so clear() disposes only the one connected
     * most recently.
     */
    private var sub: Disposable? = null
    private val requestName = "EmailVerification"
    private val emailStatRequestName = "EmailVerificationStat"

    override fun clear() {
        sub?.dispose()
    }

    /**
     * Each call builds a new chain, and nothing is sent until the first subscription. A subscriber
     * sees InFlight, then Success or Error.
     */
    fun requestEmailVerification(): Observable<EmailVerificationData> = requests.requestEmailVerification()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                // Because observeOn comes before this map, the id is saved on the main thread
                // before the success state is emitted.
                tdPrefs.setUserEmailVerificationId(it.emailVerification.id)
                it.emailVerification
            }
            .map { EmailVerificationData.success(it) }
            .startWith(EmailVerificationData.inFlight())
            .onErrorReturn { EmailVerificationData.error(it) }
            .doOnError { sub = null }
            .doOnNext(object : RequestLogger(analytics, requestName){})
            .replay(1)
            .autoConnect(1) {
                // autoConnect(1) connects upstream when the first subscriber arrives and hands the
                // connection here. replay(1) then gives any later subscriber the latest state
                // without sending a new request.
                this.sub = it
            }

    /**
     * Validates the code for the given verification id, with the same state sequence and replay
     * behaviour, but stores nothing in prefs.
     */
    fun requestEmailCodeStatus(id: Long, code: String): Observable<EmailCodeValidationData> = requests.requestEmailVerificationWithCode(id, code)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { EmailCodeValidationData.success(it) }
            .startWith(EmailCodeValidationData.inFlight())
            .onErrorReturn { EmailCodeValidationData.error(it) }
            .doOnError { sub = null }
            .doOnNext(object : RequestLogger(analytics, emailStatRequestName){})
            .replay(1)
            .autoConnect(1) {
                this.sub = it
            }

    /**
     * A single shared instance: every factory call mutates and returns this same object. A state a
     * subscriber keeps therefore changes when the next state is set. Two requests running at once
     * would also write to the same object.
     */
    object EmailVerificationData: BaseResponse<EmailVerification>() {
        fun inFlight(): EmailVerificationData {
            val emailVerificationData = this
            emailVerificationData.state = BaseResponse.State.InFlight
            return emailVerificationData
        }
        fun error(throwable: Throwable): EmailVerificationData {
            val emailVerificationData = this
            emailVerificationData.state = BaseResponse.State.Error
            emailVerificationData.error = throwable
            return emailVerificationData
        }
        fun success(emailVerification: EmailVerification): EmailVerificationData {
            val emailVerificationData = this
            emailVerificationData.state = BaseResponse.State.Success
            emailVerificationData.data = emailVerification
            return emailVerificationData
        }
    }

    /**
     * Same pattern as EmailVerificationData, holding the result of a code check instead.
     */
    object EmailCodeValidationData: BaseResponse<EmailVerificationStatus>() {
        fun inFlight(): EmailCodeValidationData {
            val emailCodeValidationData = this
            emailCodeValidationData.state = BaseResponse.State.InFlight
            return emailCodeValidationData
        }
        fun error(throwable: Throwable): EmailCodeValidationData {
            val emailCodeValidationData = this
            emailCodeValidationData.state = BaseResponse.State.Error
            emailCodeValidationData.error = throwable
            return emailCodeValidationData
        }
        fun success(emailVerificationStatus: EmailVerificationStatus): EmailCodeValidationData {
            val emailCodeValidationData = this
            emailCodeValidationData.state = BaseResponse.State.Success
            emailCodeValidationData.data = emailVerificationStatus
            return emailCodeValidationData
        }
    }

}
