/*
 * Serves a set of app-wide counts (users, brands, products, scans, UPCs) as one shared stream that
 * ends after a single item. The stream first builds a record from preferences. If that record is
 * older than a week, it sends a network request, timestamps the result and writes it back to
 * preferences, so later calls can read it without the network. A failure becomes an ERROR item
 * instead of an error signal, and each item is logged to analytics. The chain is built once per
 * repository on the main thread and replays its last item to later subscribers until onDestroy
 * drops it.
 */
package com.evderia.thinkdirtyapp.repositories;

import com.evderia.thinkdirtyapp.api.TDRequests;
import com.evderia.thinkdirtyapp.model.BaseRepoData;
import com.evderia.thinkdirtyapp.model.rest.stats.TdStats;
import com.evderia.thinkdirtyapp.util.Preconditions;
import com.evderia.thinkdirtyapp.util.analytics.Analytics;
import com.evderia.thinkdirtyapp.util.prefs.TdPrefs;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.Date;
import java.util.concurrent.Callable;

import javax.inject.Inject;

import timber.log.Timber;

public class StatsRepository {
    private static final String requestName = "stats";
    private TdPrefs tdPrefs;

    /**
     * Set through field injection after the constructor returns, so it cannot be used from inside
     * the constructor.
     */
    @Inject Analytics analytics;

    private final TDRequests requests;

    @Inject
    public StatsRepository(TDRequests requests, TdPrefs tdPrefs) {
        this.requests = requests;
        this.tdPrefs = tdPrefs;
    }

    /**
     * Connection handle captured by autoConnect when the first subscriber arrives; onDestroy
     * disposes it to cancel the chain.
     */
    private Disposable sub;
    /**
     * Built on the first stats() call and returned unchanged to every later call until onDestroy
     * resets it to null.
     */
    private Observable<StatsData> stats;

    /**
     * Binds the repository's state/data/error wrapper to TdStats; the state field tells
     * subscribers whether data or error is filled.
     */
    public static class StatsData extends BaseRepoData<TdStats> {}

    /**
     * fromCallable defers the preference reads until subscription, then emits one SUCCESS item and
     * completes.
     */
    private Observable<StatsData> getStatsFromPrefs() {
        return Observable.fromCallable(new Callable<StatsData>() {
            @Override
            public StatsData call() throws Exception {
                StatsData data = new StatsData();
                data.state = BaseRepoData.State.SUCCESS;
                data.data = getTdStatsFromPrefs();
                return data;
            }
        });
    }

    public Observable<StatsData> stats() {
        Timber.d("requestStats");
        Preconditions.ensureOnMainThread();
        if (stats == null) {
            // Cached stats come first; the network is only used when they are stale.
            stats = Observable.concat(getStatsFromPrefs(),
                    requests.requestStats()
                            .map(stats -> {
                                // The fresh record is stamped with the current time, so it passes
                                // the staleness filter below and the stored copy records when it
                                // was fetched.
                                stats.setLastRefreshed(new Date(System.currentTimeMillis()));
                                StatsData data = new StatsData();
                                data.state = BaseRepoData.State.SUCCESS;
                                data.data = stats;
                                return data;
                            }).doOnNext(new Consumer<StatsData>() {
                        @Override
                        public void accept(StatsData data) {
                            if (data.state == BaseRepoData.State.SUCCESS) {
                                putTdStatsIntoPrefs(data.data);
                            }
                        }
                    })
            ).filter(new Predicate<StatsData>() {
                @Override
                public boolean test(StatsData statsData) {
                    // A stored record younger than a week passes, and take(1) then disposes the
                    // chain before concat ever subscribes to the network request. A stale one is
                    // dropped, so the stamped network record becomes the first item to pass.
                    return statsData.state == BaseRepoData.State.SUCCESS && !isStale(statsData.data);
                }
            })
                    .take(1)
                    .onErrorReturn(new Function<Throwable, StatsData>() {
                        @Override
                        public StatsData apply(Throwable throwable) {
                            // Any failure upstream, including a failed request, is turned into an
                            // item with state ERROR and the throwable's message, so subscribers
                            // see a normal completion rather than onError.
                            StatsData data = new StatsData();
                            data.error = throwable.getMessage();
                            data.state = BaseRepoData.State.ERROR;
                            return data;
                        }
                    })
                    .doOnError(throwable -> sub = null)
                    .doOnNext(data -> {
                        // Because of take(1) and onErrorReturn, this runs once per connection,
                        // logging either one success or one error.
                        switch (data.state) {
                            case SUCCESS:
                                analytics.logRequestSuccess(requestName);
                                break;
                            case ERROR:
                                analytics.logRequestError(requestName, data.error);
                                break;
                        }
                    })
                    .replay(1).autoConnect(1, new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable disposable) {
                            // Kept so onDestroy can cancel the shared connection.
                            sub = disposable;
                        }
                    });
        }

        return stats;
    }

    private boolean isStale(TdStats stats) {
        // Example: a record refreshed at time T is stale once now exceeds T + 604,800,000 ms (7 ×
        // 24 × 60 × 60 × 1000), which still fits in an int before the widening to long.
        long lastRefreshed = stats.getLastRefreshed().getTime();
        long oneWeek = 7 * 24 * 60 * 60 * 1000;
        return System.currentTimeMillis() > (lastRefreshed + oneWeek);
    }

    private void putTdStatsIntoPrefs(TdStats stats) {
        // The refresh date is written with the counts so the next prefs read can be judged by
        // isStale.
        tdPrefs.setProductsCount(stats.getProductsCount());
        tdPrefs.setBrandsCount(stats.getBrandsCount());
        tdPrefs.setUsersCount(stats.getUsersCount());
        tdPrefs.setScansCount(stats.getScansCount());
        tdPrefs.setUpcsCount(stats.getUpcsCount());
        tdPrefs.setLastRefreshedDate(stats.getLastRefreshed());
    }

    private TdStats getTdStatsFromPrefs() {
        // Reads back the same six values that putTdStatsIntoPrefs writes.
        TdStats stats = new TdStats();

        stats.setUsersCount(tdPrefs.getUsersCount());
        stats.setBrandsCount(tdPrefs.getBrandsCount());
        stats.setProductsCount(tdPrefs.getProductsCount());
        stats.setScansCount(tdPrefs.getScansCount());
        stats.setUpcsCount(tdPrefs.getUpcsCount());
        stats.setLastRefreshed(tdPrefs.getLastRefreshedDate());

        return stats;
    }

    /**
     * Cancels an in-flight chain and drops the cached observable, so a later stats() call builds
     * and connects a new one.
     */
    public void onDestroy() {
        if (sub != null && !sub.isDisposed()) {
            sub.dispose();
            sub = null;
            stats = null;
        }
    }

}
