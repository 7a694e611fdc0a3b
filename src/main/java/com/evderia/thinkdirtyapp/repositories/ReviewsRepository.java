/*
 * Wraps the review network calls from TDRequests in RxJava streams that emit an IN_FLIGHT state,
 * then a SUCCESS or ERROR wrapper, and replay the latest wrapper to any later subscriber. The
 * calls that fetch reviews, rate a review, or submit or modify a review also copy the server
 * response into local tables (DBReviewsSummary, DBAllReviews, DBProducts) on the io scheduler
 * before the result reaches the main thread. Each public method stores the stream it builds in a
 * field, and its upstream connection goes into one shared CompositeDisposable. clear() drops the
 * stored streams and disposes that CompositeDisposable. Most methods first check that they run on
 * the main thread.
 */
package com.evderia.thinkdirtyapp.repositories;

import com.squareup.sqlbrite3.BriteDatabase;
import com.evderia.thinkdirtyapp.api.TDRequests;
import com.evderia.thinkdirtyapp.di.EnvironmentScope;
import com.evderia.thinkdirtyapp.model.BaseRepoData;
import com.evderia.thinkdirtyapp.model.db.Products.DBProducts;
import com.evderia.thinkdirtyapp.model.db.productReviews.DBAllReviews;
import com.evderia.thinkdirtyapp.model.db.productReviews.DBReviewsSummary;
import com.evderia.thinkdirtyapp.model.db.productReviews.ProductReviewModel;
import com.evderia.thinkdirtyapp.model.rest.productReviews.RateReviewResponse;
import com.evderia.thinkdirtyapp.model.rest.productReviews.ReviewStats;
import com.evderia.thinkdirtyapp.model.rest.productReviews.Reviews;
import com.evderia.thinkdirtyapp.model.rest.productReviews.UserReview;
import com.evderia.thinkdirtyapp.model.rest.productReviews.UserReviewResponse;
import com.evderia.thinkdirtyapp.util.Preconditions;
import com.evderia.thinkdirtyapp.util.analytics.Analytics;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import javax.inject.Inject;

@EnvironmentScope
public class ReviewsRepository {
    private TDRequests requests;
    /**
     * Collects the upstream connection of each replayed stream, added by autoConnect when the
     * first subscriber arrives; clear() disposes it, which stops any request still running.
     */
    private CompositeDisposable subs;

    /**
     * Latest stream built for each kind of request; each new call replaces the stored stream and
     * clear() nulls all four. reviewsData is shared by requestReviews and requestAllUserReviews,
     * and submitReviewData by requestReview, requestSubmitReview and requestModifyReview.
     */
    private Observable<ReviewsData> reviewsData;
    private Observable<LikeReviewData> likeReviewData;
    private Observable<SubmitReviewData> submitReviewData;
    private Observable<UserReviewData> userReviewData;
    /**
     * Local tables for per-product review summaries and for the paged review list; each exposes
     * its BriteDatabase, so writes run inside a transaction.
     */
    private DBReviewsSummary dbReviewsSummary;
    private DBAllReviews dbAllReviews;
    @Inject Analytics analytics;
    @Inject DBProducts dbProducts;

    /**
     * Request names passed to analytics, so success and error events can be told apart for each
     * kind of request.
     */
    private static final String reviewsRequestName = "reviews";
    private static final String reviewRecommendationRequestName = "review_recommendation";
    private static final String userReviewRequestName = "user_review";
    private static final String modifyReviewRequestName = "modify_review";
    private static final String allUserReviewsRequestName = "all_user_reviews";
    private static final String userReviewByProductRequestName = "user_review_by_product";

    //Sort by reviews (most useful first, least useful first, most recent)
    public enum SortByReviews {
        most_useful_first, least_useful_first, most_recent
    }

    /**
     * Only three dependencies arrive through the constructor; analytics and dbProducts are set by
     * field injection afterwards, so both are still null while the constructor runs.
     */
    @Inject
    public ReviewsRepository(final TDRequests requests, DBReviewsSummary dbReviewsSummary, DBAllReviews dbAllReviews) {
        this.subs = new CompositeDisposable();
        this.requests = requests;
        this.dbReviewsSummary = dbReviewsSummary;
        this.dbAllReviews = dbAllReviews;
    }

    public void clear() {
        reviewsData = null;
        likeReviewData = null;
        submitReviewData = null;
        userReviewData = null;

        if (subs != null) {
            subs.dispose();
        }
    }

    /**
     * Fetches one page of reviews and, still on the io thread, writes it into two tables before
     * passing the same Reviews object downstream.
     */
    private Observable<Reviews> createReviewsRequest(final long productId, final int page, String sort) {
        return requests.requestReviews(productId, page, sort)
                .subscribeOn(Schedulers.io())
                .map(new Function<Reviews, Reviews>() {
                    @Override
                    public Reviews apply(Reviews reviews) throws Exception {
                        //Save data into database
                        BriteDatabase.Transaction transaction = dbReviewsSummary.getDb().newTransaction();
                        // The product's summary is replaced as a whole: its old rows are deleted
                        // and the new response is saved in one transaction, so readers never see
                        // it half written.
                        try {
                            dbReviewsSummary.deleteReviewsByProductId(productId);
                            dbReviewsSummary.save(reviews, productId);
                            transaction.markSuccessful();
                        } finally {
                            // If end() runs without markSuccessful, the transaction rolls back, so
                            // an exception from delete or save leaves the old summary in place and
                            // reaches the stream as an error.
                            transaction.end();
                        }

                        BriteDatabase.Transaction allReviewsTransaction = dbAllReviews.getDb().newTransaction();
                        ArrayList allReviews = new ArrayList<>(reviews.getReviews());
                        try {
                            // Only page 1 calls deleteAll, so a new listing starts from an empty
                            // table, and pages 2, 3 and so on are saved on top of what page 1
                            // stored.
                            if (page == 1)
                                dbAllReviews.deleteAll();
                            dbAllReviews.save(allReviews, productId);
                            allReviewsTransaction.markSuccessful();
                        } finally {
                            allReviewsTransaction.end();
                        }
                        return reviews;
                    }
                });
    }

    /**
     * Builds the reviews stream. It emits IN_FLIGHT first, then SUCCESS with the Reviews or ERROR
     * with the exception message. replay(1).autoConnect(1) starts the network call on the first
     * subscription and connects only once, and a later subscriber gets the latest state at once
     * without a new request.
     */
    public Observable<ReviewsData> requestReviews(final long productId, int page, String sort) {
        Preconditions.ensureOnMainThread();
        // startWith emits IN_FLIGHT on the subscribing thread before the io work begins;
        // onErrorReturn sits after it and turns any failure, including a failed database write in
        // the map, into an ERROR item rather than a terminated stream.
        reviewsData = createReviewsRequest(productId, page, sort)
                .observeOn(AndroidSchedulers.mainThread())
                .map(ReviewsData::success)
                .startWith(ReviewsData.inFlight())
                .onErrorReturn(ReviewsData::error)
                .doOnError(e -> subs = null)
                .doOnNext(listData -> {
                    // IN_FLIGHT matches no case and is not logged, so analytics records one event
                    // for each finished request.
                    switch (listData.state) {
                        case SUCCESS: {
                            analytics.logRequestSuccess(reviewsRequestName);
                            break;
                        }
                        case ERROR: {
                            analytics.logRequestError(reviewsRequestName, listData.error);
                            break;
                        }
                    }
                })
                .replay(1)
                .autoConnect(1, disposable -> subs.add(disposable));
        return reviewsData;
    }

    /**
     * Same state sequence, caching and analytics as requestReviews, for the page and sort passed
     * to requests.requestAllUserReviews; nothing is written to the database. The stream replaces
     * whatever requestReviews stored in reviewsData.
     */
    public Observable<ReviewsData> requestAllUserReviews(SortByReviews sortByReviews, int page) {
        Preconditions.ensureOnMainThread();
        // subscribeOn affects the upstream subscription even though it sits after observeOn, so
        // the request still runs on io and the results move to the main thread.
        reviewsData = requests.requestAllUserReviews(sortByReviews, page)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .map(ReviewsData::success)
                .startWith(ReviewsData.inFlight())
                .onErrorReturn(ReviewsData::error)
                .doOnNext(listData -> {
                    switch (listData.state) {
                        case SUCCESS: {
                            analytics.logRequestSuccess(allUserReviewsRequestName);
                            break;
                        }
                        case ERROR: {
                            analytics.logRequestError(allUserReviewsRequestName, listData.error);
                            break;
                        }
                    }
                })
                .replay(1)
                .autoConnect(1, disposable -> subs.add(disposable));
        return reviewsData;
    }

    /**
     * Sends the like or dislike, then, on the io thread, saves the review returned in the response
     * under productId in one transaction before passing the response on.
     */
    private Observable<RateReviewResponse> createLikeReviewRequest(final long reviewId,
                                                                   boolean recommend, long productId) {
        return requests.submitReviewFeedback(reviewId, recommend)
                .subscribeOn(Schedulers.io())
                .map(response -> {
                    BriteDatabase.Transaction transaction = dbAllReviews.getDb().newTransaction();
                    try {
                        dbAllReviews.saveById(response.getReview(), productId);
                        transaction.markSuccessful();
                    } finally {
                        transaction.end();
                    }
                    return response;
                });
    }

    /**
     * Logs the like or dislike to analytics straight away, before any network call. Because
     * autoConnect waits for a subscriber, this logging happens even if the returned stream is
     * never subscribed.
     */
    public Observable<LikeReviewData> requestRateReview(long reviewId, boolean recommend,
                                                        long productId) {
        Preconditions.ensureOnMainThread();
        if (recommend)
            analytics.logLikeProductReviewSelection(reviewId);
        else
            analytics.logDislikeProductReviewSelection(reviewId);
        likeReviewData = createLikeReviewRequest(reviewId, recommend, productId)
                .observeOn(AndroidSchedulers.mainThread())
                .map(LikeReviewData::success)
                .startWith(LikeReviewData.inFlight())
                .onErrorReturn(LikeReviewData::error)
                .doOnError(e -> subs = null)
                .doOnNext(listData -> {
                    switch (listData.state) {
                        case SUCCESS: {
                            analytics.logRequestSuccess(reviewRecommendationRequestName);
                            break;
                        }
                        case ERROR: {
                            analytics.logRequestError(reviewRecommendationRequestName, listData.error);
                            break;
                        }
                    }
                })
                .replay(1)
                .autoConnect(1, disposable -> subs.add(disposable));

        return likeReviewData;
    }

    /**
     * Fetches a single review by id into the submitReviewData stream, with the same IN_FLIGHT,
     * SUCCESS and ERROR sequence. Unlike the other methods it makes no main-thread check, logs
     * nothing to analytics and writes nothing to the database.
     */
    public Observable<SubmitReviewData> requestReview(Long reviewId) {
        submitReviewData = requests.requestReview(reviewId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(SubmitReviewData::success)
                .startWith(SubmitReviewData.inFlight())
                .onErrorReturn(SubmitReviewData::error)
                .replay(1)
                .autoConnect(1, disposable -> subs.add(disposable));
        return submitReviewData;
    }

    /**
     * Posts a new review built from the model, then updates the summary stats, the stored review
     * and the product row in three separate transactions. A failure in a later transaction
     * therefore leaves the earlier ones committed, and the stream emits ERROR.
     */
    public Observable<SubmitReviewData> requestSubmitReview(ProductReviewModel prm) {
        Preconditions.ensureOnMainThread();
        // Read once here so the map lambda can capture it as an effectively final local.
        long productId = prm.getProductId();
        // The three database transactions below run on the io scheduler, and the response is
        // observed on the main thread after them.
        submitReviewData = requests.submitReviews(productId,
                prm.getRating(),
                prm.getRecommendation(),
                prm.getReviewTitle(),
                prm.getReviewBody(),
                prm.getTagIds())
                .subscribeOn(Schedulers.io())
                .map(response -> {
                    // The same ReviewStats goes both to the summary table (together with the
                    // user's review) and to the product row, so both tables hold matching stats.
                    ReviewStats rs = response.getReviewStats();
                    BriteDatabase.Transaction transaction = dbReviewsSummary.getDb().newTransaction();
                    try {
                        dbReviewsSummary.updateStats(rs, response.getUserReview(), productId);
                        transaction.markSuccessful();
                    } finally {
                        transaction.end();
                    }

                    BriteDatabase.Transaction allReviewTrans = dbAllReviews.getDb().newTransaction();
                    try {
                        dbAllReviews.saveById(response.getUserReview(), productId);
                        allReviewTrans.markSuccessful();
                    } finally {
                        allReviewTrans.end();
                    }

                    BriteDatabase.Transaction productTrans = dbProducts.getDb().newTransaction();
                    try {
                        dbProducts.save(productId, rs);
                        productTrans.markSuccessful();
                    } finally {
                        productTrans.end();
                    }
                    return response;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .map(SubmitReviewData::success)
                .startWith(SubmitReviewData.inFlight())
                .onErrorReturn(SubmitReviewData::error)
                .doOnError(e -> subs = null)
                .doOnNext(listData -> {
                    switch (listData.state) {
                        case SUCCESS: {
                            analytics.logRequestSuccess(userReviewRequestName);
                            break;
                        }
                        case ERROR: {
                            analytics.logRequestError(userReviewRequestName, listData.error);
                            break;
                        }
                    }
                })
                .replay(1)
                .autoConnect(1, disposable -> subs.add(disposable));
        return submitReviewData;
    }

    /**
     * Same flow and database steps as requestSubmitReview, but edits the existing review given by
     * prm.getReviewId(). Its stream goes into the same submitReviewData field, so it replaces any
     * stream a submit call stored there.
     */
    public Observable<SubmitReviewData> requestModifyReview(ProductReviewModel prm) {
        Preconditions.ensureOnMainThread();
        long reviewId = prm.getReviewId();
        long productId = prm.getProductId();
        // The database writes in the map run on the io scheduler, and the result is observed on
        // the main thread after them.
        submitReviewData = requests.modifyReviews(reviewId,
                productId,
                prm.getRating(),
                prm.getRecommendation(),
                prm.getReviewTitle(),
                prm.getReviewBody(),
                prm.getTagIds())
                .subscribeOn(Schedulers.io())
                .map(response -> {
                    ReviewStats rs = response.getReviewStats();
                    BriteDatabase.Transaction transaction = dbReviewsSummary.getDb().newTransaction();
                    try {
                        dbReviewsSummary.updateStats(rs, response.getUserReview(), productId);
                        transaction.markSuccessful();
                    } finally {
                        transaction.end();
                    }

                    BriteDatabase.Transaction allReviewTrans = dbAllReviews.getDb().newTransaction();
                    try {
                        dbAllReviews.saveById(response.getUserReview(), productId);
                        allReviewTrans.markSuccessful();
                    } finally {
                        allReviewTrans.end();
                    }

                    BriteDatabase.Transaction productTrans = dbProducts.getDb().newTransaction();
                    try {
                        dbProducts.save(productId, rs);
                        productTrans.markSuccessful();
                    } finally {
                        productTrans.end();
                    }
                    return response;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .map(SubmitReviewData::success)
                .startWith(SubmitReviewData.inFlight())
                .onErrorReturn(SubmitReviewData::error)
                .doOnError(e -> subs = null)
                .doOnNext(listData -> {
                    switch (listData.state) {
                        case SUCCESS: {
                            analytics.logRequestSuccess(modifyReviewRequestName);
                            break;
                        }
                        case ERROR: {
                            analytics.logRequestError(modifyReviewRequestName, listData.error);
                            break;
                        }
                    }
                })
                .replay(1)
                .autoConnect(1, disposable -> subs.add(disposable));
        return submitReviewData;
    }

    /**
     * Fetches the review for productId on the io scheduler; the map passes each response through
     * unchanged, and nothing is stored locally.
     */
    private Observable<UserReview> createUserReviewByProductRequest(final long productId) {
        return requests.requestUserReviewByProduct(productId)
                .subscribeOn(Schedulers.io())
                .map(response -> {
                    return response;
                });
    }

    /**
     * Cached state stream for that review, with outcomes logged under the user_review_by_product
     * name.
     */
    public Observable<UserReviewData> requestUserReviewByProduct(long productId) {
        Preconditions.ensureOnMainThread();
        userReviewData = createUserReviewByProductRequest(productId)
                .observeOn(AndroidSchedulers.mainThread())
                .map(UserReviewData::success)
                .startWith(UserReviewData.inFlight())
                .onErrorReturn(UserReviewData::error)
                .doOnError(e -> subs = null)
                .doOnNext(listData -> {
                    switch (listData.state) {
                        case SUCCESS: {
                            analytics.logRequestSuccess(userReviewByProductRequestName);
                            break;
                        }
                        case ERROR: {
                            analytics.logRequestError(userReviewByProductRequestName, listData.error);
                            break;
                        }
                    }
                })
                .replay(1)
                .autoConnect(1, disposable -> subs.add(disposable));

        return userReviewData;
    }

    /**
     * State wrapper emitted by requestReviews and requestAllUserReviews; each factory returns a
     * new instance with the state set, plus either data or error.
     */
    public static class ReviewsData extends BaseRepoData<Reviews> {
        public static ReviewsData inFlight() {
            ReviewsData listData = new ReviewsData();
            listData.state = State.IN_FLIGHT;
            return listData;
        }

        public static ReviewsData error(Throwable throwable) {
            ReviewsData listData = new ReviewsData();
            listData.state = State.ERROR;
            // Only the message is kept, so an exception with no message gives a null error string.
            listData.error = throwable.getMessage();
            return listData;
        }

        public static ReviewsData success(Reviews list) {
            ReviewsData listData = new ReviewsData();
            listData.state = State.SUCCESS;
            listData.data = list;
            return listData;
        }
    }

    /**
     * Each factory stores a new instance in the static field before setting it, so a state that
     * has already been emitted is never changed afterwards.
     */
    public static class LikeReviewData extends BaseRepoData<RateReviewResponse> {
        /**
         * Holds the instance built most recently; every factory call overwrites it and returns the
         * new object.
         */
        private static LikeReviewData likeReviewData = new LikeReviewData();

        /**
         * The factories are package-private, so only code in this package can build these states.
         */
        static LikeReviewData inFlight() {
            likeReviewData = new LikeReviewData();
            likeReviewData.state = State.IN_FLIGHT;
            return likeReviewData;
        }

        static LikeReviewData success(RateReviewResponse data) {
            likeReviewData = new LikeReviewData();
            likeReviewData.state = State.SUCCESS;
            likeReviewData.data = data;
            return likeReviewData;
        }

        static LikeReviewData error(Throwable throwable) {
            likeReviewData = new LikeReviewData();
            likeReviewData.state = State.ERROR;
            likeReviewData.error = throwable.getMessage();
            return likeReviewData;
        }
    }

    /**
     * Each factory stores a new instance in the field before setting it. The field is public and
     * static, so any code can change the state that subscribers are reading.
     */
    public static class SubmitReviewData extends BaseRepoData<UserReviewResponse> {
        public static SubmitReviewData submitReviewData = new SubmitReviewData();

        public static SubmitReviewData inFlight() {
            submitReviewData = new SubmitReviewData();
            submitReviewData.state = State.IN_FLIGHT;
            return submitReviewData;
        }

        public static SubmitReviewData error(Throwable error) {
            submitReviewData = new SubmitReviewData();
            submitReviewData.state = State.ERROR;
            submitReviewData.error = error.getMessage();
            return submitReviewData;
        }

        public static SubmitReviewData success(UserReviewResponse userReviewResponse) {
            submitReviewData = new SubmitReviewData();
            submitReviewData.state = State.SUCCESS;
            submitReviewData.data = userReviewResponse;
            return submitReviewData;
        }
    }

    /**
     * State wrapper for requestUserReviewByProduct; the static field holds the last instance
     * built, and each factory replaces it with a new one.
     */
    public static class UserReviewData extends BaseRepoData<UserReview> {
        private static UserReviewData userReviewData = new UserReviewData();

        public static UserReviewData inFlight() {
            userReviewData = new UserReviewData();
            userReviewData.state = State.IN_FLIGHT;
            return userReviewData;
        }

        public static UserReviewData error(Throwable error) {
            userReviewData = new UserReviewData();
            userReviewData.state = State.ERROR;
            userReviewData.error = error.getMessage();
            return userReviewData;
        }

        public static UserReviewData success(UserReview userReview) {
            userReviewData = new UserReviewData();
            userReviewData.state = State.SUCCESS;
            userReviewData.data = userReview;
            return userReviewData;
        }
    }
}
