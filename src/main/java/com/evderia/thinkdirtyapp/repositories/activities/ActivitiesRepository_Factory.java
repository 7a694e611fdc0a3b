/*
 * Builds ActivitiesRepository objects for Dagger. The three providers are stored when the factory
 * is created. Each get() call pulls one value from each provider and passes them, in order, to the
 * repository constructor through newActivitiesRepository. No provider is asked for anything until
 * get() runs.
 */
package com.evderia.thinkdirtyapp.repositories.activities;

import com.evderia.thinkdirtyapp.api.TDRequests;
import com.evderia.thinkdirtyapp.util.analytics.Analytics;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivitiesRepository_Factory implements Factory<ActivitiesRepository> {
  private final Provider<TDRequests> tdRequestsProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  private final Provider<Analytics> analyticsProvider;

  public ActivitiesRepository_Factory(Provider<TDRequests> tdRequestsProvider,
      Provider<UserPrefs> userPrefsProvider,
      Provider<Analytics> analyticsProvider) {
    this.tdRequestsProvider = tdRequestsProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ActivitiesRepository get() {
    // Every call creates a fresh repository, because this class caches nothing. If one shared
    // instance is wanted, whoever holds the factory must arrange it.
    return newActivitiesRepository(tdRequestsProvider.get(), userPrefsProvider.get(), analyticsProvider.get());
  }

  public static ActivitiesRepository_Factory create(Provider<TDRequests> tdRequestsProvider,
      Provider<UserPrefs> userPrefsProvider,
      Provider<Analytics> analyticsProvider) {
    return new ActivitiesRepository_Factory(tdRequestsProvider, userPrefsProvider, analyticsProvider);
  }

  /**
   * Builds the repository from values the caller already holds, without going through any
   * provider.
   */
  public static ActivitiesRepository newActivitiesRepository(TDRequests tdRequests, UserPrefs userPrefs, Analytics analytics) {
    return new ActivitiesRepository(tdRequests, userPrefs, analytics);
  }
}
