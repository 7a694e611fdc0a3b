/*
 * Wraps three list-editing server calls (removing one product from a list, replacing the set of
 * lists a product belongs to, and bulk-removing products from a list) as hot Observables of a
 * single shared status object. Each stream emits InFlight first. On success it writes the result
 * into the local database inside one transaction, and the first two also write it into user prefs,
 * before emitting Success. A failure becomes an Error emission instead of ending the stream with
 * an error. Each stream replays its latest emission to late subscribers, and its upstream
 * connection is kept in subs so clear() can dispose it.
 */
package com.evderia.thinkdirtyapp.repositories.lists

import com.evderia.thinkdirtyapp.api.TDRequests
import com.evderia.thinkdirtyapp.model.BaseResponse
import com.evderia.thinkdirtyapp.model.db.lists.DBLists
import com.evderia.thinkdirtyapp.model.db.products.DBProductListOrdering
import com.evderia.thinkdirtyapp.model.db.products.DBProducts
import com.evderia.thinkdirtyapp.model.rest.lists.BulkDestroyProducts
import com.evderia.thinkdirtyapp.model.rest.lists.ListItem
import com.evderia.thinkdirtyapp.model.rest.lists.ListedProductIds
import com.evderia.thinkdirtyapp.model.rest.products.Product
import com.evderia.thinkdirtyapp.repositories.BaseRepository
import com.evderia.thinkdirtyapp.repositories.RequestLogger
import com.evderia.thinkdirtyapp.util.analytics.Analytics
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class ProductListConfigRepository
@Inject
constructor(
  tdRequests: TDRequests,
  userPrefs: UserPrefs,
  analytics: Analytics,
  private val dbProducts: DBProducts,
  private val dbProductListOrdering: DBProductListOrdering,
  private val dbLists: DBLists
) : BaseRepository(tdRequests, userPrefs, analytics) {

  // A single shared response instance whose state is updated and re-emitted
  object ListedProductIdsData : BaseResponse<ListedProductIds>() {
    /**
     * Alias for the singleton, so each builder below mutates and returns the one shared instance.
     */
    private val listedProductIdsData = this

    /**
     * Every stream from this repository emits this same object, so its state reflects whichever
     * call changed it last.
     */
    fun inFlight(): ListedProductIdsData {
      listedProductIdsData.state = BaseResponse.State.InFlight
      return listedProductIdsData
    }

    /**
     * data is left as set by any earlier success, so subscribers should check state before reading
     * data.
     */
    fun error(throwable: Throwable): ListedProductIdsData {
      listedProductIdsData.state = BaseResponse.State.Error
      listedProductIdsData.error = throwable
      return listedProductIdsData
    }

    fun success(listedProductIds: ListedProductIds): ListedProductIdsData {
      listedProductIdsData.state = BaseResponse.State.Success
      listedProductIdsData.data = listedProductIds
      return listedProductIdsData
    }
  }

  // Collects the connections made by autoConnect in all three methods.
  private val subs = CompositeDisposable()
  private val removeProductFromListRequestName = "remove_product_from_list"
  private val bulkProductListUpdateRequestName = "bulk_product_lists_update"
  private val bulkDeleteProductsFromListRequestName = "bulk_delete_products_from_list"

  // clear() disposes the tracked requests but leaves subs usable for later calls.
  override fun clear() {
    subs.clear()
  }

  // position must be the index of product in listItem.products; an out-of-range index throws after
  // prefs are already updated, and the stream then emits Error.
  fun deleteProductFromRemoteServerList(
    listItem: ListItem,
    product: Product,
    position: Int,
    sectionName: DBProductListOrdering.SectionName
  ): Observable<ListedProductIdsData> {
    // The request runs on the io scheduler, while the map below, with its prefs and database
    // writes, runs on the main thread because observeOn sits above it.
    return requests.deleteProductFromRemoteServerList(listItem.id, product.id)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .map { listedProductIds: ListedProductIds ->
          // Update cache with fresh ids for this user
          val freshListedProductIds = HashSet<String>()
          // The response carries every listed product id for the user, and it replaces the cached
          // set wholesale: for example, ids 12 and 40 become {"12", "40"}.
          listedProductIds.listedProductIds.forEach {
            freshListedProductIds.add(it.toString())
          }
          userPrefs.listedProductIds = freshListedProductIds
          (listItem.products as MutableList<Product>).removeAt(position)
          // If any write throws, markSuccessful is skipped, but end still runs through finally,
          // and the exception reaches onErrorReturn.
          val dbTransaction = dbProductListOrdering.db.newTransaction()
          try {
            dbProductListOrdering.deleteProduct(product.id, listItem.id, sectionName)
            dbProducts.save(product)
            dbLists.save(listItem)
            dbTransaction.markSuccessful()
          } finally {
            dbTransaction.end()
          }
          listedProductIds
        }
        .map(ListedProductIdsData::success)
        .startWith(ListedProductIdsData.inFlight())
        .onErrorReturn(ListedProductIdsData::error)
        .doOnNext(object : RequestLogger(analytics, removeProductFromListRequestName) {})
        .replay(1)
        .autoConnect(1) { disposable -> subs.add(disposable) }
  }

  fun bulkUpdateProductListSubs(
    product: Product,
    subscribedIds: List<Long>,
    sectionName: DBProductListOrdering.SectionName?,
    listItem: ListItem?,
    position: Int
  ): Observable<ListedProductIdsData> {
    // Same threading as above: the request runs on io, and the map runs on the main thread.
    return requests.bulkUpdateProductListsSubs(product.id, subscribedIds)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .map { listedProductIds: ListedProductIds ->
          // Update cache with fresh ids for this user
          val freshListedProductIds = HashSet<String>()
          listedProductIds.listedProductIds.forEach {
            freshListedProductIds.add(it.toString())
          }
          userPrefs.listedProductIds = freshListedProductIds

          val dbTransaction = dbProducts.db.newTransaction()
          try {
            dbProducts.save((product))
            // Only a list the product was dropped from is edited: with subscribedIds [3, 7], a
            // listItem with id 5 loses the product at position, but one with id 7 is left as is.
            if (listItem != null && !subscribedIds.contains(listItem.id)) {
              (listItem.products as MutableList<Product>).removeAt(position)
              dbLists.save(listItem)
              dbProductListOrdering.updateProductList(product.id, subscribedIds.toMutableList(),
                  listItem, sectionName)
            }
            dbTransaction.markSuccessful()
          } finally {
            dbTransaction.end()
          }
          listedProductIds
        }
        .map(ListedProductIdsData::success)
        .startWith(ListedProductIdsData.inFlight())
        .onErrorReturn(ListedProductIdsData::error)
        .doOnNext(object : RequestLogger(analytics, bulkProductListUpdateRequestName) {})
        .replay(1)
        .autoConnect(1) { disposable -> subs.add(disposable) }
  }

  // Unlike the other two methods, this one touches neither userPrefs nor any in-memory list, only
  // the stored ordering.
  fun bulkDeleteProductsFromList(
    bulkDestroyProducts: BulkDestroyProducts,
    sectionName: DBProductListOrdering.SectionName
  ): Observable<ListedProductIdsData> {
    return requests.bulkDeleteProductsFromList(bulkDestroyProducts)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .map {
          val dbTransaction = dbProductListOrdering.db.newTransaction()
          try {
            bulkDestroyProducts.productIds.forEach {
              dbProductListOrdering
                  .deleteProduct(it.toLong(), bulkDestroyProducts.listId, sectionName)
            }
            dbTransaction.markSuccessful()
          } finally {
            dbTransaction.end()
          }
          // This `it` is the server response, not a product id from the forEach above; as the last
          // expression it becomes the lambda's result, which the next map wraps.
          it // MUST COME LAST HERE!
        }
        .map(ListedProductIdsData::success)
        .startWith(ListedProductIdsData.inFlight())
        .onErrorReturn(ListedProductIdsData::error)
        .doOnNext(object : RequestLogger(analytics, bulkDeleteProductsFromListRequestName) {})
        .replay(1)
        .autoConnect(1) { disposable -> subs.add(disposable) }
  }

}
