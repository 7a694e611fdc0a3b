/*
 * Creates UserAttributesRepository objects from seven constructor dependencies, the most of any
 * factory here: the request client, prefs, analytics, the users and user attributes tables, a
 * UserRepository and the feature status table. The users and feature status tables are needed on
 * two paths, directly here and again inside the UserRepository. Whether both paths receive the
 * same table objects depends on how those providers are scoped. Each get() yields a new instance,
 * fully wired by its constructor.
 */
package com.evderia.thinkdirtyapp.repositories.userAttributes;

import com.evderia.thinkdirtyapp.api.TDRequests;
import com.evderia.thinkdirtyapp.model.db.feature_status.DBFeatureStatus;
import com.evderia.thinkdirtyapp.model.db.user.DBUserAttributes;
import com.evderia.thinkdirtyapp.model.db.user.DBUsers;
import com.evderia.thinkdirtyapp.repositories.user.UserRepository;
import com.evderia.thinkdirtyapp.util.analytics.Analytics;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserAttributesRepository_Factory implements Factory<UserAttributesRepository> {
  private final Provider<TDRequests> tdRequestsProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<DBUsers> dbUsersProvider;

  private final Provider<DBUserAttributes> dbUserAttributesProvider;

  /**
   * This dependency is a whole repository rather than a table, and its provider may build a fresh
   * UserRepository on each get().
   */
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<DBFeatureStatus> dbFeatureStatusProvider;

  public UserAttributesRepository_Factory(Provider<TDRequests> tdRequestsProvider,
      Provider<UserPrefs> userPrefsProvider,
      Provider<Analytics> analyticsProvider,
      Provider<DBUsers> dbUsersProvider,
      Provider<DBUserAttributes> dbUserAttributesProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DBFeatureStatus> dbFeatureStatusProvider) {
    this.tdRequestsProvider = tdRequestsProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.analyticsProvider = analyticsProvider;
    this.dbUsersProvider = dbUsersProvider;
    this.dbUserAttributesProvider = dbUserAttributesProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.dbFeatureStatusProvider = dbFeatureStatusProvider;
  }

  @Override
  public UserAttributesRepository get() {
    // The seven providers are resolved left to right in constructor order. The UserRepository is
    // resolved sixth, between the user attributes table and the feature status table.
    return newUserAttributesRepository(tdRequestsProvider.get(), userPrefsProvider.get(), analyticsProvider.get(), dbUsersProvider.get(), dbUserAttributesProvider.get(), userRepositoryProvider.get(), dbFeatureStatusProvider.get());
  }

  public static UserAttributesRepository_Factory create(Provider<TDRequests> tdRequestsProvider,
      Provider<UserPrefs> userPrefsProvider,
      Provider<Analytics> analyticsProvider,
      Provider<DBUsers> dbUsersProvider,
      Provider<DBUserAttributes> dbUserAttributesProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DBFeatureStatus> dbFeatureStatusProvider) {
    return new UserAttributesRepository_Factory(tdRequestsProvider, userPrefsProvider, analyticsProvider, dbUsersProvider, dbUserAttributesProvider, userRepositoryProvider, dbFeatureStatusProvider);
  }

  public static UserAttributesRepository newUserAttributesRepository(TDRequests tdRequests, UserPrefs userPrefs, Analytics analytics, DBUsers dbUsers, DBUserAttributes dbUserAttributes, UserRepository userRepository, DBFeatureStatus dbFeatureStatus) {
    return new UserAttributesRepository(tdRequests, userPrefs, analytics, dbUsers, dbUserAttributes, userRepository, dbFeatureStatus);
  }
}
