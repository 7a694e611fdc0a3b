/*
 * Loads the home payload and, before passing it on, writes its stats, consent URLs and flag,
 * ingredient preference categories, current user and onboarding status to storage, and sets auth
 * and premium analytics properties. requestHomeAPI returns a shared replaying stream of loading,
 * success and error states, with its connection kept in sub for clear(); each state is a new
 * HomeAPIData.
 */
package com.evderia.thinkdirtyapp.repositories.home

import com.evderia.thinkdirtyapp.api.TDRequests
import com.evderia.thinkdirtyapp.di.EnvironmentScope
import com.evderia.thinkdirtyapp.model.BaseResponse
import com.evderia.thinkdirtyapp.model.db.feature_status.DBFeatureStatus
import com.evderia.thinkdirtyapp.model.db.ingredient_prefs.DBIngredientPrefs
import com.evderia.thinkdirtyapp.model.rest.home.HomeAPI
import com.evderia.thinkdirtyapp.model.rest.ingredient_prefs.IngredientPreference
import com.evderia.thinkdirtyapp.model.view.feature_status.FeatureStatus
import com.evderia.thinkdirtyapp.repositories.BaseRepository
import com.evderia.thinkdirtyapp.util.analytics.Analytics
import com.evderia.thinkdirtyapp.util.prefs.TdPrefs
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

@EnvironmentScope
class HomeRepository @Inject constructor(
    requests: TDRequests,
    userPrefs: UserPrefs,
    analytics: Analytics,
    private val tdPrefs: TdPrefs,
    private val dbFeatureStatus: DBFeatureStatus,
    private val dbIngredientPrefs: DBIngredientPrefs
) : BaseRepository(requests, userPrefs, analytics) {

    var sub: Disposable? = null
    val requestName = "home"

    override fun clear() {
        sub?.dispose()
    }

    fun requestHomeAPI(): Observable<HomeAPIData> {
        val requestHomeAPI = requests.requestHomeAPI()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                // This whole block runs on the main thread after observeOn, and any exception in
                // it becomes an error state through onErrorReturn, skipping the steps after it.
                tdPrefs.putTdStatsIntoPrefs(it.stats)
                it.currentConsentVersion?.let { consentVersion ->
                    val urls = mutableMapOf<String, String>()
                    // The !! asserts both URLs are present; a null one throws here, so the remote
                    // config is not updated and the stream emits an error state.
                    urls["terms_url"] = consentVersion.termsOfServiceUrl!!
                    urls["policy_url"] = consentVersion.privacyPolicyUrl!!
                    tdPrefs.setRemoteConfigData(urls)
                }
                // Stored consent is the inverse of needsConsent, so needsConsent = true records no
                // consent.
                userPrefs.setHasProvidedConsent(!it.needsConsent)
                it.ingredientPreferenceCategories?.let { ingredientPreferenceCategories ->
                    val transaction = dbIngredientPrefs.db.newTransaction()
                    // All categories are saved in one transaction; markSuccessful is reached only
                    // if every save succeeds, and end() runs in the finally either way.
                    try {
                        ingredientPreferenceCategories.forEach {
                            dbIngredientPrefs.save(
                                IngredientPreference(
                                    ingredientPreferenceCategory = it,
                                    ingredientPrefItems = null
                                )
                            )
                        }
                        transaction.markSuccessful()
                    } finally {
                        transaction.end()
                    }
                }
                it.currentUser?.let {
                    // The user is written to prefs before the onboarding status is derived from
                    // the same user and userPrefs.
                    it.toPrefs(userPrefs)
                    val featureStatus = FeatureStatus.mapOnBoardingStatus(it, userPrefs)
                    // Only ever raises the status to HIDE; a count of zero leaves the stored value
                    // unchanged.
                    if (it.ingredientPreferencesCount > 0) userPrefs.ingPrefStatus = UserPrefs.HIDE
                    val transaction = dbFeatureStatus.db.newTransaction()
                    try {
                        dbFeatureStatus.save(featureStatus)
                        transaction.markSuccessful()
                    } finally {
                        transaction.end()
                    }
                }
                // Only a fake user sets the auth status property here; for other users it is left
                // as is.
                if (userPrefs.isFakeUser) {
                    analytics.setUserProperties(Analytics.UserProperties.user_auth_status, Analytics.UserAuthStatus.not_logged_in.name)
                }
                // The premium status property is set on every successful response, to premium or
                // standard.
                if (userPrefs.getUserPremium().isPremium()) {
                    analytics.setUserProperties(Analytics.UserProperties.user_premium_status, Analytics.PremiumStatus.premium.name)
                } else {
                    analytics.setUserProperties(Analytics.UserProperties.user_premium_status, Analytics.PremiumStatus.standard.name)
                }
                it
            }
            .map { HomeAPIData.success(it) }
            .startWith(HomeAPIData.inFlight())
            .onErrorReturn { HomeAPIData.error(it) }
            .doOnError { sub = null }
        // The logger sees every state, including the initial in-flight one; autoConnect(1) stores
        // the connection in sub on the first subscription.
        return requestHomeAPI.doOnNext(HomeRequestLogger(analytics, requestName))
            .replay(1).autoConnect(1) { sub = it }
    }

    /**
     * A new instance is created for every state.
     */
    class HomeAPIData : BaseResponse<HomeAPI>() {
        companion object {
            /**
             * Each factory builds a fresh HomeAPIData and calls the member method of the same name
             * on it, so earlier emissions keep their state.
             */
            fun inFlight(): HomeAPIData = HomeAPIData().inFlight()

            fun error(throwable: Throwable): HomeAPIData = HomeAPIData().error(throwable)

            fun success(homeAPI: HomeAPI): HomeAPIData = HomeAPIData().success(homeAPI)
        }

        /**
         * Member setters change this instance's state and return it for chaining; the chain above
         * reaches them only through the companion factories.
         */
        fun inFlight(): HomeAPIData {
            state = State.InFlight
            return this
        }

        fun error(throwable: Throwable): HomeAPIData {
            state = State.Error
            error = throwable
            return this
        }

        fun success(
            homeAPI: HomeAPI
        ): HomeAPIData {
            state = State.Success
            data = homeAPI
            return this
        }
    }
}
