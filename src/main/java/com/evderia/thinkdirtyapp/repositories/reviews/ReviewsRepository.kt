/*
 * Fetches a page of a product's reviews, the current user's review of one product, and a page of
 * all the user's reviews. Each request is exposed as a status stream that first emits an in-flight
 * value and then a success or error value. Product review pages are also written to the local
 * database in one transaction before they are reported. Every stream replays its latest status to
 * late subscribers, and its upstream connection is kept in a shared disposable set, so clear()
 * cancels any request still running.
 */
package com.evderia.thinkdirtyapp.repositories.reviews

import com.evderia.thinkdirtyapp.api.TDRequests
import com.evderia.thinkdirtyapp.di.EnvironmentScope
import com.evderia.thinkdirtyapp.model.BaseResponse
import com.evderia.thinkdirtyapp.model.db.productReviews.DBReviews
import com.evderia.thinkdirtyapp.model.db.productReviews.DBReviewsSummary
import com.evderia.thinkdirtyapp.model.rest.reviews.Reviews
import com.evderia.thinkdirtyapp.model.rest.reviews.UserReview
import com.evderia.thinkdirtyapp.model.view.product_reviews.ReviewsSummary
import com.evderia.thinkdirtyapp.repositories.BaseRepository
import com.evderia.thinkdirtyapp.repositories.RequestLogger
import com.evderia.thinkdirtyapp.util.analytics.Analytics
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

@EnvironmentScope
class ReviewsRepository @Inject constructor(tdRequests: TDRequests,
                                            userPrefs: UserPrefs,
                                            analytics: Analytics,
                                            private val dbReviewsSummary: DBReviewsSummary,
                                            private val dbReviews: DBReviews)
    : BaseRepository(tdRequests, userPrefs, analytics) {

    /**
     * Holds the connection disposable of each stream from autoConnect; clearing it stops those
     * upstream requests.
     */
    private val subs = CompositeDisposable()

    /**
     * Passed to RequestLogger so each request's emissions are logged to analytics under its own
     * name.
     */
    private val reviewsRequestName = "reviews"
    private val userReviewByProductRequestName = "user_review_by_product"
    private val allUserReviewsRequestName = "all_user_reviews"

    /**
     * CompositeDisposable.clear disposes the current members but leaves the set usable, so later
     * requests can still be added to it.
     */
    override fun clear() {
        subs.clear()
    }

    //----------------------------------------------------------------------------------------------
    // Enums
    //----------------------------------------------------------------------------------------------

    enum class SortByReviews {
        most_useful_first,
        least_useful_first,
        most_recent
    }

    //----------------------------------------------------------------------------------------------
    // Requests
    //----------------------------------------------------------------------------------------------

    fun requestReviews(productId: Long, page: Int, sortBy: String): Observable<ReviewsData> {
        // Because observeOn comes before map, the database writes below run on the main thread.
        // onErrorReturn turns a failure into an error value, so the stream completes normally
        // after in-flight plus one success or error.
        return requests.requestReviews(productId, page, sortBy)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map({ response ->
                    dbReviewsSummary.db.newTransaction().apply {
                        val tempReviews = ArrayList(response.reviews)
                        try {
                            // The summary for this product is replaced on every page, so it always
                            // reflects the latest response.
                            dbReviewsSummary.deleteReviewsByProductId(productId)
                            dbReviewsSummary.save(ReviewsSummary.ReviewsSummaryMapper(response, productId))
                            // Page 1 empties the whole reviews table, not only this product's
                            // rows, and later pages append. For example, page 1 clears the table
                            // and saves its 20 reviews, and page 2 then adds 20 more, for 40.
                            if (page == 1) dbReviews.deleteAll()
                            dbReviews.save(tempReviews, productId)
                            markSuccessful()
                        } finally {
                            // end() runs even if a delete or save throws, so the transaction is
                            // always closed; markSuccessful is reached only after all writes
                            // finish.
                            end()
                        }
                    }
                    // The response is passed on unchanged, so ReviewsData::success receives it
                    // after it has been stored.
                    response
                })
                .map(ReviewsData::success)
                .startWith(ReviewsData.inFlight())
                .onErrorReturn(ReviewsData::error)
                .doOnError {
                    subs.clear()
                }
                .doOnNext(object : RequestLogger(analytics, reviewsRequestName) {})
                .replay(1)
                .autoConnect(1) {
                    subs.add(it)
                }
    }

    fun requestAllUserReviews(sortByReviews: SortByReviews, page: Int): Observable<ReviewsData> {
        return requests.requestAllUserReviews(sortByReviews, page)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .map(ReviewsData::success)
                .startWith(ReviewsData.inFlight())
                .onErrorReturn(ReviewsData::error)
                .doOnError {
                    subs.clear()
                }
                .doOnNext(object : RequestLogger(analytics, allUserReviewsRequestName) {})
                .replay(1)
                .autoConnect(1) {
                    subs.add(it)
                }
    }

    fun requestUserReviewByProduct(productId: Long): Observable<UserReviewData> {
        return requests.requestUserReviewByProduct(productId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(UserReviewData::success)
                .startWith(UserReviewData.inFlight())
                .onErrorReturn(UserReviewData::error)
                .doOnError {
                    subs.clear()
                }
                .doOnNext(object : RequestLogger(analytics, userReviewByProductRequestName) {})
                .replay(1)
                .autoConnect(1) {
                    subs.add(it)
                }
    }

    //----------------------------------------------------------------------------------------------
    // Response data
    //----------------------------------------------------------------------------------------------

    object ReviewsData : BaseResponse<Reviews>() {

        /**
         * ReviewsData is a single shared instance, and every factory call mutates and returns that
         * same object. A reference held from an earlier emission therefore shows the state set by
         * the most recent call from any request.
         */
        fun inFlight(): ReviewsData {
            return apply {
                state = State.InFlight
            }
        }

        fun error(throwable: Throwable): ReviewsData {
            // Only state and error change, so data keeps whatever an earlier success stored.
            return apply {
                state = State.Error
                error = throwable
            }
        }

        fun success(reviews: Reviews): ReviewsData {
            return apply {
                state = State.Success
                this.data = reviews
            }
        }
    }

    /**
     * This singleton is mutated the same way as ReviewsData, so all user-review emissions are one
     * object.
     */
    object UserReviewData : BaseResponse<UserReview>() {

        fun inFlight(): UserReviewData {
            return apply { state = State.InFlight }
        }

        fun error(throwable: Throwable): UserReviewData {
            // Data from a previous success stays set alongside the new error.
            return apply {
                state = State.Error
                error = throwable
            }
        }

        fun success(userReview: UserReview): UserReviewData {
            return apply {
                state = State.Success
                this.data = userReview
            }
        }
    }
}
