/*
 * Gives a SignUpActivity its SignInRepository: the provider is stored when the injector is built,
 * and each injectMembers call takes a value from it and writes it into the activity's field
 * through the static setter, which can also be used alone with an instance already resolved.
 */
package com.evderia.thinkdirtyapp.ui.registration;

import com.evderia.thinkdirtyapp.repositories.user.SignInRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignUpActivity_MembersInjector implements MembersInjector<SignUpActivity> {
  private final Provider<SignInRepository> signInRepositoryProvider;

  public SignUpActivity_MembersInjector(Provider<SignInRepository> signInRepositoryProvider) {
    this.signInRepositoryProvider = signInRepositoryProvider;
  }

  public static MembersInjector<SignUpActivity> create(Provider<SignInRepository> signInRepositoryProvider) {
    return new SignUpActivity_MembersInjector(signInRepositoryProvider);
  }

  @Override
  public void injectMembers(SignUpActivity instance) {
    injectSignInRepository(instance, signInRepositoryProvider.get());
  }

  public static void injectSignInRepository(SignUpActivity instance, SignInRepository signInRepository) {
    instance.signInRepository = signInRepository;
  }
}
