/*
 * Supplies SignInOptionsActivity with its analytics, its sign-in repository and two preference
 * holders after the framework has created the activity. The constructor or create keeps one
 * provider per field. injectMembers calls get() on each in turn and passes the result to a static
 * setter that writes the activity field directly, so those fields cannot be private.
 */
package com.evderia.thinkdirtyapp.ui.signin;

import com.evderia.thinkdirtyapp.repositories.user.SignInRepository;
import com.evderia.thinkdirtyapp.util.analytics.Analytics;
import com.evderia.thinkdirtyapp.util.prefs.TdPrefs;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignInOptionsActivity_MembersInjector implements MembersInjector<SignInOptionsActivity> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<SignInRepository> signInRepositoryProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  private final Provider<TdPrefs> tdPrefsProvider;

  public SignInOptionsActivity_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<SignInRepository> signInRepositoryProvider,
      Provider<UserPrefs> userPrefsProvider,
      Provider<TdPrefs> tdPrefsProvider) {
    this.analyticsProvider = analyticsProvider;
    this.signInRepositoryProvider = signInRepositoryProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.tdPrefsProvider = tdPrefsProvider;
  }

  public static MembersInjector<SignInOptionsActivity> create(Provider<Analytics> analyticsProvider,
      Provider<SignInRepository> signInRepositoryProvider,
      Provider<UserPrefs> userPrefsProvider,
      Provider<TdPrefs> tdPrefsProvider) {
    return new SignInOptionsActivity_MembersInjector(analyticsProvider, signInRepositoryProvider, userPrefsProvider, tdPrefsProvider);
  }

  @Override
  public void injectMembers(SignInOptionsActivity instance) {
    // Fields are written in the order analytics, sign-in repository, UserPrefs, TdPrefs. Nothing
    // here reads one field to build another, so the order carries no dependency between them.
    injectAnalytics(instance, analyticsProvider.get());
    injectSignInRepository(instance, signInRepositoryProvider.get());
    injectUserPrefs(instance, userPrefsProvider.get());
    injectTdPrefs(instance, tdPrefsProvider.get());
  }

  /**
   * Usable on its own, for example to put a different Analytics into an activity without running
   * the whole injector.
   */
  public static void injectAnalytics(SignInOptionsActivity instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectSignInRepository(SignInOptionsActivity instance, SignInRepository signInRepository) {
    instance.signInRepository = signInRepository;
  }

  public static void injectUserPrefs(SignInOptionsActivity instance, UserPrefs userPrefs) {
    instance.userPrefs = userPrefs;
  }

  public static void injectTdPrefs(SignInOptionsActivity instance, TdPrefs tdPrefs) {
    instance.tdPrefs = tdPrefs;
  }
}
