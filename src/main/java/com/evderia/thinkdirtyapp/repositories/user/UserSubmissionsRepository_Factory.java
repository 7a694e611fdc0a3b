/*
 * Builds UserSubmissionsRepository instances for Dagger from Providers of TDRequests and
 * UserPrefs. Each get call reads both Providers and constructs a new repository, so any reuse of
 * one instance comes from the scope around this factory.
 */
package com.evderia.thinkdirtyapp.repositories.User;

import com.evderia.thinkdirtyapp.api.TDRequests;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserSubmissionsRepository_Factory implements Factory<UserSubmissionsRepository> {
  private final Provider<TDRequests> requestsProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  public UserSubmissionsRepository_Factory(Provider<TDRequests> requestsProvider,
      Provider<UserPrefs> userPrefsProvider) {
    this.requestsProvider = requestsProvider;
    this.userPrefsProvider = userPrefsProvider;
  }

  @Override
  public UserSubmissionsRepository get() {
    // Both Providers are read on every call, even though the repository keeps only the requests
    // object.
    return new UserSubmissionsRepository(requestsProvider.get(), userPrefsProvider.get());
  }

  public static UserSubmissionsRepository_Factory create(Provider<TDRequests> requestsProvider,
      Provider<UserPrefs> userPrefsProvider) {
    return new UserSubmissionsRepository_Factory(requestsProvider, userPrefsProvider);
  }
}
