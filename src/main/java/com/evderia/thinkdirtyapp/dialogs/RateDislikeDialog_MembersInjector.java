/*
 * Dagger members injector that fills the userPrefs field of a RateDislikeDialog created elsewhere.
 * It fetches a UserPrefs from its provider on each injectMembers call.
 */
package com.evderia.thinkdirtyapp.dialogs;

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

  /**
   * Writes the field directly, so RateDislikeDialog.userPrefs must not be private. The static form
   * lets a caller inject a ready UserPrefs without a provider.
   */
  public static void injectUserPrefs(RateDislikeDialog instance, UserPrefs userPrefs) {
    instance.userPrefs = userPrefs;
  }
}
