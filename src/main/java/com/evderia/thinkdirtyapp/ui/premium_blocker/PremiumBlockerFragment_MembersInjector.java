/*
 * Supplies a PremiumBlockerFragment with app preferences, user preferences and analytics. The
 * three providers are captured once. injectMembers resolves each in turn and assigns the results
 * through per-field static setters, so the fragment's fields are filled only when that method
 * runs.
 */
package com.evderia.thinkdirtyapp.ui.premium_blocker;

import com.evderia.thinkdirtyapp.util.analytics.Analytics;
import com.evderia.thinkdirtyapp.util.prefs.TdPrefs;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PremiumBlockerFragment_MembersInjector implements MembersInjector<PremiumBlockerFragment> {
  private final Provider<TdPrefs> tdPrefsProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  private final Provider<Analytics> analyticsProvider;

  public PremiumBlockerFragment_MembersInjector(Provider<TdPrefs> tdPrefsProvider,
      Provider<UserPrefs> userPrefsProvider,
      Provider<Analytics> analyticsProvider) {
    this.tdPrefsProvider = tdPrefsProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<PremiumBlockerFragment> create(Provider<TdPrefs> tdPrefsProvider,
      Provider<UserPrefs> userPrefsProvider,
      Provider<Analytics> analyticsProvider) {
    return new PremiumBlockerFragment_MembersInjector(tdPrefsProvider, userPrefsProvider, analyticsProvider);
  }

  /**
   * Providers are read in the order tdPrefs, userPrefs, analytics. An exception partway leaves the
   * fields after it unassigned.
   */
  @Override
  public void injectMembers(PremiumBlockerFragment instance) {
    injectTdPrefs(instance, tdPrefsProvider.get());
    injectUserPrefs(instance, userPrefsProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * This setter writes one field and returns. The same setter can replace tdPrefs on an existing
   * fragment without touching the other two fields.
   */
  public static void injectTdPrefs(PremiumBlockerFragment instance, TdPrefs tdPrefs) {
    instance.tdPrefs = tdPrefs;
  }

  public static void injectUserPrefs(PremiumBlockerFragment instance, UserPrefs userPrefs) {
    instance.userPrefs = userPrefs;
  }

  public static void injectAnalytics(PremiumBlockerFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
