/*
 * Creates and deletes expiry dates for products on a list through TDRequests, and mirrors each
 * result into the DBListProductExpiry and DBProducts tables. Creation returns a replayed
 * Observable that emits InFlight, then Success or Error. Deletion is a Completable that updates
 * the database only after the server call completes. Both paths keep their current Disposable in
 * the single sub field, so clear() disposes only the most recently started call.
 */
package com.evderia.thinkdirtyapp.repositories.lists

import com.evderia.thinkdirtyapp.api.TDRequests
import com.evderia.thinkdirtyapp.di.EnvironmentScope
import com.evderia.thinkdirtyapp.model.BaseResponse
import com.evderia.thinkdirtyapp.model.db.lists.DBListProductExpiry
import com.evderia.thinkdirtyapp.model.db.products.DBProducts
import com.evderia.thinkdirtyapp.model.rest.lists.ListProductExpiry
import com.evderia.thinkdirtyapp.model.rest.lists.ProductExpiryResponse
import com.evderia.thinkdirtyapp.model.view.ProductExpiryVM
import com.evderia.thinkdirtyapp.repositories.BaseRepository
import com.evderia.thinkdirtyapp.repositories.RequestLogger
import com.evderia.thinkdirtyapp.util.analytics.Analytics
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

@EnvironmentScope
class ProductExpiryRepository @Inject constructor(requests: TDRequests,
                                                  userPrefs: UserPrefs,
                                                  analytics: Analytics,
                                                  private val dbListProductExpiry: DBListProductExpiry,
                                                  private val dbProducts: DBProducts
): BaseRepository(requests, userPrefs, analytics){

    override fun clear() {
        sub?.dispose()
    }

    /**
     * Each create or delete call overwrites this field, and a failed call sets it to null, so it
     * tracks at most one request.
     */
    private var sub: Disposable? = null

    /**
     * Like the other state holders, every builder mutates and returns the same instance, so
     * concurrent create calls share one state.
     */
    object ProductExpiryData : BaseResponse<ProductExpiryResponse>(){
        private val productExpiryData = ProductExpiryData
        fun inFlight(): ProductExpiryData {
            productExpiryData.state = State.InFlight
            return productExpiryData
        }

        fun error(throwable: Throwable): ProductExpiryData {
            productExpiryData.state = State.Error
            productExpiryData.error = throwable
            return productExpiryData
        }

        fun success(productExpiryResponse: ProductExpiryResponse): ProductExpiryData {
            productExpiryData.state = State.Success
            productExpiryData.data = productExpiryResponse
            return productExpiryData
        }
    }

    private val requestName = "productExpiry"

    /**
     * doOnError comes before onErrorReturn, so a failure first clears sub and is then emitted as
     * an Error state. autoConnect(1) starts the request on the first subscriber and stores its
     * connection in sub.
     */
    fun createProductExpiry(productExpiryVM: ProductExpiryVM): Observable<ProductExpiryData> {
        val productExpiryResponse = ProductExpiryResponse.map(productExpiryVM)
        // When listProductId is null, the !! throws before any request is built. The exception
        // goes straight to the caller rather than arriving as an Error state.
        return requests.createProductExpiry(productExpiryVM.listProductId!!, productExpiryResponse)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map {
                    // The response is saved twice in one transaction on the main thread. One save
                    // is an expiry row built from the view model plus the response, the other is
                    // the product's listProductExpiry. end() runs even if a save throws.
                    dbListProductExpiry.db.newTransaction().apply {
                        try {
                            dbListProductExpiry.save(ProductExpiryVM.map(productExpiryVM, it))
                            dbProducts.save(productExpiryVM.productId!!, it.listProductExpiry)
                            markSuccessful()
                        } finally {
                            end()
                        }
                    }
                    return@map it
                }.map { ProductExpiryData.success(it)}
                .startWith(ProductExpiryData.inFlight())
                .doOnError { sub = null }
                .onErrorReturn { ProductExpiryData.error(it)}
                .doOnNext(object : RequestLogger(analytics, requestName){})
                .replay(1)
                .autoConnect(1){ sub = it}
    }

    private val deleteProductExpiryRequestName = "deleteProductExpiry"

    /**
     * This is a cold Completable, so nothing is sent until it is subscribed. A failed request is
     * logged, clears sub and is passed on unchanged.
     */
    fun deleteProductExpiry(productId: Long, listProductId: Long, expiryId: Long): Completable {
        return requests.deleteExpiryDate(listProductId, expiryId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { sub = it }
                .onErrorResumeNext {
                    analytics.logRequestError(deleteProductExpiryRequestName, it.message)
                    sub = null
                    return@onErrorResumeNext Completable.error(it)
                }.doOnComplete{
                    // After the server confirms, the product's expiry is reset to an empty
                    // ListProductExpiry and the row with expiryId is deleted, both in one
                    // transaction. Success is logged only after that transaction ends.
                    dbProducts.db.newTransaction().apply {
                        try {
                            dbProducts.save(productId, ListProductExpiry())
                            dbListProductExpiry.delete(expiryId)
                            markSuccessful()
                        } finally {
                            end()
                        }
                    }
                    analytics.logRequestSuccess(deleteProductExpiryRequestName)
                }
    }
}
