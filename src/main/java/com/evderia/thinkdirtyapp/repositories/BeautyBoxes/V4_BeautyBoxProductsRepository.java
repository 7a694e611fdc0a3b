/*
 * Fetches the products of one beauty box by id, saves them to the products table inside a database
 * transaction, and exposes the outcome as a stream of in-flight, success or error states.
 * requestBeautyBoxProducts builds that stream on top of createBeautyBoxProductsRequest, keeps it
 * in a field and keeps the upstream connection in sub, which clear() disposes. The request is
 * subscribed on the io scheduler, while mapping, analytics and delivery are observed on the main
 * thread.
 */
package com.evderia.thinkdirtyapp.repositories.BeautyBoxes;

import com.squareup.sqlbrite3.BriteDatabase;
import com.evderia.thinkdirtyapp.api.TDRequests;
import com.evderia.thinkdirtyapp.di.EnvironmentScope;
import com.evderia.thinkdirtyapp.model.BaseRepoData;
import com.evderia.thinkdirtyapp.model.db.beautyboxes.V4_DBBeautyBoxProducts;
import com.evderia.thinkdirtyapp.model.rest.beautyboxes.V4_BeautyBoxProducts;
import com.evderia.thinkdirtyapp.util.Preconditions;
import com.evderia.thinkdirtyapp.util.analytics.Analytics;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

@EnvironmentScope
public class V4_BeautyBoxProductsRepository {

    private static final String requestName = "beauty_box_products";

    public static class V4_BeautyBoxProductsData extends BaseRepoData<V4_BeautyBoxProducts> {
        /**
         * Each factory fills and returns its own new instance, so an earlier emission's object
         * keeps its own state.
         */
        public static V4_BeautyBoxProductsData inFlight() {
            V4_BeautyBoxProductsData beautyBoxItemData = new V4_BeautyBoxProductsData();
            beautyBoxItemData.state = State.IN_FLIGHT;
            return beautyBoxItemData;
        }

        public static V4_BeautyBoxProductsData error(Throwable throwable) {
            V4_BeautyBoxProductsData beautyBoxItemData = new V4_BeautyBoxProductsData();
            beautyBoxItemData.state = State.ERROR;
            // Only state and error are set here; no data is attached.
            beautyBoxItemData.error = throwable.getMessage();
            return beautyBoxItemData;
        }

        public static V4_BeautyBoxProductsData success(V4_BeautyBoxProducts v4BeautyBoxItem) {
            V4_BeautyBoxProductsData beautyBoxItemData = new V4_BeautyBoxProductsData();
            beautyBoxItemData.state = State.SUCCESS;
            beautyBoxItemData.data = v4BeautyBoxItem;
            return beautyBoxItemData;
        }
    }

    private TDRequests requests;
    private V4_DBBeautyBoxProducts dbBeautyBoxProducts;

    @Inject
    Analytics analytics;

    /**
     * Holds the stream from the most recent requestBeautyBoxProducts call, whatever box id it
     * used; a new call replaces it.
     */
    private Observable<V4_BeautyBoxProductsData> beautyBoxProductsData;

    /**
     * Holds the upstream connection that autoConnect hands over; disposing it in clear() cancels a
     * request still in progress.
     */
    private Disposable sub;

    @Inject
    public V4_BeautyBoxProductsRepository(TDRequests requests, V4_DBBeautyBoxProducts dbBeautyBoxProducts) {
        this.requests = requests;
        this.dbBeautyBoxProducts = dbBeautyBoxProducts;
    }

    public void clear() {
        beautyBoxProductsData = null;
        if (sub != null) {
            sub.dispose();
        }
    }

    /**
     * Prepares the request for the beauty_box_products endpoint
     *
     * @param beautyBoxId id of the beauty box whose products are requested
     */
    private Observable<V4_BeautyBoxProducts> createBeautyBoxProductsRequest(long beautyBoxId) {
        return requests.requestBeautyBoxProducts(beautyBoxId)
                .subscribeOn(Schedulers.io())
                .map(beautyBoxProducts -> {
                    // The save runs inside a transaction so its writes commit together. If save
                    // throws, markSuccessful is skipped, end() rolls back, and the exception
                    // becomes an ERROR item downstream.
                    BriteDatabase.Transaction transaction = dbBeautyBoxProducts.getDb().newTransaction();
                    try {
                        dbBeautyBoxProducts.save(beautyBoxProducts);
                        transaction.markSuccessful();
                    } finally {
                        transaction.end();
                    }
                    return beautyBoxProducts;
                });
    }

    public Observable<V4_BeautyBoxProductsData> requestBeautyBoxProducts(long beautyBoxId) {
        // The main-thread check comes before the chain is built or the field is overwritten.
        Preconditions.ensureOnMainThread();

        // For one subscriber the order is an IN_FLIGHT item first, then either SUCCESS with the
        // products or, if the request or save fails, a single ERROR item carrying the message,
        // then completion. replay(1) hands the latest state to later subscribers, and
        // autoConnect(1) subscribes upstream only at the first subscription, not when this method
        // returns.
        beautyBoxProductsData = createBeautyBoxProductsRequest(beautyBoxId)
                .observeOn(AndroidSchedulers.mainThread())
                .map(boxes -> {
                    return V4_BeautyBoxProductsData.success(boxes);
                })
                .startWith(V4_BeautyBoxProductsData.inFlight())
                .onErrorReturn(V4_BeautyBoxProductsData::error)
                .doOnError(error -> sub = null)
                .doOnNext(data -> {
                    // IN_FLIGHT matches no case, so only finished requests reach analytics.
                    switch (data.state) {
                        case SUCCESS:
                            analytics.logRequestSuccess(requestName);
                            break;
                        case ERROR:
                            analytics.logRequestError(requestName, data.error);
                            break;
                    }
                })
                .replay(1)
                .autoConnect(1, disposable -> sub = disposable);

        return beautyBoxProductsData;
    }
}
