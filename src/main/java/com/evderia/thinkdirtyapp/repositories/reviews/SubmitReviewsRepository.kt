/*
 * Sends new reviews, review edits and single-review lookups to the backend, and gives each back as
 * an Observable of status updates. For submit and modify, the network call runs on the io
 * scheduler. The response handling then runs on the main thread, where the returned stats and user
 * review are written to three database tables in one transaction. Every stream emits an in-flight
 * state first, turns errors into an error state, logs each emission under its request name, and
 * replays its latest item to later subscribers. The connection of the stream that connected most
 * recently is kept, so clear() can dispose it.
 */
package com.evderia.thinkdirtyapp.repositories.reviews

import com.evderia.thinkdirtyapp.api.TDRequests
import com.evderia.thinkdirtyapp.di.EnvironmentScope
import com.evderia.thinkdirtyapp.model.BaseResponse
import com.evderia.thinkdirtyapp.model.db.productReviews.DBReviews
import com.evderia.thinkdirtyapp.model.db.productReviews.DBReviewsSummary
import com.evderia.thinkdirtyapp.model.db.products.DBProducts
import com.evderia.thinkdirtyapp.model.rest.reviews.UserReviewResponse
import com.evderia.thinkdirtyapp.model.view.product_reviews.ProductReview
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
class SubmitReviewsRepository @Inject constructor(tdRequests: TDRequests,
                                                  userPrefs: UserPrefs,
                                                  analytics: Analytics,
                                                  private val dbProducts: DBProducts,
                                                  private val dbReviews: DBReviews,
                                                  private val dbReviewsSummary: DBReviewsSummary) : BaseRepository(tdRequests, userPrefs, analytics) {

    /**
     * Set by the autoConnect callback of whichever request stream connected last. A later request
     * overwrites it, so clear() reaches only that most recent connection.
     */
    private var sub: Disposable? = null
    /**
     * Tags passed to RequestLogger so each kind of request is logged to analytics under its own
     * name.
     */
    private val reviewRequestName = "request_review"
    private val submitReviewRequestName = "submit_review"
    private val modifyReviewRequestName = "modify_review"

    /**
     * Does nothing when no stream has connected yet, because sub is still null.
     */
    override fun clear() {
        sub?.dispose()
    }

    /**
     * Nothing is sent until the first subscriber arrives, because autoConnect(1) starts the
     * request on that subscription. replay(1) then hands the latest state to any later subscriber.
     * For example, a subscriber arriving after success gets that Success without a second network
     * call.
     */
    fun requestSubmitReview(productReviewModel: ProductReview): Observable<SubmitReviewData> {
        val productId = productReviewModel.productId
        val rating = productReviewModel.rating
        val recommendation = productReviewModel.recommendation
        val reviewTitle = productReviewModel.reviewTitle
        val reviewBody = productReviewModel.reviewBody
        val tagIds = productReviewModel.tagIds

        return requests.submitReviews(productId, rating, recommendation, reviewTitle, reviewBody, tagIds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map { response ->
                    val reviewStats = response.reviewStats

                    // The three writes are marked successful only after all of them return. If any
                    // save throws, the transaction closes via use without markSuccessful, and the
                    // exception reaches onErrorReturn as an Error state.
                    dbReviewsSummary.db.newTransaction().use {
                        dbReviewsSummary.updateStats(reviewStats, response.userReview, productId)
                        dbReviews.saveById(response.userReview, productId)
                        dbProducts.save(productId, reviewStats)

                        it.markSuccessful()
                    }

                    response
                }
                .map { SubmitReviewData.success(it) }
                .startWith(SubmitReviewData.inFlight())
                .onErrorReturn { SubmitReviewData.error(it) }
                .doOnError { sub = null }
                .doOnNext(object : RequestLogger(analytics, submitReviewRequestName) {})
                .replay(1)
                .autoConnect(1) { sub = it }
    }

    /**
     * Follows the same pipeline as requestSubmitReview but targets an existing review. reviewId
     * must be non-null, or the !! below throws at call time, before any Observable is returned.
     */
    fun requestModifyReview(productReviewModel: ProductReview): Observable<SubmitReviewData> {
        val reviewId = productReviewModel.reviewId
        val productId = productReviewModel.productId
        val rating = productReviewModel.rating
        val recommendation = productReviewModel.recommendation
        val reviewTitle = productReviewModel.reviewTitle
        val reviewBody = productReviewModel.reviewBody
        val tagIds = productReviewModel.tagIds

        return requests.modifyReviews(reviewId!!, productId, rating, recommendation, reviewTitle, reviewBody, tagIds)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .map { response ->
                    val reviewStats = response.reviewStats


                    dbReviewsSummary.db.newTransaction().use {
                        dbReviewsSummary.updateStats(reviewStats, response.userReview, productId)
                        dbReviews.saveById(response.userReview, productId)
                        dbProducts.save(productId, reviewStats)

                        it.markSuccessful()
                    }

                    response
                }
                .map { SubmitReviewData.success(it) }
                .startWith(SubmitReviewData.inFlight())
                .onErrorReturn { SubmitReviewData.error(it) }
                .doOnError { sub = null }
                .doOnNext(object : RequestLogger(analytics, modifyReviewRequestName) {})
                .replay(1)
                .autoConnect(1) { sub = it }
    }

    /**
     * Looks up one review by id and wraps it in the same states, with no database writes.
     */
    fun requestReview(reviewId: Long): Observable<SubmitReviewData> {
        return requests.requestReview(reviewId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map { SubmitReviewData.success(it) }
                .startWith(SubmitReviewData.inFlight())
                .onErrorReturn { SubmitReviewData.error(it) }
                .doOnNext(object : RequestLogger(analytics, reviewRequestName) {})
                .replay(1)
                .autoConnect(1) { sub = it }
    }

    // One shared instance: every call updates its state and returns it.
    object SubmitReviewData : BaseResponse<UserReviewResponse>() {
        /**
         * Changes only state, so data or error left by an earlier call on this shared object stays
         * set.
         */
        fun inFlight(): SubmitReviewData = apply { state = BaseResponse.State.InFlight }
        fun error(throwable: Throwable): SubmitReviewData = apply {
            state = BaseResponse.State.Error
            error = throwable
        }

        /**
         * Stores the response as data but leaves any earlier error in place.
         */
        fun success(userReview: UserReviewResponse): SubmitReviewData = apply {
            state = BaseResponse.State.Success
            data = userReview
        }
    }
}
