/*
 * Creates, renames and deletes user lists on the server and mirrors each successful result into
 * DBLists, keeping the list count in DBUsers in step with UserPrefs. Create and rename return a
 * replayed Observable of the shared ListData object, moving from in-flight to success or error;
 * delete returns a Completable. Their subscriptions are collected in one CompositeDisposable that
 * clear() empties.
 */
package com.evderia.thinkdirtyapp.repositories.lists

import com.evderia.thinkdirtyapp.api.TDRequests
import com.evderia.thinkdirtyapp.model.BaseResponse
import com.evderia.thinkdirtyapp.model.db.lists.DBLists
import com.evderia.thinkdirtyapp.model.db.user.DBUsers
import com.evderia.thinkdirtyapp.model.rest.lists.Lists
import com.evderia.thinkdirtyapp.model.rest.lists.RenameList
import com.evderia.thinkdirtyapp.repositories.BaseRepository
import com.evderia.thinkdirtyapp.repositories.RequestLogger
import com.evderia.thinkdirtyapp.util.analytics.Analytics
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class ListConfigRepository @Inject constructor(
        tdRequests: TDRequests, userPrefs: UserPrefs, analytics: Analytics,
        private val dbLists: DBLists, private val dbUsers: DBUsers
) : BaseRepository(tdRequests, userPrefs, analytics) {

    /**
     * Singleton: each call mutates and returns this same object, setting only the fields it names.
     */
    object ListData : BaseResponse<Lists>() {

        private val listData = ListData

        fun inFlight(): ListData {
            listData.state = State.InFlight
            return listData
        }

        fun error(throwable: Throwable): ListData {
            listData.state = State.Error
            listData.error = throwable
            return listData
        }

        fun success(list: Lists): ListData {
            listData.state = State.Success
            listData.data = list
            return listData
        }
    }

    /**
     * Holds the autoConnect connections of create and rename and the subscription of each delete;
     * clear() disposes them and leaves the container usable for later requests.
     */
    private var subs: CompositeDisposable = CompositeDisposable()

    private val createListRequestName = "create_list"
    private val deleteListRequestName = "delete_list"
    private val renameListRequestName = "rename_list"

    fun createRemoteList(listName: String): Observable<ListData> {
        // The save and the count increment run in map on the main thread inside one transaction;
        // if either throws, the transaction ends without markSuccessful and onErrorReturn emits an
        // error ListData. replay(1).autoConnect(1) starts the request on the first subscriber and
        // replays the latest state to later ones.
        return requests.addListToRemoteServer(listName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map { lists ->
                    dbLists.db.newTransaction().let {
                        try {
                            dbLists.save(lists)
                            // The value returned by incrementListsCount is what gets written to
                            // DBUsers for the current user.
                            dbUsers.updateListCount(userPrefs.incrementListsCount(), userPrefs.userId)
                            it.markSuccessful()
                        } finally {
                            it.end()
                        }
                    }
                    lists
                }
                .map { ListData.success(it) }
                .startWith(ListData.inFlight())
                .onErrorReturn { ListData.error(it) }
                .doOnNext(object : RequestLogger(analytics, createListRequestName) {})
                .replay(1)
                .autoConnect(1) { subs.add(it) }
    }

    /**
     * Same pipeline as createRemoteList, but a rename only re-saves the returned Lists and leaves
     * the list count untouched.
     */
    fun renameList(listId: Long, renameList: RenameList): Observable<ListData> {
        return requests.renameList(listId, renameList)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .map { lists ->
                    dbLists.db.newTransaction().let {
                        try {
                            dbLists.save(lists)
                            it.markSuccessful()
                        } finally {
                            it.end()
                        }
                    }
                    lists
                }
                .map { ListData.success(it) }
                .startWith(ListData.inFlight())
                .onErrorReturn { ListData.error(it) }
                .doOnNext(object : RequestLogger(analytics, renameListRequestName) {})
                .replay(1)
                .autoConnect(1) { subs.add(it) }
    }

    fun deleteRemoteList(listId: Long, listName: String): Completable {
        // Captured by the lambdas below so a failed delete removes its own subscription from subs;
        // CompositeDisposable.delete removes it without disposing.
        var deleteSub: Disposable? = null
        return requests.deleteListFromRemoteServer(listId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { deleteSub = it; subs.add(it) }
                .onErrorResumeNext { throwable: Throwable ->
                    deleteSub?.let { subs.delete(it) }
                    analytics.logRequestError(deleteListRequestName, throwable.message)
                    Completable.error(throwable)
                }
                .doOnComplete {
                    // A success is logged twice: as a request success and as a delete selection
                    // carrying the list id and name.
                    analytics.logRequestSuccess(deleteListRequestName)
                    analytics.logDeleteListSelection(listId, listName)

                    dbLists.db.newTransaction().let {
                        try {
                            dbLists.delete(listId)
                            // Row deletion and count decrement share one transaction and run only
                            // after the server completes the delete.
                            dbUsers.updateListCount(userPrefs.decrementListsCount(), userPrefs.userId)
                            it.markSuccessful()
                        } finally {
                            it.end()
                        }
                    }
                }
    }

    override fun clear() {
        subs.clear()
    }
}
