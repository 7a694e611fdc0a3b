/*
 * Builds UserRepository objects from five constructor dependencies: the request client, prefs,
 * analytics, the users table and the feature status table. Each get() resolves all five providers
 * anew and returns a new repository, and no field injection follows. UserAttributesRepository
 * takes a UserRepository in its constructor, so building one of those also requires building or
 * fetching one of these.
 */
package com.evderia.thinkdirtyapp.repositories.user;

import com.evderia.thinkdirtyapp.api.TDRequests;
import com.evderia.thinkdirtyapp.model.db.feature_status.DBFeatureStatus;
import com.evderia.thinkdirtyapp.model.db.user.DBUsers;
import com.evderia.thinkdirtyapp.util.analytics.Analytics;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserRepository_Factory implements Factory<UserRepository> {
  private final Provider<TDRequests> tdRequestsProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<DBUsers> dbUsersProvider;

  private final Provider<DBFeatureStatus> dbFeatureStatusProvider;

  public UserRepository_Factory(Provider<TDRequests> tdRequestsProvider,
      Provider<UserPrefs> userPrefsProvider,
      Provider<Analytics> analyticsProvider,
      Provider<DBUsers> dbUsersProvider,
      Provider<DBFeatureStatus> dbFeatureStatusProvider) {
    this.tdRequestsProvider = tdRequestsProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.analyticsProvider = analyticsProvider;
    this.dbUsersProvider = dbUsersProvider;
    this.dbFeatureStatusProvider = dbFeatureStatusProvider;
  }

  @Override
  public UserRepository get() {
    // Arguments must follow constructor order. Because all five parameter types differ, putting
    // them in the wrong order is a compile error rather than a silent swap.
    return newUserRepository(tdRequestsProvider.get(), userPrefsProvider.get(), analyticsProvider.get(), dbUsersProvider.get(), dbFeatureStatusProvider.get());
  }

  public static UserRepository_Factory create(Provider<TDRequests> tdRequestsProvider,
      Provider<UserPrefs> userPrefsProvider,
      Provider<Analytics> analyticsProvider,
      Provider<DBUsers> dbUsersProvider,
      Provider<DBFeatureStatus> dbFeatureStatusProvider) {
    return new UserRepository_Factory(tdRequestsProvider, userPrefsProvider, analyticsProvider, dbUsersProvider, dbFeatureStatusProvider);
  }

  public static UserRepository newUserRepository(TDRequests tdRequests, UserPrefs userPrefs, Analytics analytics, DBUsers dbUsers, DBFeatureStatus dbFeatureStatus) {
    return new UserRepository(tdRequests, userPrefs, analytics, dbUsers, dbFeatureStatus);
  }
}
