/*
 * A Dagger members injector for the four injected fields of SignUpPremiumDialog: analytics, user
 * prefs, app prefs and the sign-in repository. It keeps one provider per field. Each static inject
 * method writes a single field directly and can be used without the others.
 */
package com.evderia.thinkdirtyapp.ui.dialogs.signup;

import com.evderia.thinkdirtyapp.repositories.user.SignInRepository;
import com.evderia.thinkdirtyapp.util.analytics.Analytics;
import com.evderia.thinkdirtyapp.util.prefs.TdPrefs;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignUpPremiumDialog_MembersInjector implements MembersInjector<SignUpPremiumDialog> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  private final Provider<TdPrefs> tdPrefsProvider;

  private final Provider<SignInRepository> signInRepositoryProvider;

  /**
   * The constructor stores the providers without calling them, so nothing is resolved until
   * injection.
   */
  public SignUpPremiumDialog_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<UserPrefs> userPrefsProvider,
      Provider<TdPrefs> tdPrefsProvider,
      Provider<SignInRepository> signInRepositoryProvider) {
    this.analyticsProvider = analyticsProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.tdPrefsProvider = tdPrefsProvider;
    this.signInRepositoryProvider = signInRepositoryProvider;
  }

  public static MembersInjector<SignUpPremiumDialog> create(Provider<Analytics> analyticsProvider,
      Provider<UserPrefs> userPrefsProvider,
      Provider<TdPrefs> tdPrefsProvider,
      Provider<SignInRepository> signInRepositoryProvider) {
    return new SignUpPremiumDialog_MembersInjector(analyticsProvider, userPrefsProvider, tdPrefsProvider, signInRepositoryProvider);
  }

  @Override
  public void injectMembers(SignUpPremiumDialog instance) {
    // The providers are called anew on every injectMembers call, in this order. A provider that
    // throws stops the call, and the later fields stay unset.
    injectAnalytics(instance, analyticsProvider.get());
    injectUserPrefs(instance, userPrefsProvider.get());
    injectTdPrefs(instance, tdPrefsProvider.get());
    injectSignInRepository(instance, signInRepositoryProvider.get());
  }

  public static void injectAnalytics(SignUpPremiumDialog instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectUserPrefs(SignUpPremiumDialog instance, UserPrefs userPrefs) {
    instance.userPrefs = userPrefs;
  }

  public static void injectTdPrefs(SignUpPremiumDialog instance, TdPrefs tdPrefs) {
    instance.tdPrefs = tdPrefs;
  }

  public static void injectSignInRepository(SignUpPremiumDialog instance, SignInRepository signInRepository) {
    instance.signInRepository = signInRepository;
  }
}
