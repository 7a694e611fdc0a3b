/*
 * Sets the single UserAttributesRepository field of SignUpAttributesActivity after construction.
 * create wraps the provider, and injectMembers draws one repository from it. The static setter
 * then assigns the field directly, which also lets a caller set it by hand.
 */
package com.evderia.thinkdirtyapp.ui.signup;

import com.evderia.thinkdirtyapp.repositories.userAttributes.UserAttributesRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignUpAttributesActivity_MembersInjector implements MembersInjector<SignUpAttributesActivity> {
  private final Provider<UserAttributesRepository> userAttributesRepositoryProvider;

  public SignUpAttributesActivity_MembersInjector(Provider<UserAttributesRepository> userAttributesRepositoryProvider) {
    this.userAttributesRepositoryProvider = userAttributesRepositoryProvider;
  }

  public static MembersInjector<SignUpAttributesActivity> create(Provider<UserAttributesRepository> userAttributesRepositoryProvider) {
    return new SignUpAttributesActivity_MembersInjector(userAttributesRepositoryProvider);
  }

  @Override
  public void injectMembers(SignUpAttributesActivity instance) {
    injectUserAttributesRepository(instance, userAttributesRepositoryProvider.get());
  }

  /**
   * Overwrites any repository already held in the field.
   */
  public static void injectUserAttributesRepository(SignUpAttributesActivity instance, UserAttributesRepository userAttributesRepository) {
    instance.userAttributesRepository = userAttributesRepository;
  }
}
