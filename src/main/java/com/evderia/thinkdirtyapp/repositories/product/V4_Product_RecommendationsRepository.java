/*
 * Fetches one page of recommendations for a product and hands the fetched list to
 * BaseProductListRepo together with the page, page size, section and product id. The request is
 * exposed as a replayed Observable of states that starts IN_FLIGHT and then turns into SUCCESS or
 * ERROR. Each call replaces recommendationsData and the sub connection that clear() disposes.
 */
package com.evderia.thinkdirtyapp.repositories.Product;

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

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@EnvironmentScope
public class V4_Product_RecommendationsRepository {
    private final TDRequests requests;

    private static final String requestName = "product_recommendations";

    @Inject
    BaseProductListRepo baseProductListRepo;

    @Inject
    Analytics analytics;

    @Inject
    DBProductListOrdering dbProductListOrdering;

    private Observable<V4_ProductRecommendationsData> recommendationsData;
    private Disposable sub;

    /**
     * Disposing sub stops a running request for all subscribers of the replayed stream; nulling it
     * afterwards makes a repeated clear() do nothing.
     */
    public void clear() {
        recommendationsData = null;
        if(sub != null) sub.dispose();
        sub = null;
    }

    /**
     * Unlike the product data types, every factory here mutates and returns the same static
     * instance, so all emissions from every request are one object. Example: success sets state
     * and data but leaves the error string of an earlier failure, error keeps the data of an
     * earlier success, and a subscriber holding the IN_FLIGHT item sees it become SUCCESS in
     * place.
     */
    public static class V4_ProductRecommendationsData extends BaseRepoData<List<V4_Product>> {
        private static final V4_ProductRecommendationsData recommendationsData = new V4_ProductRecommendationsData();

        public static V4_ProductRecommendationsData inFlight() {
            recommendationsData.state = State.IN_FLIGHT;
            return recommendationsData;
        }

        public static V4_ProductRecommendationsData error(Throwable t) {
            recommendationsData.state = State.ERROR;
            recommendationsData.error = t.getMessage();
            return recommendationsData;
        }

        public static V4_ProductRecommendationsData success(List<V4_Product> data) {
            recommendationsData.state = State.SUCCESS;
            recommendationsData.data = data;
            return recommendationsData;
        }
    }

    @Inject
    public V4_Product_RecommendationsRepository(TDRequests requests) {
        this.requests = requests;
    }

    /**
     * page goes both to the request and to saveProducts; perPage and sectionName are used only by
     * saveProducts.
     */
    public Observable<V4_ProductRecommendationsData> requestRecommendations(long productId, int page, int perPage, DBProductListOrdering.SectionName sectionName) {
        Preconditions.ensureOnMainThread();
        List<V4_Product> data = new ArrayList<>();

        // startWith(inFlight()) is evaluated here at call time, so the shared data object switches
        // to IN_FLIGHT before anyone subscribes. The request is subscribed on io even though
        // subscribeOn follows observeOn, and both maps run on the main thread.
        return recommendationsData = requests
                .requestProductRecommendations(productId, page)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .map(v4_productList -> {
                    // saveProducts runs on the main thread because observeOn comes before this
                    // map; an exception here becomes an ERROR item.
                    baseProductListRepo.saveProducts(v4_productList, page, perPage, sectionName, productId);
                    return data;
                })
                .map(V4_ProductRecommendationsData::success)
                .startWith(V4_ProductRecommendationsData.inFlight())
                .onErrorReturn(V4_ProductRecommendationsData::error)
                .doOnError(__ -> sub = null)
                .doOnNext(data2 -> {
                    // Logging sits before replay, so each SUCCESS or ERROR is logged once per
                    // request; IN_FLIGHT is not logged.
                    switch (data2.state) {
                        case SUCCESS:
                            analytics.logRequestSuccess(requestName);
                            break;
                        case ERROR:
                            analytics.logRequestError(requestName, data2.error);
                            break;
                    }
                })
                .replay(1)
                .autoConnect(1, s -> sub = s);
    }
}
