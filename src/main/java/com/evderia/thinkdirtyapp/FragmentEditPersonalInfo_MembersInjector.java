/*
 * Sets the two injected fields of FragmentEditPersonalInfo from providers. injectMembers asks the
 * DBUsers provider first, then the UserRepository provider, and assigns the results to the
 * fragment's package-visible fields. create and the static inject methods let callers build the
 * injector or set one field directly.
 */
package com.evderia.thinkdirtyapp;

import com.evderia.thinkdirtyapp.model.db.user.DBUsers;
import com.evderia.thinkdirtyapp.repositories.User.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentEditPersonalInfo_MembersInjector implements MembersInjector<FragmentEditPersonalInfo> {
  private final Provider<DBUsers> dbUsersProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public FragmentEditPersonalInfo_MembersInjector(Provider<DBUsers> dbUsersProvider, Provider<UserRepository> userRepositoryProvider) {
    this.dbUsersProvider = dbUsersProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<FragmentEditPersonalInfo> create(Provider<DBUsers> dbUsersProvider, Provider<UserRepository> userRepositoryProvider) {
    return new FragmentEditPersonalInfo_MembersInjector(dbUsersProvider, userRepositoryProvider);
  }

  @Override
  public void injectMembers(FragmentEditPersonalInfo instance) {
    // get() is called on each injection, so whether instances are shared depends on the providers.
    injectDbUsers(instance, dbUsersProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  public static void injectDbUsers(FragmentEditPersonalInfo instance, DBUsers dbUsers) {
    instance.dbUsers = dbUsers;
  }

  public static void injectUserRepository(FragmentEditPersonalInfo instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
