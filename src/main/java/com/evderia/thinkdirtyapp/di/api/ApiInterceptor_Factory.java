/*
 * Supplies ApiInterceptor instances to Dagger. Each get call asks the UserPrefs provider for a
 * value and passes it to a new ApiInterceptor, so any caching has to come from whatever wraps this
 * factory.
 */
package com.evderia.thinkdirtyapp.di.api;

import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiInterceptor_Factory implements Factory<ApiInterceptor> {
  private final Provider<UserPrefs> userPrefsProvider;

  public ApiInterceptor_Factory(Provider<UserPrefs> userPrefsProvider) {
    this.userPrefsProvider = userPrefsProvider;
  }

  @Override
  public ApiInterceptor get() {
    return new ApiInterceptor(userPrefsProvider.get());
  }

  public static ApiInterceptor_Factory create(Provider<UserPrefs> userPrefsProvider) {
    return new ApiInterceptor_Factory(userPrefsProvider);
  }
}
