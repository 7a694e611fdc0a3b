/*
 * Dagger members injector that sets four fields on an existing SignUpDialog: DBUsers, UserPrefs,
 * TdPrefs and UserRepository. injectMembers calls each provider once and hands the value to the
 * matching static setter. Each setter assigns its field directly, so those fields must be visible
 * to this package. The setters can also be called alone to set a single field without touching the
 * others.
 */
package com.evderia.thinkdirtyapp.dialogs;

import com.evderia.thinkdirtyapp.model.db.user.DBUsers;
import com.evderia.thinkdirtyapp.repositories.User.UserRepository;
import com.evderia.thinkdirtyapp.util.prefs.TdPrefs;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignUpDialog_MembersInjector implements MembersInjector<SignUpDialog> {
  private final Provider<DBUsers> dbUsersProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  private final Provider<TdPrefs> tdPrefsProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public SignUpDialog_MembersInjector(Provider<DBUsers> dbUsersProvider,
      Provider<UserPrefs> userPrefsProvider, Provider<TdPrefs> tdPrefsProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.dbUsersProvider = dbUsersProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.tdPrefsProvider = tdPrefsProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<SignUpDialog> create(Provider<DBUsers> dbUsersProvider,
      Provider<UserPrefs> userPrefsProvider, Provider<TdPrefs> tdPrefsProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new SignUpDialog_MembersInjector(dbUsersProvider, userPrefsProvider, tdPrefsProvider, userRepositoryProvider);
  }

  @Override
  public void injectMembers(SignUpDialog instance) {
    // Fields are set in the order dbUsers, userPrefs, tdPrefs, userRepository. If a provider
    // throws, the fields before it stay set and the later ones keep their previous values.
    injectDbUsers(instance, dbUsersProvider.get());
    injectUserPrefs(instance, userPrefsProvider.get());
    injectTdPrefs(instance, tdPrefsProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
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

  public static void injectUserRepository(SignUpDialog instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
