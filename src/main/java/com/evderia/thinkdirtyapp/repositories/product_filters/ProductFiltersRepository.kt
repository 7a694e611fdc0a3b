/*
 * Fetches product filter options for a search query, category, brand and set of resource types,
 * and turns the network call into a stream of request states. requestProductFilters wraps results
 * in the ProductFilterData singleton. It emits InFlight first, then Success or Error, logs every
 * state through RequestLogger, and shares one upstream connection among its subscribers. The
 * connection's Disposable is kept in sub so that clear() can cancel a request still in progress.
 */
package com.evderia.thinkdirtyapp.repositories.product_filters

import com.evderia.thinkdirtyapp.api.TDRequests
import com.evderia.thinkdirtyapp.model.BaseResponse
import com.evderia.thinkdirtyapp.model.rest.product_filters.ProductFilters
import com.evderia.thinkdirtyapp.model.rest.product_filters.ResourceType
import com.evderia.thinkdirtyapp.repositories.BaseRepository
import com.evderia.thinkdirtyapp.repositories.RequestLogger
import com.evderia.thinkdirtyapp.util.analytics.Analytics
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class ProductFiltersRepository @Inject constructor(tdRequests: TDRequests,
                                                   userPrefs: UserPrefs,
                                                   analytics: Analytics)
    : BaseRepository(tdRequests, userPrefs, analytics){

    private val requestName = "product_filters"
    /**
     * Set by autoConnect when the first subscriber connects; only the most recent call's
     * connection is held, so clear() disposes just that one.
     */
    private var sub : Disposable? = null

    override fun clear() {
        sub?.dispose()
    }

    fun requestProductFilters(query : String? = null, categoryId: Long? = null, brandId: Long? = null, resourceTypes : List<ResourceType>) : Observable<ProductFilterData>{
        return requests.productFilters(query, categoryId, brandId, resourceTypes)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .map { data -> ProductFilterData.success(data) }
                .startWith(ProductFilterData.inFlight())
                .onErrorReturn { error -> ProductFilterData.error(error) }
                .doOnError { sub = null }
                .doOnNext( object : RequestLogger(analytics, requestName) {} )
                .replay(1)
                .autoConnect(1) {
                    sub = it }
    }

    /**
     * A single shared object: each factory call overwrites its fields and returns the same
     * instance, so a reference kept from an earlier emission shows the latest state.
     */
    object ProductFilterData : BaseResponse<ProductFilters>() {
        fun inFlight() : ProductFilterData {
            state = State.InFlight
            return this
        }

        fun error(throwable: Throwable) : ProductFilterData {
            state = State.Error
            error = throwable
            return this
        }

        fun success(productFilters: ProductFilters) : ProductFilterData {
            state = State.Success
            data = productFilters
            return this
        }
    }
}
