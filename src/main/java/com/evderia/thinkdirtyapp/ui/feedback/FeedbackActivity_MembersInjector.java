/*
 * Field injection for FeedbackActivity. Three providers are stored when the injector is built and
 * are resolved only in injectMembers. Each result is written into the matching lateinit field by a
 * static inject method. Kotlin @Inject lateinit properties expose backing fields with the setter's
 * visibility, which is why plain Java assignments here reach them.
 */
package com.evderia.thinkdirtyapp.ui.feedback;

import com.evderia.thinkdirtyapp.api.TDRequests;
import com.evderia.thinkdirtyapp.repositories.feedback.FeedbackRepository;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for FeedbackActivity; the activity is created by the framework, so its
 * dependencies are assigned to fields after creation.
 */
public final class FeedbackActivity_MembersInjector implements MembersInjector<FeedbackActivity> {
    /**
     * Not called until injectMembers, so building the injector resolves no dependency.
     */
    private final Provider<UserPrefs> userPrefsProvider;

    private final Provider<TDRequests> tdRequestsProvider;

    private final Provider<FeedbackRepository> feedbackRepositoryProvider;

    public FeedbackActivity_MembersInjector(
            Provider<UserPrefs> userPrefsProvider,
            Provider<TDRequests> tdRequestsProvider,
            Provider<FeedbackRepository> feedbackRepositoryProvider) {
        this.userPrefsProvider = userPrefsProvider;
        this.tdRequestsProvider = tdRequestsProvider;
        this.feedbackRepositoryProvider = feedbackRepositoryProvider;
    }

    public static MembersInjector<FeedbackActivity> create(
            Provider<UserPrefs> userPrefsProvider,
            Provider<TDRequests> tdRequestsProvider,
            Provider<FeedbackRepository> feedbackRepositoryProvider) {
        return new FeedbackActivity_MembersInjector(userPrefsProvider, tdRequestsProvider, feedbackRepositoryProvider);
    }

    @Override
    public void injectMembers(FeedbackActivity instance) {
        injectUserPrefs(instance, userPrefsProvider.get());
        injectTdRequests(instance, tdRequestsProvider.get());
        injectFeedbackRepository(instance, feedbackRepositoryProvider.get());
    }

    public static void injectUserPrefs(FeedbackActivity instance, UserPrefs userPrefs) {
        instance.userPrefs = userPrefs;
    }

    public static void injectTdRequests(FeedbackActivity instance, TDRequests tdRequests) {
        instance.tdRequests = tdRequests;
    }

    /**
     * A direct field write skips Kotlin's null checks. Passing null leaves the lateinit property
     * reading as uninitialized, so later access throws UninitializedPropertyAccessException.
     */
    public static void injectFeedbackRepository(FeedbackActivity instance,
                                                FeedbackRepository feedbackRepository) {
        instance.feedbackRepository = feedbackRepository;
    }
}
