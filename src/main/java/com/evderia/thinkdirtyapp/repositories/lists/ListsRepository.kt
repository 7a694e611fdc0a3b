/*
 * Fetches the user's lists and a product's list subscriptions from TDRequests, and returns each as
 * a replayed Observable of a state object. Each stream emits InFlight first, then Success or
 * Error. The lists stream also records the bathroom shelf in UserPrefs and rewrites every stored
 * list in DBLists inside one transaction. Connection disposables from both methods collect in
 * subs, so clear() disposes every request that has been subscribed to since the last clear.
 */
package com.evderia.thinkdirtyapp.repositories.lists

import com.evderia.thinkdirtyapp.api.TDRequests
import com.evderia.thinkdirtyapp.di.EnvironmentScope
import com.evderia.thinkdirtyapp.model.BaseResponse
import com.evderia.thinkdirtyapp.model.db.lists.DBLists
import com.evderia.thinkdirtyapp.model.rest.lists.ListSubscriptionResponse
import com.evderia.thinkdirtyapp.model.rest.lists.Lists
import com.evderia.thinkdirtyapp.repositories.BaseRepository
import com.evderia.thinkdirtyapp.repositories.RequestLogger
import com.evderia.thinkdirtyapp.util.analytics.Analytics
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

@EnvironmentScope
class ListsRepository @Inject constructor(requests: TDRequests,
                                          userPrefs: UserPrefs,
                                          analytics: Analytics,
                                          private val dbLists: DBLists
): BaseRepository(requests, userPrefs, analytics){

    override fun clear() = subs.clear()

    /**
     * Every builder mutates and returns this same singleton instance, setting its state, error and
     * data fields. All subscribers and all requests therefore share one object, and a value
     * emitted earlier shows later changes.
     */
    object ListsData : BaseResponse<List<Lists>>(){
        private val listsData = ListsData
        fun inFlight(): ListsData {
            listsData.state = State.InFlight
            return listsData
        }

        // Only state and error change here, so data from an earlier success stays in place.
        fun error(throwable: Throwable): ListsData {
            listsData.state = State.Error
            listsData.error = throwable
            return listsData
        }

        fun success(lists: List<Lists>): ListsData {
            listsData.state = State.Success
            listsData.data = lists
            return listsData
        }
    }

    /**
     * Follows the same singleton pattern as ListsData and holds the result of a product's list
     * subscription lookup.
     */
    object ListSubscriptionData : BaseResponse<ListSubscriptionResponse>(){
        private val listSubscriptionData = ListSubscriptionData
        fun inFlight(): ListSubscriptionData {
            listSubscriptionData.state = State.InFlight
            return listSubscriptionData
        }

        fun error(throwable: Throwable): ListSubscriptionData {
            listSubscriptionData.state = State.Error
            listSubscriptionData.error = throwable
            return listSubscriptionData
        }

        fun success(listSubscriptionResponse: ListSubscriptionResponse): ListSubscriptionData {
            listSubscriptionData.state = State.Success
            listSubscriptionData.data = listSubscriptionResponse
            return listSubscriptionData
        }
    }

    /**
     * Receives the connection disposable from autoConnect in both request methods, and clear()
     * disposes them all at once.
     */
    private val subs = CompositeDisposable()

    /**
     * The request runs on the io scheduler, but observeOn comes before map. The shelf update and
     * the database rewrite below therefore run on the Android main thread.
     */
    fun requestLists(): Observable<ListsData> {
        val listsRequestName = "lists"
        return requests.requestLists()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .map { lists ->
                    // The first list with listId 0 is stored as the user's bathroom shelf
                    for (list in lists) {
                        // If no list has listId 0, the stored shelf id and name stay as they were.
                        // A null name makes the !! throw, and onErrorReturn turns that into an
                        // Error state.
                        if(list.listId == 0L){
                            userPrefs.userBathroomShelfId = list.id
                            userPrefs.setUserBathroomShelfName(list.name!!)
                            break
                        }
                    }
                    // deleteAll and every save share one transaction. markSuccessful is reached
                    // only after every save returns, and end() runs even when one throws; the
                    // exception then travels downstream.
                    dbLists.db.newTransaction().apply {
                        try {
                            dbLists.deleteAll()
                            lists.forEach {
                                dbLists.save(it)
                            }
                            markSuccessful()
                        } finally {
                            end()
                        }
                    }
                    return@map lists
                }.map { lists -> ListsData.success(lists) }
                .startWith(ListsData.inFlight())
                .onErrorReturn { ListsData.error(it) }
                .doOnError { subs.clear() }
                .doOnNext(object : RequestLogger(analytics, listsRequestName){})
                .replay(1)
                .autoConnect(1) { subs.add(it) }
    }

    /**
     * Uses the same pipeline as requestLists but stores nothing locally: InFlight, then Success
     * with the response or an Error state.
     */
    fun requestProductListSubscription(productId: Long): Observable<ListSubscriptionData> {
        val productListSubscriptionRequestName = "product_list_subscription"

        return requests.requestProductListSubscription(
                productId = productId
        ).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .map { listSubscriptionResponse -> ListSubscriptionData.success(listSubscriptionResponse) }
                .startWith(ListSubscriptionData.inFlight())
                .onErrorReturn { ListSubscriptionData.error(it) }
                .doOnError { subs.clear() }
                .doOnNext(object : RequestLogger(analytics, productListSubscriptionRequestName){})
                .replay(1)
                .autoConnect(1) { subs.add(it) }
    }

    /**
     * The constant names are lowercase, so name() yields lowercase strings such as created_at.
     */
    enum class SortBy{
        created_at, rating
    }

    enum class SortDirection{
        asc, desc
    }
}
