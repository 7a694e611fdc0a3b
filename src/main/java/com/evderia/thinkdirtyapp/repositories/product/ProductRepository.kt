package com.evderia.thinkdirtyapp.repositories.product

import com.evderia.thinkdirtyapp.api.TDRequests
import com.evderia.thinkdirtyapp.di.EnvironmentScope
import com.evderia.thinkdirtyapp.model.BaseResponse
import com.evderia.thinkdirtyapp.model.db.products.DBProducts
import com.evderia.thinkdirtyapp.model.rest.badge.NewBadge
import com.evderia.thinkdirtyapp.model.rest.products.ProductResponse
import com.evderia.thinkdirtyapp.model.rest.products.UpcScan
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
 * Loads a single product, either by id from one of several entry points or by barcode scan.
 * Responses are saved locally and exposed as shared InFlight, Success or Error streams.
 */
@EnvironmentScope
class ProductRepository @Inject constructor(tdRequests: TDRequests,
                                            userPrefs: UserPrefs,
                                            analytics: Analytics,
                                            private val dbProducts: DBProducts
): BaseRepository(tdRequests, userPrefs, analytics) {

    /**
     * Called from the response mapping step, and only when the response carries a non-empty list
     * of new badges.
     */
    interface ProductRepositoryListener {
        fun onNewBadges(newBadgeList: List<NewBadge>)
    }

    ///////////////////////////////////////////////////////////////
    // Vars
    //

    private var sub: Disposable? = null
    private val productRequestName = "product"
    private val searchProductRequestName = "product_from_search"
    private val scanProductRequestName = "scan_upc"
    private val homeScreenProductName = "product_from_home_screen_section"

    ///////////////////////////////////////////////////////////////
    // Lifecycle
    //

    override fun clear() {
        sub?.dispose()
    }

    ///////////////////////////////////////////////////////////////
    // Requests
    //


    fun requestProduct(productId: Long, listener: ProductRepositoryListener): Observable<ProductData> {
        // Every id-based entry point shares one pipeline and differs only in its request and its
        // logger name. The logger is attached after the replay, so it runs once for each
        // subscriber rather than once per request.
        return requestProduct(requests.requestProduct(productId, null), listener)
                .doOnNext(object : RequestLogger(analytics, productRequestName) {})
    }

    fun requestProductFromSearch(productId: Long, listener: ProductRepositoryListener): Observable<ProductData> {
        return requestProduct(requests.requestProductFromSearch(productId, null), listener)
                .doOnNext(object : RequestLogger(analytics, searchProductRequestName) {})
    }

    fun requestProductFromHomeScreen(productId: Long, homeScreenItemId: Long, listener: ProductRepositoryListener): Observable<ProductData> {
        return requestProduct(requests.requestProductFromHomeScreenSection(productId, homeScreenItemId, null), listener)
                .doOnNext(object : RequestLogger(analytics, homeScreenProductName) {})
    }

    /**
     * Saves the product inside a database transaction, reports any new badges, then wraps the
     * response in ProductData. replay(1) with autoConnect(1) starts the request once and lets
     * later subscribers see the latest state.
     */
    private fun requestProduct(productResponseObs: Observable<ProductResponse>, listener: ProductRepositoryListener): Observable<ProductData> {
        // Make request, and map result to respond
        return productResponseObs

                // Set up threading. The request runs on an io thread, and result is sent to the main (ui) thread
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

                .map {

                    // Save product
                    val transact = dbProducts.db.newTransaction()
                    // markSuccessful is reached only if save does not throw. end() always runs, so
                    // a failed save commits nothing, and the exception flows to onErrorReturn as
                    // an Error state.
                    try {
                        val product = it.product
                        dbProducts.save(product)

                        transact.markSuccessful()
                    } finally {
                        transact.end()
                    }

                    // Check to see if we received any badges
                    if (it.newBadges?.isNotEmpty() ?: return@map it) {
                        // A null or empty badge list returns the response unchanged, so the
                        // listener is never called with nothing to show.
                        listener.onNewBadges(it.newBadges ?: return@map it)
                    }

                    return@map it
                }

                // Map the response to a data object
                .map {
                    ProductData.success(it)
                }

                // On start, send the in-flight state to observers
                .startWith(ProductData.inFlight())

                // Handle errors and respond with the error state
                .onErrorReturn { ProductData.error(it) }
                .doOnError {
                    sub = null
                }

                // Replay the result so multiple observers will receive the same data, and not create multiple
                // requests.
                .replay(1)
                .autoConnect(1) {
                    // Keeps the single connection so clear() can cancel it.
                    sub = it
                }
    }

    /**
     * Looks up a product by barcode. When the scan reports no product, the response passes through
     * unsaved and observers still receive Success with that response.
     */
    fun requestProductFromScan(barcode: String): Observable<UpcBarcodeData> {
        // Make request, and map result to respond
        return requests.requestProductWithBarcode(barcode)

                // Set up threading. The request runs on an io thread, and result is sent to the main (ui) thread
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

                .map {

                    // Only save when the scanned product exists
                    if (!it.exists || it.product == null) return@map it

                    // Save product
                    val transact = dbProducts.db.newTransaction()
                    try {
                        // The `!!` cannot fail here, because the guard above already returned when
                        // the product was null.
                        dbProducts.save(it.product!!)

                        transact.markSuccessful()
                    } finally {
                        transact.end()
                    }

                    return@map it
                }

                // Map the response to a data object
                .map {
                    UpcBarcodeData.success(it)
                }

                // On start, send the in-flight state to observers
                .startWith(UpcBarcodeData.inFlight())

                // Handle errors and respond with the error state
                .onErrorReturn { UpcBarcodeData.error(it) }
                .doOnError {
                    sub = null
                }

                .doOnNext(object : RequestLogger(analytics, scanProductRequestName) {})

                // Replay the result so multiple observers will receive the same data, and not create multiple
                // requests.
                .replay(1)
                .autoConnect(1) {
                    // autoConnect(1) makes the request when the first observer subscribes; the
                    // connection is stored for clear().
                    sub = it
                }
    }

    ///////////////////////////////////////////////////////////////
    // Responses
    //

    object ProductData : BaseResponse<ProductResponse>() {

        /**
         * ProductData is one shared instance. Each factory mutates its fields and returns that
         * same object.
         */
        fun inFlight(): ProductData {
            state = State.InFlight
            return this
        }

        fun error(throwable: Throwable): ProductData {
            state = State.Error
            error = throwable
            return this
        }

        fun success(productResponse: ProductResponse): ProductData {
            state = State.Success
            data = productResponse
            return this
        }
    }


    /**
     * Follows the same single-instance pattern as ProductData, so each call overwrites the state
     * of the previous one.
     */
    object UpcBarcodeData : BaseResponse<UpcScan>() {

        fun inFlight(): UpcBarcodeData {
            state = State.InFlight
            return this
        }

        fun error(throwable: Throwable): UpcBarcodeData {
            state = State.Error
            error = throwable
            return this
        }

        fun success(upcScan: UpcScan): UpcBarcodeData {
            state = State.Success
            data = upcScan
            return this
        }
    }
}
