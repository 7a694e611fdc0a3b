/*
 * Submits a like or dislike for a product review, writes the returned review into the local
 * database, and exposes the result as a stream of LikeReviewData states. requestRateReview logs
 * the selection to analytics as soon as it is called. It then builds a request that, on success,
 * saves the review under productId inside a database transaction before wrapping it as Success.
 * States pass through RequestLogger and are shared and replayed to later subscribers, with the
 * connection's Disposable kept in sub for clear().
 */
package com.evderia.thinkdirtyapp.repositories.reviews

import com.evderia.thinkdirtyapp.api.TDRequests
import com.evderia.thinkdirtyapp.di.EnvironmentScope
import com.evderia.thinkdirtyapp.model.BaseResponse
import com.evderia.thinkdirtyapp.model.db.productReviews.DBReviews
import com.evderia.thinkdirtyapp.model.rest.reviews.RateReviewResponse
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
class RateReviewRepository @Inject constructor(tdRequests: TDRequests,
                                               userPrefs: UserPrefs,
                                               analytics: Analytics,
                                               private val dbReviews: DBReviews)
    : BaseRepository(tdRequests, userPrefs, analytics) {

    private val reviewFeedbackRequestName = "review_feedback"
    private var sub : Disposable? = null

    override fun clear() {
        sub?.dispose()
    }

    fun requestRateReview(reviewId: Long, isLiked: Boolean, productId: Long) : Observable<LikeReviewData>{
        // Logged when the Observable is built, so the selection is recorded even if nobody
        // subscribes or the request fails.
        if (isLiked)
            analytics.logLikeProductReviewSelection(reviewId)
        else
            analytics.logDislikeProductReviewSelection(reviewId)
        return requests.submitReviewFeedback(reviewId, isLiked)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { rateReviewResponse ->
                //save into db
                dbReviews.db.newTransaction().use {
                    // Runs after observeOn, so the database write happens on the main thread; if
                    // saveById throws, use closes the transaction without it being marked
                    // successful and onErrorReturn turns the exception into an Error state.
                    dbReviews.saveById(rateReviewResponse.review, productId)
                    it.markSuccessful()
                }
                rateReviewResponse
            }
            .map { data -> LikeReviewData.success(data) }
            .startWith(LikeReviewData.inFlight())
            .onErrorReturn { error -> LikeReviewData.error(error) }
            .doOnError { sub = null }
            .doOnNext( object : RequestLogger(analytics, reviewFeedbackRequestName) {} )
            .replay(1)
            .autoConnect(1) {
                sub = it }
    }

    object LikeReviewData : BaseResponse<RateReviewResponse>() {
        fun inFlight() : LikeReviewData {
            state = State.InFlight
            return this
        }

        fun error(throwable: Throwable) : LikeReviewData {
            state = State.Error
            error = throwable
            return this
        }

        fun success(review: RateReviewResponse) : LikeReviewData {
            state = State.Success
            data = review
            return this
        }
    }
}
