/*
 * Loads the list of review tags for a given tag type and exposes it as a stream of ReviewTagData
 * states, with each state passed to RequestLogger under the name review_tags. The single upstream
 * connection is shared through replay and autoConnect. Its Disposable lands in sub, which clear()
 * disposes to stop a request that is still running.
 */
package com.evderia.thinkdirtyapp.repositories.reviews

import com.evderia.thinkdirtyapp.api.TDRequests
import com.evderia.thinkdirtyapp.di.EnvironmentScope
import com.evderia.thinkdirtyapp.model.BaseResponse
import com.evderia.thinkdirtyapp.model.rest.reviews.ReviewTags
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
class ReviewTagsRepository @Inject constructor(tdRequests: TDRequests, userPrefs: UserPrefs, analytics: Analytics)
    : BaseRepository(tdRequests, userPrefs, analytics) {

    companion object {
        /**
         * A tag type value callers can pass to requestReviewTags.
         */
        const val TAG_TYPE_PRODUCT = "product"
    }

    private val requestName = "review_tags"
    private var sub : Disposable? = null

    override fun clear() {
        sub?.dispose()
    }

    /**
     * The request runs on an IO scheduler. The stream emits InFlight, then Success or Error,
     * replaying the latest state to each new subscriber.
     */
    fun requestReviewTags(reviewTagType: String) : Observable<ReviewTagData>{
        return requests.requestReviewTags(reviewTagType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map { data -> ReviewTagData.success(data) }
                .startWith(ReviewTagData.inFlight())
                .onErrorReturn { error -> ReviewTagData.error(error) }
                .doOnError { sub = null }
                .doOnNext( object : RequestLogger(analytics, requestName) {} )
                .replay(1)
                .autoConnect(1) { disposable: Disposable? -> sub = disposable }
    }

    /**
     * Shared singleton: success, error and inFlight each mutate and return this one object, so
     * every stream of this repository emits the same instance.
     */
    object ReviewTagData : BaseResponse<ReviewTags>() {
        fun inFlight() : ReviewTagData {
            state = State.InFlight
            return this
        }

        fun error(throwable: Throwable) : ReviewTagData {
            state = State.Error
            error = throwable
            return this
        }

        fun success(reviewTags: ReviewTags) : ReviewTagData {
            state = State.Success
            data = reviewTags
            return this
        }
    }
}
