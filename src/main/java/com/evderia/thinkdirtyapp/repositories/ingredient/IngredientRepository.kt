/*
 * Fetches one ingredient by id, saves it to the local database in a transaction and reports the
 * request as a stream of states. The stream starts with in-flight and then emits success with the
 * item or error with the throwable. Each emitted state is passed to a request logger under the
 * "ingredients" name. The stream is replayed to later subscribers, and its connection is kept in
 * sub so that clear() can dispose it.
 */
package com.evderia.thinkdirtyapp.repositories.ingredient

import com.evderia.thinkdirtyapp.api.TDApi
import com.evderia.thinkdirtyapp.api.TDRequests
import com.evderia.thinkdirtyapp.di.EnvironmentScope
import com.evderia.thinkdirtyapp.model.BaseResponse
import com.evderia.thinkdirtyapp.model.db.ingredients.DBIngredients
import com.evderia.thinkdirtyapp.model.rest.ingredient.IngredientItem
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
class IngredientRepository @Inject constructor(tdRequests: TDRequests,
                                               userPrefs: UserPrefs,
                                               analytics: Analytics,
                                               private val dbIngredients: DBIngredients) : BaseRepository(tdRequests, userPrefs, analytics) {

    @Inject
    lateinit var tdApi: TDApi

    /**
     * Set by autoConnect once the first subscriber connects; clear() disposes it to stop the
     * request.
     */
    private var sub: Disposable? = null
    private val requestName = "ingredients"

    override fun clear() {
        sub?.dispose()
    }

    fun requestIngredientItem(ingredientId: Long): Observable<IngredientData> {
        return requests.requestIngredients(ingredientId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map {
                    val transaction = dbIngredients.db.newTransaction()
                    try {
                        // A null ingredient throws a NullPointerException here, which
                        // onErrorReturn turns into an error state instead of ending the stream.
                        dbIngredients.save(it.ingredient!!)
                        transaction.markSuccessful()
                    } finally {
                        transaction.end()
                    }

                    it.ingredient
                }
                .map<IngredientData> { IngredientData.success(it) }
                .startWith(IngredientData.inFlight())
                .onErrorReturn { IngredientData.error(it) }
                .doOnError { sub = null }
                .doOnNext(object: RequestLogger(analytics, requestName){})
                .replay(1)
                .autoConnect(1) { sub = it }
    }

    /**
     * Each factory returns a new instance, which holds only the state, data or error set by that
     * factory.
     */
    class IngredientData: BaseResponse<IngredientItem>() {

    companion object {

        fun inFlight(): IngredientData {
            val ingredientData = IngredientData()
            ingredientData.state = State.InFlight
            return ingredientData
        }

        fun error(throwable: Throwable): IngredientData {
            val ingredientData = IngredientData()
            ingredientData.state = State.Error
            ingredientData.error = throwable
            return ingredientData
        }

        fun success(ingredientItem: IngredientItem): IngredientData {
            val ingredientData = IngredientData()
            with(ingredientData) {
                state = State.Success
                data = ingredientItem
            }
            return ingredientData
        }

    }

    }

}
