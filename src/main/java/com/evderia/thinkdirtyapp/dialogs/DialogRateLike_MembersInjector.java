/*
 * Dagger members injector that sets DialogRateLike's userPrefs field. injectMembers reads the
 * provider once per call and delegates to the static injectUserPrefs, which other generated code
 * can call with a ready value. create returns a new injector around the given provider.
 */
package com.evderia.thinkdirtyapp.dialogs;

import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DialogRateLike_MembersInjector implements MembersInjector<DialogRateLike> {
  private final Provider<UserPrefs> userPrefsProvider;

  public DialogRateLike_MembersInjector(Provider<UserPrefs> userPrefsProvider) {
    this.userPrefsProvider = userPrefsProvider;
  }

  public static MembersInjector<DialogRateLike> create(Provider<UserPrefs> userPrefsProvider) {
    return new DialogRateLike_MembersInjector(userPrefsProvider);
  }

  @Override
  public void injectMembers(DialogRateLike instance) {
    injectUserPrefs(instance, userPrefsProvider.get());
  }

  public static void injectUserPrefs(DialogRateLike instance, UserPrefs userPrefs) {
    // Direct field assignment, so userPrefs must not be private.
    instance.userPrefs = userPrefs;
  }
}
