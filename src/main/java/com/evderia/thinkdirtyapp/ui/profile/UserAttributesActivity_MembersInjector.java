/*
 * Sets the one user attributes repository field of a UserAttributesActivity. create and the
 * constructor keep the provider. injectMembers calls its get once per injection and passes the
 * value to injectUserAttributesRepository, which assigns the activity's field directly and stores
 * null unchecked if the provider gives null.
 */
package com.evderia.thinkdirtyapp.ui.profile;

import com.evderia.thinkdirtyapp.repositories.userAttributes.UserAttributesRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserAttributesActivity_MembersInjector implements MembersInjector<UserAttributesActivity> {
  private final Provider<UserAttributesRepository> userAttributesRepositoryProvider;

  public UserAttributesActivity_MembersInjector(Provider<UserAttributesRepository> userAttributesRepositoryProvider) {
    this.userAttributesRepositoryProvider = userAttributesRepositoryProvider;
  }

  public static MembersInjector<UserAttributesActivity> create(Provider<UserAttributesRepository> userAttributesRepositoryProvider) {
    return new UserAttributesActivity_MembersInjector(userAttributesRepositoryProvider);
  }

  @Override
  public void injectMembers(UserAttributesActivity instance) {
    injectUserAttributesRepository(instance, userAttributesRepositoryProvider.get());
  }

  /**
   * A second call replaces the earlier repository.
   */
  public static void injectUserAttributesRepository(UserAttributesActivity instance, UserAttributesRepository userAttributesRepository) {
    instance.userAttributesRepository = userAttributesRepository;
  }
}
