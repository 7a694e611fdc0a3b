/*
 * Fills the five dependency fields of a WelcomeActivity. The constructor and create store one
 * provider per dependency in the same parameter order; injectMembers asks each provider for a
 * value and passes it to the matching static setter, which assigns the activity's field. Because
 * the setters are static and take the instance, they can set a single field without the injector.
 */
package com.evderia.thinkdirtyapp.ui.welcome;

import com.evderia.thinkdirtyapp.model.db.user.DBUsers;
import com.evderia.thinkdirtyapp.repositories.user.SignInRepository;
import com.evderia.thinkdirtyapp.util.analytics.Analytics;
import com.evderia.thinkdirtyapp.util.prefs.TdPrefs;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WelcomeActivity_MembersInjector implements MembersInjector<WelcomeActivity> {
  private final Provider<TdPrefs> tdPrefsProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<DBUsers> dbUsersProvider;

  private final Provider<SignInRepository> signInRepositoryProvider;

  /**
   * Each provider is kept, not its value, so a value is fetched anew on every injectMembers call.
   */
  public WelcomeActivity_MembersInjector(Provider<TdPrefs> tdPrefsProvider,
      Provider<UserPrefs> userPrefsProvider,
      Provider<Analytics> analyticsProvider,
      Provider<DBUsers> dbUsersProvider,
      Provider<SignInRepository> signInRepositoryProvider) {
    this.tdPrefsProvider = tdPrefsProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.analyticsProvider = analyticsProvider;
    this.dbUsersProvider = dbUsersProvider;
    this.signInRepositoryProvider = signInRepositoryProvider;
  }

  /**
   * Only calls the constructor, but is typed as the MembersInjector interface rather than this
   * class.
   */
  public static MembersInjector<WelcomeActivity> create(Provider<TdPrefs> tdPrefsProvider,
      Provider<UserPrefs> userPrefsProvider,
      Provider<Analytics> analyticsProvider,
      Provider<DBUsers> dbUsersProvider,
      Provider<SignInRepository> signInRepositoryProvider) {
    return new WelcomeActivity_MembersInjector(tdPrefsProvider, userPrefsProvider, analyticsProvider, dbUsersProvider, signInRepositoryProvider);
  }

  @Override
  public void injectMembers(WelcomeActivity instance) {
    // Fields are written in this order, tdPrefs first and signInRepository last; a provider that
    // throws leaves the fields after it unset, and a second call overwrites all five.
    injectTdPrefs(instance, tdPrefsProvider.get());
    injectUserPrefs(instance, userPrefsProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectDbUsers(instance, dbUsersProvider.get());
    injectSignInRepository(instance, signInRepositoryProvider.get());
  }

  public static void injectTdPrefs(WelcomeActivity instance, TdPrefs tdPrefs) {
    instance.tdPrefs = tdPrefs;
  }

  public static void injectUserPrefs(WelcomeActivity instance, UserPrefs userPrefs) {
    instance.userPrefs = userPrefs;
  }

  public static void injectAnalytics(WelcomeActivity instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectDbUsers(WelcomeActivity instance, DBUsers dbUsers) {
    instance.dbUsers = dbUsers;
  }

  public static void injectSignInRepository(WelcomeActivity instance, SignInRepository signInRepository) {
    instance.signInRepository = signInRepository;
  }
}
