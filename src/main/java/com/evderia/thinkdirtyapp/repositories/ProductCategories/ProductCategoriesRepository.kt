/*
 * Fetches product categories from the API and replaces the stored categories inside one database
 * transaction. It exposes the result as a stream of ProductCategoriesData states: InFlight first,
 * then Success or Error. RequestLogger logs each emission. With replay(1) and autoConnect(1), the
 * request starts at the first subscriber, later subscribers get the latest state, and the
 * connection Disposable is kept in sub so clear can cancel it.
 */
package com.evderia.thinkdirtyapp.repositories.ProductCategories

import com.evderia.thinkdirtyapp.api.TDRequests
import com.evderia.thinkdirtyapp.di.EnvironmentScope
import com.evderia.thinkdirtyapp.model.BaseResponse
import com.evderia.thinkdirtyapp.model.db.productCategories.DBProductCategories
import com.evderia.thinkdirtyapp.model.rest.productCategories.SectionProductCategoriesResponse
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
class ProductCategoriesRepository @Inject constructor(
        tdRequests: TDRequests,
        userPrefs: UserPrefs,
        analytics: Analytics,
        private val dbProductCategories: DBProductCategories) : BaseRepository(tdRequests, userPrefs, analytics) {

    private val requestName = "product_categories"
    private var sub: Disposable? = null

    /**
     * This is a singleton, so every emission is the same mutated instance. Fields a call does not
     * set, such as data after an error, keep their earlier values.
     */
    object ProductCategoriesData : BaseResponse<SectionProductCategoriesResponse>() {
        fun inFlight(): ProductCategoriesData = apply { state = BaseResponse.State.InFlight }
        fun error(throwable: Throwable): ProductCategoriesData = apply {
            state = BaseResponse.State.Error
            error = throwable
        }

        fun success(data: SectionProductCategoriesResponse): ProductCategoriesData = apply {
            state = BaseResponse.State.Success
            this@ProductCategoriesData.data = data
        }
    }

    override fun clear() {
        sub?.dispose()
    }

    /**
     * Each call builds a new request stream, and sub then holds only the most recent connection.
     */
    fun requestProductCategories(): Observable<ProductCategoriesData> = requests
                .requestProductCategoryArray()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map {
                    // The preceding observeOn means this database work runs on the main thread.
                    val transaction = dbProductCategories.db.newTransaction()
                    try {
                        dbProductCategories.deleteAll()
                        for (i in 0 until it.categories.size)
                            // The loop index is saved with each category, so the stored order
                            // matches the response order.
                            dbProductCategories.save(it.categories[i], i)
                        transaction.markSuccessful()
                    } finally {
                        // If markSuccessful was not reached, ending the transaction rolls it back
                        // and the old rows stay. The exception then becomes an Error state through
                        // onErrorReturn.
                        transaction.end()
                    }
                    it
                }.map { ProductCategoriesData.success(it) }
                .startWith(ProductCategoriesData.inFlight())
                .onErrorReturn { ProductCategoriesData.error(it) }
                .doOnError { sub = null }
                .doOnNext(object : RequestLogger(analytics, requestName) {})
                .replay(1)
                .autoConnect(1) { sub = it }
}
