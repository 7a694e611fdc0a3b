/*
 * Fetches one page of the user's submissions and publishes it as a sequence of UserSubsData states
 * on the Android main thread: in flight, then success or error. requestUserSubmissions must run on
 * the main thread. While a request is connected (sub non-null), it returns the cached observable
 * rather than starting another, so a call with a different page during that time gets the earlier
 * page's stream. replay(1) gives late subscribers the most recent state, and clear drops the
 * cached stream and disposes the live connection.
 */
package com.evderia.thinkdirtyapp.repositories.User;

import com.evderia.thinkdirtyapp.api.TDRequests;
import com.evderia.thinkdirtyapp.di.EnvironmentScope;
import com.evderia.thinkdirtyapp.model.BaseRepoData;
import com.evderia.thinkdirtyapp.model.rest.users.UserSubmission;
import com.evderia.thinkdirtyapp.model.rest.users.UserSubmissionsResponse;
import com.evderia.thinkdirtyapp.util.Preconditions;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

@EnvironmentScope
public class UserSubmissionsRepository {

    /**
     * Every factory mutates and returns one shared static instance, so all emitted states are the
     * same object. inFlight leaves data and error from an earlier request in place.
     */
    public static class UserSubsData extends BaseRepoData<List<UserSubmission>> {
        private static UserSubsData userSubsData = new UserSubsData();

        public static UserSubsData inFlight() {
            userSubsData.state = State.IN_FLIGHT;

            return userSubsData;
        }

        public static UserSubsData error(Throwable throwable) {
            // getMessage() can be null, in which case error is null while state is ERROR.
            userSubsData.state = State.ERROR;
            userSubsData.error = throwable.getMessage();

            return userSubsData;
        }

        public static UserSubsData success(List<UserSubmission> userSubsList) {
            userSubsData.state = State.SUCCESS;
            userSubsData.data = userSubsList;

            return userSubsData;
        }
    }


    private Disposable sub;
    private TDRequests requests;
    private Observable<UserSubsData> userSubsData;


    @Inject
    public UserSubmissionsRepository(TDRequests requests, UserPrefs userPrefs) {

        this.requests = requests;
    }

    /**
     * Nulling sub also lets the next requestUserSubmissions build a new request instead of reusing
     * the cached one.
     */
    public void clear() {
        userSubsData = null;

        if (sub != null) {
            sub.dispose();
        }

        sub = null;
    }

    /**
     * Subscribes upstream on the io scheduler and unwraps the submission list from the response.
     */
    private Observable<List<UserSubmission>> createUserSubmissionsRequest(int page) {
        return requests.requestUserSubmissions(page)
                .subscribeOn(Schedulers.io())
                .map(new Function<UserSubmissionsResponse, List<UserSubmission>>() {
            @Override
            public List<UserSubmission> apply(UserSubmissionsResponse userSubmissionsResponse) throws Exception {
                return userSubmissionsResponse.getUserSubmissions();
            }
        });
    }

    public Observable<UserSubsData> requestUserSubmissions(int page) {
        Preconditions.ensureOnMainThread();

        if (sub != null) {
            return userSubsData;
        } else {
            // inFlight() runs here, while the chain is built. onErrorReturn turns a failure into
            // an ERROR state that completes normally. doOnTerminate clears sub so a later call
            // starts a new request. autoConnect(1) connects on the first subscriber and stores the
            // connection's Disposable in sub.
            return userSubsData = createUserSubmissionsRequest(page)
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(UserSubsData::success)
                    .startWith(UserSubsData.inFlight())
                    .onErrorReturn(UserSubsData::error)
                    .doOnTerminate(() -> sub = null)
                    .replay(1)
                    .autoConnect(1, sub -> this.sub = sub);
        }
    }
}
