/*
 * Supplies LogoutHelper instances: each get takes UserPrefs from the stored provider and builds a
 * new LogoutHelper through newLogoutHelper, so this factory itself makes a fresh helper on every
 * call.
 */
package com.evderia.thinkdirtyapp.util;

import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogoutHelper_Factory implements Factory<LogoutHelper> {
  private final Provider<UserPrefs> userPrefsProvider;

  public LogoutHelper_Factory(Provider<UserPrefs> userPrefsProvider) {
    this.userPrefsProvider = userPrefsProvider;
  }

  @Override
  public LogoutHelper get() {
    return newLogoutHelper(userPrefsProvider.get());
  }

  public static LogoutHelper_Factory create(Provider<UserPrefs> userPrefsProvider) {
    return new LogoutHelper_Factory(userPrefsProvider);
  }

  public static LogoutHelper newLogoutHelper(UserPrefs userPrefs) {
    return new LogoutHelper(userPrefs);
  }
}
