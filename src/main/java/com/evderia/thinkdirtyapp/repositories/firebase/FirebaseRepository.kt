package com.evderia.thinkdirtyapp.repositories.firebase

import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging
import com.evderia.thinkdirtyapp.api.TDRequests
import com.evderia.thinkdirtyapp.di.EnvironmentScope
import com.evderia.thinkdirtyapp.model.BaseResponse
import com.evderia.thinkdirtyapp.model.rest.firebase.cloud_messaging.FirebaseDeviceResponse
import com.evderia.thinkdirtyapp.model.rest.notificationCategories.NotificationCategoriesResponse
import com.evderia.thinkdirtyapp.model.rest.notificationCategories.NotificationCategory
import com.evderia.thinkdirtyapp.repositories.notifications.NotificationCategoriesRepository
import com.evderia.thinkdirtyapp.rxjava.SimpleObserver
import com.evderia.thinkdirtyapp.util.analytics.Analytics
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

@EnvironmentScope
class FirebaseRepository @Inject constructor(
    private val tdRequests: TDRequests,
    val userPrefs: UserPrefs
) {
    @Inject lateinit var analytics: Analytics
    @Inject lateinit var notificationCategoriesRepository: NotificationCategoriesRepository

    val subs = CompositeDisposable()

    fun clear() {
        subs.clear()
    }

    /**
     * Sends the FCM token only when it differs from the stored one, then refreshes the cached
     * notification category ids.
     */
    fun submitFirebaseUserToken() {
        // get the token from FirebaseMessaging
        FirebaseMessaging
            .getInstance()
            .token
            .addOnCompleteListener(OnCompleteListener {
                // A failed token fetch is dropped silently; no retry happens here.
                if (!it.isSuccessful) {
                    return@OnCompleteListener
                }

                // get the new token
                val token = it.result

                // The stored token is saved only after the server accepts it, so a failed submit
                // leaves the old value and the next call tries again.
                val localToken = userPrefs.getFirebaseUserToken()

                // send the token if there is no local one or it has changed
                if (localToken.isNullOrEmpty() || localToken != token) {
                    // we need to send the token off
                    tdRequests.submitFcmToken(token)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(object : SimpleObserver<FirebaseDeviceResponse>() {
                            // Held in subs so clear() can cancel an in-flight submit.
                            override fun onSubscribe(d: Disposable) {
                                subs.add(d)
                            }

                            override fun onNext(firebaseDeviceResponse: FirebaseDeviceResponse) {
                                super.onNext(firebaseDeviceResponse)

                                // we need to save these
                                userPrefs.saveFirebaseToken(token)

                                // we dont need a callback for this.
                            }
                        })
                }
            })

        // Runs alongside the token fetch, not after it; the two requests are independent.
        notificationCategoriesRepository.requestNotifications()
            .subscribe(object : SimpleObserver<NotificationCategoriesRepository.NotificationData>() {
                override fun onSubscribe(d: Disposable) {
                    subs.add(d)
                }

                override fun onNext(notificationData: NotificationCategoriesRepository.NotificationData) {
                    super.onNext(notificationData)

                    // we just check for success;
                    if (notificationData.state == BaseResponse.State.Success) {
                        val notificationCategories =
                            notificationData.data.notificationCategories

                        // Ids are stored as strings, e.g. category id 8 becomes "8", matching the
                        // check below.
                        val available = hashSetOf<String>()
                        val subscribed = hashSetOf<String>()

                        // lets cycle through these
                        notificationCategories.forEach { category ->
                            // first - save category to available categories
                            available.add("${category.id}")

                            // add this category to the subscribed list as well
                            if (category.getSubscribed()) {
                                subscribed.add("${category.id}")
                            }
                        }

                        // Both sets are replaced wholesale, so categories absent from this
                        // response drop out of prefs.
                        userPrefs.setAvailableNotificationIds(available)
                        userPrefs.setSubscribedNotificationIds(subscribed)

                        // we need to determine if this is the dyn link notification
                        // we need to add _8_ in to a prop
                        if (subscribed.contains("8")) {
                            analytics.setUserProperties(
                                Analytics.UserProperties.push_notification_ids,
                                "_8_"
                            )
                        }
                    }
                }
            })
    }

    /**
     * Clearing the token to "" makes the next submitFirebaseUserToken resend, since an empty local
     * token always triggers a submit.
     */
    fun clearFirebaseNotificationSubscription() {
        // all we do is clear this out.
        userPrefs.saveFirebaseToken("")

        // because of this, we want to reset push_notification_ids
        // and the user auth status
        analytics.setUserProperties(
            Analytics.UserProperties.push_notification_ids,
            "-1"
        )
        analytics.setUserProperties(
            Analytics.UserProperties.user_auth_status,
            Analytics.UserAuthStatus.not_logged_in.name
        )
    }
}
