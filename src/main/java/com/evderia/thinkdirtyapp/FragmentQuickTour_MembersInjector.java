/*
 * Supplies a FragmentQuickTour with its TdPrefs. The provider is stored at construction or through
 * create, and injectMembers takes one value from it. That value is written into the fragment's
 * tdPrefs field through the static injectTdPrefs helper, which callers can also use directly.
 */
package com.evderia.thinkdirtyapp;

import com.evderia.thinkdirtyapp.util.prefs.TdPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentQuickTour_MembersInjector implements MembersInjector<FragmentQuickTour> {
  private final Provider<TdPrefs> tdPrefsProvider;

  public FragmentQuickTour_MembersInjector(Provider<TdPrefs> tdPrefsProvider) {
    this.tdPrefsProvider = tdPrefsProvider;
  }

  public static MembersInjector<FragmentQuickTour> create(Provider<TdPrefs> tdPrefsProvider) {
    return new FragmentQuickTour_MembersInjector(tdPrefsProvider);
  }

  @Override
  public void injectMembers(FragmentQuickTour instance) {
    injectTdPrefs(instance, tdPrefsProvider.get());
  }

  public static void injectTdPrefs(FragmentQuickTour instance, TdPrefs tdPrefs) {
    instance.tdPrefs = tdPrefs;
  }
}
