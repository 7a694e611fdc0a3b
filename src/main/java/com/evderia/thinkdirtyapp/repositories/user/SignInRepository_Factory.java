/*
 * Builds SignInRepository objects for Dagger from six constructor dependencies. Besides the
 * request client, prefs and analytics, it takes the users table and two other repositories, one
 * for Firebase and one for device registration. Because those two are repositories themselves,
 * getting a SignInRepository first resolves their providers, which may build their own dependency
 * chains before this constructor runs. All wiring is by constructor, and get() creates a new
 * instance on every call.
 */
package com.evderia.thinkdirtyapp.repositories.user;

import com.evderia.thinkdirtyapp.api.TDRequests;
import com.evderia.thinkdirtyapp.model.db.user.DBUsers;
import com.evderia.thinkdirtyapp.repositories.device.DeviceRegistrationRepository;
import com.evderia.thinkdirtyapp.repositories.firebase.FirebaseRepository;
import com.evderia.thinkdirtyapp.util.analytics.Analytics;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignInRepository_Factory implements Factory<SignInRepository> {
  private final Provider<TDRequests> tdRequestsProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<DBUsers> dbUsersProvider;

  private final Provider<FirebaseRepository> firebaseRepositoryProvider;

  private final Provider<DeviceRegistrationRepository> deviceRegistrationRepositoryProvider;

  public SignInRepository_Factory(Provider<TDRequests> tdRequestsProvider,
      Provider<UserPrefs> userPrefsProvider,
      Provider<Analytics> analyticsProvider,
      Provider<DBUsers> dbUsersProvider,
      Provider<FirebaseRepository> firebaseRepositoryProvider,
      Provider<DeviceRegistrationRepository> deviceRegistrationRepositoryProvider) {
    this.tdRequestsProvider = tdRequestsProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.analyticsProvider = analyticsProvider;
    this.dbUsersProvider = dbUsersProvider;
    this.firebaseRepositoryProvider = firebaseRepositoryProvider;
    this.deviceRegistrationRepositoryProvider = deviceRegistrationRepositoryProvider;
  }

  @Override
  public SignInRepository get() {
    // Providers are resolved left to right, so the users table is obtained before the Firebase and
    // device registration repositories. If either repository provider throws, no SignInRepository
    // is made.
    return newSignInRepository(tdRequestsProvider.get(), userPrefsProvider.get(), analyticsProvider.get(), dbUsersProvider.get(), firebaseRepositoryProvider.get(), deviceRegistrationRepositoryProvider.get());
  }

  public static SignInRepository_Factory create(Provider<TDRequests> tdRequestsProvider,
      Provider<UserPrefs> userPrefsProvider,
      Provider<Analytics> analyticsProvider,
      Provider<DBUsers> dbUsersProvider,
      Provider<FirebaseRepository> firebaseRepositoryProvider,
      Provider<DeviceRegistrationRepository> deviceRegistrationRepositoryProvider) {
    return new SignInRepository_Factory(tdRequestsProvider, userPrefsProvider, analyticsProvider, dbUsersProvider, firebaseRepositoryProvider, deviceRegistrationRepositoryProvider);
  }

  /**
   * A static route that takes resolved values and skips the providers; get() delegates to it as
   * well.
   */
  public static SignInRepository newSignInRepository(TDRequests tdRequests, UserPrefs userPrefs, Analytics analytics, DBUsers dbUsers, FirebaseRepository firebaseRepository, DeviceRegistrationRepository deviceRegistrationRepository) {
    return new SignInRepository(tdRequests, userPrefs, analytics, dbUsers, firebaseRepository, deviceRegistrationRepository);
  }
}
