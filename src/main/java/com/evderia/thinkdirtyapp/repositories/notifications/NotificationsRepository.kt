/*
 * Loads pages of personal notifications from the server, stores each page in the local database at
 * positions derived from the page number, and exposes the result as a replayed stream of
 * PersonalNotificationData states. Marking a notification as viewed is sent to the server; once
 * that completes, the read flag is set and saved at the given position. Disposables from both
 * requests are collected in subs so that clear() can cancel them together.
 */
package com.evderia.thinkdirtyapp.repositories.notifications

import com.evderia.thinkdirtyapp.api.TDRequests
import com.evderia.thinkdirtyapp.di.EnvironmentScope
import com.evderia.thinkdirtyapp.model.BaseResponse
import com.evderia.thinkdirtyapp.model.db.notifications.DBNotifications
import com.evderia.thinkdirtyapp.model.rest.notifications.PersonalNotification
import com.evderia.thinkdirtyapp.model.view.notifications.PersonalNotificationVM
import com.evderia.thinkdirtyapp.repositories.BaseRepository
import com.evderia.thinkdirtyapp.repositories.RequestLogger
import com.evderia.thinkdirtyapp.util.analytics.Analytics
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

@EnvironmentScope
class NotificationsRepository @Inject constructor(requests: TDRequests,
                                                  userPrefs: UserPrefs,
                                                  analytics: Analytics,
                                                  private val dbNotifications: DBNotifications) : BaseRepository(requests, userPrefs, analytics) {

    /**
     * CompositeDisposable.clear() disposes everything added so far but leaves subs usable for
     * later requests.
     */
    override fun clear() {
        subs.clear()
    }

    private val subs = CompositeDisposable()

    private val requestName = "personal_notifications"
    /**
     * States arrive as inFlight, then success or error, with errors turned into a state rather
     * than ending the stream. replay(1).autoConnect(1) starts the call at the first subscriber and
     * gives later subscribers the latest state.
     */
    fun requestNotifications(page: Int): Observable<PersonalNotificationData> {

        return requests.requestNotifications(page)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .map {notifications ->
                    val database = dbNotifications.db
                    val transaction = database.newTransaction()
                    try {
                        for (i in 0 until notifications.size) {
                            // The position assumes 1-based pages of 20 items: item 4 of page 3 is
                            // stored at (3 - 1) * 20 + 4 = 44, so pages follow one another in
                            // stored order. This step only saves rows and deletes none.
                            dbNotifications.save(PersonalNotificationVM.map(notifications[i]), (page - 1) * 20 + i)
                        }
                        transaction.markSuccessful()
                    } finally {
                        transaction.end()
                    }
                    notifications
                }
                .map { PersonalNotificationData.success(it) }
                .startWith(PersonalNotificationData.inFlight())
                .onErrorReturn { PersonalNotificationData.error(it) }
                .doOnError { subs.clear() }
                .doOnNext(object: RequestLogger(analytics, requestName) {} )
                .replay(1)
                .autoConnect(1) {
                    // Added so clear() can cancel the request.
                    subs.add(it)
                }
    }

    private val viewNotificationRequestName = "view_notification"
    /**
     * pos is passed straight to save as the stored position, for example 44 for the item traced
     * above.
     */
    fun requestViewNotification(personalNotificationVM: PersonalNotificationVM, pos: Int): Completable {
        return requests.requestViewNotification(personalNotificationVM.id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { subs.add(it) }
                .onErrorResumeNext {
                    analytics.logRequestError(viewNotificationRequestName, it.message)
                    // Clearing disposes every disposable in subs, including a pending page
                    // request, not just this one.
                    subs.clear()
                    Completable.error(it)
                }
                .doOnComplete {
                    analytics.logRequestSuccess(viewNotificationRequestName)
                    // Set only after the server call completes, and on the caller's object itself,
                    // so a view holding this instance sees the change without reloading.
                    personalNotificationVM.hasBeenRead = true
                    val database = dbNotifications.db
                    val transaction = database.newTransaction()
                    try {
                        dbNotifications.save(personalNotificationVM, pos)
                        transaction.markSuccessful()
                    } finally {
                        transaction.end()
                    }
                }
    }

    /**
     * Works like NotificationData: one shared instance whose factories overwrite state on it and
     * return it, leaving fields they do not set, such as a previous error or data, unchanged.
     */
    object PersonalNotificationData : BaseResponse<List<PersonalNotification>>() {
        private val notificationData = PersonalNotificationData

        fun inFlight(): PersonalNotificationData {
            notificationData.state = State.InFlight
            return notificationData
        }

        fun error(throwable: Throwable): PersonalNotificationData {
            notificationData.state = State.Error
            notificationData.error = throwable
            return notificationData
        }

        fun success(personalNotifications: List<PersonalNotification>): PersonalNotificationData {
            notificationData.state = State.Success
            notificationData.data = personalNotifications
            return notificationData
        }

    }
}
