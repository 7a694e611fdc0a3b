/*
 * Fetches a single product by id or by barcode scan and saves the returned product into the local
 * database inside a transaction. Each request is exposed as an Observable of state objects that
 * starts IN_FLIGHT and then turns into SUCCESS or ERROR. The three id-based public methods differ
 * only in which TDRequests call they wrap and which name they log to Analytics, and all three
 * share the private requestProduct pipeline. Each stream replays its latest state to late
 * subscribers and connects on its first subscription, storing that connection in the one sub field
 * that clear() disposes.
 */
package com.evderia.thinkdirtyapp.repositories.Product;

import com.squareup.sqlbrite3.BriteDatabase;
import com.evderia.thinkdirtyapp.api.TDRequests;
import com.evderia.thinkdirtyapp.di.EnvironmentScope;
import com.evderia.thinkdirtyapp.model.BaseRepoData;
import com.evderia.thinkdirtyapp.model.db.Products.DBProducts;
import com.evderia.thinkdirtyapp.model.rest.badge.NewBadge;
import com.evderia.thinkdirtyapp.model.rest.products.ProductResponse;
import com.evderia.thinkdirtyapp.model.rest.products.UpcScan;
import com.evderia.thinkdirtyapp.model.rest.products.V4_Product;
import com.evderia.thinkdirtyapp.util.Preconditions;
import com.evderia.thinkdirtyapp.util.analytics.Analytics;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

@EnvironmentScope
public class V4_ProductRepository {
    private final TDRequests requests;

    /**
     * Analytics event names, one per public request method; the id, search and home-screen paths
     * log under different names even though they share one pipeline.
     */
    private static final String productRequestName = "product";
    private static final String searchProductRequestName = "product_from_search";
    private static final String homeScreenProductName = "product_from_home_screen_section";
    private static final String scanProductRequestName = "scan_upc";

    @Inject
    Analytics analytics;

    /**
     * Disposing sub cancels a running request for every subscriber at once, since the replayed
     * stream has a single upstream.
     */
    public void clear() {
        productData = null;
        upcBarcodeData = null;
        if(sub != null) sub.dispose();
    }

    /**
     * Each factory returns a new instance, so every emission of every product stream is its own
     * object; a holder of an earlier emission keeps its state.
     */
    public static class V4_ProductData extends BaseRepoData<ProductResponse> {
        private static final V4_ProductData productData = new V4_ProductData();

        public static V4_ProductData inFlight() {
            V4_ProductData productData = new V4_ProductData();
            productData.state = State.IN_FLIGHT;
            return productData;
        }

        /**
         * Only the Throwable's message is kept, so error is null when the Throwable has no
         * message.
         */
        public static V4_ProductData error(Throwable t) {
            V4_ProductData productData = new V4_ProductData();
            productData.state = State.ERROR;
            productData.error = t.getMessage();
            return productData;
        }

        public static V4_ProductData success(ProductResponse data) {
            V4_ProductData productData = new V4_ProductData();
            productData.state = State.SUCCESS;
            productData.data = data;
            return productData;
        }
    }

    /**
     * Same pattern as the product data: inFlight, error and success each return a new
     * object.
     */
    public static class UpcBarcodeData extends BaseRepoData<UpcScan> {
        private static final UpcBarcodeData upcBarcodeData = new UpcBarcodeData();

        public static UpcBarcodeData inFlight() {
            UpcBarcodeData upcBarcodeData = new UpcBarcodeData();
            upcBarcodeData.state = State.IN_FLIGHT;
            return upcBarcodeData;
        }

        public static UpcBarcodeData error(Throwable t) {
            UpcBarcodeData upcBarcodeData = new UpcBarcodeData();
            upcBarcodeData.state = State.ERROR;
            upcBarcodeData.error = t.getMessage();
            return upcBarcodeData;
        }

        public static UpcBarcodeData success(UpcScan data) {
            UpcBarcodeData upcBarcodeData = new UpcBarcodeData();
            upcBarcodeData.state = State.SUCCESS;
            upcBarcodeData.data = data;
            return upcBarcodeData;
        }
    }

    /**
     * The most recently returned product and scan streams; each request method overwrites its own
     * field, and clear() nulls both.
     */
    private Observable<V4_ProductData> productData;
    private Observable<UpcBarcodeData> upcBarcodeData;

    private final DBProducts dbProducts;
    /**
     * Holds whichever stream connected last, product or scan alike, because both pipelines write
     * here from autoConnect.
     */
    private Disposable sub;

    @Inject
    public V4_ProductRepository(TDRequests requests, DBProducts dbProducts) {
        this.requests = requests;
        this.dbProducts = dbProducts;
    }

    /**
     * The analytics doOnNext sits after the replayed stream, so it runs once per subscriber: two
     * subscribers to the returned Observable log one success twice. IN_FLIGHT items are not
     * logged.
     */
    public Observable<V4_ProductData> requestProduct(final long id, ProductRepositoryListener listener) {
        return productData = requestProduct(requests.requestProduct(id), listener)
                .doOnNext(data -> {
                    switch (data.state) {
                        case SUCCESS:
                            analytics.logRequestSuccess(productRequestName);
                            break;
                        case ERROR:
                            analytics.logRequestError(productRequestName, data.error);
                            break;
                    }
                });
    }

    /**
     * Same as the id request but wraps the search call and logs under the search name.
     */
    public Observable<V4_ProductData> requestProductFromSearch(final long id, ProductRepositoryListener listener) {
        return productData = requestProduct(requests.requestProductFromSearch(id), listener)
                .doOnNext(data -> {
                    switch (data.state) {
                        case SUCCESS:
                            analytics.logRequestSuccess(searchProductRequestName);
                            break;
                        case ERROR:
                            analytics.logRequestError(searchProductRequestName, data.error);
                            break;
                    }
                });
    }

    /**
     * Both the section id and the product id go to the request; results are logged under the
     * home-screen name.
     */
    public Observable<V4_ProductData> requestProductFromHomeScreen(final long sectionId, final long id, ProductRepositoryListener listener) {
        return productData = requestProduct(requests.requestProductFromHomeScreenSection(sectionId, id), listener)
                .doOnNext(data -> {
                    switch (data.state) {
                        case SUCCESS:
                            analytics.logRequestSuccess(homeScreenProductName);
                            break;
                        case ERROR:
                            analytics.logRequestError(homeScreenProductName, data.error);
                            break;
                    }
                });
    }

    /**
     * Output order is IN_FLIGHT, then SUCCESS for each response, or ERROR; an error from the
     * request or from the save becomes an ERROR item rather than ending the stream with onError.
     */
    private Observable<V4_ProductData> requestProduct(Observable<ProductResponse> request, ProductRepositoryListener listener) {
        // The call is subscribed on io and handled on the main thread, so the save and the badge
        // callback run on the main thread; replay(1).autoConnect(1) starts the request on the
        // first subscription only and hands the latest state to later subscribers without a new
        // network call.
        return request
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(r -> {
                    // markSuccessful is reached only if save returns, and end() in finally always
                    // runs, so a throwing save ends the transaction unmarked and its exception
                    // becomes an ERROR item.
                    BriteDatabase.Transaction trans = dbProducts.getDb().newTransaction();
                    try {
                        V4_Product product = r.getProduct();
                        dbProducts.save(product);

                        trans.markSuccessful();
                    } finally {
                        trans.end();
                    }

                    // Badges are reported only after the product is saved, and only when the list
                    // is non-null and non-empty; when badges are present the listener must be
                    // non-null, or the resulting exception becomes an ERROR item.
                    if(r.getNewBadges() != null && r.getNewBadges().size() > 0) {
                        List<NewBadge> newBadges = r.getNewBadges();
                        listener.onNewBadges(newBadges);
                    }

                    return r;
                })
                .map(V4_ProductData::success)
                .startWith(V4_ProductData.inFlight())
                .onErrorReturn(V4_ProductData::error)
                .doOnError(__ -> sub = null)
                .replay(1)
                .autoConnect(1, s -> sub = s);
    }

    /**
     * Builds the barcode request subscribed on io; the caller adds observeOn.
     */
    private Observable<UpcScan> createBarcodeRequest(String barcode) {
        return requests.requestProductWithBarcode(barcode)
                .subscribeOn(Schedulers.io())
                .map(upcScan -> upcScan);
    }

    /**
     * Unlike the id-based methods, logging sits before replay here, so each SUCCESS or ERROR is
     * logged once per request however many subscribers there are.
     */
    public Observable<UpcBarcodeData> requestProductFromScan(String barcode) {
        // The check runs when this method is called, not when the returned stream is subscribed.
        Preconditions.ensureOnMainThread();

        return upcBarcodeData = createBarcodeRequest(barcode)
                .observeOn(AndroidSchedulers.mainThread())
                .map(upcScan -> {
                    // Only a scan that found a product is saved; a scan with exists false or no
                    // product still becomes SUCCESS carrying that UpcScan, so a miss is told from
                    // a hit by the UpcScan, not by the state.
                    if (upcScan.getExists() && upcScan.getProduct() != null) {
                        BriteDatabase.Transaction trans = dbProducts.getDb().newTransaction();
                        try {
                            dbProducts.save(upcScan.getProduct());

                            trans.markSuccessful();
                        } finally {
                            trans.end();
                        }
                    }

                    return upcScan;
                })
                .map(UpcBarcodeData::success)
                .startWith(UpcBarcodeData.inFlight())
                .onErrorReturn(UpcBarcodeData::error)
                .doOnError(__ -> sub = null)
                .doOnNext(data -> {
                    switch (data.state) {
                        case SUCCESS:
                            analytics.logRequestSuccess(scanProductRequestName);
                            break;
                        case ERROR:
                            analytics.logRequestError(scanProductRequestName, data.error);
                            break;
                    }
                })
                .replay(1)
                .autoConnect(1, s -> sub = s);
    }

    /**
     * Called on the main thread from the map step, after the save and before the SUCCESS item is
     * emitted.
     */
    public interface ProductRepositoryListener {
        void onNewBadges(List<NewBadge> newBadges);
    }
}
