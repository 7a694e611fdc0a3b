/*
 * Fetches products containing one ingredient, page by page, and stores each page through the
 * product-list repository under the given section. The request is exposed as an Observable that is
 * shared and replayed, carrying one common status object. The pipeline emits in-flight, then
 * success or error, logs each emission, and keeps its Disposable in sub so clear can cancel it.
 */
package com.evderia.thinkdirtyapp.repositories.search

import com.evderia.thinkdirtyapp.api.TDRequests
import com.evderia.thinkdirtyapp.di.EnvironmentScope
import com.evderia.thinkdirtyapp.model.BaseProductListRepo
import com.evderia.thinkdirtyapp.model.BaseResponse
import com.evderia.thinkdirtyapp.model.db.products.DBProductListOrdering
import com.evderia.thinkdirtyapp.model.db.products.DBProductListOrdering.SectionName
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
class SearchIngredientProductsRepository @Inject constructor(
    tdRequests: TDRequests,
    userPrefs: UserPrefs,
    analytics: Analytics,
    private val baseProductListRepo: BaseProductListRepo,
    private val dbProductListOrdering: DBProductListOrdering
) : BaseRepository(tdRequests, userPrefs, analytics) {

    /**
     * Always deletes the SEARCH section's stored list, even if searches were saved under another
     * sectionName.
     */
    public override fun clear() {
        dbProductListOrdering.deleteSectionList(SectionName.SEARCH, null)
        sub?.dispose()
    }

    private var sub: Disposable? = null
    private val ingredientFilterRequestName = "ingredient_filter"


    fun searchProductsByIngredient(
        ingredientId: Long,
        page: Int,
        perPage: Int,
        sectionName: SectionName
    ): Observable<SearchProductData> {
        // The request takes a list of ids; here it always holds exactly this one.
        val ingredientIds = ArrayList<Long>()
        ingredientIds.add(ingredientId)

        // Because observeOn precedes map, saveProducts runs on the Android main thread.
        val obs = requests.searchProductsByIngredients(ingredientIds, page, perPage)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .map { products ->
                baseProductListRepo.saveProducts(
                    products,
                    page,
                    sectionName,
                    ingredientId
                )
                // The page is saved before success is emitted, so subscribers receive it only
                // after it is stored.
                products
            }

        // InFlight is emitted first, a failure becomes an Error emission, and replay(1) with
        // autoConnect(1) starts the request at the first subscriber and replays the latest state
        // to later ones.
        return obs.map { SearchProductData.success(it) }
            .startWith(SearchProductData.inFlight())
            .onErrorReturn { SearchProductData.error(it) }
            .doOnError {
                sub = null
            }
            .doOnNext(object : RequestLogger(analytics, ingredientFilterRequestName) {})
            .replay(1)
            .autoConnect(1) { sub = it }
    }

    /**
     * A single shared instance mutated by each factory. Every emission and every caller sees the
     * same object, and earlier data or errors stay set until they are overwritten.
     */
    object SearchProductData : BaseResponse<List<Product>>() {
        fun inFlight(): SearchProductData {
            state = BaseResponse.State.InFlight
            return this
        }

        fun error(throwable: Throwable): SearchProductData {
            state = BaseResponse.State.Error
            error = throwable
            return this
        }

        fun success(product: List<Product>): SearchProductData {
            state = BaseResponse.State.Success
            this.data = product
            return this
        }
    }
}
