/*
 * Runs product search requests and turns each one into a hot, replaying stream of
 * SearchProductsData state items. Each method starts the request on the IO scheduler and switches
 * to the main thread. It then saves the returned products into the local product list under a
 * section and emits InFlight followed by either Success or Error. The connection of the most
 * recent request is kept in sub, so clear can cancel it after deleting the stored search section.
 */
package com.evderia.thinkdirtyapp.repositories.search

import com.evderia.thinkdirtyapp.api.TDRequests
import com.evderia.thinkdirtyapp.di.EnvironmentScope
import com.evderia.thinkdirtyapp.model.BaseProductListRepo
import com.evderia.thinkdirtyapp.model.BaseResponse
import com.evderia.thinkdirtyapp.model.db.products.DBProductListOrdering
import com.evderia.thinkdirtyapp.model.rest.search.ProductSearchRequest
import com.evderia.thinkdirtyapp.model.rest.search.ProductSearchResponse
import com.evderia.thinkdirtyapp.repositories.BaseRepository
import com.evderia.thinkdirtyapp.repositories.RequestLogger
import com.evderia.thinkdirtyapp.util.analytics.Analytics
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.net.UnknownHostException
import javax.inject.Inject

@EnvironmentScope
class SearchProductsRepository @Inject constructor(requests: TDRequests,
                                                   userPrefs: UserPrefs,
                                                   analytics: Analytics,
                                                   private val baseProductListRepo: BaseProductListRepo,
                                                   private val dbProductListOrdering: DBProductListOrdering
) : BaseRepository(requests, userPrefs, analytics) {

    /**
     * Holds the connection from the latest autoConnect of either method; each new call overwrites
     * it, so clear reaches only the most recent request.
     */
    private var sub: Disposable? = null
    /**
     * Shared by both methods, so brand filtering is logged under the same analytics name as
     * search.
     */
    private val requestName = "product_search"

    /**
     * Every emission of every search is a new instance, so a subscriber that keeps a reference
     * does not see later state changes.
     */
    class SearchProductsData : BaseResponse<ProductSearchResponse>() {
        /**
         * Mutates this instance and returns it, which lets the companion factories create and set
         * up a fresh item in one expression.
         */
        fun inFlight(): SearchProductsData {
            this.state = State.InFlight
            return this
        }

        /**
         * Sets error but leaves data as it was.
         */
        fun error(throwable: Throwable): SearchProductsData  {
            this.state = State.Error
            this.error = throwable
            return this
        }

        fun success(productSearchResponse: ProductSearchResponse): SearchProductsData  {
            this.state = State.Success
            this.data = productSearchResponse
            return this
        }

        companion object {
            fun inFlight(): SearchProductsData = SearchProductsData().inFlight()

            fun error(throwable: Throwable): SearchProductsData = SearchProductsData().error(throwable)

            fun success(productSearchResponse: ProductSearchResponse): SearchProductsData = SearchProductsData().success(productSearchResponse)
        }
    }

    /**
     * Returns a hot stream: the request starts when the first subscriber arrives, and later
     * subscribers get the last item replayed instead of starting a new request.
     */
    fun searchProducts(productSearchRequest: ProductSearchRequest, networkError: (String) -> Unit): Observable<SearchProductsData> {

        // Products are saved under SEARCH, keyed by the request page, before the Success item is
        // built. This map follows observeOn, so it runs on the main thread. An exception thrown
        // while saving also becomes an Error item through onErrorReturn.
        return requests.searchProducts(productSearchRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map { response ->
                    baseProductListRepo.saveProducts(response.products, productSearchRequest.page, DBProductListOrdering.SectionName.SEARCH, null)
                    response
                }
                .map(SearchProductsData.Companion::success)
                .startWith(SearchProductsData.inFlight())
                .onErrorReturn { error ->
                    if (error is UnknownHostException) {
                        // Only UnknownHostException triggers the callback, but every error, this
                        // one included, is still emitted as an Error item, which ends the stream.
                        networkError.invoke("No internet connection")
                    }
                    SearchProductsData.error(error)
                }
                .doOnError { sub = null }
                .doOnNext(object : RequestLogger(analytics, requestName){})
                .replay(1)
                .autoConnect(1) {
                    // autoConnect(1) connects on the first subscription and hands over the
                    // connection disposable here, so clear can cancel the request even after all
                    // subscribers have left.
                    sub = it
                }
    }

    /**
     * Uses the same pipeline as searchProducts, but it saves under BRAND_PRODUCTS and has no
     * network callback.
     */
    fun filterBrandProducts(productSearchRequest: ProductSearchRequest): Observable<SearchProductsData> {

        return requests.searchProducts(productSearchRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map { response ->
                    baseProductListRepo.saveProducts(response.products, productSearchRequest.page, DBProductListOrdering.SectionName.BRAND_PRODUCTS, null)
                    response
                }
                .map(SearchProductsData.Companion::success)
                .startWith(SearchProductsData.inFlight())
                .onErrorReturn(SearchProductsData.Companion::error)
                .doOnError { sub = null }
                .doOnNext(object : RequestLogger(analytics, requestName){})
                .replay(1)
                .autoConnect(1) {
                    sub = it
                }
    }

    override fun clear() {
        // Only the SEARCH section is deleted; products saved by filterBrandProducts stay in place.
        dbProductListOrdering.deleteSectionList(DBProductListOrdering.SectionName.SEARCH, null)
        sub?.dispose()
    }

}
