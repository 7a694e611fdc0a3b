package com.evderia.thinkdirtyapp.repositories.product

import com.evderia.thinkdirtyapp.api.TDRequests
import com.evderia.thinkdirtyapp.di.EnvironmentScope
import com.evderia.thinkdirtyapp.model.BaseProductListRepo
import com.evderia.thinkdirtyapp.model.BaseResponse
import com.evderia.thinkdirtyapp.model.db.products.DBProductListOrdering
import com.evderia.thinkdirtyapp.model.rest.products.Product
import com.evderia.thinkdirtyapp.repositories.BaseRepository
import com.evderia.thinkdirtyapp.repositories.RequestLogger
import com.evderia.thinkdirtyapp.util.analytics.Analytics
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

/**
 * Wraps the product recommendations request in a shared stream whose state goes from InFlight to
 * Success or Error, and stores each page of results locally.
 */
@EnvironmentScope
class ProductRecommendationsRepository @Inject constructor(tdRequests: TDRequests,
                                                           userPrefs: UserPrefs,
                                                           analytics: Analytics,
                                                           private val baseProductListRepo: BaseProductListRepo
): BaseRepository(tdRequests, userPrefs, analytics) {

    ///////////////////////////////////////////////////////////////
    // Vars
    //

    private val requestName = "product_recommendations"

    /**
     * Holds the connection made by autoConnect, so clear() can stop the shared upstream request.
     */
    private var sub: Disposable? = null

    ///////////////////////////////////////////////////////////////
    // Lifecycle
    //

    override fun clear() {
        // Disposing the connection cancels the request for every observer of the replayed stream.
        // Does nothing if no request has connected yet.
        sub?.dispose()
    }

    ///////////////////////////////////////////////////////////////
    // Requests
    //

    fun requestRecommendations(productId: Long, page: Int, sectionName: DBProductListOrdering.SectionName): Observable<ProductRecommendationsData> {
        // Make request, and map result to respond
        return requests.requestProductRecommendations(productId, page)

                // Set up threading. The request runs on an io thread, and result is sent to the main (ui) thread
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())

                .map {

                    // Products are saved before Success is emitted, so observers reacting to
                    // Success can already read this page and section from the database.
                    baseProductListRepo.saveProducts(it, page = page, sectionName = sectionName, sectionId = productId)

                    return@map it
                }

                // Map the response to a data object
                .map {
                    ProductRecommendationsData.success(it)
                }

                // On start, send the in-flight state to observers
                .startWith(ProductRecommendationsData.inFlight())

                // Handle errors and respond with the error state.
                // Reset "sub" to null on error.
                .onErrorReturn { ProductRecommendationsData.error(it) }
                .doOnError {
                    sub = null
                }

                .doOnNext(object : RequestLogger(analytics, requestName) {})

                // Replay the result so multiple observers will receive the same data, and not create multiple
                // requests.
                .replay(1)
                .autoConnect(1) {
                    // autoConnect(1) starts the request when the first observer subscribes. This
                    // callback hands back the Disposable for that single connection.
                    sub = it
                }
    }

    ///////////////////////////////////////////////////////////////
    // Responses
    //

    object ProductRecommendationsData : BaseResponse<List<Product>>() {

        /**
         * This object is a single shared instance. Each factory overwrites its fields and returns
         * that same instance.
         */
        fun inFlight(): ProductRecommendationsData {
            state = State.InFlight
            return this
        }

        fun error(throwable: Throwable): ProductRecommendationsData {
            state = State.Error
            error = throwable
            return this
        }

        fun success(products: List<Product>): ProductRecommendationsData {
            state = State.Success
            data = products
            return this
        }
    }
}
