/*
 * Dagger members injector that fills the four injectable fields of an existing
 * UserAttributesRepository: the analytics helper, the user and user-attribute database objects,
 * and the user repository. The constructor stores one Provider per field. injectMembers then calls
 * get() on each Provider and passes the result to the matching static setter. The setters write
 * the fields directly, so those fields must be visible to this package. The static setters can
 * also be called one at a time without creating an injector.
 */
package com.evderia.thinkdirtyapp.repositories.userAttributes;

import com.evderia.thinkdirtyapp.model.db.user.DBUserAttributes;
import com.evderia.thinkdirtyapp.model.db.user.DBUsers;
import com.evderia.thinkdirtyapp.repositories.user.UserRepository;
import com.evderia.thinkdirtyapp.util.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds no state besides the four Providers, so one injector can serve many repository instances.
 * Each call asks the Providers again for their values.
 */
public final class UserAttributesRepository_MembersInjector implements MembersInjector<UserAttributesRepository> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<DBUsers> dbUsersProvider;

  private final Provider<DBUserAttributes> dbUserAttributesProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * The argument order here is the order create passes them in. Swapping two Providers of the same
   * type would not be caught by the compiler.
   */
  public UserAttributesRepository_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<DBUsers> dbUsersProvider, Provider<DBUserAttributes> dbUserAttributesProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.analyticsProvider = analyticsProvider;
    this.dbUsersProvider = dbUsersProvider;
    this.dbUserAttributesProvider = dbUserAttributesProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  /**
   * Static factory that only forwards to the constructor.
   */
  public static MembersInjector<UserAttributesRepository> create(
      Provider<Analytics> analyticsProvider, Provider<DBUsers> dbUsersProvider,
      Provider<DBUserAttributes> dbUserAttributesProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new UserAttributesRepository_MembersInjector(analyticsProvider, dbUsersProvider, dbUserAttributesProvider, userRepositoryProvider);
  }

  /**
   * Calls get() once per field, in declaration order. With an unscoped Provider, each injected
   * instance can receive new dependency objects.
   */
  @Override
  public void injectMembers(UserAttributesRepository instance) {
    injectAnalytics(instance, analyticsProvider.get());
    injectDbUsers(instance, dbUsersProvider.get());
    injectDbUserAttributes(instance, dbUserAttributesProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  /**
   * Overwrites whatever value the field held before. No null check is made.
   */
  public static void injectAnalytics(UserAttributesRepository instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectDbUsers(UserAttributesRepository instance, DBUsers dbUsers) {
    instance.dbUsers = dbUsers;
  }

  public static void injectDbUserAttributes(UserAttributesRepository instance,
      DBUserAttributes dbUserAttributes) {
    instance.dbUserAttributes = dbUserAttributes;
  }

  public static void injectUserRepository(UserAttributesRepository instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
