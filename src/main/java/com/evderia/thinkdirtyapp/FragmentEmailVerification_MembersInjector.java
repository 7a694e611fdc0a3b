/*
 * Fills the five @Inject fields of FragmentEmailVerification from Dagger providers. create wraps
 * the constructor. On each call, injectMembers calls get() once on every provider, in declaration
 * order, and assigns each result through a static helper. The fields are package-private, so the
 * helpers work from this same package.
 */
package com.evderia.thinkdirtyapp;

import com.evderia.thinkdirtyapp.model.db.user.DBUsers;
import com.evderia.thinkdirtyapp.repositories.EmailVerification.EmailVerificationRepository;
import com.evderia.thinkdirtyapp.util.LogoutHelper;
import com.evderia.thinkdirtyapp.util.prefs.TdPrefs;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * One instance serves any number of fragments, and each injection asks the providers again.
 */
public final class FragmentEmailVerification_MembersInjector implements MembersInjector<FragmentEmailVerification> {
  private final Provider<UserPrefs> userPrefsProvider;

  private final Provider<TdPrefs> tdPrefsProvider;

  private final Provider<EmailVerificationRepository> emailVerificationRepositoryProvider;

  private final Provider<LogoutHelper> logoutHelperProvider;

  private final Provider<DBUsers> dbUsersProvider;

  /**
   * Stores the providers without calling them; no value is fetched until injectMembers runs.
   */
  public FragmentEmailVerification_MembersInjector(Provider<UserPrefs> userPrefsProvider,
      Provider<TdPrefs> tdPrefsProvider,
      Provider<EmailVerificationRepository> emailVerificationRepositoryProvider,
      Provider<LogoutHelper> logoutHelperProvider, Provider<DBUsers> dbUsersProvider) {
    this.userPrefsProvider = userPrefsProvider;
    this.tdPrefsProvider = tdPrefsProvider;
    this.emailVerificationRepositoryProvider = emailVerificationRepositoryProvider;
    this.logoutHelperProvider = logoutHelperProvider;
    this.dbUsersProvider = dbUsersProvider;
  }

  public static MembersInjector<FragmentEmailVerification> create(
      Provider<UserPrefs> userPrefsProvider, Provider<TdPrefs> tdPrefsProvider,
      Provider<EmailVerificationRepository> emailVerificationRepositoryProvider,
      Provider<LogoutHelper> logoutHelperProvider, Provider<DBUsers> dbUsersProvider) {
    return new FragmentEmailVerification_MembersInjector(userPrefsProvider, tdPrefsProvider, emailVerificationRepositoryProvider, logoutHelperProvider, dbUsersProvider);
  }

  @Override
  public void injectMembers(FragmentEmailVerification instance) {
    // Whether get() returns a shared or a fresh object depends on how each provider is bound.
    injectUserPrefs(instance, userPrefsProvider.get());
    injectTdPrefs(instance, tdPrefsProvider.get());
    injectEmailVerificationRepository(instance, emailVerificationRepositoryProvider.get());
    injectLogoutHelper(instance, logoutHelperProvider.get());
    injectDbUsers(instance, dbUsersProvider.get());
  }

  /**
   * Each static helper assigns a single field directly, so it can also be called with a value
   * built by hand.
   */
  public static void injectUserPrefs(FragmentEmailVerification instance, UserPrefs userPrefs) {
    instance.userPrefs = userPrefs;
  }

  public static void injectTdPrefs(FragmentEmailVerification instance, TdPrefs tdPrefs) {
    instance.tdPrefs = tdPrefs;
  }

  public static void injectEmailVerificationRepository(FragmentEmailVerification instance,
      EmailVerificationRepository emailVerificationRepository) {
    instance.emailVerificationRepository = emailVerificationRepository;
  }

  public static void injectLogoutHelper(FragmentEmailVerification instance,
      LogoutHelper logoutHelper) {
    instance.logoutHelper = logoutHelper;
  }

  public static void injectDbUsers(FragmentEmailVerification instance, DBUsers dbUsers) {
    instance.dbUsers = dbUsers;
  }
}
