/*
 * Fetches or updates the user's record on the server, then stores the result in user preferences
 * and in the local user and feature-status tables. The two observable requests share one pipeline
 * shape: an in-flight status first, then the saved response as a success, or an error status in
 * place of a failure, replayed to later subscribers and connected on the first one. The
 * mailing-list update is a Completable that only logs its outcome and saves nothing. All three
 * keep their current subscription in the same sub field, so clear() cancels only the request
 * started or connected last.
 */
package com.evderia.thinkdirtyapp.repositories.user

import com.evderia.thinkdirtyapp.api.TDRequests
import com.evderia.thinkdirtyapp.di.EnvironmentScope
import com.evderia.thinkdirtyapp.model.BaseResponse
import com.evderia.thinkdirtyapp.model.db.feature_status.DBFeatureStatus
import com.evderia.thinkdirtyapp.model.db.user.DBUsers
import com.evderia.thinkdirtyapp.model.rest.users.UserResponse
import com.evderia.thinkdirtyapp.model.view.feature_status.FeatureStatus
import com.evderia.thinkdirtyapp.repositories.BaseRepository
import com.evderia.thinkdirtyapp.repositories.RequestLogger
import com.evderia.thinkdirtyapp.util.UserMap
import com.evderia.thinkdirtyapp.util.analytics.Analytics
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

@EnvironmentScope
class UserRepository @Inject constructor(
    tdRequests: TDRequests, userPrefs: UserPrefs, analytics: Analytics,
    private val dbUsers: DBUsers, private val dbFeatureStatus: DBFeatureStatus
) : BaseRepository(tdRequests, userPrefs, analytics){

    /**
     * Shared singleton; each call mutates and returns the same instance, so fields it leaves
     * untouched keep values from an earlier response.
     */
    object UserResponseData: BaseResponse<UserResponse>() {
        fun inFlight() : UserResponseData {
            super.state = State.InFlight
            return this
        }

        fun error(throwable: Throwable) : UserResponseData {
            super.state = State.Error
            super.error = throwable
            return this
        }

        fun success(userResponse: UserResponse) : UserResponseData{
            super.state = State.Success
            super.data = userResponse
            return this
        }
    }

    private var sub: Disposable? = null
    private val updateUserFieldRequestName = "update_user_field"
    private val getUserRequestName = "get_user"
    private val mailChimpRequestName = "update_mail_chimp"

    override fun clear() {
        sub?.dispose()
    }

    /**
     * Writes prefs first, then derives the feature status, then writes the user row and the
     * feature status in one transaction that is marked successful only when both writes complete.
     */
    private fun saveUserResponse(userResponse: UserResponse){
        userResponse.toPrefs(userPrefs)

        // Derived before the ingredient-preference status is changed below.
        val featureStatus = FeatureStatus.mapOnBoardingStatus(userResponse, userPrefs)
        // The ingredient preference status becomes HIDE only when the count is positive. Otherwise
        // the stored status is left unchanged.
        if (userResponse.ingredientPreferencesCount > 0){
            userPrefs.setIngPrefStatus(UserPrefs.HIDE)
        }

        val transaction = dbUsers.db.newTransaction()
        try {
            dbUsers.insertUser(userResponse)
            dbFeatureStatus.save(featureStatus)
            transaction.markSuccessful()
        } finally {
            transaction.end()
        }

    }

    /**
     * Uses the user id already stored in prefs; because observeOn comes before map,
     * saveUserResponse runs on the main thread.
     */
    fun updateUserFields(userMap: UserMap): Observable<UserResponseData> {

        return requests.updateUserFields(userPrefs.userId, userMap.map)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .map {
                saveUserResponse(it)
                return@map it
            }
            .map {response ->
                UserResponseData.success(response)
            }
            .startWith(UserResponseData.inFlight())
            .onErrorReturn { error ->
                UserResponseData.error(error)
            }
            .doOnError {
                sub = null
            }
            .doOnNext(object: RequestLogger(analytics, updateUserFieldRequestName){})
            .replay(1)
            .autoConnect(1) { sub = it }
    }

    /**
     * Takes the id explicitly, unlike updateUserFields, and the fetched user overwrites stored
     * prefs and rows the same way.
     */
    fun getUser(userId: Long): Observable<UserResponseData>{
        return requests.requestUser(userId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .map{
                saveUserResponse(it)
                return@map it
            }
            .map {response ->
                UserResponseData.success(response)
            }
            .startWith(UserResponseData.inFlight())
            .onErrorReturn{error ->
                UserResponseData.error(error)
            }
            .doOnError{
                sub = null
            }
            .doOnNext(object: RequestLogger(analytics, getUserRequestName){})
            .replay(1)
            .autoConnect(1) { sub = it }
    }

    /**
     * The id set is passed as a new mutable copy, leaving the caller's set untouched. On failure
     * the error is logged under its request name and passed on unchanged; on completion a success
     * is logged.
     */
    fun updateUserWithMailChimp(userMap: UserMap, mailChimpIds: Set<String>): Completable{
        return requests
            .updateUserWithMailChimp(userPrefs.userId, userMap.map, mailChimpIds.toMutableSet())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { sub = it }
                .onErrorResumeNext {
                    it: Throwable ->
                    analytics.logRequestError(mailChimpRequestName, it.message)
                    sub = null
                    return@onErrorResumeNext Completable.error(it)
                }
                .doOnComplete { analytics.logRequestSuccess(mailChimpRequestName) }
    }
}
