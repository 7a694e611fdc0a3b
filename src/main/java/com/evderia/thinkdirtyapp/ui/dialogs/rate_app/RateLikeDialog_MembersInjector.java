/*
 * Fills the userPrefs field of a RateLikeDialog for Dagger. Each injectMembers call takes one
 * value from the provider. injectUserPrefs writes that value straight into the field and also
 * works on its own.
 */
package com.evderia.thinkdirtyapp.ui.dialogs.rate_app;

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

  public static void injectUserPrefs(RateLikeDialog instance, UserPrefs userPrefs) {
    instance.userPrefs = userPrefs;
  }
}
