/*
 * Fetches the product category list from the network and replaces the locally stored categories
 * with it in one database transaction. It exposes the progress as a stream of state objects.
 * requestProductCategories builds one shared pipeline and hands the same observable to later
 * callers while the connection handle sub is set. An error clears that handle, so the next call
 * starts a fresh request. The pipeline emits an in-flight state first, then success or error, logs
 * the last two to analytics, and replays the latest state to new subscribers.
 */
package com.evderia.thinkdirtyapp.repositories.ProductCategories;

import com.squareup.sqlbrite3.BriteDatabase;
import com.evderia.thinkdirtyapp.api.TDRequests;
import com.evderia.thinkdirtyapp.di.EnvironmentScope;
import com.evderia.thinkdirtyapp.model.BaseRepoData;
import com.evderia.thinkdirtyapp.model.db.productCategories.V4_DBProductCategories;
import com.evderia.thinkdirtyapp.model.rest.productCategories.V4_Category_Item;
import com.evderia.thinkdirtyapp.model.rest.productCategories.V4_ProductCategoryArray;
import com.evderia.thinkdirtyapp.util.Preconditions;
import com.evderia.thinkdirtyapp.util.analytics.Analytics;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

@EnvironmentScope
public class V4_ProductCategoriesRepository {

    /**
     * Key under which both success and error results are logged to analytics.
     */
    private static final String requestName = "product_categories";

    /**
     * Set by field injection after the constructor runs, so it is null inside the constructor; it
     * is read only in doOnNext, after subscription.
     */
    @Inject Analytics analytics;

    private TDRequests requests;
    private V4_DBProductCategories dbProductCategories;
    private Observable<V4_ProductCategoriesData> productCategoriesData;
    /**
     * Connection handle from autoConnect; non-null means a pipeline is already running or finished
     * and is reused.
     */
    private Disposable sub;

    @Inject
    public V4_ProductCategoriesRepository(TDRequests requests, V4_DBProductCategories dbProductCategories) {
        this.requests = requests;
        this.dbProductCategories = dbProductCategories;
    }

    private Observable<V4_ProductCategoryArray> createV4ProductCategoryArrayRequest() {
        return requests.requestProductCategoryArray()
                .subscribeOn(Schedulers.io())
                .map(v4ProductCategoryArray -> {
                    // Deleting and saving share one transaction: markSuccessful is reached only if
                    // every save succeeds, and end() in finally then commits, otherwise the old
                    // rows are kept.
                    BriteDatabase.Transaction transaction = dbProductCategories.getDb().newTransaction();
                    try {
                        dbProductCategories.deleteAll();
                        List<V4_Category_Item> categories = v4ProductCategoryArray.getCategories();
                        // The list index is stored as the position, keeping server order; for
                        // example, the third category is saved with 2.
                        for (int i = 0; i < categories.size(); i++) {
                            V4_Category_Item category = categories.get(i);
                            dbProductCategories.save(category, i);
                        }
                        transaction.markSuccessful();
                    } finally {
                        transaction.end();
                    }
                    return v4ProductCategoryArray;
                });
    }

    public Observable<V4_ProductCategoriesData> requestProductCategories() {
        // sub and productCategoriesData are read and written without locking, so callers must stay
        // on the main thread.
        Preconditions.ensureOnMainThread();
        if (sub != null) return productCategoriesData;
        // startWith emits in-flight before any result. doOnError sits before onErrorReturn so it
        // still sees the error and clears sub; onErrorReturn then turns the error into an ERROR
        // state, so subscribers never get onError. replay(1) with autoConnect(1) starts the
        // request on the first subscriber and gives later ones the last state.
        productCategoriesData = createV4ProductCategoryArrayRequest()
                .observeOn(AndroidSchedulers.mainThread())
                .map(V4_ProductCategoriesData::success)
                .startWith(V4_ProductCategoriesData.inFlight())
                .doOnError(t -> sub = null)
                .onErrorReturn(V4_ProductCategoriesData::error)
                .doOnNext(d -> {
                    switch (d.state) {
                        case SUCCESS:
                            analytics.logRequestSuccess(requestName);
                            break;
                        case ERROR:
                            analytics.logRequestError(requestName, d.error);
                            break;
                    }
                })
                .replay(1)
                .autoConnect(1, s -> sub = s);

        return productCategoriesData;
    }

    /**
     * Every factory method mutates and returns the same static instance, so all emitted states are
     * one object, and an earlier emission held by a subscriber reflects later changes.
     */
    public static class V4_ProductCategoriesData extends BaseRepoData<V4_ProductCategoryArray> {
        private static V4_ProductCategoriesData productCategoriesData = new V4_ProductCategoriesData();

        public static V4_ProductCategoriesData inFlight() {
            productCategoriesData.state = State.IN_FLIGHT;
            return productCategoriesData;
        }

        public static V4_ProductCategoriesData error(Throwable e) {
            productCategoriesData.state = State.ERROR;
            // Only the message is kept, and data keeps any value from an earlier success.
            productCategoriesData.error = e.getMessage();
            return productCategoriesData;
        }

        public static V4_ProductCategoriesData success(V4_ProductCategoryArray body) {
            productCategoriesData.state = State.SUCCESS;
            productCategoriesData.data = body;
            return productCategoriesData;
        }
    }
}
