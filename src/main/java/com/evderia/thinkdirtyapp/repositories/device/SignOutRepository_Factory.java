/*
 * Supplies SignOutRepository objects for Dagger. Three providers are kept. Each get() resolves
 * them and forwards the values, in constructor order, to newSignOutRepository, which just calls
 * the constructor.
 */
package com.evderia.thinkdirtyapp.repositories.device;

import com.evderia.thinkdirtyapp.api.TDRequests;
import com.evderia.thinkdirtyapp.util.analytics.Analytics;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignOutRepository_Factory implements Factory<SignOutRepository> {
  private final Provider<TDRequests> tdRequestsProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  private final Provider<Analytics> analyticsProvider;

  public SignOutRepository_Factory(Provider<TDRequests> tdRequestsProvider,
      Provider<UserPrefs> userPrefsProvider,
      Provider<Analytics> analyticsProvider) {
    this.tdRequestsProvider = tdRequestsProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public SignOutRepository get() {
    // No caching happens here. Each call queries all three providers and constructs a new
    // repository.
    return newSignOutRepository(tdRequestsProvider.get(), userPrefsProvider.get(), analyticsProvider.get());
  }

  public static SignOutRepository_Factory create(Provider<TDRequests> tdRequestsProvider,
      Provider<UserPrefs> userPrefsProvider,
      Provider<Analytics> analyticsProvider) {
    return new SignOutRepository_Factory(tdRequestsProvider, userPrefsProvider, analyticsProvider);
  }

  /**
   * Constructs the repository from values the caller passes in. This path skips the providers.
   */
  public static SignOutRepository newSignOutRepository(TDRequests tdRequests, UserPrefs userPrefs, Analytics analytics) {
    return new SignOutRepository(tdRequests, userPrefs, analytics);
  }
}
