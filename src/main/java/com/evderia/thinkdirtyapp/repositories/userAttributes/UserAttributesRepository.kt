/*
 * Fetches and updates the user's attributes over the network, writes each response into the local
 * database, and turns each call into a stream of request states. Both request methods share one
 * chain: the server call, a transactional database write, a Success state, an InFlight state
 * placed in front, and any failure turned into an Error state. Each stream is replayed to late
 * subscribers and connects on its first subscriber, storing its connection in a field that clear()
 * disposes.
 */
package com.evderia.thinkdirtyapp.repositories.userAttributes

import com.evderia.thinkdirtyapp.api.TDRequests
import com.evderia.thinkdirtyapp.di.EnvironmentScope
import com.evderia.thinkdirtyapp.model.BaseResponse
import com.evderia.thinkdirtyapp.model.db.feature_status.DBFeatureStatus
import com.evderia.thinkdirtyapp.model.db.user.DBUserAttributes
import com.evderia.thinkdirtyapp.model.db.user.DBUsers
import com.evderia.thinkdirtyapp.model.rest.users.userAttributes.UpdateUserAttributes
import com.evderia.thinkdirtyapp.model.rest.users.userAttributes.UserAttributesResponse
import com.evderia.thinkdirtyapp.model.view.feature_status.StatusProgress
import com.evderia.thinkdirtyapp.model.view.user.UserAttributeStatus
import com.evderia.thinkdirtyapp.repositories.BaseRepository
import com.evderia.thinkdirtyapp.repositories.RequestLogger
import com.evderia.thinkdirtyapp.repositories.user.UserRepository
import com.evderia.thinkdirtyapp.util.UserMap
import com.evderia.thinkdirtyapp.util.analytics.Analytics
import com.evderia.thinkdirtyapp.util.feature_status.FeatureStatusUtil
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

@EnvironmentScope
class UserAttributesRepository @Inject constructor(tdRequests: TDRequests, userPrefs: UserPrefs, analytics: Analytics,
                                    private val dbUsers: DBUsers, private val dbUserAttributes: DBUserAttributes,
                                    private val userRepository: UserRepository,
                                    private val dbFeatureStatus: DBFeatureStatus) : BaseRepository(tdRequests, userPrefs, analytics) {

    /**
     * Holds the connection of whichever request stream connected most recently; both request
     * methods assign it, so clear() cancels only that one.
     */
    private var sub: Disposable? = null

    /**
     * Disposing the connection cancels the upstream request and any database write still pending
     * in that stream.
     */
    override fun clear() {
        if (sub != null)
            sub?.dispose()
    }

    private val requestName = "user_attributes"
    /**
     * Subscribers first get InFlight, then Success for each stored response, or a final Error; the
     * stream does not end with an error, because onErrorReturn turns any failure into the Error
     * state.
     */
    fun requestUserAttributes(): Observable<UserAttributesData> {
        // replay(1) hands a late subscriber the latest state, and autoConnect(1) starts the
        // request on the first subscription and passes out its connection, which is stored in sub.
        return requests
            .requestUserAttributes()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .map { userAttributesResponse: UserAttributesResponse ->
                val transaction = dbUserAttributes.db.newTransaction()
                // If save throws, the transaction ends without markSuccessful, so the write is not
                // committed and the exception reaches onErrorReturn as an Error state.
                try {
                    dbUserAttributes.save(userAttributesResponse.userAttributes)
                    transaction.markSuccessful()
                } finally {
                    transaction.end()
                }
                // The response passes on unchanged once stored, so subscribers see the same data
                // that was saved.
                userAttributesResponse
            }
            .map { UserAttributesData.success(it) }
            .startWith(UserAttributesData.inFlight())
            .onErrorReturn { UserAttributesData.error(it) }
            .doOnError { sub = null }
            .doOnNext(object : RequestLogger(analytics, requestName) {})
            .replay(1).autoConnect(1) { sub = it }
    }

    /**
     * Each state is its own instance, so a late update from one request does not change what the
     * other one has already emitted.
     */
    class UserAttributesData : BaseResponse<UserAttributesResponse>() {
        companion object {
            fun inFlight(): UserAttributesData {
                val userAttributesData = UserAttributesData()
                userAttributesData.state = State.InFlight
                return userAttributesData
            }

            fun error(throwable: Throwable): UserAttributesData {
                val userAttributesData = UserAttributesData()
                userAttributesData.state = State.Error
                userAttributesData.error = throwable
                return userAttributesData
            }

            fun success(userAttributesResponse: UserAttributesResponse): UserAttributesData {
                val userAttributesData = UserAttributesData()
                userAttributesData.state = State.Success
                userAttributesData.data = userAttributesResponse
                return userAttributesData
            }
        }
    }

    private val updateUserAttributesRequestName = "update_user_attributes"
    /**
     * Sends the changed attributes, then for each response marks on-boarding as initially
     * completed on the user record and stores the attributes and on-boarding progress in one
     * transaction.
     */
    fun updateUserAttributes(userAttributes: UpdateUserAttributes): Observable<UserAttributesData> {
        return requests
            .updateUserAttributes(userAttributes)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .map { userAttributesResponse: UserAttributesResponse ->
                //save on-boarding status as initially completed
                val userMap = UserMap()
                userMap.putOnBoardingStatus(UserAttributeStatus.AttributeStatus.InitiallyCompleted.status)
                // The user field update is not awaited, and its outcome does not affect this
                // stream.
                userRepository.updateUserFields(userMap).subscribe()
                //compute on-boarding progress
                val progress =
                    FeatureStatusUtil.computeCompletionPercentage(userAttributesResponse.userAttributes)
                // For example, a computed 40 becomes StatusProgress(40, "40%"), keeping the number
                // and its display label together.
                val onBoardingProgress =
                    StatusProgress(progress, "$progress%")
                val transaction = dbUsers.db.newTransaction()
                try {
                    dbUsers.saveUserAttributes(
                        userAttributesResponse.userAttributes,
                        userPrefs.userId
                    )
                    //save on-boarding progress
                    dbFeatureStatus.saveOnBoardingProgress(onBoardingProgress)
                    // Marked only after both writes, so the attributes and the progress are
                    // committed together or not at all.
                    transaction.markSuccessful()
                } finally {
                    transaction.end()
                }
                userAttributesResponse
            }
            .map { UserAttributesData.success(it) }
            .startWith(UserAttributesData.inFlight())
            .onErrorReturn { UserAttributesData.error(it) }
            .doOnError { sub = null }
            .doOnNext(object : RequestLogger(analytics, updateUserAttributesRequestName) {})
            .replay(1).autoConnect(1) { sub = it }
    }
}
