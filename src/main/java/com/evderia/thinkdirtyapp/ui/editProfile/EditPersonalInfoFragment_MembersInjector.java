/*
 * A Dagger members injector for EditPersonalInfoFragment that sets its dbUsers and userRepository
 * fields. injectMembers resolves both providers on every call and hands the values to the static
 * methods. Each static method assigns one field directly and can be used alone.
 */
package com.evderia.thinkdirtyapp.ui.editProfile;

import com.evderia.thinkdirtyapp.model.db.user.DBUsers;
import com.evderia.thinkdirtyapp.repositories.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditPersonalInfoFragment_MembersInjector implements MembersInjector<EditPersonalInfoFragment> {
  private final Provider<DBUsers> dbUsersProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public EditPersonalInfoFragment_MembersInjector(Provider<DBUsers> dbUsersProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.dbUsersProvider = dbUsersProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<EditPersonalInfoFragment> create(Provider<DBUsers> dbUsersProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new EditPersonalInfoFragment_MembersInjector(dbUsersProvider, userRepositoryProvider);
  }

  @Override
  public void injectMembers(EditPersonalInfoFragment instance) {
    // dbUsers is set first; if its provider throws, userRepository is not set.
    injectDbUsers(instance, dbUsersProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  public static void injectDbUsers(EditPersonalInfoFragment instance, DBUsers dbUsers) {
    instance.dbUsers = dbUsers;
  }

  public static void injectUserRepository(EditPersonalInfoFragment instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
