/*
 * Asks the API whether a username or an email is acceptable and returns each answer as a hot,
 * replaying stream of ValidationData items. The stream emits InFlight first, then Success with the
 * server result or Error. Both methods store their connection in the single sub field, and clear
 * disposes whichever connection was stored last.
 */
package com.evderia.thinkdirtyapp.repositories.user

import com.evderia.thinkdirtyapp.api.TDRequests
import com.evderia.thinkdirtyapp.model.BaseResponse
import com.evderia.thinkdirtyapp.model.rest.users.UsernameEmailValidity
import com.evderia.thinkdirtyapp.repositories.BaseRepository
import com.evderia.thinkdirtyapp.repositories.RequestLogger
import com.evderia.thinkdirtyapp.util.analytics.Analytics
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class AccountValidationRepository @Inject constructor(tdRequests: TDRequests,
                                                      userPrefs: UserPrefs,
                                                      analytics: Analytics
) : BaseRepository(tdRequests, userPrefs, analytics) {

    /**
     * Overwritten by whichever validation connected last, so an earlier validation that is still
     * running cannot be cancelled through clear.
     */
    private var sub: Disposable? = null
    private val usernameValidationRequestName = "username_validation"
    private val emailValidationRequestName = "email_validation"

    /**
     * Each emitted item is its own instance, so a result from one validation does not change
     * the state seen by the other.
     */
    class ValidationData : BaseResponse<UsernameEmailValidity>() {
        /**
         * Mutates and returns this instance so the companion factories can build each item in one
         * expression.
         */
        fun inFlight(): ValidationData {
            this.state = State.InFlight
            return this
        }

        /**
         * Leaves data untouched and records only the state and the throwable.
         */
        fun error(throwable: Throwable): ValidationData  {
            this.state = State.Error
            this.error = throwable
            return this
        }

        fun success(usernameEmailValidity: UsernameEmailValidity): ValidationData  {
            this.state = State.Success
            this.data = usernameEmailValidity
            return this
        }

        companion object {
            fun inFlight(): ValidationData = ValidationData().inFlight()
            fun error(throwable: Throwable): ValidationData = ValidationData().error(throwable)
            fun success(usernameEmailValidity: UsernameEmailValidity): ValidationData = ValidationData().success(usernameEmailValidity)
        }
    }

    fun validateUsername(username: String) : Observable<ValidationData> {

        // subscribeOn affects the upstream request wherever it sits in the chain. The call
        // therefore runs on IO, and items are delivered on the main thread even though observeOn
        // comes first.
        return requests.validateUsername(username)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .map { ValidationData.success(it) }
                .startWith(ValidationData.inFlight())
                .onErrorReturn { ValidationData.error(it) }
                .doOnError { sub = null }
                .doOnNext(object : RequestLogger(analytics, usernameValidationRequestName){})
                .replay(1)
                .autoConnect(1) {
                    // Only the first subscriber triggers the request; later subscribers receive
                    // the latest item replayed.
                    sub = it
                }

    }

    fun validateEmail(email: String) : Observable<ValidationData> {

        // Works like validateUsername and differs only in the endpoint and the logged request
        // name.
        return requests.validateEmail(email)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .map { ValidationData.success(it) }
                .startWith(ValidationData.inFlight())
                .onErrorReturn { ValidationData.error(it) }
                .doOnError { sub = null }
                .doOnNext(object : RequestLogger(analytics, emailValidationRequestName){})
                .replay(1)
                .autoConnect(1) {
                    sub = it
                }

    }

    override fun clear() {
        // Cancels only the connection held in sub.
        sub?.dispose()
    }
}
