/*
 * Injects a TdPrefs into ActivityQuickTour: each injectMembers call asks the stored provider for
 * an instance and writes it into the activity.
 */
package com.evderia.thinkdirtyapp;

import com.evderia.thinkdirtyapp.util.prefs.TdPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityQuickTour_MembersInjector implements MembersInjector<ActivityQuickTour> {
  private final Provider<TdPrefs> tdPrefsProvider;

  public ActivityQuickTour_MembersInjector(Provider<TdPrefs> tdPrefsProvider) {
    this.tdPrefsProvider = tdPrefsProvider;
  }

  public static MembersInjector<ActivityQuickTour> create(Provider<TdPrefs> tdPrefsProvider) {
    return new ActivityQuickTour_MembersInjector(tdPrefsProvider);
  }

  @Override
  public void injectMembers(ActivityQuickTour instance) {
    injectTdPrefs(instance, tdPrefsProvider.get());
  }

  public static void injectTdPrefs(ActivityQuickTour instance, TdPrefs tdPrefs) {
    // This is a direct field write, so the activity's tdPrefs field must not be private.
    instance.tdPrefs = tdPrefs;
  }
}
