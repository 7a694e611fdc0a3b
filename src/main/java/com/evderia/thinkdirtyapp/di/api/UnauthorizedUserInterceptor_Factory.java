/*
 * Dagger factory that builds a new UnauthorizedUserInterceptor on each get. It asks its provider
 * for UserPrefs at that moment, not when the factory is built.
 */
package com.evderia.thinkdirtyapp.di.api;

import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UnauthorizedUserInterceptor_Factory implements Factory<UnauthorizedUserInterceptor> {
  private final Provider<UserPrefs> userPrefsProvider;

  public UnauthorizedUserInterceptor_Factory(Provider<UserPrefs> userPrefsProvider) {
    this.userPrefsProvider = userPrefsProvider;
  }

  @Override
  public UnauthorizedUserInterceptor get() {
    return new UnauthorizedUserInterceptor(userPrefsProvider.get());
  }

  /**
   * Holds the provider without calling it, so creating the factory reads no preferences.
   */
  public static UnauthorizedUserInterceptor_Factory create(
      Provider<UserPrefs> userPrefsProvider) {
    return new UnauthorizedUserInterceptor_Factory(userPrefsProvider);
  }
}
