/*
 * Fetches a page of viewed products, saves the list through BaseProductListRepo under the given
 * page and section, and exposes the request as a shared stream of loading, success and error
 * states. Keeping the connection in sub lets clear() cancel it; every state is the one
 * ViewedProductData object, mutated in place.
 */
package com.evderia.thinkdirtyapp.repositories.history

import com.evderia.thinkdirtyapp.api.TDRequests
import com.evderia.thinkdirtyapp.di.EnvironmentScope
import com.evderia.thinkdirtyapp.model.BaseProductListRepo
import com.evderia.thinkdirtyapp.model.BaseResponse
import com.evderia.thinkdirtyapp.model.db.products.DBProductListOrdering
import com.evderia.thinkdirtyapp.model.rest.products.Product
import com.evderia.thinkdirtyapp.repositories.BaseRepository
import com.evderia.thinkdirtyapp.util.analytics.Analytics
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

@EnvironmentScope
class ViewedProductsRepository @Inject constructor(
    tdRequests: TDRequests,
    userPrefs: UserPrefs,
    analytics: Analytics,
    private val baseProductListRepo: BaseProductListRepo
) : BaseRepository(tdRequests, userPrefs, analytics) {

    private var sub: Disposable? = null
    private val requestName = "viewed_products"

    /**
     * Disposes only the connection from the most recent request, since each call overwrites sub;
     * before any subscriber connects, sub is null and this does nothing.
     */
    override fun clear() {
        sub?.dispose()
    }

    fun requestViewedProducts(page: Int, perPage: Int, sectionName: DBProductListOrdering.SectionName): Observable<ViewedProductData> {
        val requestViewedProducts = requests.requestViewedProducts(page, perPage, 1)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                // Runs on the main thread because it follows observeOn; if saving throws,
                // onErrorReturn turns it into an error state.
                baseProductListRepo.saveProducts(it, page, sectionName, null)
                it
            }
            .map { ViewedProductData.success(it) }
            .startWith(ViewedProductData.inFlight())
            .onErrorReturn { ViewedProductData.error(it) }
            .doOnError { sub = null }
        // replay(1) hands late subscribers the latest state; the upstream keeps running until sub
        // is disposed.
        return requestViewedProducts.doOnNext(ViewedProductsRequestLogger(analytics, requestName))
            .replay(1).autoConnect(1) { sub = it }
    }

    object ViewedProductData : BaseResponse<List<Product>>() {
        fun inFlight(): ViewedProductData {
            state = State.InFlight
            return this
        }

        fun error(throwable: Throwable): ViewedProductData {
            state = State.Error
            error = throwable
            return this
        }

        fun success(products: List<Product>): ViewedProductData {
            state = State.Success
            data = products
            return this
        }
    }
}
