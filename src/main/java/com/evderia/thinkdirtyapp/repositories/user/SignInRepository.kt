/*
 * Signs a user in or registers them through four remote calls: email registration, email sign-in,
 * Facebook and Google. Each flow runs its request on the IO scheduler and delivers results on the
 * main thread. When the response carries an id, the flow records the auth method in analytics and
 * stores the user in preferences and the database. It then starts device registration and Firebase
 * token submission. Each flow returns a replayed stream of the shared progress object.
 */
package com.evderia.thinkdirtyapp.repositories.user

import com.evderia.thinkdirtyapp.api.TDRequests
import com.evderia.thinkdirtyapp.di.EnvironmentScope
import com.evderia.thinkdirtyapp.model.BaseResponse
import com.evderia.thinkdirtyapp.model.db.user.DBUsers
import com.evderia.thinkdirtyapp.model.rest.users.UserResponse
import com.evderia.thinkdirtyapp.repositories.BaseRepository
import com.evderia.thinkdirtyapp.repositories.RequestLogger
import com.evderia.thinkdirtyapp.repositories.device.DeviceRegistrationRepository
import com.evderia.thinkdirtyapp.repositories.firebase.FirebaseRepository
import com.evderia.thinkdirtyapp.util.UserMap
import com.evderia.thinkdirtyapp.util.analytics.Analytics
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

@EnvironmentScope
class SignInRepository @Inject constructor(
    tdRequests: TDRequests,
    userPrefs: UserPrefs,
    analytics: Analytics,
    private val dbUsers: DBUsers,
    private val firebaseRepository: FirebaseRepository,
    private val deviceRegistrationRepository: DeviceRegistrationRepository
) : BaseRepository(tdRequests, userPrefs, analytics) {


    /**
     * Disposes only the connection of the last stream that connected, since each connect
     * overwrites sub, then clears the Firebase repository.
     */
    override fun clear() {
        sub?.dispose()
        firebaseRepository.clear()
    }

    /**
     * Set by autoConnect when a flow's stream first connects.
     */
    private var sub: Disposable? = null

    /**
     * A singleton, so every inFlight, error or success call mutates and returns the same instance
     * across all flows. A subscriber holding an earlier emission sees later changes. Fields a call
     * doesn't touch keep their old values, e.g. success leaves error as it was.
     */
    object UserResponseData: BaseResponse<UserResponse>() {
        fun inFlight(): UserResponseData {
            state = State.InFlight
            return this
        }

        fun error(throwable: Throwable): UserResponseData {
            state = State.Error
            this.error = throwable
            return this
        }

        fun success(userResponse: UserResponse): UserResponseData {
            state = State.Success
            data = userResponse
            return this
        }

    }

    /**
     * Labels handed to RequestLogger so each flow's events are logged separately.
     */
    private val registerUserRequestName = "register_user"
    private val signInRequestName = "user_sign_in"
    private val googleSignInRequestName = "google_sign_in"
    private val facebookSignInRequestName = "facebook_sign_in"

    /**
     * Sign-in type codes: 0 for email register or sign-in, 1 for Facebook, 2 for Google. The user
     * is saved before device registration and the Firebase token submission start.
     */
    private fun saveUserResponse(userResponse: UserResponse, signInType: Int) {
        userPrefs.signInType  = signInType
        saveUserResponse(userResponse)
        deviceRegistrationRepository.registerDevice()
        firebaseRepository.submitFirebaseUserToken()
    }

    private fun saveUserResponse(userResponse: UserResponse) {

        userResponse.toPrefs(userPrefs)

        // markSuccessful runs only if insertUser returns, and end() runs either way. A throwing
        // insert surfaces in the stream's map step, after preferences were already written.
        val transaction = dbUsers.db.newTransaction()
        try {
            dbUsers.insertUser(userResponse)
            transaction.markSuccessful()
        } finally {
            transaction.end()
        }
    }

    fun registerUser(userMap: UserMap, mailChimpIds: List<Long>): Observable<UserResponseData> {
        // startWith puts the in-flight item before the result. onErrorReturn turns a failed
        // request or save into an error item, so the stream ends normally. replay(1) with
        // autoConnect(1) connects on the first subscriber and gives later subscribers the latest
        // item without repeating the request.
        return requests.registerUser(userMap.map, mailChimpIds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map { userResponse ->
                    userResponse.id?.toLong()?.let {
                        // Saving happens only when id is non-null; otherwise the response still
                        // passes on as success.
                        analytics.setUserProperties(Analytics.UserProperties.user_auth_status, Analytics.UserAuthStatus.by_email.name)
                        saveUserResponse(userResponse, 0)
                    }
                    userResponse
                }
                .map { UserResponseData.success(it) }
                .startWith(UserResponseData.inFlight())
                .onErrorReturn { UserResponseData.error(it) }
                .doOnError {
                    sub = null
                    userPrefs.signInType  = -1
                }
                .doOnNext(object : RequestLogger(analytics, registerUserRequestName) {})
                .replay(1)
                .autoConnect(1) { sub = it}
    }

    /**
     * Same pipeline as registerUser for username and password sign-in, saved with type 0.
     */
    fun signInUser(username: String, password: String): Observable<UserResponseData> {
        return requests.signInUser(username, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map { userResponse ->
                    userResponse.id?.toLong()?.let {
                        analytics.setUserProperties(Analytics.UserProperties.user_auth_status, Analytics.UserAuthStatus.by_email.name)
                        saveUserResponse(userResponse, 0)
                    }
                    userResponse
                }
                .map { UserResponseData.success(it) }
                .startWith(UserResponseData.inFlight())
                .onErrorReturn { UserResponseData.error(it) }
                .doOnError {
                    sub = null
                    userPrefs.signInType  = -1
                }
                .doOnNext(object : RequestLogger(analytics, signInRequestName) {})
                .replay(1)
                .autoConnect(1) { sub = it }
    }

    /**
     * Facebook token sign-in, recorded as by_facebook and saved with type 1.
     */
    fun signInFacebookUser(token: String): Observable<UserResponseData> {
        return requests.signInFacebook(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map { userResponse ->
                    userResponse.id?.toLong()?.let {
                        analytics.setUserProperties(Analytics.UserProperties.user_auth_status, Analytics.UserAuthStatus.by_facebook.name)
                        saveUserResponse(userResponse, 1)
                    }
                    userResponse
                }
                .map { UserResponseData.success(it) }
                .startWith(UserResponseData.inFlight())
                .onErrorReturn { UserResponseData.error(it) }
                .doOnError {
                    sub = null
                    userPrefs.signInType  = -1
                }
                .doOnNext(object : RequestLogger(analytics, facebookSignInRequestName) {})
                .replay(1)
                .autoConnect(1) { sub = it }
    }

    fun signInGoogleUser(token: String): Observable<UserResponseData> {
        return requests.googleSignIn(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map { userResponse ->
                    analytics.setUserProperties(Analytics.UserProperties.user_auth_status, Analytics.UserAuthStatus.by_google.name)
                    // Here the by_google status is set before the id check, so it is recorded even
                    // when the response has no id.
                    userResponse.id?.toLong()?.let {
                        saveUserResponse(userResponse, 2)
                    }
                    userResponse
                }
                .map { UserResponseData.success(it) }
                .startWith(UserResponseData.inFlight())
                .onErrorReturn { UserResponseData.error(it) }
                .doOnError {
                    sub = null
                    userPrefs.signInType  = -1
                }
                .doOnNext(object : RequestLogger(analytics, googleSignInRequestName) {})
                .replay(1)
                .autoConnect(1) { sub = it }
    }

}
