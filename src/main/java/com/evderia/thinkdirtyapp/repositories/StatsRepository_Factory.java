/*
 * Creates StatsRepository instances for Dagger. get() calls the constructor with a TDRequests and
 * a TdPrefs taken from their providers. It then sets the analytics field through
 * StatsRepository_MembersInjector, so each call returns a new instance with all three dependencies
 * in place.
 */
package com.evderia.thinkdirtyapp.repositories;

import com.evderia.thinkdirtyapp.api.TDRequests;
import com.evderia.thinkdirtyapp.util.analytics.Analytics;
import com.evderia.thinkdirtyapp.util.prefs.TdPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StatsRepository_Factory implements Factory<StatsRepository> {
  private final Provider<TDRequests> requestsProvider;

  private final Provider<TdPrefs> tdPrefsProvider;

  private final Provider<Analytics> analyticsProvider;

  public StatsRepository_Factory(
      Provider<TDRequests> requestsProvider,
      Provider<TdPrefs> tdPrefsProvider,
      Provider<Analytics> analyticsProvider) {
    this.requestsProvider = requestsProvider;
    this.tdPrefsProvider = tdPrefsProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public StatsRepository get() {
    StatsRepository instance = new StatsRepository(requestsProvider.get(), tdPrefsProvider.get());
    // Field injection has to follow construction because analytics is a field, not a constructor
    // parameter.
    StatsRepository_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    return instance;
  }

  public static StatsRepository_Factory create(
      Provider<TDRequests> requestsProvider,
      Provider<TdPrefs> tdPrefsProvider,
      Provider<Analytics> analyticsProvider) {
    return new StatsRepository_Factory(requestsProvider, tdPrefsProvider, analyticsProvider);
  }

  /**
   * Builds an instance with constructor arguments only; analytics stays unset unless it is
   * injected separately.
   */
  public static StatsRepository newStatsRepository(TDRequests requests, TdPrefs tdPrefs) {
    return new StatsRepository(requests, tdPrefs);
  }
}
