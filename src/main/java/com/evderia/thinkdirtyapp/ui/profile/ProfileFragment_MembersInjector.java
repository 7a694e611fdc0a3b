/*
 * Fills a ProfileFragment with the user activities repository, the users store, the profile photo
 * helper, the user repository and the profile sections store. The five providers are captured at
 * construction and left untouched until injectMembers runs. That method fetches one value from
 * each in declaration order and passes it to the static setter for that field. The setters assign
 * the fragment's fields directly with no checks, so a null from a provider is stored as null and a
 * second injection overwrites the first.
 */
package com.evderia.thinkdirtyapp.ui.profile;

import com.evderia.thinkdirtyapp.model.db.profile.DBProfileSections;
import com.evderia.thinkdirtyapp.model.db.user.DBUsers;
import com.evderia.thinkdirtyapp.repositories.user.UserActivitiesRepository;
import com.evderia.thinkdirtyapp.repositories.user.UserRepository;
import com.evderia.thinkdirtyapp.ui.editProfile.ProfilePhotoHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
  private final Provider<UserActivitiesRepository> userActivitiesRepositoryProvider;

  private final Provider<DBUsers> dbUsersProvider;

  private final Provider<ProfilePhotoHelper> profilePhotoHelperProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<DBProfileSections> dbProfileSectionsProvider;

  /**
   * Holds references only and calls none of the providers, so building the injector costs nothing
   * beyond five field writes.
   */
  public ProfileFragment_MembersInjector(Provider<UserActivitiesRepository> userActivitiesRepositoryProvider,
      Provider<DBUsers> dbUsersProvider,
      Provider<ProfilePhotoHelper> profilePhotoHelperProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DBProfileSections> dbProfileSectionsProvider) {
    this.userActivitiesRepositoryProvider = userActivitiesRepositoryProvider;
    this.dbUsersProvider = dbUsersProvider;
    this.profilePhotoHelperProvider = profilePhotoHelperProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.dbProfileSectionsProvider = dbProfileSectionsProvider;
  }

  public static MembersInjector<ProfileFragment> create(Provider<UserActivitiesRepository> userActivitiesRepositoryProvider,
      Provider<DBUsers> dbUsersProvider,
      Provider<ProfilePhotoHelper> profilePhotoHelperProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DBProfileSections> dbProfileSectionsProvider) {
    return new ProfileFragment_MembersInjector(userActivitiesRepositoryProvider, dbUsersProvider, profilePhotoHelperProvider, userRepositoryProvider, dbProfileSectionsProvider);
  }

  @Override
  public void injectMembers(ProfileFragment instance) {
    // If any get throws, the fields before it have already been replaced. For example, a failure
    // in the photo helper's provider leaves userActivitiesRepository and dbUsers set but the
    // helper, user repository and sections unset.
    injectUserActivitiesRepository(instance, userActivitiesRepositoryProvider.get());
    injectDbUsers(instance, dbUsersProvider.get());
    injectProfilePhotoHelper(instance, profilePhotoHelperProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
    injectDbProfileSections(instance, dbProfileSectionsProvider.get());
  }

  public static void injectUserActivitiesRepository(ProfileFragment instance, UserActivitiesRepository userActivitiesRepository) {
    instance.userActivitiesRepository = userActivitiesRepository;
  }

  public static void injectDbUsers(ProfileFragment instance, DBUsers dbUsers) {
    instance.dbUsers = dbUsers;
  }

  /**
   * Usable on its own to put a ready helper into the fragment without the provider.
   */
  public static void injectProfilePhotoHelper(ProfileFragment instance, ProfilePhotoHelper profilePhotoHelper) {
    instance.profilePhotoHelper = profilePhotoHelper;
  }

  public static void injectUserRepository(ProfileFragment instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectDbProfileSections(ProfileFragment instance, DBProfileSections dbProfileSections) {
    instance.dbProfileSections = dbProfileSections;
  }
}
