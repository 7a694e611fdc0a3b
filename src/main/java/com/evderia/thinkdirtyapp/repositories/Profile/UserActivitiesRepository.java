/*
 * Loads the user's profile sections from the network for a given UserStats and writes them into
 * the local profile sections table inside a transaction. It exposes progress as a stream of
 * in-flight, success and error states. requestChartsData replaces all stored sections, choosing
 * each one's type from the part of the response that is present. requestUserActivities saves only
 * the first response, under the type of the first requested section. Both build a new pipeline on
 * each call and store it in userSectionsData, replay the latest state to late subscribers and log
 * analytics under separate names.
 */
package com.evderia.thinkdirtyapp.repositories.Profile;

import com.squareup.sqlbrite3.BriteDatabase;
import com.evderia.thinkdirtyapp.api.TDRequests;
import com.evderia.thinkdirtyapp.di.EnvironmentScope;
import com.evderia.thinkdirtyapp.model.BaseRepoData;
import com.evderia.thinkdirtyapp.model.db.profile.DBProfileSections;
import com.evderia.thinkdirtyapp.model.rest.profile.UserSection;
import com.evderia.thinkdirtyapp.model.rest.profile.UserSectionsResponse;
import com.evderia.thinkdirtyapp.model.rest.profile.UserStats;
import com.evderia.thinkdirtyapp.util.Preconditions;
import com.evderia.thinkdirtyapp.util.analytics.Analytics;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

@EnvironmentScope
public class UserActivitiesRepository {

    /**
     * Analytics key for requestChartsData; requestUserActivities uses the key below.
     */
    private static final String requestName = "profile_all_sections";
    private static final String activityRequestName = "profile_activity";

    @Inject Analytics analytics;

    /**
     * Holds the pipeline from the most recent call; each call overwrites it.
     */
    private Observable<UserSectionsData> userSectionsData;
    private final TDRequests tdRequests;
    private final DBProfileSections dbProfileSections;
    /**
     * Set by autoConnect when a pipeline connects.
     */
    private Disposable sub;

    @Inject
    public UserActivitiesRepository(TDRequests tdRequests, DBProfileSections dbProfileSections) {
        this.tdRequests = tdRequests;
        this.dbProfileSections = dbProfileSections;
    }

    public Observable<UserSectionsData> requestChartsData(UserStats userStats) {
        // Fields are written without locking, so calls must come from the main thread.
        Preconditions.ensureOnMainThread();

        // observeOn comes before map, so the database writes below run on the main thread.
        userSectionsData = tdRequests.requestUserActivities(userStats)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(userSectionsResponses -> {
                    BriteDatabase.Transaction transaction = dbProfileSections.getDb().newTransaction();
                    try {
                        // Clearing first leaves the table with only this response's sections; the
                        // transaction keeps the old rows if any save fails.
                        dbProfileSections.deleteAll();
                        for (int i = 0; i < userSectionsResponses.size(); i++) {
                            // The first non-null part wins, in the order activity, top
                            // ingredients, report card; otherwise bathroom shelf stats. A response
                            // with both activity and report card parts is saved as activity.
                            final UserSection.SectionType sectionType = userSectionsResponses.get(i).getActivityResponse() != null ? UserSection.SectionType.activity : userSectionsResponses.get(i).getTopIngredientsResponse() != null ? UserSection.SectionType.top_ingredients : userSectionsResponses.get(i).getReportCardResponse() != null ? UserSection.SectionType.report_card:   UserSection.SectionType.bathroom_shelf_stats;
                            dbProfileSections.save(userSectionsResponses.get(i), sectionType);
                        }
                        transaction.markSuccessful();
                    } finally {
                        transaction.end();
                    }
                    return userSectionsResponses;
                })
                .map(UserSectionsData::success)
                .startWith(UserSectionsData.inFlight())
                .onErrorReturn(UserSectionsData::error)
                .doOnError(t -> sub = null)
                .doOnNext(d -> {
                    switch (d.state) {
                        case SUCCESS:
                            analytics.logRequestSuccess(requestName);
                            break;
                        case ERROR:
                            analytics.logRequestError(requestName, d.error);
                            break;
                    }
                })
                .replay(1)
                .autoConnect(  1, s -> sub = s);

        return userSectionsData;
    }
    /**
     * Updates one section without clearing the others. An empty response list or empty requested
     * section list makes get(0) throw, which reaches subscribers as an ERROR state.
     */
    public Observable<UserSectionsData> requestUserActivities(UserStats userStats) {
        Preconditions.ensureOnMainThread();

        userSectionsData = tdRequests.requestUserActivities(userStats)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(userSectionsResponses -> {
                    BriteDatabase.Transaction transaction = dbProfileSections.getDb().newTransaction();
                    try {
                        dbProfileSections.save(userSectionsResponses.get(0), userStats.getUserSections().get(0).getType());
                        transaction.markSuccessful();
                    } finally {
                        transaction.end();
                    }
                    return userSectionsResponses;
                })
                .map(UserSectionsData::success)
                .startWith(UserSectionsData.inFlight())
                .onErrorReturn(UserSectionsData::error)
                .doOnError(t -> sub = null)
                .doOnNext(d -> {
                    switch (d.state) {
                        case SUCCESS:
                            analytics.logRequestSuccess(activityRequestName);
                            break;
                        case ERROR:
                            analytics.logRequestError(activityRequestName, d.error);
                            break;
                    }
                })
                .replay(1)
                .autoConnect(  1, s -> sub = s);

        return userSectionsData;
    }

    /**
     * All factory methods mutate and return one static instance, so every emitted state is the
     * same object and a held earlier emission changes with later ones.
     */
    public static class UserSectionsData extends BaseRepoData<List<UserSectionsResponse>> {

        private static final UserSectionsData USER_SECTIONS_DATA = new UserSectionsData();

        public static UserSectionsData inFlight() {
            USER_SECTIONS_DATA.state = State.IN_FLIGHT;
            return USER_SECTIONS_DATA;
        }

        public static UserSectionsData error(Throwable e) {
            USER_SECTIONS_DATA.state = State.ERROR;
            USER_SECTIONS_DATA.error = e.getMessage();
            return USER_SECTIONS_DATA;
        }

        public static UserSectionsData success(List<UserSectionsResponse> sectionsResponses) {
            USER_SECTIONS_DATA.state = State.SUCCESS;
            USER_SECTIONS_DATA.data = sectionsResponses;
            return USER_SECTIONS_DATA;
        }
    }
}
