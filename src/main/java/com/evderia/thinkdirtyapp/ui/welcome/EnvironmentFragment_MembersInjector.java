/*
 * Sets the one preferences field of an EnvironmentFragment: create or the constructor keeps the
 * provider, and each injectMembers call takes a value from it and writes it through the static
 * injectTdPrefs, which a caller may also use directly with a value in hand.
 */
package com.evderia.thinkdirtyapp.ui.welcome;

import com.evderia.thinkdirtyapp.util.prefs.TdPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EnvironmentFragment_MembersInjector implements MembersInjector<EnvironmentFragment> {
  private final Provider<TdPrefs> tdPrefsProvider;

  public EnvironmentFragment_MembersInjector(Provider<TdPrefs> tdPrefsProvider) {
    this.tdPrefsProvider = tdPrefsProvider;
  }

  public static MembersInjector<EnvironmentFragment> create(Provider<TdPrefs> tdPrefsProvider) {
    return new EnvironmentFragment_MembersInjector(tdPrefsProvider);
  }

  @Override
  public void injectMembers(EnvironmentFragment instance) {
    injectTdPrefs(instance, tdPrefsProvider.get());
  }

  public static void injectTdPrefs(EnvironmentFragment instance, TdPrefs tdPrefs) {
    instance.tdPrefs = tdPrefs;
  }
}
