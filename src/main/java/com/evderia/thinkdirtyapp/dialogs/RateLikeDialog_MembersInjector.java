/*
 * Dagger members injector for RateLikeDialog. Each injectMembers call asks the provider for a
 * UserPrefs and assigns it to the dialog's userPrefs field.
 */
package com.evderia.thinkdirtyapp.dialogs;

import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RateLikeDialog_MembersInjector implements MembersInjector<RateLikeDialog> {
  private final Provider<UserPrefs> userPrefsProvider;

  public RateLikeDialog_MembersInjector(Provider<UserPrefs> userPrefsProvider) {
    this.userPrefsProvider = userPrefsProvider;
  }

  public static MembersInjector<RateLikeDialog> create(Provider<UserPrefs> userPrefsProvider) {
    return new RateLikeDialog_MembersInjector(userPrefsProvider);
  }

  @Override
  public void injectMembers(RateLikeDialog instance) {
    injectUserPrefs(instance, userPrefsProvider.get());
  }

  /**
   * Assigns the field directly, so the dialog field needs at least package visibility. A null
   * instance throws NullPointerException here.
   */
  public static void injectUserPrefs(RateLikeDialog instance, UserPrefs userPrefs) {
    instance.userPrefs = userPrefs;
  }
}
