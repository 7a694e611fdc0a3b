/*
 * Fetches pages of scanned products, keeps only the entries that have a UPC, stores them in the
 * local scan table on the io scheduler, and exposes the result as a cached stream of ScansData
 * states on the main thread. It tracks a single Disposable: each stream's connection overwrites
 * sub when it starts, and clear() disposes only the one connected last.
 */
package com.evderia.thinkdirtyapp.repositories;

import com.squareup.sqlbrite3.BriteDatabase;
import com.evderia.thinkdirtyapp.api.TDRequests;
import com.evderia.thinkdirtyapp.di.EnvironmentScope;
import com.evderia.thinkdirtyapp.model.BaseRepoData;
import com.evderia.thinkdirtyapp.model.db.scans.DBScanUpc;
import com.evderia.thinkdirtyapp.model.rest.history.V4_Scans;
import com.evderia.thinkdirtyapp.util.Preconditions;
import com.evderia.thinkdirtyapp.util.analytics.Analytics;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@EnvironmentScope
public class ScansRepository {
    private TDRequests requests;

    private Observable<ScansData> scansData;
    private DBScanUpc dbScanUpc;
    private static final String requestName = "scanned_products";
    /**
     * Connection of the latest stream, set by autoConnect when that stream gets its first
     * subscriber.
     */
    private Disposable sub;
    @Inject Analytics analytics;

    @Inject
    public ScansRepository(TDRequests requests, DBScanUpc dbScanUpc) {
        this.requests = requests;
        this.dbScanUpc = dbScanUpc;
    }

    public void clear() {
        scansData = null;

        if (sub != null) {
            sub.dispose();
        }
        // Nulled after disposal, so a second clear() call does nothing.
        sub = null;
    }

    /**
     * The result list is created once, when the stream is built, and is filled inside the map; the
     * same list object is returned downstream.
     */
    private Observable<List<V4_Scans>> createScansRequest(int page) {
        List<V4_Scans> list = new ArrayList<>();
        return requests
                .requestScans(page)
                .subscribeOn(Schedulers.io())
                .map(scans -> {
                    BriteDatabase.Transaction transaction = dbScanUpc.getDb().newTransaction();
                    try {
                        // Page 1 empties the table first, so a new history replaces the old one,
                        // and later pages add rows. For example, page 1 with 20 scans, 3 of them
                        // without a UPC, then page 2 with 20 scans that all have one, gives 37
                        // saves.
                        if (page == 1)
                            dbScanUpc.deleteAll();
                        for (V4_Scans s: scans) {
                            // Scans with a null UPC are left out of both the table and the
                            // returned list.
                            if (s.getUpc() != null) {
                                list.add(s);
                                dbScanUpc.save(s);
                            }
                        }
                        transaction.markSuccessful();
                    } finally {
                        // If a save throws, end() without markSuccessful also rolls back the page
                        // 1 delete, so the old rows remain and the stream emits ERROR.
                        transaction.end();
                    }
                    return list;
                });
    }

    /**
     * Emits IN_FLIGHT, then SUCCESS with the filtered list or ERROR with the message, and logs the
     * outcome under scanned_products. The request starts on the first subscription, and later
     * subscribers get the latest state.
     */
    public Observable<ScansData> requestScannedProducts(int page) {
        Preconditions.ensureOnMainThread();
        scansData = createScansRequest(page)
                .observeOn(AndroidSchedulers.mainThread())
                .map(ScansData::success)
                .startWith(ScansData.inFlight())
                .onErrorReturn(ScansData::error)
                .doOnError(e -> sub = null)
                .doOnNext(listData -> {
                    switch (listData.state) {
                        case SUCCESS: {
                            analytics.logRequestSuccess(requestName);
                            break;
                        }
                        case ERROR: {
                            analytics.logRequestError(requestName, listData.error);
                            break;
                        }
                    }
                })
                .replay(1)
                .autoConnect(1, sub -> this.sub = sub);
        return scansData;
    }

    /**
     * Each state is emitted as a new instance, so earlier emissions keep their own values and
     * no data from a previous page carries over.
     */
    public static class ScansData extends BaseRepoData<List<V4_Scans>> {
        public static ScansData inFlight() {
            ScansData scansData = new ScansData();
            scansData.state = State.IN_FLIGHT;
            return scansData;
        }

        public static ScansData error(Throwable throwable) {
            ScansData scansData = new ScansData();
            scansData.state = State.ERROR;
            scansData.error = throwable.getMessage();
            return scansData;
        }

        public static ScansData success(List<V4_Scans> list) {
            ScansData scansData = new ScansData();
            scansData.state = State.SUCCESS;
            scansData.data = list;
            return scansData;
        }
    }

}
