/*
 * Loads a page of viewed products from the network on an io thread and saves it through
 * baseProductListRepo on the main thread, tagged with the page's start, count and section. Callers
 * receive state items: IN_FLIGHT first, then SUCCESS with the list or ERROR with a message, each
 * logged to analytics. Each call replaces the stored chain, and its last item is replayed to later
 * subscribers. clear() drops the chain and disposes its connection. The state items are all one
 * static ViewedProductData whose fields each factory method overwrites.
 */
package com.evderia.thinkdirtyapp.repositories;

import com.evderia.thinkdirtyapp.api.TDRequests;
import com.evderia.thinkdirtyapp.di.EnvironmentScope;
import com.evderia.thinkdirtyapp.model.BaseProductListRepo;
import com.evderia.thinkdirtyapp.model.BaseRepoData;
import com.evderia.thinkdirtyapp.model.db.DBProductListOrdering;
import com.evderia.thinkdirtyapp.model.rest.products.V4_Product;
import com.evderia.thinkdirtyapp.util.Preconditions;
import com.evderia.thinkdirtyapp.util.analytics.Analytics;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

/**
 * One instance is shared within an EnvironmentScope component, so the stored chain and connection
 * are shared by every caller in that scope.
 */
@EnvironmentScope
public class ViewedProductsRepository {
    private static final String requestName = "viewed_products";

    private final TDRequests requests;

    @Inject Analytics analytics;
    @Inject BaseProductListRepo baseProductListRepo;

    @Inject
    public ViewedProductsRepository(TDRequests requests) {
        this.requests = requests;
    }

    public void clear() {
        viewedProductData = null;
        // sub is null until someone subscribes to the chain, so the check skips disposal when
        // nothing was connected.
        if (sub != null) {
            sub.dispose();
        }
        sub = null;
    }

    private Observable<ViewedProductData> viewedProductData;
    private Disposable sub;
    public Observable<ViewedProductData> requestViewedProducts(int start,
                                                               int count,
                                                               DBProductListOrdering.SectionName sectionName) {
        Preconditions.ensureOnMainThread();
        // Each call builds a new chain and overwrites the previous reference, and no request is
        // sent until the returned observable is first subscribed.
        viewedProductData =
                requests.requestViewedProducts(start, count, 1)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .map(viewedProducts -> {
                            // Runs after observeOn, so products are saved on the main thread
                            // before the SUCCESS item is emitted.
                            baseProductListRepo.saveProducts(viewedProducts, start, count, sectionName, null);
                            return viewedProducts;
                        })
                        .map(ViewedProductData::success)
                        .startWith(ViewedProductData.inFlight())
                        .onErrorReturn(ViewedProductData::error)
                        .doOnError(throwable -> sub = null)
                        .doOnNext(data -> {
                            // IN_FLIGHT items fall through the switch and are not logged.
                            switch (data.state) {
                                case SUCCESS: analytics.logRequestSuccess(requestName); break;
                                case ERROR: analytics.logRequestError(requestName, data.error); break;
                            }
                        })
                        .replay(1).autoConnect(1, sub -> this.sub = sub);

        // The first subscriber starts the request and its connection goes into sub; later
        // subscribers receive only the most recent item.
        return viewedProductData;
    }

    public static class ViewedProductData extends BaseRepoData<List<V4_Product>> {
        /**
         * Shared by all three factory methods, so every item emitted, from any chain, is this same
         * object with its fields overwritten.
         */
        private static final ViewedProductData viewedProductData = new ViewedProductData();

        public static ViewedProductData inFlight() {
            viewedProductData.state = State.IN_FLIGHT;
            return viewedProductData;
        }

        /**
         * Only state and error are overwritten; data keeps whatever list a previous success
         * stored.
         */
        public static ViewedProductData error(Throwable e) {
            viewedProductData.state = State.ERROR;
            viewedProductData.error = e.getMessage();
            return viewedProductData;
        }

        /**
         * Only state and data are overwritten; error keeps any message from an earlier failure.
         */
        public static ViewedProductData success(List<V4_Product> viewedProducts) {
            viewedProductData.state = State.SUCCESS;
            viewedProductData.data = viewedProducts;
            return viewedProductData;
        }
    }
}
