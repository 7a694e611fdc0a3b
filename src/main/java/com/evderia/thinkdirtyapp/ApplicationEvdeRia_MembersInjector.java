/*
 * Fills the two prefs fields of an ApplicationEvdeRia. injectMembers asks each stored provider for
 * a value and hands it to the matching static setter, which writes the package-visible field
 * directly. The static setters can also be called alone, with a value the caller already holds,
 * without touching the providers.
 */
package com.evderia.thinkdirtyapp;

import com.evderia.thinkdirtyapp.util.prefs.TdPrefs;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApplicationEvdeRia_MembersInjector implements MembersInjector<ApplicationEvdeRia> {
  private final Provider<TdPrefs> tdPrefsProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  public ApplicationEvdeRia_MembersInjector(Provider<TdPrefs> tdPrefsProvider,
      Provider<UserPrefs> userPrefsProvider) {
    this.tdPrefsProvider = tdPrefsProvider;
    this.userPrefsProvider = userPrefsProvider;
  }

  public static MembersInjector<ApplicationEvdeRia> create(Provider<TdPrefs> tdPrefsProvider,
      Provider<UserPrefs> userPrefsProvider) {
    return new ApplicationEvdeRia_MembersInjector(tdPrefsProvider, userPrefsProvider);
  }

  @Override
  public void injectMembers(ApplicationEvdeRia instance) {
    // The providers are asked again on every call, so whether the same prefs object comes back
    // depends on how each provider is scoped.
    injectTdPrefs(instance, tdPrefsProvider.get());
    injectUserPrefs(instance, userPrefsProvider.get());
  }

  public static void injectTdPrefs(ApplicationEvdeRia instance, TdPrefs tdPrefs) {
    instance.tdPrefs = tdPrefs;
  }

  public static void injectUserPrefs(ApplicationEvdeRia instance, UserPrefs userPrefs) {
    instance.userPrefs = userPrefs;
  }
}
