/*
 * Sets the userRepository field of a ChangePasswordFragment from a Dagger Provider kept since
 * construction. Each injectMembers call asks the provider for one UserRepository and passes it to
 * the static injectUserRepository. That method only assigns the field and can also be given a
 * ready instance directly.
 */
package com.evderia.thinkdirtyapp.ui.changePassword;

import com.evderia.thinkdirtyapp.repositories.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangePasswordFragment_MembersInjector implements MembersInjector<ChangePasswordFragment> {
  private final Provider<UserRepository> userRepositoryProvider;

  public ChangePasswordFragment_MembersInjector(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<ChangePasswordFragment> create(Provider<UserRepository> userRepositoryProvider) {
    return new ChangePasswordFragment_MembersInjector(userRepositoryProvider);
  }

  @Override
  public void injectMembers(ChangePasswordFragment instance) {
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  public static void injectUserRepository(ChangePasswordFragment instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
