/*
 * Keeps a local copy of the user's product lists in step with the server. Each request method
 * issues one TDRequests call and returns a replayed RxJava stream, except deleteRemoteList, which
 * emits the raw response. That stream starts with an IN_FLIGHT state and ends with a SUCCESS or
 * ERROR holder. On success most streams write the reply to the lists, products, ordering, expiry
 * and users tables inside BriteDatabase transactions, update counters or listed-product ids in
 * UserPrefs, and report to analytics under the matching request-name constant. Every stream
 * connects on its first subscriber and parks that connection in subs, which clear() disposes.
 */
package com.evderia.thinkdirtyapp.repositories.Lists;

import com.squareup.sqlbrite3.BriteDatabase;
import com.evderia.thinkdirtyapp.api.TDRequests;
import com.evderia.thinkdirtyapp.di.EnvironmentScope;
import com.evderia.thinkdirtyapp.model.BaseProductListRepo;
import com.evderia.thinkdirtyapp.model.BaseRepoData;
import com.evderia.thinkdirtyapp.model.db.DBProductListOrdering;
import com.evderia.thinkdirtyapp.model.db.Products.DBProducts;
import com.evderia.thinkdirtyapp.model.db.lists.DBListProductExpiry;
import com.evderia.thinkdirtyapp.model.db.lists.DBLists;
import com.evderia.thinkdirtyapp.model.db.user.DBUsers;
import com.evderia.thinkdirtyapp.model.rest.lists.ListItem;
import com.evderia.thinkdirtyapp.model.rest.lists.ListSubscriptionResponse;
import com.evderia.thinkdirtyapp.model.rest.lists.ListedProductIds;
import com.evderia.thinkdirtyapp.model.rest.lists.Lists;
import com.evderia.thinkdirtyapp.model.rest.lists.RenameList;
import com.evderia.thinkdirtyapp.model.rest.products.V4_Product;
import com.evderia.thinkdirtyapp.model.view.ProductExpiryVM;
import com.evderia.thinkdirtyapp.util.Preconditions;
import com.evderia.thinkdirtyapp.util.analytics.Analytics;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import retrofit2.Response;

/**
 * The constructor receives only the network client and the lists table. The other collaborators
 * are field-injected after construction, so they are read only inside the stream lambdas, which
 * run after subscription.
 */
@EnvironmentScope
public class ListsRepository {

    private final TDRequests requests;
    private final DBLists dbLists;
    @Inject
    DBProducts dbProducts;
    @Inject
    DBUsers dbUsers;
    @Inject
    UserPrefs userPrefs;
    @Inject
    DBProductListOrdering dbProductListOrdering;
    @Inject
    Analytics analytics;
    @Inject
    DBListProductExpiry dbListProductExpiry;
    @Inject
    BaseProductListRepo baseProductListRepo;

    /**
     * Keys passed to analytics, one per request kind, so the success and error events of a call
     * share a key.
     */
    private static final String bathroomListRequestName = "bathroom_list";
    private static final String listsRequestName = "lists";
    private static final String listItemRequestName = "list_item";
    private static final String createListRequestName = "create_list";
    private static final String renameListRequestName = "rename_list";
    private static final String deleteListRequestName = "delete_list";
    private static final String expiredProductsRequestName = "expired_products_list";
    private static final String productListSubscriptionRequestName = "product_list_subscription";
    private static final String insertProductToListRequestName = "insert_product_to_list";
    private static final String removeProductFromListRequestName = "remove_product_from_list";
    private static final String bulkProductListUpdateRequestName = "bulk_product_lists_update";

    @Inject
    public ListsRepository(TDRequests requests, DBLists dbLists) {
        this.requests = requests;
        this.dbLists = dbLists;
    }

    /**
     * Constant names are sent verbatim through toString(), so the lower-case spelling is exactly
     * what the server receives; for example, rating is sent as "rating".
     */
    public enum SortBy {
        created_at, rating
    }

    public enum SortDirection {
        asc, desc
    }

    /**
     * Each field holds the stream most recently built by a request method, and each new call
     * replaces it. listItemData is shared by requestListItem, sortListItem and
     * requestBathroomList, so the latest of those calls wins.
     */
    private Observable<ListsData> listsData;
    private Observable<ListItemData> listItemData;
    private Observable<ListData> listData;
    private Observable<ListSubscriptionData> listSubscriptionData;

    /**
     * Connection of the most recently connected replayed stream. Every autoConnect callback
     * overwrites it, so clear() can dispose only the last one, and earlier connections keep
     * running.
     */
    private Disposable subs;

    /**
     * Disposing the connection cuts the upstream request, so no further states reach subscribers
     * of that stream, and the cached streams are dropped.
     */
    public void clear () {
        listsData = null;
        listItemData = null;
        listData = null;

        if (subs != null) subs.dispose();
    }

    /**
     * One shared static instance serves every call. Each factory sets the state plus its own field
     * and returns the same object, so data or an error message from an earlier emission stays
     * until overwritten, and anyone holding the object sees later changes.
     */
    public static class ListsData extends BaseRepoData<List<Lists>> {
        private static final ListsData listsData = new ListsData();

        public static ListsData inFlight () {
            listsData.state = State.IN_FLIGHT;
            return listsData;
        }

        /**
         * Only the message is kept, so a throwable without a message leaves error null while state
         * is ERROR.
         */
        public static ListsData error (Throwable throwable) {
            listsData.state = State.ERROR;
            listsData.error = throwable.getMessage();
            return listsData;
        }

        public static ListsData success(List<Lists> data) {
            listsData.state = State.SUCCESS;
            listsData.data = data;
            return listsData;
        }

    }

    public Observable<ListsData> requestLists() {
        Preconditions.ensureOnMainThread();
        // Because observeOn(main) sits before map, the shelf scan and the table rewrite run on the
        // main thread. subscribeOn moves only the subscription to the request onto io.
        // onErrorReturn turns any failure, including one thrown inside map, into a single ERROR
        // state and completes the stream.
        listsData = requests.requestLists()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .map(data -> {
                    // List id 0 is the user's bathroom shelf
                    for (Lists list : data) {
                        // The first list whose listId is 0 supplies its id, not its listId, as the
                        // shelf id. If no list matches, the stored shelf id is left unchanged.
                        if (list.getListId() == 0) {
                            userPrefs.setUserBathroomShelfId(list.getId());
                            break;
                        }
                    }

                    // The delete and the re-insert share one transaction. end() without
                    // markSuccessful rolls back, so a failing save restores the previous rows
                    // instead of leaving the table empty or half filled.
                    BriteDatabase.Transaction tx = dbLists.getDb().newTransaction();
                    try {
                        dbLists.deleteAll();
                        for (Lists list : data) {
                            dbLists.save(list);
                        }
                        tx.markSuccessful();
                    } finally {
                        tx.end();
                    }

            return data;
        })
                .map(ListsData::success)
                .startWith(ListsData.inFlight())
                .onErrorReturn(ListsData::error)
                .doOnError(throwable -> subs = null)
                .doOnNext(state -> {
                    // IN_FLIGHT, always emitted first by startWith, is not logged. Only the
                    // terminal state reaches analytics.
                    switch (state.state) {
                        case SUCCESS:
                            analytics.logRequestSuccess(listsRequestName);
                            break;
                        case ERROR:
                            analytics.logRequestError(listsRequestName, state.error);
                            break;
                        default:
                            break;
                    }
                })
                .replay(1)
                .autoConnect(1, disposable -> subs = disposable);

        return listsData;
    }

    /**
     * Same shared-instance scheme as ListsData. requestListItem, sortListItem, requestBathroomList
     * and requestExpiredProducts all return this one object, so states from overlapping requests
     * overwrite each other.
     */
    public static class ListItemData extends BaseRepoData<ListItem> {
        private static final ListItemData listItemData = new ListItemData();

        public static ListItemData inFlight () {
            listItemData.state = State.IN_FLIGHT;
            return listItemData;
        }

        public static ListItemData error (Throwable throwable) {
            listItemData.state = State.ERROR;
            listItemData.error = throwable.getMessage();
            return listItemData;
        }

        public static ListItemData success(ListItem data) {
            listItemData.state = State.SUCCESS;
            listItemData.data = data;
            return listItemData;
        }

    }

    /**
     * Fetches one page of a list and stores its products through baseProductListRepo. The page
     * number is passed on unchanged, and storage runs on the main thread after observeOn.
     */
    public Observable<ListItemData> requestListItem(long listId, int page) {
        Preconditions.ensureOnMainThread();
        listItemData = requests.requestList(listId, page)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .map(data -> {
                    // A reply whose listId is 0 is the bathroom shelf and is filed under
                    // BATHROOM_LIST with a null list id. Any other reply goes under LIST, keyed by
                    // the requested listId rather than any id in the reply.
                    DBProductListOrdering.SectionName sectionName = DBProductListOrdering.SectionName.LIST;
                    if (data.getListId() == 0) {
                        sectionName = DBProductListOrdering.SectionName.BATHROOM_LIST;
                        baseProductListRepo.saveProducts(data.getProducts(), page, 20, sectionName, null);
                    } else {
                        baseProductListRepo.saveProducts(data.getProducts(), page, 20, sectionName, listId);
                    }
                    return data;
                })
                .map(ListItemData::success)
                .startWith(ListItemData.inFlight())
                .onErrorReturn(ListItemData::error)
                .doOnError(throwable -> subs = null)
                .doOnNext(state -> {
                    switch (state.state) {
                        case SUCCESS:
                            analytics.logRequestSuccess(listItemRequestName);
                            break;
                        case ERROR:
                            analytics.logRequestError(listItemRequestName, state.error);
                            break;
                        default:
                            break;
                    }
                })
                .replay(1)
                .autoConnect(1, disposable -> subs = disposable);

        return listItemData;
    }

    /**
     * Stores the reply the same way as requestListItem, but asks the server for a sort order; for
     * example, rating with desc is sent as "rating" and "desc". The stream replaces listItemData,
     * so it shares that slot with plain page requests.
     */
    public Observable<ListItemData> sortListItem(long listId, int page, SortBy sortBy, SortDirection direction) {
        Preconditions.ensureOnMainThread();
        listItemData = requests.sortList(listId, page, sortBy.toString(), direction.toString())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .map(data -> {
                    DBProductListOrdering.SectionName sectionName = DBProductListOrdering.SectionName.LIST;
                    if (data.getListId() == 0) {
                        sectionName = DBProductListOrdering.SectionName.BATHROOM_LIST;
                        baseProductListRepo.saveProducts(data.getProducts(), page, 20, sectionName, null);
                    } else {
                        baseProductListRepo.saveProducts(data.getProducts(), page, 20, sectionName, listId);
                    }
                    return data;
                })
                .map(ListItemData::success)
                .startWith(ListItemData.inFlight())
                .onErrorReturn(ListItemData::error)
                .doOnError(throwable -> subs = null)
                .doOnNext(state -> {
                    switch (state.state) {
                        case SUCCESS:
                            analytics.logRequestSuccess(listItemRequestName);
                            break;
                        case ERROR:
                            analytics.logRequestError(listItemRequestName, state.error);
                            break;
                        default:
                            break;
                    }
                })
                .replay(1)
                .autoConnect(1, disposable -> subs = disposable);

        return listItemData;
    }

    /**
     * Shared by createRemoteList and renameList, so both return the same mutable instance,
     * following the same pattern as ListsData.
     */
    public static class ListData extends BaseRepoData<Lists> {
        private static ListData listItemData = new ListData();

        public static ListData inFlight () {
            listItemData.state = State.IN_FLIGHT;
            return listItemData;
        }

        public static ListData error (Throwable throwable) {
            listItemData.state = State.ERROR;
            listItemData.error = throwable.getMessage();
            return listItemData;
        }

        public static ListData success(Lists data) {
            listItemData.state = State.SUCCESS;
            listItemData.data = data;
            return listItemData;
        }

    }

    public Observable<ListData> createRemoteList(String name) {
        Preconditions.ensureOnMainThread();
        listData = requests.addListToRemoteServer(name)
                .subscribeOn(Schedulers.io())
                .map(data -> {
                    BriteDatabase.Transaction tx = dbLists.getDb().newTransaction();
                    try {
                        dbLists.save(data);
                        // The value returned by incrementing the prefs counter is written to the
                        // current user's row. The user row and the new list row commit or roll
                        // back together.
                        dbUsers.updateListCount(userPrefs.incrementListsCount(), userPrefs.getUserId());
                        tx.markSuccessful();
                    } finally {
                        tx.end();
                    }
                    return data;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .map(ListData::success)
                .startWith(ListData.inFlight())
                .onErrorReturn(ListData::error)
                .doOnError(throwable -> subs = null)
                .doOnNext(state -> {
                    switch (state.state) {
                        case SUCCESS:
                            analytics.logRequestSuccess(createListRequestName);
                            break;
                        case ERROR:
                            analytics.logRequestError(createListRequestName, state.error);
                            break;
                        default:
                            break;
                    }
                })
                .replay(1)
                .autoConnect(1, disposable -> subs = disposable);

        return listData;
    }

    /**
     * Runs without the main-thread check and returns a local stream, leaving the listData field as
     * it was. The list the server returns replaces the stored row.
     */
    public Observable<ListData> renameList(Long listId, RenameList newListName) {
        Observable<ListData> listData = requests.renameList(listId, newListName)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .map(data -> {
                    BriteDatabase.Transaction tx = dbLists.getDb().newTransaction();
                    try {
                        dbLists.save(data);
                        tx.markSuccessful();
                    } finally {
                        tx.end();
                    }
                    return data;
                })
                .map(ListData::success)
                .startWith(ListData.inFlight())
                .onErrorReturn(ListData::error)
                .doOnError(throwable -> {
                    analytics.logRequestError(renameListRequestName, throwable.getMessage());
                })
                .doOnNext(state -> {
                    // Only SUCCESS is logged in this stream.
                    if (state.state == BaseRepoData.State.SUCCESS) {
                        analytics.logRequestSuccess(renameListRequestName);
                    }
                })
                .replay(1)
                .autoConnect(1, disposable -> subs = disposable);
        return listData;
    }

    /**
     * Emits the raw response with no state wrapping or error mapping, so a network failure reaches
     * the subscriber as onError. An HTTP failure arrives as a normal item and is only logged.
     */
    public Observable<Response<Void>> deleteRemoteList(long listId) {
        Preconditions.ensureOnMainThread();
        Observable<Response<Void>> listData = requests.deleteListFromRemoteServer(listId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnNext(data -> {
                    // isSuccessful means a 2xx status. Only then are the local row removed and the
                    // list count decremented, in one transaction.
                    if(data.isSuccessful()) {
                        analytics.logRequestSuccess(deleteListRequestName);

                        BriteDatabase.Transaction tx = dbLists.getDb().newTransaction();
                        try {
                            dbLists.delete(listId);
                            dbUsers.updateListCount(userPrefs.decrementListsCount(), userPrefs.getUserId());
                            tx.markSuccessful();
                        } finally {
                            tx.end();
                        }

                    } else {
                        analytics.logRequestError(deleteListRequestName, data.message());
                    }
                })
                .replay(1)
                .autoConnect(1, disposable -> subs = disposable);

        return listData;
    }

    /**
     * Shared by deleteProductFromRemoteServerList and bulkUpdateProductListSubs, following the
     * same single-instance scheme as ListsData.
     */
    public static class ListedProductIdsData extends BaseRepoData<ListedProductIds> {
        private static final ListedProductIdsData listedProductIdsData = new ListedProductIdsData();

        public static ListedProductIdsData inFlight () {
            listedProductIdsData.state = State.IN_FLIGHT;
            return listedProductIdsData;
        }

        public static ListedProductIdsData error (Throwable throwable) {
            listedProductIdsData.state = State.ERROR;
            listedProductIdsData.error = throwable.getMessage();
            return listedProductIdsData;
        }

        public static ListedProductIdsData success(ListedProductIds data) {
            listedProductIdsData.state = State.SUCCESS;
            listedProductIdsData.data = data;
            return listedProductIdsData;
        }

    }

    /**
     * Removes one product from a list on the server, then mirrors the removal in the ordering
     * table, the product row and the stored list, in that order.
     */
    public Observable<ListedProductIdsData> deleteProductFromRemoteServerList(ListItem listItem,
                                                   V4_Product product, int productIndex, int originalProductIndex,
                                                            DBProductListOrdering.SectionName sectionName) {
        Preconditions.ensureOnMainThread();
        Observable<ListedProductIdsData> listedProductIdData = requests.deleteProductFromRemoteServerList(listItem.getId(), product.getId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .map(data -> {
                    // The reply carries the full set of listed product ids, which replaces the
                    // stored set as strings; for example, [12, 40] becomes {"12", "40"}, and
                    // duplicates collapse.
                    Set<String> newIds = new HashSet<>();
                    for (Long id : data.getListedProductIds()) {
                        newIds.add(String.valueOf(id));
                    }
                    userPrefs.setListedProductIds(newIds);

                    // Three separate transactions, each committed before the next opens. A failure
                    // in a later one leaves the earlier writes in place and ends the stream in
                    // ERROR.
                    BriteDatabase.Transaction tx0 = dbProductListOrdering.getDb().newTransaction();
                    try {
                        dbProductListOrdering.deleteProduct(product.getId(), listItem.getId(), sectionName);
                        tx0.markSuccessful();
                    } finally {
                        tx0.end();
                    }

                    BriteDatabase.Transaction tx1 = dbProducts.getDb().newTransaction();
                    try {
                        dbProducts.save(product);
                        tx1.markSuccessful();
                    } finally {
                        tx1.end();
                    }

                    // remove(int) removes by position, so originalProductIndex must lie inside the
                    // in-memory product list. Otherwise an IndexOutOfBoundsException ends the
                    // stream in ERROR after the first two writes have committed. The caller's
                    // listItem object is changed in place.
                    listItem.getProducts().remove(originalProductIndex);
                    BriteDatabase.Transaction tx2 = dbLists.getDb().newTransaction();
                    try {
                        dbLists.save(listItem);
                        tx2.markSuccessful();
                    } finally {
                        tx2.end();
                    }

                    return data;
                })
                .map(ListedProductIdsData::success)
                .startWith(ListedProductIdsData.inFlight())
                .onErrorReturn(ListedProductIdsData::error)
                .doOnError(throwable -> {
                    analytics.logRequestError(removeProductFromListRequestName, throwable.getMessage());
                })
                .doOnNext(state -> {
                    if (state.state == BaseRepoData.State.SUCCESS) {
                        analytics.logRequestSuccess(removeProductFromListRequestName);
                    }
                })
                .replay(1)
                .autoConnect(1, disposable -> subs = disposable);
        return listedProductIdData;
    }

    /**
     * Fetches one page of the bathroom shelf, stores the list row and product expiries in one
     * transaction, then files the products under BATHROOM_LIST with no list id.
     */
    public Observable<ListItemData> requestBathroomList(int page) {
        Preconditions.ensureOnMainThread();
        listItemData = requests.requestBathroomList(page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(data -> {
                    // Only the first page can set the shelf id, and only when the reply marks
                    // itself as the shelf.
                    if (page == 1) {
                        if (data.getIsBathroomShelf()) {
                            userPrefs.setUserBathroomShelfId(data.getId());
                        }
                    }

                    BriteDatabase.Transaction tx = dbLists.getDb().newTransaction();
                    try {
                        dbLists.save(data);
                        // Page 1 clears every stored expiry before adding its own, and later pages
                        // only append. Requesting pages in order from 1 therefore rebuilds the
                        // table for the whole shelf.
                        if (page == 1) dbListProductExpiry.deleteAll();
                        for (V4_Product product : data.getProducts()) {
                            // Products without expiry data add no expiry row.
                            if (product.getListProductExpiry() != null) {
                                dbListProductExpiry.save(ProductExpiryVM.Companion.map(product));
                            }
                        }
                        tx.markSuccessful();
                    } finally {
                        tx.end();
                    }

                    // The ordering is saved outside the transaction above. It can therefore fail
                    // after the list row and expiries have committed, and that failure still ends
                    // the stream in ERROR.
                    baseProductListRepo.saveProducts(data.getProducts(), page, 20, DBProductListOrdering.SectionName.BATHROOM_LIST, null);
                    return data;
                })
                .map(ListItemData::success)
                .startWith(ListItemData.inFlight())
                .onErrorReturn(ListItemData::error)
                .doOnError(throwable -> subs = null)
                .doOnNext(state -> {
                    switch (state.state) {
                        case SUCCESS:
                            analytics.logRequestSuccess(bathroomListRequestName);
                            break;
                        case ERROR:
                            analytics.logRequestError(bathroomListRequestName, state.error);
                            break;
                        default:
                            break;
                    }
                })
                .replay(1)
                .autoConnect(1, disposable -> subs = disposable);

        return listItemData;
    }

    /**
     * Returns a local stream, so the listItemData field is left alone, and runs without the thread
     * check. Each page is filed under EXPIRED_PRODUCTS with no list id.
     */
    public Observable<ListItemData> requestExpiredProducts(int page) {
        Observable<ListItemData> listItemData = requests.requestExpiredProducts(page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(data -> {
                    baseProductListRepo.saveProducts(data.getProducts(), page, 20, DBProductListOrdering.SectionName.EXPIRED_PRODUCTS, null);
                    return data;
                })
                .map(ListItemData::success)
                .startWith(ListItemData.inFlight())
                .onErrorReturn(ListItemData::error)
                .doOnError(throwable -> subs = null)
                .doOnNext(state -> {
                    switch (state.state) {
                        case SUCCESS:
                            analytics.logRequestSuccess(expiredProductsRequestName);
                            break;
                        case ERROR:
                            analytics.logRequestError(expiredProductsRequestName, state.error);
                            break;
                        default:
                            break;
                    }
                })
                .replay(1)
                .autoConnect(1, disposable -> subs = disposable);

        return listItemData;
    }

    /**
     * Same single-instance scheme as ListsData, used only by requestProductListSubscription.
     */
    public static class ListSubscriptionData extends BaseRepoData<ListSubscriptionResponse> {
        private static final ListSubscriptionData listSubscriptionData = new ListSubscriptionData();

        public static ListSubscriptionData inFlight () {
            listSubscriptionData.state = State.IN_FLIGHT;
            return listSubscriptionData;
        }

        public static ListSubscriptionData error (Throwable throwable) {
            listSubscriptionData.state = State.ERROR;
            listSubscriptionData.error = throwable.getMessage();
            return listSubscriptionData;
        }

        public static ListSubscriptionData success(ListSubscriptionResponse data) {
            listSubscriptionData.state = State.SUCCESS;
            listSubscriptionData.data = data;
            return listSubscriptionData;
        }

    }

    /**
     * Read-only: the reply is wrapped into states and logged, with no database or prefs writes.
     */
    public Observable<ListSubscriptionData> requestProductListSubscription (Long listId) {
        Preconditions.ensureOnMainThread();
        listSubscriptionData = requests.requestProductListSubscription(listId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .map(ListSubscriptionData::success)
                .startWith(ListSubscriptionData.inFlight())
                .onErrorReturn(ListSubscriptionData::error)
                .doOnError(throwable -> subs = null)
                .doOnNext(state -> {
                    switch (state.state) {
                        case SUCCESS:
                            analytics.logRequestSuccess(productListSubscriptionRequestName);
                            break;
                        case ERROR:
                            analytics.logRequestError(productListSubscriptionRequestName, state.error);
                            break;
                        default:
                            break;
                    }
                })
                .replay(1)
                .autoConnect(1, disposable -> subs = disposable);

        return listSubscriptionData;
    }


    /**
     * Sends the product id with the chosen list ids. On reply it replaces the stored listed ids,
     * saves the product, and, if the shown listItem is not among listIds, drops the product from
     * it and updates the ordering.
     */
    public Observable<ListedProductIdsData> bulkUpdateProductListSubs (V4_Product product, List<Long> listIds, DBProductListOrdering.SectionName sectionName, ListItem listItem, int productIndex) {
        Observable<ListedProductIdsData> listedProductIdsData = requests.bulkUpdateProductListsSubs(product.getId(), listIds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(response -> {
                    // Same conversion as on removal: each returned id is stored as its decimal
                    // string, replacing the previous set.
                    Set<String> newIds = new HashSet<>();
                    for (Long listId : response.getListedProductIds()) {
                        newIds.add(String.valueOf(listId));
                    }
                    userPrefs.setListedProductIds(newIds);

                    BriteDatabase.Transaction tx = dbProducts.getDb().newTransaction();
                    try {
                        dbProducts.save(product);
                        tx.markSuccessful();
                    } finally {
                        tx.end();
                    }

                    // A null listItem skips the local list update. So does a listItem whose id is
                    // in listIds, since the product stays in that list.
                    if (listItem != null && (!listIds.contains(listItem.getId()))) {
                        // productIndex must be a valid position in listItem's products, or the
                        // call throws and ends in an ERROR state. Both transactions are opened
                        // after this removal, and each is ended in its own finally block; a list
                        // save that throws ends tx1 at once, as its try is then never reached.
                        listItem.getProducts().remove(productIndex);
                        BriteDatabase.Transaction tx0 = dbLists.getDb().newTransaction();
                        BriteDatabase.Transaction tx1 = dbProductListOrdering.getDb().newTransaction();
                        try {
                            dbLists.save(listItem);
                            tx0.markSuccessful();
                        } catch (RuntimeException e) {
                            tx1.end();
                            throw e;
                        } finally {
                            tx0.end();
                        }

                        try {
                            // Runs after the list save has committed. If it throws, the saved list
                            // keeps the removal while the ordering rolls back, and the stream ends
                            // in ERROR.
                            dbProductListOrdering.updateProductList(product.getId(), listIds, listItem, sectionName);
                            tx1.markSuccessful();
                        } finally {
                            tx1.end();
                        }

                    }

                    return response;
                })
                .map(ListedProductIdsData::success)
                .startWith(ListedProductIdsData.inFlight())
                .onErrorReturn(ListedProductIdsData::error)
                .doOnError(throwable -> subs = null)
                .doOnNext(state -> {
                    // IN_FLIGHT matches neither branch, so only the terminal state is logged.
                    if (state.state == BaseRepoData.State.SUCCESS) {
                        analytics.logRequestSuccess(bulkProductListUpdateRequestName);
                    } else if (state.state == BaseRepoData.State.ERROR) {
                        analytics.logRequestError(bulkProductListUpdateRequestName, state.error);
                    }
                })
                .replay(1)
                .autoConnect(1, disposable -> subs = disposable);

        return listedProductIdsData;
    }
}
