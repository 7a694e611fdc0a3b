/*
 * Creates PremiumRepository instances from three providers (the request client, user preferences
 * and analytics) and passes their values straight to the constructor, with no field injection
 * afterwards.
 */
package com.evderia.thinkdirtyapp.repositories.premium;

import com.evderia.thinkdirtyapp.api.TDRequests;
import com.evderia.thinkdirtyapp.util.analytics.Analytics;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PremiumRepository_Factory implements Factory<PremiumRepository> {
  private final Provider<TDRequests> tdRequestsProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  private final Provider<Analytics> analyticsProvider;

  public PremiumRepository_Factory(Provider<TDRequests> tdRequestsProvider,
      Provider<UserPrefs> userPrefsProvider,
      Provider<Analytics> analyticsProvider) {
    this.tdRequestsProvider = tdRequestsProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public PremiumRepository get() {
    // Every call resolves the three providers afresh and returns a new PremiumRepository; the
    // factory itself keeps no instance between calls.
    return newPremiumRepository(tdRequestsProvider.get(), userPrefsProvider.get(), analyticsProvider.get());
  }

  public static PremiumRepository_Factory create(Provider<TDRequests> tdRequestsProvider,
      Provider<UserPrefs> userPrefsProvider,
      Provider<Analytics> analyticsProvider) {
    return new PremiumRepository_Factory(tdRequestsProvider, userPrefsProvider, analyticsProvider);
  }

  /**
   * Constructs the repository from values the caller already holds, bypassing the providers.
   */
  public static PremiumRepository newPremiumRepository(TDRequests tdRequests, UserPrefs userPrefs, Analytics analytics) {
    return new PremiumRepository(tdRequests, userPrefs, analytics);
  }
}
