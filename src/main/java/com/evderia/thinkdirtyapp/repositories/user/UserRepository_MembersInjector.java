/*
 * Fills the analytics, user table, Firebase repository and profile photo helper fields of an
 * existing UserRepository. The constructor and create store one Provider per dependency.
 * injectMembers pulls a fresh value from each Provider in order and passes it to a static setter
 * that assigns the matching field. The setters bypass any logic in UserRepository, so nothing runs
 * on the instance when a field changes.
 */
package com.evderia.thinkdirtyapp.repositories.User;

import com.evderia.thinkdirtyapp.model.db.user.DBUsers;
import com.evderia.thinkdirtyapp.repositories.Firebase.FirebaseRepository;
import com.evderia.thinkdirtyapp.ui.editprofile.ProfilePhotoHelper;
import com.evderia.thinkdirtyapp.util.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Differs from the section injectors in that it carries user-specific dependencies instead of
 * product list ones.
 */
public final class UserRepository_MembersInjector implements MembersInjector<UserRepository> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<DBUsers> dbUsersProvider;

  private final Provider<FirebaseRepository> firebaseRepositoryProvider;

  private final Provider<ProfilePhotoHelper> profilePhotoHelperProvider;

  public UserRepository_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<DBUsers> dbUsersProvider, Provider<FirebaseRepository> firebaseRepositoryProvider,
      Provider<ProfilePhotoHelper> profilePhotoHelperProvider) {
    this.analyticsProvider = analyticsProvider;
    this.dbUsersProvider = dbUsersProvider;
    this.firebaseRepositoryProvider = firebaseRepositoryProvider;
    this.profilePhotoHelperProvider = profilePhotoHelperProvider;
  }

  /**
   * Returns a new injector on each call; it does not cache one.
   */
  public static MembersInjector<UserRepository> create(Provider<Analytics> analyticsProvider,
      Provider<DBUsers> dbUsersProvider, Provider<FirebaseRepository> firebaseRepositoryProvider,
      Provider<ProfilePhotoHelper> profilePhotoHelperProvider) {
    return new UserRepository_MembersInjector(analyticsProvider, dbUsersProvider, firebaseRepositoryProvider, profilePhotoHelperProvider);
  }

  @Override
  public void injectMembers(UserRepository instance) {
    // Order is analytics, users, Firebase, photo helper. A Provider that builds its object from
    // another of these must not rely on this instance's fields.
    injectAnalytics(instance, analyticsProvider.get());
    injectDbUsers(instance, dbUsersProvider.get());
    injectFirebaseRepository(instance, firebaseRepositoryProvider.get());
    injectProfilePhotoHelper(instance, profilePhotoHelperProvider.get());
  }

  public static void injectAnalytics(UserRepository instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectDbUsers(UserRepository instance, DBUsers dbUsers) {
    instance.dbUsers = dbUsers;
  }

  /**
   * Direct field write with no null check, so a null value is stored as is.
   */
  public static void injectFirebaseRepository(UserRepository instance,
      FirebaseRepository firebaseRepository) {
    instance.firebaseRepository = firebaseRepository;
  }

  public static void injectProfilePhotoHelper(UserRepository instance,
      ProfilePhotoHelper profilePhotoHelper) {
    instance.profilePhotoHelper = profilePhotoHelper;
  }
}
