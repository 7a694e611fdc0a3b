/*
 * Fetches notification categories from the server, reorders them into reminder, reviews and
 * promotions groups, stores them in the local database and exposes the result as a replayed stream
 * of NotificationData states. A bulk update call sends the chosen subscription ids and records the
 * outcome as an analytics user property. Both requests keep their disposable in the one sub field,
 * which clear() disposes.
 */
package com.evderia.thinkdirtyapp.repositories.notifications

import android.text.TextUtils
import com.evderia.thinkdirtyapp.api.TDRequests
import com.evderia.thinkdirtyapp.di.EnvironmentScope
import com.evderia.thinkdirtyapp.model.BaseResponse
import com.evderia.thinkdirtyapp.model.db.notificationCategories.DBNotificationCategories
import com.evderia.thinkdirtyapp.model.rest.notificationCategories.NotificationCategoriesResponse
import com.evderia.thinkdirtyapp.model.rest.notificationCategories.NotificationCategory
import com.evderia.thinkdirtyapp.repositories.BaseRepository
import com.evderia.thinkdirtyapp.repositories.RequestLogger
import com.evderia.thinkdirtyapp.util.analytics.Analytics
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

@EnvironmentScope
class NotificationCategoriesRepository @Inject constructor(requests: TDRequests,
                                                           userPrefs: UserPrefs,
                                                           analytics: Analytics,
                                                           private val dbNotificationCategories: DBNotificationCategories): BaseRepository(requests, userPrefs, analytics) {

    /**
     * Disposes only the disposable last stored in sub; a bulk update started after
     * requestNotifications overwrites sub, so the earlier stream can no longer be cancelled from
     * here.
     */
    override fun clear() {
        sub?.dispose()
    }

    private var sub: Disposable? = null

    private val getNotificationSettingsRequestName = "notification_settings"
    /**
     * Emits inFlight first, then success or error; errors become an error state instead of ending
     * the stream. The categories are saved in the map step, which comes after observeOn and so
     * runs on the main thread. replay(1).autoConnect(1) starts the request at the first subscriber
     * and replays the latest state to later subscribers.
     */
    fun requestNotifications(): Observable<NotificationData> {
        return requests
            .requestNotificationCategories()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                saveNotificationResponse(it)
                it
            }
            .map { NotificationData.success(it) }
            .startWith(NotificationData.inFlight())
            .onErrorReturn { NotificationData.error(it) }
            .doOnError { sub = null }
            .doOnNext(object: RequestLogger(analytics, getNotificationSettingsRequestName) {})
            .replay(1)
            .autoConnect(1) {
                // Keeps the upstream connection so clear() can cancel the request.
                sub = it
            }
    }

    private val bulkUpdateNotificationSubs = "bulk_update_notifications"
    /**
     * Each id must parse as an integer; a non-numeric id makes toInt throw while the request is
     * being built, before any Completable is returned.
     */
    fun bulkUpdateNotificationSub(subscribedIds: Set<String>): Completable {
        // Starts empty on each call and is filled only on error or when id 8 is subscribed; it is
        // then joined into the push_notification_ids user property.
        val ids = HashSet<String>()
        return requests.bulkUpdateNotificationSub(subscribedIds.map { it.toInt() })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { sub = it }
                .onErrorResumeNext {
                    sub = null
                    analytics.logRequestError(bulkUpdateNotificationSubs, it.message)
                    // On failure the property becomes "-1" and the error is passed on to the
                    // caller.
                    ids.add("-1")
                    analytics.setUserProperties(Analytics.UserProperties.push_notification_ids, TextUtils.join(", ", ids))
                    Completable.error(it)
                }
                .doOnComplete {
                    analytics.logRequestSuccess(bulkUpdateNotificationSubs)
                    // For example, subscribedIds {"3", "8"} sets the property to "_8_", while
                    // {"3"} joins the set that is still empty.
                    if (subscribedIds.contains("8")) {
                        ids.clear()
                        ids.add("_8_")
                    }
                    analytics.setUserProperties(Analytics.UserProperties.push_notification_ids, TextUtils.join(", ", ids))
                }
    }

    /**
     * Rewrites the response in place as well as the database, so subscribers receive the reordered
     * list.
     */
    private fun saveNotificationResponse(notificationCategoriesResponse: NotificationCategoriesResponse) {
        val reminders = ArrayList<NotificationCategory>()
        val reviews = ArrayList<NotificationCategory>()
        val promotions = ArrayList<NotificationCategory>()
        val ordered = ArrayList<NotificationCategory>()
        // Categories whose globalGroup is none of the three values are dropped from both the
        // response and the database; for example, [promotions A, reminder B, other C, reviews D]
        // becomes [B, D, A].
        notificationCategoriesResponse.notificationCategories.forEach {
            when (it.globalGroup) {
                "reminder" -> reminders.add(it)
                "reviews" -> reviews.add(it)
                "promotions" -> promotions.add(it)
            }
        }
        ordered.addAll(reminders)
        ordered.addAll(reviews)
        ordered.addAll(promotions)
        notificationCategoriesResponse.notificationCategories = ordered

        val database = dbNotificationCategories.db
        val transaction = database.newTransaction()
        try {
            // The table is emptied and refilled inside one transaction, with each category stored
            // under its index in ordered as its position (B=0, D=1, A=2 in the example above).
            dbNotificationCategories.deleteAll()
            for (i in 0 until ordered.size) {
                dbNotificationCategories.save(ordered[i], i)
            }
            // Reached only when every save succeeded; end() in finally closes the transaction
            // either way.
            transaction.markSuccessful()
        } finally {
            transaction.end()
        }
    }

    /**
     * A single shared instance: each factory overwrites state on it and returns that same object.
     * Fields a call does not set, such as an earlier error or data, keep their old values, so
     * every emission is this one object showing its latest state.
     */
    object NotificationData : BaseResponse<NotificationCategoriesResponse>() {
        private val notificationData = NotificationData

        fun inFlight(): NotificationData {
            notificationData.state = State.InFlight
            return notificationData
        }

        fun error(throwable: Throwable): NotificationData {
            notificationData.state = State.Error
            notificationData.error = throwable
            return notificationData
        }

        fun success(notificationCategoriesResponse: NotificationCategoriesResponse): NotificationData {
            notificationData.state = State.Success
            notificationData.data = notificationCategoriesResponse
            return notificationData
        }

    }
}
