/*
 * Lets Dagger build TdPrefs objects from a held SharedPreferences provider; create() just calls
 * the constructor.
 */
package com.evderia.thinkdirtyapp.util.prefs;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TdPrefs_Factory implements Factory<TdPrefs> {
  private final Provider<SharedPreferences> prefsProvider;

  public TdPrefs_Factory(Provider<SharedPreferences> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  @Override
  public TdPrefs get() {
    // Each call resolves the provider anew and returns a distinct TdPrefs, because nothing is
    // cached.
    return new TdPrefs(prefsProvider.get());
  }

  public static TdPrefs_Factory create(Provider<SharedPreferences> prefsProvider) {
    return new TdPrefs_Factory(prefsProvider);
  }
}
