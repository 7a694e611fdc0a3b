/*
 * A Dagger members injector that gives UpdateEmailFragment its userRepository and tdRequests
 * fields. Each static inject method assigns its field directly, so either dependency can be set on
 * its own.
 */
package com.evderia.thinkdirtyapp.ui.editProfile;

import com.evderia.thinkdirtyapp.api.TDRequests;
import com.evderia.thinkdirtyapp.repositories.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdateEmailFragment_MembersInjector implements MembersInjector<UpdateEmailFragment> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<TDRequests> tdRequestsProvider;

  public UpdateEmailFragment_MembersInjector(Provider<UserRepository> userRepositoryProvider,
      Provider<TDRequests> tdRequestsProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.tdRequestsProvider = tdRequestsProvider;
  }

  public static MembersInjector<UpdateEmailFragment> create(Provider<UserRepository> userRepositoryProvider,
      Provider<TDRequests> tdRequestsProvider) {
    return new UpdateEmailFragment_MembersInjector(userRepositoryProvider, tdRequestsProvider);
  }

  @Override
  public void injectMembers(UpdateEmailFragment instance) {
    // Both providers are resolved on every call, repository first; if that provider throws,
    // tdRequests stays unset.
    injectUserRepository(instance, userRepositoryProvider.get());
    injectTdRequests(instance, tdRequestsProvider.get());
  }

  public static void injectUserRepository(UpdateEmailFragment instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectTdRequests(UpdateEmailFragment instance, TDRequests tdRequests) {
    instance.tdRequests = tdRequests;
  }
}
