/*
 * Fetches a page of searched products, stores it through baseProductListRepo under the given
 * section, and exposes the result as SearchedProductData states, InFlight first and then Success
 * or Error. Every emission is the same shared object, so a subscriber keeping an earlier emission
 * sees it change when the next state is set. The stream is replayed to late subscribers, and its
 * upstream connection is stored in sub for clear to cancel.
 */
package com.evderia.thinkdirtyapp.repositories.history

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

@EnvironmentScope
class SearchedProductsRepository @Inject constructor(
    tdRequests: TDRequests,
    userPrefs: UserPrefs,
    analytics: Analytics,

    private val baseProductListRepo: BaseProductListRepo
) : BaseRepository(tdRequests, userPrefs, analytics) {

    private val requestName = "searched_products"
    private var sub: Disposable? = null

    /**
     * Shared singleton: each state call overwrites the same instance.
     */
    object SearchedProductData : BaseResponse<List<Product>>() {
        fun inFlight(): SearchedProductData {
            this.state = State.InFlight
            return this
        }

        fun error(throwable: Throwable): SearchedProductData {
            this.state = State.Error
            this.error = throwable
            return this
        }

        /**
         * Only state and data are set, so error still holds any throwable from an earlier error
         * call; read state before error or data.
         */
        fun success(products: List<Product>): SearchedProductData {
            this.state = State.Success
            this.data = products
            return this
        }
    }

    override fun clear() {
        sub?.dispose()
    }

    /**
     * function to request searched products.
     */
    fun requestSearchedProducts(
        page: Int,
        perPage: Int,
        sectionName: DBProductListOrdering.SectionName
    ): Observable<SearchedProductData> {
        return requests
            .requestSearchedProducts(page, perPage, 1)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .map {
                // Saving happens before wrapping, so Success is emitted only after saveProducts
                // returns; an exception thrown there becomes an Error state through onErrorReturn.
                baseProductListRepo.saveProducts(it, page, sectionName, null)
                it
            }
            .map { SearchedProductData.success(it) }
            .startWith(SearchedProductData.inFlight())
            .onErrorReturn { SearchedProductData.error(it) }
            .doOnError { sub = null }
            .doOnNext(object : RequestLogger(analytics, requestName){})
            .replay(1)
            .autoConnect(1) {
                // Set on the first subscription, when autoConnect(1) connects upstream.
                sub = it
            }
    }
}
