/*
 * Fills the user-preferences, analytics and app-preferences fields of a WelcomeFragment. The
 * providers are stored by create or the constructor; each injectMembers call fetches one value
 * from every provider and writes it through the matching static setter, which assigns the field
 * directly.
 */
package com.evderia.thinkdirtyapp.ui.welcome;

import com.evderia.thinkdirtyapp.util.analytics.Analytics;
import com.evderia.thinkdirtyapp.util.prefs.TdPrefs;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WelcomeFragment_MembersInjector implements MembersInjector<WelcomeFragment> {
  private final Provider<UserPrefs> userPrefsProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<TdPrefs> tdPrefsProvider;

  /**
   * Providers are kept, not values, so every injectMembers call fetches again and a second call
   * overwrites all three fields.
   */
  public WelcomeFragment_MembersInjector(Provider<UserPrefs> userPrefsProvider,
      Provider<Analytics> analyticsProvider,
      Provider<TdPrefs> tdPrefsProvider) {
    this.userPrefsProvider = userPrefsProvider;
    this.analyticsProvider = analyticsProvider;
    this.tdPrefsProvider = tdPrefsProvider;
  }

  public static MembersInjector<WelcomeFragment> create(Provider<UserPrefs> userPrefsProvider,
      Provider<Analytics> analyticsProvider,
      Provider<TdPrefs> tdPrefsProvider) {
    return new WelcomeFragment_MembersInjector(userPrefsProvider, analyticsProvider, tdPrefsProvider);
  }

  @Override
  public void injectMembers(WelcomeFragment instance) {
    // userPrefs is set first and tdPrefs last; a provider that throws leaves the later fields
    // unset.
    injectUserPrefs(instance, userPrefsProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectTdPrefs(instance, tdPrefsProvider.get());
  }

  public static void injectUserPrefs(WelcomeFragment instance, UserPrefs userPrefs) {
    instance.userPrefs = userPrefs;
  }

  public static void injectAnalytics(WelcomeFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectTdPrefs(WelcomeFragment instance, TdPrefs tdPrefs) {
    instance.tdPrefs = tdPrefs;
  }
}
