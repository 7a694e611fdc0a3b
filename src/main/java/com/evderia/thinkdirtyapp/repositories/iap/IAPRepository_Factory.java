/*
 * Creates IAPRepository objects for Dagger. It stores providers for requests, user prefs,
 * analytics and a DBDevice store. On each get(), it resolves all four and passes them to the
 * constructor, in that order, through newIAPRepository.
 */
package com.evderia.thinkdirtyapp.repositories.iap;

import com.evderia.thinkdirtyapp.api.TDRequests;
import com.evderia.thinkdirtyapp.model.db.iap.DBDevice;
import com.evderia.thinkdirtyapp.util.analytics.Analytics;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IAPRepository_Factory implements Factory<IAPRepository> {
  private final Provider<TDRequests> tdRequestsProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<DBDevice> dbDeviceProvider;

  public IAPRepository_Factory(Provider<TDRequests> tdRequestsProvider,
      Provider<UserPrefs> userPrefsProvider,
      Provider<Analytics> analyticsProvider,
      Provider<DBDevice> dbDeviceProvider) {
    this.tdRequestsProvider = tdRequestsProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.analyticsProvider = analyticsProvider;
    this.dbDeviceProvider = dbDeviceProvider;
  }

  @Override
  public IAPRepository get() {
    // A separate repository is built every time, with each provider consulted again. The DBDevice
    // value fills the constructor's fourth parameter.
    return newIAPRepository(tdRequestsProvider.get(), userPrefsProvider.get(), analyticsProvider.get(), dbDeviceProvider.get());
  }

  public static IAPRepository_Factory create(Provider<TDRequests> tdRequestsProvider,
      Provider<UserPrefs> userPrefsProvider,
      Provider<Analytics> analyticsProvider,
      Provider<DBDevice> dbDeviceProvider) {
    return new IAPRepository_Factory(tdRequestsProvider, userPrefsProvider, analyticsProvider, dbDeviceProvider);
  }

  /**
   * Constructs the repository directly from supplied values. This skips all four providers.
   */
  public static IAPRepository newIAPRepository(TDRequests tdRequests, UserPrefs userPrefs, Analytics analytics, DBDevice dbDevice) {
    return new IAPRepository(tdRequests, userPrefs, analytics, dbDevice);
  }
}
