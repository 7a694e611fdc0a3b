/*
 * Creates ConsentRepository objects for Dagger. It keeps the request, user-prefs and analytics
 * providers and reads each one only inside get(). The three values are then handed to
 * newConsentRepository, which calls the constructor directly.
 */
package com.evderia.thinkdirtyapp.repositories.consent;

import com.evderia.thinkdirtyapp.api.TDRequests;
import com.evderia.thinkdirtyapp.util.analytics.Analytics;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConsentRepository_Factory implements Factory<ConsentRepository> {
  private final Provider<TDRequests> tdRequestsProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  private final Provider<Analytics> analyticsProvider;

  public ConsentRepository_Factory(Provider<TDRequests> tdRequestsProvider,
      Provider<UserPrefs> userPrefsProvider,
      Provider<Analytics> analyticsProvider) {
    this.tdRequestsProvider = tdRequestsProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ConsentRepository get() {
    // Each invocation reads all three providers again and returns a brand-new repository. No
    // instance is held between calls.
    return newConsentRepository(tdRequestsProvider.get(), userPrefsProvider.get(), analyticsProvider.get());
  }

  public static ConsentRepository_Factory create(Provider<TDRequests> tdRequestsProvider,
      Provider<UserPrefs> userPrefsProvider,
      Provider<Analytics> analyticsProvider) {
    return new ConsentRepository_Factory(tdRequestsProvider, userPrefsProvider, analyticsProvider);
  }

  /**
   * Static route to the constructor, for code that already has the three dependencies.
   */
  public static ConsentRepository newConsentRepository(TDRequests tdRequests, UserPrefs userPrefs, Analytics analytics) {
    return new ConsentRepository(tdRequests, userPrefs, analytics);
  }
}
