/*
 * Fetches profile section data for the given user stats, stores it in the local profile-section
 * tables and exposes the outcome as a stream of status objects. Each chain emits an in-flight
 * status first, then either a success holding the response list or an error status, because
 * failures are turned into values instead of ending the stream. Database writes run in one
 * transaction per response, after results have moved to the main thread. Each chain replays its
 * latest status to later subscribers and connects on the first one, keeping that connection in sub
 * so clear() cancels the most recently connected request.
 */
package com.evderia.thinkdirtyapp.repositories.user

import com.evderia.thinkdirtyapp.api.TDRequests
import com.evderia.thinkdirtyapp.di.EnvironmentScope
import com.evderia.thinkdirtyapp.model.BaseResponse
import com.evderia.thinkdirtyapp.model.db.profile.DBProfileSections
import com.evderia.thinkdirtyapp.model.rest.profile.UserSection
import com.evderia.thinkdirtyapp.model.rest.profile.UserSectionsResponse
import com.evderia.thinkdirtyapp.model.rest.profile.UserStats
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
class UserActivitiesRepository @Inject constructor(
    tdRequests: TDRequests,
    userPrefs: UserPrefs,
    analytics: Analytics,
    private val dbProfileSections: DBProfileSections) :
    BaseRepository(tdRequests, userPrefs, analytics){

    private var sub: Disposable? = null
    private val requestName = "profile_all_sections"
    private val activityRequestName = "profile_activity"

    /**
     * A single shared instance: every builder call overwrites state on it and returns it, so all
     * emissions from both requests are the same object, and fields a call does not set (data on
     * error, error on success) keep their earlier values.
     */
    object UserSectionsData: BaseResponse<List<UserSectionsResponse>>() {
        fun inFlight(): UserSectionsData {
            super.state = State.InFlight
            return this
        }

        fun error(throwable: Throwable): UserSectionsData {
            super.state = State.Error
            super.error = throwable
            return this
        }

        fun success(userSectionsResponse: List<UserSectionsResponse>): UserSectionsData {
            super.state = State.Success
            super.data = userSectionsResponse
            return this
        }
    }

    override fun clear() {
        sub?.dispose()
    }

    /**
     * Saves every returned section, tagging each with a type chosen by which response part is
     * present.
     */
    fun requestAllChartsData(userStats: UserStats): Observable<UserSectionsData> {
        return requests.requestUserActivities(userStats)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                // Replace all stored sections with the fresh response
                val transaction = dbProfileSections.db.newTransaction()
                try {
                    dbProfileSections.deleteAll()
                    for (i in it.indices) {
                        // Checks run in order, so the first non-null part wins: a section with
                        // both activity and report card data is stored as activity, and one with
                        // none of the three is stored as bathroom_shelf_stats.
                        val type = when {
                            it[i].activityResponse != null -> UserSection.SectionType.activity
                            it[i].topIngredientsResponse != null -> UserSection.SectionType.top_ingredients
                            it[i].reportCardResponse != null -> UserSection.SectionType.report_card
                            else -> UserSection.SectionType.bathroom_shelf_stats
                        }
                        dbProfileSections.save(it[i], type)
                    }
                    // Reached only when the delete and every save finished; if any of them throws,
                    // the transaction ends without being marked successful and the exception
                    // becomes an error status through onErrorReturn.
                    transaction.markSuccessful()
                } finally {
                    transaction.end()
                }
                return@map it
            }
            .map { sections ->
                UserSectionsData.success(sections)
            }
            .startWith(UserSectionsData.inFlight())
            .onErrorReturn{error ->
                UserSectionsData.error(error)
            }
            .doOnError {
                sub = null
            }
            .doOnNext(object: RequestLogger(analytics, requestName){})
            .replay(1)
            .autoConnect(1) { disposable: Disposable? -> sub = disposable }
    }

    /**
     * Saves only the first returned section, typed from the first entry of userStats.userSections,
     * and deletes no other stored sections.
     */
    fun requestUserActivity(userStats: UserStats): Observable<UserSectionsData> {
        return requests.requestUserActivities(userStats)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                val transaction = dbProfileSections.db.newTransaction()
                try {
                    val section  = it[0]
                    // An empty response or empty section list throws an index error, and a null
                    // type throws on !!; either one reaches onErrorReturn and is emitted as an
                    // error status.
                    val type = userStats.userSections[0].type!!
                    dbProfileSections.save(section, type)
                    transaction.markSuccessful()
                } finally {
                    transaction.end()
                }
                return@map it
            }
            .map { sections ->
                UserSectionsData.success(sections)
            }
            .startWith(UserSectionsData.inFlight())
            .onErrorReturn{error ->
                UserSectionsData.error(error)
            }
            .doOnError {
                sub = null
            }
            .doOnNext(object: RequestLogger(analytics, activityRequestName){})
            .replay(1)
            .autoConnect(1) { disposable: Disposable? -> sub = disposable }
    }

}
