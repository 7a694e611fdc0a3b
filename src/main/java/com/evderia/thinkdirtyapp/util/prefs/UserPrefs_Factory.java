/*
 * Hands UserPrefs to Dagger: on every get call it takes a SharedPreferences from the provider and
 * builds a new UserPrefs with it.
 */
package com.evderia.thinkdirtyapp.util.prefs;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserPrefs_Factory implements Factory<UserPrefs> {
  private final Provider<SharedPreferences> userPrefsProvider;

  public UserPrefs_Factory(Provider<SharedPreferences> userPrefsProvider) {
    this.userPrefsProvider = userPrefsProvider;
  }

  @Override
  public UserPrefs get() {
    return new UserPrefs(userPrefsProvider.get());
  }

  public static UserPrefs_Factory create(Provider<SharedPreferences> userPrefsProvider) {
    return new UserPrefs_Factory(userPrefsProvider);
  }
}
