/*
 * Fetches one page of a brand's products, stores those products in the local product list under
 * the brand-products section, and exposes the outcome as a replaying stream of loading, success
 * and error states. Each call builds a new stream, and its upstream connection is added to subs so
 * that clear() can cancel every stream built so far.
 */
package com.evderia.thinkdirtyapp.repositories.brands

import com.evderia.thinkdirtyapp.api.TDRequests
import com.evderia.thinkdirtyapp.model.BaseProductListRepo
import com.evderia.thinkdirtyapp.model.BaseResponse
import com.evderia.thinkdirtyapp.model.db.products.DBProductListOrdering
import com.evderia.thinkdirtyapp.model.rest.brand.BrandResponse
import com.evderia.thinkdirtyapp.repositories.BaseRepository
import com.evderia.thinkdirtyapp.repositories.RequestLogger
import com.evderia.thinkdirtyapp.util.analytics.Analytics
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

class BrandProductsRepository
@Inject constructor(tdRequests: TDRequests,
                    userPrefs: UserPrefs,
                    analytics: Analytics,
                    private val baseProductListRepo: BaseProductListRepo): BaseRepository(tdRequests, userPrefs, analytics) {

    // Disposes every connection collected in subs, which stops pending requests; subs can still
    // take connections from later calls.
    override fun clear() = subs.clear()

    private val subs = CompositeDisposable()

    private val requestName = "brand_products"

    // startWith emits InFlight before the request answers, and onErrorReturn turns a failure into
    // an Error item, so subscribers do not receive onError. autoConnect(1) starts the request at
    // the first subscription. replay(1) then gives later subscribers only the latest state, so one
    // that arrives after success receives just Success.
    fun getBrandProducts(brandId: Long, page: Int): Observable<BrandProductsData>
    = requests.getBrand(brandId, page)
            .map { response ->
                baseProductListRepo.saveProducts(response.products, page, DBProductListOrdering.SectionName.BRAND_PRODUCTS, null)
                response
            }
            .map { d -> BrandProductsData.success(d) }
            .startWith(BrandProductsData.inFlight())
            .onErrorReturn { throwable -> BrandProductsData.error(throwable) }
            .doOnError { subs.clear() }
            .doOnNext(object: RequestLogger(analytics, requestName) { })
            .replay(1)
            .autoConnect(1) { subs.add(it) }


    // One shared object: every factory overwrites fields on the same instance and returns it.
    // Fields a factory does not set keep their earlier values, so after success and then error,
    // data still holds the earlier brand response.
    object BrandProductsData: BaseResponse<BrandResponse>() {
        fun inFlight(): BrandProductsData {
            state = State.InFlight
            return this
        }

        fun error(throwable: Throwable): BrandProductsData {
            state = State.Error
            error = throwable
            return this
        }

        fun success(brandResponse: BrandResponse): BrandProductsData {
            state = State.Success
            data = brandResponse
            return this
        }
    }
}
