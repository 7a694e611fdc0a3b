/*
 * Produces DeviceRegistrationRepository objects for Dagger. create and the constructor only record
 * the three providers. get() later resolves them in the order tdRequests, userPrefs, analytics and
 * passes the results to the repository constructor through newDeviceRegistrationRepository.
 */
package com.evderia.thinkdirtyapp.repositories.device;

import com.evderia.thinkdirtyapp.api.TDRequests;
import com.evderia.thinkdirtyapp.util.analytics.Analytics;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceRegistrationRepository_Factory implements Factory<DeviceRegistrationRepository> {
  private final Provider<TDRequests> tdRequestsProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  private final Provider<Analytics> analyticsProvider;

  public DeviceRegistrationRepository_Factory(Provider<TDRequests> tdRequestsProvider,
      Provider<UserPrefs> userPrefsProvider,
      Provider<Analytics> analyticsProvider) {
    this.tdRequestsProvider = tdRequestsProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public DeviceRegistrationRepository get() {
    // Providers are queried on every call, and a separate repository object comes back each time.
    // This factory holds no reference to earlier results.
    return newDeviceRegistrationRepository(tdRequestsProvider.get(), userPrefsProvider.get(), analyticsProvider.get());
  }

  public static DeviceRegistrationRepository_Factory create(Provider<TDRequests> tdRequestsProvider,
      Provider<UserPrefs> userPrefsProvider,
      Provider<Analytics> analyticsProvider) {
    return new DeviceRegistrationRepository_Factory(tdRequestsProvider, userPrefsProvider, analyticsProvider);
  }

  /**
   * Builds the repository directly from supplied values, with no provider involved.
   */
  public static DeviceRegistrationRepository newDeviceRegistrationRepository(TDRequests tdRequests, UserPrefs userPrefs, Analytics analytics) {
    return new DeviceRegistrationRepository(tdRequests, userPrefs, analytics);
  }
}
