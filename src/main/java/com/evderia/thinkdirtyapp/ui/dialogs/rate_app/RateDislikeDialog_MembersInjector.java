/*
 * A Dagger members injector that gives a RateDislikeDialog its userPrefs. injectMembers resolves
 * the provider each time it is called. The static injectUserPrefs assigns the field directly and
 * can be used without a provider.
 */
package com.evderia.thinkdirtyapp.ui.dialogs.rate_app;

import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RateDislikeDialog_MembersInjector implements MembersInjector<RateDislikeDialog> {
  private final Provider<UserPrefs> userPrefsProvider;

  public RateDislikeDialog_MembersInjector(Provider<UserPrefs> userPrefsProvider) {
    this.userPrefsProvider = userPrefsProvider;
  }

  public static MembersInjector<RateDislikeDialog> create(Provider<UserPrefs> userPrefsProvider) {
    return new RateDislikeDialog_MembersInjector(userPrefsProvider);
  }

  @Override
  public void injectMembers(RateDislikeDialog instance) {
    injectUserPrefs(instance, userPrefsProvider.get());
  }

  public static void injectUserPrefs(RateDislikeDialog instance, UserPrefs userPrefs) {
    instance.userPrefs = userPrefs;
  }
}
