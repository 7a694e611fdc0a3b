/*
 * Creates ReviewTagsRepository objects from three providers (the request client, user preferences
 * and analytics), which get() resolves on every call and passes to the constructor; no table
 * dependency is injected.
 */
package com.evderia.thinkdirtyapp.repositories.reviews;

import com.evderia.thinkdirtyapp.api.TDRequests;
import com.evderia.thinkdirtyapp.util.analytics.Analytics;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReviewTagsRepository_Factory implements Factory<ReviewTagsRepository> {
  private final Provider<TDRequests> tdRequestsProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * Only stores the providers.
   */
  public ReviewTagsRepository_Factory(Provider<TDRequests> tdRequestsProvider,
      Provider<UserPrefs> userPrefsProvider,
      Provider<Analytics> analyticsProvider) {
    this.tdRequestsProvider = tdRequestsProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ReviewTagsRepository get() {
    // A new repository is returned on each call, and a provider that throws stops the call before
    // the constructor runs.
    return newReviewTagsRepository(tdRequestsProvider.get(), userPrefsProvider.get(), analyticsProvider.get());
  }

  public static ReviewTagsRepository_Factory create(Provider<TDRequests> tdRequestsProvider,
      Provider<UserPrefs> userPrefsProvider,
      Provider<Analytics> analyticsProvider) {
    return new ReviewTagsRepository_Factory(tdRequestsProvider, userPrefsProvider, analyticsProvider);
  }

  /**
   * Builds the repository from values already at hand, bypassing the providers.
   */
  public static ReviewTagsRepository newReviewTagsRepository(TDRequests tdRequests, UserPrefs userPrefs, Analytics analytics) {
    return new ReviewTagsRepository(tdRequests, userPrefs, analytics);
  }
}
