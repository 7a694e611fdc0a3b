/*
 * Fills the five dependency fields of an EmailVerificationFragment through Dagger's
 * MembersInjector contract. The constructor, or create, keeps one Provider per dependency and
 * calls none of them. Each injectMembers call asks every provider for a value and passes it to the
 * matching static inject method, which writes the fragment's field directly. The static methods
 * can also be called on their own to set a single field.
 */
package com.evderia.thinkdirtyapp.ui.emailVerification;

import com.evderia.thinkdirtyapp.model.db.user.DBUsers;
import com.evderia.thinkdirtyapp.repositories.emailVerification.EmailVerificationRepository;
import com.evderia.thinkdirtyapp.util.LogoutHelper;
import com.evderia.thinkdirtyapp.util.prefs.TdPrefs;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmailVerificationFragment_MembersInjector implements MembersInjector<EmailVerificationFragment> {
  /**
   * Held unresolved: get() runs only inside injectMembers, so a provider that is null or that
   * fails shows up there rather than at construction.
   */
  private final Provider<UserPrefs> userPrefsProvider;

  private final Provider<TdPrefs> tdPrefsProvider;

  private final Provider<EmailVerificationRepository> emailVerificationRepositoryProvider;

  private final Provider<LogoutHelper> logoutHelperProvider;

  private final Provider<DBUsers> dbUsersProvider;

  public EmailVerificationFragment_MembersInjector(Provider<UserPrefs> userPrefsProvider,
      Provider<TdPrefs> tdPrefsProvider,
      Provider<EmailVerificationRepository> emailVerificationRepositoryProvider,
      Provider<LogoutHelper> logoutHelperProvider,
      Provider<DBUsers> dbUsersProvider) {
    this.userPrefsProvider = userPrefsProvider;
    this.tdPrefsProvider = tdPrefsProvider;
    this.emailVerificationRepositoryProvider = emailVerificationRepositoryProvider;
    this.logoutHelperProvider = logoutHelperProvider;
    this.dbUsersProvider = dbUsersProvider;
  }

  /**
   * Same as calling the constructor, but typed as the MembersInjector interface, so callers depend
   * only on that contract and not on this class.
   */
  public static MembersInjector<EmailVerificationFragment> create(Provider<UserPrefs> userPrefsProvider,
      Provider<TdPrefs> tdPrefsProvider,
      Provider<EmailVerificationRepository> emailVerificationRepositoryProvider,
      Provider<LogoutHelper> logoutHelperProvider,
      Provider<DBUsers> dbUsersProvider) {
    return new EmailVerificationFragment_MembersInjector(userPrefsProvider, tdPrefsProvider, emailVerificationRepositoryProvider, logoutHelperProvider, dbUsersProvider);
  }

  @Override
  public void injectMembers(EmailVerificationFragment instance) {
    injectUserPrefs(instance, userPrefsProvider.get());
    injectTdPrefs(instance, tdPrefsProvider.get());
    injectEmailVerificationRepository(instance, emailVerificationRepositoryProvider.get());
    injectLogoutHelper(instance, logoutHelperProvider.get());
    injectDbUsers(instance, dbUsersProvider.get());
  }

  public static void injectUserPrefs(EmailVerificationFragment instance, UserPrefs userPrefs) {
    instance.userPrefs = userPrefs;
  }

  public static void injectTdPrefs(EmailVerificationFragment instance, TdPrefs tdPrefs) {
    instance.tdPrefs = tdPrefs;
  }

  public static void injectEmailVerificationRepository(EmailVerificationFragment instance, EmailVerificationRepository emailVerificationRepository) {
    instance.emailVerificationRepository = emailVerificationRepository;
  }

  public static void injectLogoutHelper(EmailVerificationFragment instance, LogoutHelper logoutHelper) {
    instance.logoutHelper = logoutHelper;
  }

  public static void injectDbUsers(EmailVerificationFragment instance, DBUsers dbUsers) {
    instance.dbUsers = dbUsers;
  }
}
