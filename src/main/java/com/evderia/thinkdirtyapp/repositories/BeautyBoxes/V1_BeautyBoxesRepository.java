/*
 * Fetches the beauty-box list over the network, rewrites the local table with it in one database
 * transaction, and exposes the result as a stream of in-flight, success or error states.
 * requestBeautyBoxes builds that stream on top of createBeautyBoxesRequest, keeps it in a field
 * and keeps the upstream connection in sub, which clear() disposes. The request is subscribed on
 * the io scheduler, while state mapping, analytics and delivery are observed on the main thread.
 */
package com.evderia.thinkdirtyapp.repositories.BeautyBoxes;

import com.squareup.sqlbrite3.BriteDatabase;
import com.evderia.thinkdirtyapp.api.TDRequests;
import com.evderia.thinkdirtyapp.di.EnvironmentScope;
import com.evderia.thinkdirtyapp.model.BaseRepoData;
import com.evderia.thinkdirtyapp.model.db.beautyboxes.V1_DBBeautyBoxes;
import com.evderia.thinkdirtyapp.model.rest.beautyboxes.BeautyBoxes;
import com.evderia.thinkdirtyapp.model.rest.beautyboxes.BeautyBoxesItem;
import com.evderia.thinkdirtyapp.util.Preconditions;
import com.evderia.thinkdirtyapp.util.analytics.Analytics;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

@EnvironmentScope
public class V1_BeautyBoxesRepository {

    private static final String requestName = "beauty_boxes";

    public static class BeautyBoxesData extends BaseRepoData<BeautyBoxes> {
        private static BeautyBoxesData beautyBoxesData = new BeautyBoxesData();

        public static BeautyBoxesData inFlight() {
            beautyBoxesData.state = State.IN_FLIGHT;
            return beautyBoxesData;
        }

        public static BeautyBoxesData error(Throwable throwable) {
            beautyBoxesData.state = State.ERROR;
            beautyBoxesData.error = throwable.getMessage();
            return beautyBoxesData;
        }

        public static BeautyBoxesData success(BeautyBoxes beautyBoxes) {
            beautyBoxesData.state = State.SUCCESS;
            beautyBoxesData.data = beautyBoxes;
            return beautyBoxesData;
        }
    }

    private TDRequests requests;
    private V1_DBBeautyBoxes v1_DbBeautyBoxes;

    @Inject
    Analytics analytics;

    /**
     * Holds the stream from the latest requestBeautyBoxes call; each call replaces it, and clear()
     * sets it to null.
     */
    private Observable<BeautyBoxesData> beautyBoxesData;

    /**
     * Holds the upstream connection that autoConnect hands over at the first subscription;
     * disposing it in clear() cancels a request still running.
     */
    private Disposable sub;

    public void clear() {
        beautyBoxesData = null;
        if (sub != null) {
            sub.dispose();
        }
    }

    @Inject
    public V1_BeautyBoxesRepository(TDRequests requests, V1_DBBeautyBoxes v1_DbBeautyBoxes) {
        this.requests = requests;
        this.v1_DbBeautyBoxes = v1_DbBeautyBoxes;
    }

    /**
     * Fetches the beauty boxes and replaces the stored ones, keeping their order.
     */
    private Observable<BeautyBoxes> createBeautyBoxesRequest() {
        return requests.requestBeautyBoxes()
                .subscribeOn(Schedulers.io())
                .map(beautyBoxes -> {
                    BriteDatabase.Transaction transaction = v1_DbBeautyBoxes.getDb().newTransaction();
                    try {
                        // The delete and the saves share one transaction, so a failing save also
                        // undoes the delete and the old rows remain.
                        v1_DbBeautyBoxes.deleteAll();
                        List<BeautyBoxesItem> beautyBoxesItemList = beautyBoxes.getItems();
                        for (int i = 0; i < beautyBoxesItemList.size(); i++) {
                            BeautyBoxesItem beautyBoxesItem = beautyBoxesItemList.get(i);
                            // The loop index becomes the stored position: items [A, B, C] are
                            // saved at 0, 1 and 2, and an empty list leaves the table empty.
                            v1_DbBeautyBoxes.save(beautyBoxesItem, i);
                        }
                        // Reached only when every save returned; end() then commits, otherwise it
                        // rolls back and the exception flows on downstream.
                        transaction.markSuccessful();
                    } finally {
                        transaction.end();
                    }

                    return beautyBoxes;
                });
    }

    public Observable<BeautyBoxesData> requestBeautyBoxes() {
        // The main-thread check runs before anything is built or the field is replaced.
        Preconditions.ensureOnMainThread();

        // Emits IN_FLIGHT first, then SUCCESS with the boxes, or a single ERROR item if the
        // request or save fails, and then completes. replay(1) gives the latest state to later
        // subscribers, and autoConnect(1) subscribes upstream only at the first subscription, not
        // when this method returns.
        beautyBoxesData = createBeautyBoxesRequest()
                .observeOn(AndroidSchedulers.mainThread())
                .map(boxes -> {
                    analytics.logRequestSuccess(requestName);
                    return BeautyBoxesData.success(boxes);
                })
                .startWith(BeautyBoxesData.inFlight())
                .onErrorReturn(BeautyBoxesData::error)
                .doOnError(error -> sub = null)
                .doOnNext(data -> {
                    // IN_FLIGHT matches no case and is not reported to analytics.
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

        return beautyBoxesData;
    }
}
