/*
 * Creates FeedbackRepository objects for Dagger by storing three providers. On each get(), it
 * resolves them in the order tdRequests, userPrefs, analytics and passes the results to the
 * repository constructor through newFeedbackRepository.
 */
package com.evderia.thinkdirtyapp.repositories.feedback;

import com.evderia.thinkdirtyapp.api.TDRequests;
import com.evderia.thinkdirtyapp.util.analytics.Analytics;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedbackRepository_Factory implements Factory<FeedbackRepository> {
  private final Provider<TDRequests> tdRequestsProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  private final Provider<Analytics> analyticsProvider;

  public FeedbackRepository_Factory(Provider<TDRequests> tdRequestsProvider,
      Provider<UserPrefs> userPrefsProvider,
      Provider<Analytics> analyticsProvider) {
    this.tdRequestsProvider = tdRequestsProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public FeedbackRepository get() {
    // A fresh repository is returned on every call. Because the factory keeps no instance, each
    // caller of get() receives a distinct object.
    return newFeedbackRepository(tdRequestsProvider.get(), userPrefsProvider.get(), analyticsProvider.get());
  }

  public static FeedbackRepository_Factory create(Provider<TDRequests> tdRequestsProvider,
      Provider<UserPrefs> userPrefsProvider,
      Provider<Analytics> analyticsProvider) {
    return new FeedbackRepository_Factory(tdRequestsProvider, userPrefsProvider, analyticsProvider);
  }

  /**
   * Direct construction from already-resolved dependencies, without touching the stored providers.
   */
  public static FeedbackRepository newFeedbackRepository(TDRequests tdRequests, UserPrefs userPrefs, Analytics analytics) {
    return new FeedbackRepository(tdRequests, userPrefs, analytics);
  }
}
