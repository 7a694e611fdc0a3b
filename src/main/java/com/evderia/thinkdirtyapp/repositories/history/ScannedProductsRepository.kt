/*
 * Fetches one page of scan history, saves each scan that has a UPC into the local scan table
 * inside one database transaction, and exposes the outcome as ScansData states: InFlight first,
 * then Success with the saved scans or Error. Page 1 clears the table before saving, so the table
 * is rebuilt from the first page and later pages add to it. The returned stream is shared and
 * replayed, and its upstream connection is kept in sub so clear can cancel it.
 */
package com.evderia.thinkdirtyapp.repositories.history

import com.evderia.thinkdirtyapp.api.TDRequests
import com.evderia.thinkdirtyapp.di.EnvironmentScope
import com.evderia.thinkdirtyapp.model.BaseResponse
import com.evderia.thinkdirtyapp.model.db.scans.DBScanUpc
import com.evderia.thinkdirtyapp.model.rest.history.Scans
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
class ScannedProductsRepository @Inject constructor(
    tdRequests: TDRequests,
    userPrefs: UserPrefs,
    analytics: Analytics,

    private val dbScanUpc: DBScanUpc
) : BaseRepository(tdRequests, userPrefs, analytics) {

    private val requestName = "scanned_products"
    private var sub: Disposable? = null

    /**
     * Each state is emitted as a new instance, so earlier emissions keep their own values and
     * no data from a previous page carries over.
     */
    class ScansData : BaseResponse<List<Scans>>() {
        companion object {
            fun inFlight(): ScansData {
                return ScansData().apply { state = State.InFlight }
            }

            fun error(throwable: Throwable): ScansData {
                return ScansData().apply {
                    state = State.Error
                    error = throwable
                }
            }

            fun success(scans: List<Scans>): ScansData {
                return ScansData().apply {
                    state = State.Success
                    data = scans
                }
            }
        }
    }

    override fun clear() {
        sub?.dispose()
    }

    fun requestScannedProducts(page: Int): Observable<ScansData> {
        // Filled inside the map below with only this page's scans that have a non-null UPC; scans
        // without one are neither returned nor stored.
        val scans = ArrayList<Scans>()

        // startWith emits InFlight as soon as a subscriber arrives, before the request finishes;
        // replay(1) keeps only the latest state, so a late subscriber gets Success or Error
        // instead of InFlight, and autoConnect(1) starts the request on the first subscriber.
        return requests
            .requestScans(page)
            .subscribeOn(Schedulers.io())
            .map {
                // markSuccessful runs only when the delete and every save finish without throwing;
                // end runs in finally either way, and the exception passes on to become an Error
                // state.
                dbScanUpc.db.newTransaction().let { t ->
                    try {
                        // delete all of the scans if the page == 1
                        if (page == 1) {
                            dbScanUpc.deleteAll()
                        }

                        // now we need to go through the scans
                        it.forEach { scan ->
                            if (scan.upc != null) {
                                scans.add(scan)
                                dbScanUpc.save(scan)
                            }
                        }

                        t.markSuccessful()
                    } finally {
                        t.end()
                    }
                }

                scans
            }
            .observeOn(AndroidSchedulers.mainThread())
            .map { ScansData.success(it) }
            .startWith(ScansData.inFlight())
            .onErrorReturn { ScansData.error(it) }
            .doOnError { sub = null }
            .doOnNext(object : RequestLogger(analytics, requestName) { })
            .replay(1)
            .autoConnect(1) { sub = it }
    }
}
