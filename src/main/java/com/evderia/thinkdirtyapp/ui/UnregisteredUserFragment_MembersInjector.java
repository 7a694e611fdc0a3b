/*
 * Dagger members injector that fills the five injectable fields of an UnregisteredUserFragment:
 * the request API, the user database, the two preference stores and the user repository. The
 * constructor keeps one Provider per field. injectMembers calls get() on each Provider in
 * declaration order and hands the value to the matching static setter, which writes the
 * package-visible field directly. The fragment's onViewCreated reads userPrefs and tdPrefs, so
 * injection must happen before then.
 */
package com.evderia.thinkdirtyapp.ui;

import com.evderia.thinkdirtyapp.api.TDRequests;
import com.evderia.thinkdirtyapp.model.db.user.DBUsers;
import com.evderia.thinkdirtyapp.repositories.User.UserRepository;
import com.evderia.thinkdirtyapp.util.prefs.TdPrefs;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds only the five Providers. The same injector can inject any number of fragment instances.
 */
public final class UnregisteredUserFragment_MembersInjector implements MembersInjector<UnregisteredUserFragment> {
  private final Provider<TDRequests> tdRequestsProvider;

  private final Provider<DBUsers> dbUsersProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  private final Provider<TdPrefs> tdPrefsProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * The arguments must arrive in this order. Providers are matched by position, and the types
   * alone do not guard every swap.
   */
  public UnregisteredUserFragment_MembersInjector(Provider<TDRequests> tdRequestsProvider,
      Provider<DBUsers> dbUsersProvider, Provider<UserPrefs> userPrefsProvider,
      Provider<TdPrefs> tdPrefsProvider, Provider<UserRepository> userRepositoryProvider) {
    this.tdRequestsProvider = tdRequestsProvider;
    this.dbUsersProvider = dbUsersProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.tdPrefsProvider = tdPrefsProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  /**
   * Static factory that only forwards to the constructor.
   */
  public static MembersInjector<UnregisteredUserFragment> create(
      Provider<TDRequests> tdRequestsProvider, Provider<DBUsers> dbUsersProvider,
      Provider<UserPrefs> userPrefsProvider, Provider<TdPrefs> tdPrefsProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new UnregisteredUserFragment_MembersInjector(tdRequestsProvider, dbUsersProvider, userPrefsProvider, tdPrefsProvider, userRepositoryProvider);
  }

  /**
   * Values are fetched fresh from each Provider per call. With an unscoped binding, each fragment
   * gets its own objects.
   */
  @Override
  public void injectMembers(UnregisteredUserFragment instance) {
    injectTdRequests(instance, tdRequestsProvider.get());
    injectDbUsers(instance, dbUsersProvider.get());
    injectUserPrefs(instance, userPrefsProvider.get());
    injectTdPrefs(instance, tdPrefsProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  /**
   * Assigns the field directly. No null check is made, and any previous value is replaced.
   */
  public static void injectTdRequests(UnregisteredUserFragment instance, TDRequests tdRequests) {
    instance.tdRequests = tdRequests;
  }

  public static void injectDbUsers(UnregisteredUserFragment instance, DBUsers dbUsers) {
    instance.dbUsers = dbUsers;
  }

  public static void injectUserPrefs(UnregisteredUserFragment instance, UserPrefs userPrefs) {
    instance.userPrefs = userPrefs;
  }

  public static void injectTdPrefs(UnregisteredUserFragment instance, TdPrefs tdPrefs) {
    instance.tdPrefs = tdPrefs;
  }

  /**
   * Its parameter type is the UserRepository from the repositories.User package that the fragment
   * declares.
   */
  public static void injectUserRepository(UnregisteredUserFragment instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
