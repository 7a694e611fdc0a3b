/*
 * Gives an EditProfileActivity its UserAttributesRepository through Dagger members injection. The
 * provider passed to create or to the constructor is stored. Each injectMembers call then takes
 * one repository from that provider and writes it straight into the activity's field through the
 * static setter.
 */
package com.evderia.thinkdirtyapp.ui.editProfile;

import com.evderia.thinkdirtyapp.repositories.userAttributes.UserAttributesRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditProfileActivity_MembersInjector implements MembersInjector<EditProfileActivity> {
  private final Provider<UserAttributesRepository> userAttributesRepositoryProvider;

  public EditProfileActivity_MembersInjector(Provider<UserAttributesRepository> userAttributesRepositoryProvider) {
    this.userAttributesRepositoryProvider = userAttributesRepositoryProvider;
  }

  public static MembersInjector<EditProfileActivity> create(Provider<UserAttributesRepository> userAttributesRepositoryProvider) {
    return new EditProfileActivity_MembersInjector(userAttributesRepositoryProvider);
  }

  @Override
  public void injectMembers(EditProfileActivity instance) {
    // The provider is queried on every call, so repeated injection can hand the activity a
    // different instance if the provider supplies one.
    injectUserAttributesRepository(instance, userAttributesRepositoryProvider.get());
  }

  public static void injectUserAttributesRepository(EditProfileActivity instance, UserAttributesRepository userAttributesRepository) {
    // Assigns the field without a null check, so passing null sets the field to null.
    instance.userAttributesRepository = userAttributesRepository;
  }
}
