/*
 * Fetches product lists from the API, saves their products locally through baseProductListRepo
 * under a section name, and returns each request as an Observable of ListItemData. The request
 * types are a list by id, a sorted list, the bathroom shelf and expired products. Each stream
 * emits InFlight first, then one Success or Error, and is logged through RequestLogger.
 * replay(1).autoConnect(1) starts the request on the first subscription, hands later subscribers
 * the latest state, and puts the connection into subs so clear() cancels every running request.
 */
package com.evderia.thinkdirtyapp.repositories.lists

import com.evderia.thinkdirtyapp.api.TDRequests
import com.evderia.thinkdirtyapp.model.BaseProductListRepo
import com.evderia.thinkdirtyapp.model.BaseResponse
import com.evderia.thinkdirtyapp.model.db.lists.DBListProductExpiry
import com.evderia.thinkdirtyapp.model.db.lists.DBLists
import com.evderia.thinkdirtyapp.model.db.products.DBProductListOrdering
import com.evderia.thinkdirtyapp.model.rest.lists.ListItem
import com.evderia.thinkdirtyapp.model.view.ProductExpiryVM
import com.evderia.thinkdirtyapp.repositories.BaseRepository
import com.evderia.thinkdirtyapp.repositories.RequestLogger
import com.evderia.thinkdirtyapp.util.analytics.Analytics
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class ProductListRepository @Inject constructor(
    tdRequests: TDRequests,
    userPrefs: UserPrefs,
    analytics: Analytics,
    private val baseProductListRepo: BaseProductListRepo,
    private val dbLists: DBLists,
    private val dbListProductExpiry: DBListProductExpiry
) : BaseRepository(tdRequests, userPrefs, analytics) {

    /**
     * Request names tag the RequestLogger analytics entries for each endpoint; sortListItem shares
     * the list_item name with requestListItem.
     */
    private val listItemRequestName = "list_item"
    private val bathroomListRequestName = "bathroom_list"
    private val expiredProductsRequestName = "expired_products_list"

    /**
     * clear() empties this container but leaves it usable, so the repository can start new
     * requests afterwards.
     */
    private var subs = CompositeDisposable()

    override fun clear() {
        subs.clear()
    }

    // Every call creates and returns a new instance.
    class ListItemData : BaseResponse<ListItem>() {
        companion object {
            fun inFlight(): ListItemData {
                val listItemData = ListItemData()
                listItemData.state = BaseResponse.State.InFlight
                return listItemData
            }

            /**
             * An error carries only the throwable, and success carries only the list item; each
             * sets its own state.
             */
            fun error(throwable: Throwable): ListItemData {
                val listItemData = ListItemData()
                listItemData.state = BaseResponse.State.Error
                listItemData.error = throwable
                return listItemData
            }

            fun success(listItem: ListItem): ListItemData {
                val listItemData = ListItemData()
                listItemData.state = BaseResponse.State.Success
                listItemData.data = listItem
                return listItemData
            }
        }
    }

    /**
     * The page goes both to the API and to saveProducts, so stored ordering follows the page being
     * loaded.
     */
    fun requestListItem(listId: Long, page: Int): Observable<ListItemData> =
        requestProductList(requests.requestList(listId, page), page, listId)

    fun sortListItem(
        listId: Long,
        page: Int,
        sortBy: ListsRepository.SortBy,
        sortDirection: ListsRepository.SortDirection
    ): Observable<ListItemData> =
        requestProductList(requests.sortList(listId, page, sortBy.toString(), sortDirection.toString()), page, listId)

    /**
     * observeOn comes before map, so the saving step runs on the main thread while the request
     * itself subscribes on io. Any throw from the request or from saving becomes one Error item
     * after InFlight, so subscribers never receive onError.
     */
    private fun requestProductList(observable: Observable<ListItem>, page: Int, listId: Long): Observable<ListItemData> {
        return observable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .map {
                // This section name is used only in the else branch below.
                val sectionName = DBProductListOrdering.SectionName.LIST
                // A response without a list id is stored as the bathroom shelf
                if (it.listId == 0L) {
                    // The requested id is stored, not the response's: requesting list 42 and
                    // getting listId 0 sets the shelf id to 42.
                    userPrefs.userBathroomShelfId = listId
                    baseProductListRepo.saveProducts(it.products, page, DBProductListOrdering.SectionName.BATHROOM_LIST, listId)
                } else {
                    baseProductListRepo.saveProducts(it.products, page, sectionName, listId)
                }
                it
            }
            .map { ListItemData.success(it) }
            .startWith(ListItemData.inFlight())
            .onErrorReturn { ListItemData.error(it) }
            .doOnNext(object : RequestLogger(analytics, listItemRequestName) {})
            .replay(1)
            .autoConnect(1) { subs.add(it) }
    }

    fun requestBathroomList(page: Int): Observable<ListItemData> =
        requests.requestBathroomList(page)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                // Only page 1 of a bathroom shelf updates the stored id and name; a null name
                // throws here and surfaces as an Error item.
                if (page == 1 && it.isBathroomShelf) {
                    userPrefs.userBathroomShelfId = it.id
                    userPrefs.setUserBathroomShelfName(it.name!!)
                }
                // The list save, the expiry reset and the expiry saves share one transaction;
                // markSuccessful is reached only if all of them succeed, and end() always runs.
                dbLists.db.newTransaction().run {
                    try {
                        dbLists.save(it)
                        // Page 1 wipes every stored expiry so a refresh starts empty, while later
                        // pages only add to it.
                        if (page == 1) dbListProductExpiry.deleteAll()
                        it.products.forEach {
                            if (it.listProductExpiry != null) dbListProductExpiry.save(ProductExpiryVM.map(it))
                        }
                        markSuccessful()
                    } finally {
                        end()
                    }
                }
                // This runs outside the transaction and reads the shelf id from prefs, which page
                // 1 may just have set above.
                baseProductListRepo.saveProducts(it.products, page, DBProductListOrdering.SectionName.BATHROOM_LIST, userPrefs.userBathroomShelfId)
                it
            }
        .map { ListItemData.success(it) }
        .startWith(ListItemData.inFlight())
        .onErrorReturn { ListItemData.error(it) }
        .doOnNext(object : RequestLogger(analytics, bathroomListRequestName){})
        .replay(1)
        .autoConnect(1) { subs.add(it) }

    fun requestExpiredProducts(page: Int): Observable<ListItemData> =
        requests.requestExpiredProducts(page)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                // Expired products belong to no list, so they are saved with a null list id under
                // their own section.
                baseProductListRepo.saveProducts(it.products, page, DBProductListOrdering.SectionName.EXPIRED_PRODUCTS, null)
                it
            }
            .map { ListItemData.success(it) }
            .startWith(ListItemData.inFlight())
            .onErrorReturn { ListItemData.error(it) }
            .doOnNext(object : RequestLogger(analytics, expiredProductsRequestName){})
            .replay(1)
            .autoConnect(1) { subs.add(it) }
}
