/*
 * Dagger members injector that fills the userPrefs field of a DialogRateDislike. Each
 * injectMembers call takes one value from the provider and passes it to the static
 * injectUserPrefs, which can also be called with a ready value. create is a static factory
 * equivalent to the constructor.
 */
package com.evderia.thinkdirtyapp.dialogs;

import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DialogRateDislike_MembersInjector implements MembersInjector<DialogRateDislike> {
  private final Provider<UserPrefs> userPrefsProvider;

  public DialogRateDislike_MembersInjector(Provider<UserPrefs> userPrefsProvider) {
    this.userPrefsProvider = userPrefsProvider;
  }

  public static MembersInjector<DialogRateDislike> create(Provider<UserPrefs> userPrefsProvider) {
    return new DialogRateDislike_MembersInjector(userPrefsProvider);
  }

  @Override
  public void injectMembers(DialogRateDislike instance) {
    injectUserPrefs(instance, userPrefsProvider.get());
  }

  public static void injectUserPrefs(DialogRateDislike instance, UserPrefs userPrefs) {
    // Writes the field directly, so it must be visible from this package.
    instance.userPrefs = userPrefs;
  }
}
