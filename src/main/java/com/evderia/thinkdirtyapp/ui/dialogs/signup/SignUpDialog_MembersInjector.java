/*
 * A Dagger members injector for SignUpDialog's five injected fields: analytics, the user database
 * access, the two preference stores and the sign-in repository. It holds one provider per field
 * and resolves all of them on every injectMembers call. Each static inject method assigns exactly
 * one field with no checks, so it can set that dependency alone.
 */
package com.evderia.thinkdirtyapp.ui.dialogs.signup;

import com.evderia.thinkdirtyapp.model.db.user.DBUsers;
import com.evderia.thinkdirtyapp.repositories.user.SignInRepository;
import com.evderia.thinkdirtyapp.util.analytics.Analytics;
import com.evderia.thinkdirtyapp.util.prefs.TdPrefs;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignUpDialog_MembersInjector implements MembersInjector<SignUpDialog> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<DBUsers> dbUsersProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  private final Provider<TdPrefs> tdPrefsProvider;

  private final Provider<SignInRepository> signInRepositoryProvider;

  /**
   * The providers are only stored here; building the injector creates none of the five
   * dependencies.
   */
  public SignUpDialog_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<DBUsers> dbUsersProvider,
      Provider<UserPrefs> userPrefsProvider,
      Provider<TdPrefs> tdPrefsProvider,
      Provider<SignInRepository> signInRepositoryProvider) {
    this.analyticsProvider = analyticsProvider;
    this.dbUsersProvider = dbUsersProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.tdPrefsProvider = tdPrefsProvider;
    this.signInRepositoryProvider = signInRepositoryProvider;
  }

  public static MembersInjector<SignUpDialog> create(Provider<Analytics> analyticsProvider,
      Provider<DBUsers> dbUsersProvider,
      Provider<UserPrefs> userPrefsProvider,
      Provider<TdPrefs> tdPrefsProvider,
      Provider<SignInRepository> signInRepositoryProvider) {
    return new SignUpDialog_MembersInjector(analyticsProvider, dbUsersProvider, userPrefsProvider, tdPrefsProvider, signInRepositoryProvider);
  }

  @Override
  public void injectMembers(SignUpDialog instance) {
    // The fields are filled in this fixed order, so if a provider throws, the fields after it keep
    // their previous values, which are null on a fresh dialog. Whether an instance is shared
    // between dialogs depends on the binding's scope, not on this class.
    injectAnalytics(instance, analyticsProvider.get());
    injectDbUsers(instance, dbUsersProvider.get());
    injectUserPrefs(instance, userPrefsProvider.get());
    injectTdPrefs(instance, tdPrefsProvider.get());
    injectSignInRepository(instance, signInRepositoryProvider.get());
  }

  public static void injectAnalytics(SignUpDialog instance, Analytics analytics) {
    // The value is assigned as given, without a null check.
    instance.analytics = analytics;
  }

  public static void injectDbUsers(SignUpDialog instance, DBUsers dbUsers) {
    instance.dbUsers = dbUsers;
  }

  public static void injectUserPrefs(SignUpDialog instance, UserPrefs userPrefs) {
    instance.userPrefs = userPrefs;
  }

  public static void injectTdPrefs(SignUpDialog instance, TdPrefs tdPrefs) {
    instance.tdPrefs = tdPrefs;
  }

  public static void injectSignInRepository(SignUpDialog instance, SignInRepository signInRepository) {
    instance.signInRepository = signInRepository;
  }
}
