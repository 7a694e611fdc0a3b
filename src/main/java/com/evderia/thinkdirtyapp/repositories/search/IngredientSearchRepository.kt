/*
 * Runs ingredient searches and exposes each one as an Observable that is shared and replayed,
 * carrying one common status object. searchIngredient stores each page of results in the local
 * ingredient search table, while searchMasterIngredient keeps only the first alias per ingredient
 * id and stores nothing. Both pipelines emit an in-flight state first, then success or error, log
 * each emission, and put their upstream Disposable in sub so clear can cancel the search.
 */
package com.evderia.thinkdirtyapp.repositories.search

import com.evderia.thinkdirtyapp.api.TDApi
import com.evderia.thinkdirtyapp.api.TDRequests
import com.evderia.thinkdirtyapp.di.EnvironmentScope
import com.evderia.thinkdirtyapp.model.BaseResponse
import com.evderia.thinkdirtyapp.model.db.ingredients.DBIngredientSearchQuery
import com.evderia.thinkdirtyapp.model.rest.ingredient.IngredientAliases
import com.evderia.thinkdirtyapp.repositories.BaseRepository
import com.evderia.thinkdirtyapp.repositories.RequestLogger
import com.evderia.thinkdirtyapp.util.analytics.Analytics
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

@EnvironmentScope
class IngredientSearchRepository @Inject constructor(tdRequests: TDRequests, userPrefs: UserPrefs, analytics: Analytics) : BaseRepository(tdRequests, userPrefs, analytics) {

    @Inject lateinit var tdApi: TDApi
    @Inject lateinit var dbIngredientSearchQuery: DBIngredientSearchQuery

    /**
     * Disposes only the Disposable currently in sub, which is the one from the search that
     * connected last.
     */
    public override fun clear() {
        sub?.dispose()
    }

    /**
     * Assigned by autoConnect when a pipeline gets its first subscriber; each later search
     * overwrites it.
     */
    private var sub: Disposable? = null
    private val requestName = "IngredientSearch"

    fun searchIngredient(query: String, page: Int): Observable<IngredientSearchData> {
        // Asks for 30 results per page. Because observeOn comes before map, the database work in
        // map runs on the Android main thread.
        val obs = requests.searchIngredient(query, 30, page)
            .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
            .map { response ->
                response.results?.let { results ->
                    if (page == 1) dbIngredientSearchQuery.deleteAll()
                    // Page 1 empties the table before saving, so a new query starts fresh and
                    // later pages append. A null results list skips both the clear and the save.
                    val transaction = dbIngredientSearchQuery.db.newTransaction()
                    try {
                        results.forEach { dbIngredientSearchQuery.save(it) }
                        transaction.markSuccessful()
                    } finally {
                        // Runs even if a save throws, so the transaction is always ended.
                        transaction.end()
                    }
                }
                // Passes the results on even when null; success receives them unchanged.
                response.results
            }

        // startWith puts InFlight ahead of the response, and onErrorReturn turns a failure into an
        // Error emission. replay(1) with autoConnect(1) starts the request at the first subscriber
        // and gives later subscribers the latest state.
        return obs.map { IngredientSearchData.success(it) }
            .startWith(IngredientSearchData.inFlight())
            .onErrorReturn { IngredientSearchData.error(it) }
            .doOnError {
                sub = null
            }
            .doOnNext(object : RequestLogger(analytics, requestName) {})
            .replay(1)
            .autoConnect(1) { sub = it }
    }

    fun searchMasterIngredient(query: String): Observable<IngredientSearchData> {
        val obs = requests.searchIngredient(query, 30)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .map { ingredientAliasResponse ->
                // Keep only the first alias of each ingredient
                val ingredients = ArrayList<IngredientAliases>()
                // A null results list returns the empty list at once. For ids [5, 7, 5, 9] the
                // kept entries are the first 5, then 7 and 9, in their original order.
                for (i in ingredientAliasResponse.results?.indices ?: return@map ingredients) {
                    var hasMaster = false
                    // Compares against every entry kept so far, so the cost grows quadratically
                    // with the number of results.
                    for (j in ingredients.indices) {
                        if (ingredients[j].ingredientId == ingredientAliasResponse.results!![i].ingredientId) {
                            hasMaster = true
                        }
                    }
                    if (!hasMaster) {
                        ingredients.add(ingredientAliasResponse.results!![i])
                    }
                }
                ingredients
            }

        return obs.map { IngredientSearchData.success(it) }
            .startWith(IngredientSearchData.inFlight())
            .onErrorReturn { IngredientSearchData.error(it) }
            .doOnError {
                sub = null
            }
            .doOnNext(object : RequestLogger(analytics, requestName) {})
            .replay(1)
            .autoConnect(1) { sub = it }
    }

    /**
     * A single shared instance used by both methods and every caller. Each factory mutates it and
     * returns the same object, so every emission refers to it. error leaves the previous data in
     * place, and success leaves the previous error in place.
     */
    object IngredientSearchData : BaseResponse<List<IngredientAliases>>() {
        fun inFlight(): IngredientSearchData {
            state = BaseResponse.State.InFlight
            return this
        }

        fun error(throwable: Throwable): IngredientSearchData {
            state = BaseResponse.State.Error
            error = throwable
            return this
        }

        fun success(ingredientAliases: List<IngredientAliases>): IngredientSearchData {
            state = BaseResponse.State.Success
            this.data = ingredientAliases
            return this
        }
    }

}
