/*
 * Fetches the mailing list data from the API and exposes it as a hot, replaying stream of
 * InFlight, then Success or Error. The connection is stored in sub so clear can cancel it.
 */
package com.evderia.thinkdirtyapp.repositories.user

import com.evderia.thinkdirtyapp.api.TDRequests
import com.evderia.thinkdirtyapp.di.EnvironmentScope
import com.evderia.thinkdirtyapp.model.BaseResponse
import com.evderia.thinkdirtyapp.model.rest.users.mail_chimp.MailChimpListResponse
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
class MailchimpListRepository @Inject constructor(
        requests: TDRequests,
        userPrefs: UserPrefs,
        analytics: Analytics
) : BaseRepository(requests, userPrefs, analytics) {


    /**
     * Declared as an object, so every call to inFlight, error or success mutates and returns one
     * shared instance. A subscriber that keeps an emitted item sees its state change when later
     * items arrive. error also leaves data from an earlier success in place.
     */
    object MailChimpListData : BaseResponse<MailChimpListResponse>() {
        fun inFlight(): MailChimpListData {
            this.state = State.InFlight
            return this
        }

        fun error(throwable: Throwable): MailChimpListData  {
            this.state = State.Error
            this.error = throwable
            return this
        }

        fun success(mailChimpListResponse: MailChimpListResponse): MailChimpListData  {
            this.state = State.Success
            this.data = mailChimpListResponse
            return this
        }
    }

    private var sub: Disposable? = null
    private val requestName = "mail_chimp_list"

    fun requestMailChimp(): Observable<MailChimpListData> {

        // Because MailChimpListData is a singleton, the InFlight, Success and Error items emitted
        // here are the same object changed in place.
        return requests.requestMailChimpList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(MailChimpListData::success)
                .startWith(MailChimpListData.inFlight())
                .onErrorReturn(MailChimpListData::error)
                .doOnError { sub = null }
                .doOnNext(object : RequestLogger(analytics, requestName){})
                .replay(1)
                .autoConnect(1) {
                    // Replaces any earlier connection, so clear disposes only the most recent
                    // request.
                    sub = it
                }
    }

    override fun clear() {
        sub?.dispose()
    }

}
