package com.evderia.thinkdirtyapp.api;

import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a TDRequests from the API service and the user prefs, resolving both providers on every
 * get() call.
 */
public final class TDRequests_Factory implements Factory<TDRequests> {
  private final Provider<TDApi> tdApiProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  public TDRequests_Factory(Provider<TDApi> tdApiProvider, Provider<UserPrefs> userPrefsProvider) {
    this.tdApiProvider = tdApiProvider;
    this.userPrefsProvider = userPrefsProvider;
  }

  @Override
  public TDRequests get() {
    // A new TDRequests is built on every call, with both providers resolved again each time.
    // Sharing depends on the component's scope.
    return new TDRequests(tdApiProvider.get(), userPrefsProvider.get());
  }

  public static TDRequests_Factory create(Provider<TDApi> tdApiProvider,
      Provider<UserPrefs> userPrefsProvider) {
    // Same as the constructor. The component calls this to wire the factory.
    return new TDRequests_Factory(tdApiProvider, userPrefsProvider);
  }
}
