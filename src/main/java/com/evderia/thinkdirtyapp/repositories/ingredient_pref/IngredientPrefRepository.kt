/*
 * Fetches and updates ingredient preferences over the network, writes the returned preferences to
 * local databases inside one transaction, and exposes each call as a stream of in-flight, success
 * or error states. Both request methods build the same chain: do the database writes in map, wrap
 * the result in IngredientPrefData, emit in-flight first, turn failures into an error item, log
 * each item, then share the stream through replay(1).autoConnect(1). The shared sub field holds
 * the connection of whichever stream connected last, and clear() disposes it.
 */
package com.evderia.thinkdirtyapp.repositories.ingredient_pref

import com.evderia.thinkdirtyapp.api.TDApi
import com.evderia.thinkdirtyapp.api.TDRequests
import com.evderia.thinkdirtyapp.model.BaseResponse
import com.evderia.thinkdirtyapp.model.db.feature_status.DBFeatureStatus
import com.evderia.thinkdirtyapp.model.db.ingredient_prefs.DBIngredientPrefs
import com.evderia.thinkdirtyapp.model.db.products.DBProducts
import com.evderia.thinkdirtyapp.model.rest.ingredient_prefs.IngredientPreference
import com.evderia.thinkdirtyapp.model.rest.ingredient_prefs.IngredientPreferenceContainer
import com.evderia.thinkdirtyapp.model.rest.ingredient_prefs.IngredientPreferenceResponse
import com.evderia.thinkdirtyapp.model.rest.ingredient_prefs.UpdateIngredientPref
import com.evderia.thinkdirtyapp.model.view.feature_status.FeatureStatus
import com.evderia.thinkdirtyapp.repositories.BaseRepository
import com.evderia.thinkdirtyapp.repositories.RequestLogger
import com.evderia.thinkdirtyapp.util.analytics.Analytics
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class IngredientPrefRepository @Inject constructor(
    tdRequests: TDRequests, userPrefs: UserPrefs, analytics: Analytics
) : BaseRepository(tdRequests, userPrefs, analytics) {

    @Inject
    lateinit var dbIngredientPrefs: DBIngredientPrefs

    @Inject
    lateinit var dbFeatureStatus: DBFeatureStatus

    @Inject
    lateinit var tdApi: TDApi


    @Inject
    lateinit var dbProducts: DBProducts


    /**
     * Overwritten by each stream's autoConnect callback, so clear() disposes only the most
     * recently connected request, not earlier ones.
     */
    private var sub: Disposable? = null
    /**
     * Passed to RequestLogger to tag log items from the fetch stream.
     */
    private val requestName = "ingredient_prefs"
    /**
     * Passed to RequestLogger to tag log items from the update stream.
     */
    private val updateIngPrefRequestName = "update_ingredient_prefs"

    override fun clear() {
        sub?.dispose()
    }

    class IngredientPrefData : BaseResponse<List<IngredientPreference>>() {

        // Every emission gets its own instance, so a later state can't overwrite an earlier one
        companion object {

            fun inFlight() = IngredientPrefData().apply {
                state = BaseResponse.State.InFlight
            }

            fun success(ingredientPreferences: List<IngredientPreference>) =
                IngredientPrefData().apply {
                    state = BaseResponse.State.Success
                    data = ingredientPreferences
                }

            fun error(throwable: Throwable) =
                IngredientPrefData().apply {
                    state = BaseResponse.State.Error
                    error = throwable
                }
        }
    }

    /**
     * With a null productId each preference is saved on its own to dbIngredientPrefs; with an id
     * they are saved only against that product through dbProducts. The request starts only when
     * the first subscriber arrives.
     */
    fun requestIngredientPrefs(productId: Long? = null) =
        requests.requestIngredientPref(productId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .map { response ->

                val t = dbIngredientPrefs.db.newTransaction()
                // If a save throws, markSuccessful is skipped but end() still runs in finally, and
                // the exception then reaches onErrorReturn as an Error item.
                try {

                    if (productId == null) {
                        response.ingredientPreferences.forEach { dbIngredientPrefs.save(it) }
                    } else {


                        dbProducts.save(productId, response.ingredientPreferences)
                    }

                    t.markSuccessful()
                } finally {
                    t.end()
                }

                response.ingredientPreferences

            }
            .map { IngredientPrefData.success(it) }
            .startWith(IngredientPrefData.inFlight())
            .onErrorReturn {

                // Any failure, whether from the network or from a database write, becomes one
                // Error item followed by completion.
                IngredientPrefData.error(it)

            }
            .doOnError { sub = null }
            .doOnNext(object : RequestLogger(analytics, requestName) {})
            .replay(1).autoConnect(1) { sub = it }!!


    /**
     * A single preference is sent, wrapped in a container together with the optional productId.
     */
    fun updateIngredientPrefs(
        updateIngredientPref: UpdateIngredientPref,
        productId: Long? = null
    ) = requests.addIngredientPref(
        IngredientPreferenceContainer(
            listOf(updateIngredientPref),
            productId
        )
    )
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .map { ingredientPrefResponse ->

            val t = dbIngredientPrefs.db.newTransaction()
            try {
                ingredientPrefResponse.ingredientPreferences.forEach {
                    dbIngredientPrefs.save(it)
                }
                // Records that ingredient preferences have been set, in the same transaction as
                // the preference rows.
                dbFeatureStatus.save(FeatureStatus(FeatureStatus.FeatureStatusType.IngredientPreferences))

                // Unlike the fetch path, a given productId adds a product save on top of the
                // general preference saves, so both stores are updated.
                if (productId != null) {
                    dbProducts.save(productId, ingredientPrefResponse.ingredientPreferences)
                }

                // Reached only after every save above has returned without throwing, so the status
                // becomes HIDE only once the updated preferences were stored.
                userPrefs.setIngPrefStatus(UserPrefs.HIDE)

                t.markSuccessful()
            } finally {
                t.end()
            }

            ingredientPrefResponse.ingredientPreferences

        }
        .map { IngredientPrefData.success(it) }
        .startWith(IngredientPrefData.inFlight())
        .onErrorReturn {

            IngredientPrefData.error(it)
        }
        .doOnError { sub = null }
        .doOnNext(object : RequestLogger(analytics, updateIngPrefRequestName) {})
        .replay(1).autoConnect(1) { sub = it }!!
}
