/*
 * Creates SubmittedProductsRepository objects for Dagger from three stored providers. Each get()
 * resolves tdRequests, userPrefs and analytics and forwards them to the constructor through
 * newSubmittedProductsRepository.
 */
package com.evderia.thinkdirtyapp.repositories.history;

import com.evderia.thinkdirtyapp.api.TDRequests;
import com.evderia.thinkdirtyapp.util.analytics.Analytics;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubmittedProductsRepository_Factory implements Factory<SubmittedProductsRepository> {
  private final Provider<TDRequests> tdRequestsProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  private final Provider<Analytics> analyticsProvider;

  public SubmittedProductsRepository_Factory(Provider<TDRequests> tdRequestsProvider,
      Provider<UserPrefs> userPrefsProvider,
      Provider<Analytics> analyticsProvider) {
    this.tdRequestsProvider = tdRequestsProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public SubmittedProductsRepository get() {
    // A new repository is produced each time, with freshly requested provider values. The factory
    // keeps no instance of its own.
    return newSubmittedProductsRepository(tdRequestsProvider.get(), userPrefsProvider.get(), analyticsProvider.get());
  }

  public static SubmittedProductsRepository_Factory create(Provider<TDRequests> tdRequestsProvider,
      Provider<UserPrefs> userPrefsProvider,
      Provider<Analytics> analyticsProvider) {
    return new SubmittedProductsRepository_Factory(tdRequestsProvider, userPrefsProvider, analyticsProvider);
  }

  /**
   * Direct constructor route for code that already holds all three dependencies.
   */
  public static SubmittedProductsRepository newSubmittedProductsRepository(TDRequests tdRequests, UserPrefs userPrefs, Analytics analytics) {
    return new SubmittedProductsRepository(tdRequests, userPrefs, analytics);
  }
}
