/*
 * Dagger factory that supplies VMUserMapper instances built from a UserPrefs provider.
 */
package com.evderia.thinkdirtyapp.model.view.mappers;

import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VMUserMapper_Factory implements Factory<VMUserMapper> {
  private final Provider<UserPrefs> userPrefsProvider;

  public VMUserMapper_Factory(Provider<UserPrefs> userPrefsProvider) {
    this.userPrefsProvider = userPrefsProvider;
  }

  @Override
  public VMUserMapper get() {
    return new VMUserMapper(userPrefsProvider.get());
  }

  public static VMUserMapper_Factory create(Provider<UserPrefs> userPrefsProvider) {
    return new VMUserMapper_Factory(userPrefsProvider);
  }
}
