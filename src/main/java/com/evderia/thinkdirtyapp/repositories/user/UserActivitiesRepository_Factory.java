/*
 * Supplies UserActivitiesRepository objects through constructor injection of four dependencies:
 * the request client, prefs and analytics, plus the profile sections table. get() resolves each
 * provider and passes the values to the static newUserActivitiesRepository, which calls the
 * constructor. Nothing is set on the instance afterwards.
 */
package com.evderia.thinkdirtyapp.repositories.user;

import com.evderia.thinkdirtyapp.api.TDRequests;
import com.evderia.thinkdirtyapp.model.db.profile.DBProfileSections;
import com.evderia.thinkdirtyapp.util.analytics.Analytics;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserActivitiesRepository_Factory implements Factory<UserActivitiesRepository> {
  private final Provider<TDRequests> tdRequestsProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * The profile sections table is the only dependency here beyond the three that every repository
   * factory in this package takes.
   */
  private final Provider<DBProfileSections> dbProfileSectionsProvider;

  public UserActivitiesRepository_Factory(Provider<TDRequests> tdRequestsProvider,
      Provider<UserPrefs> userPrefsProvider,
      Provider<Analytics> analyticsProvider,
      Provider<DBProfileSections> dbProfileSectionsProvider) {
    this.tdRequestsProvider = tdRequestsProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.analyticsProvider = analyticsProvider;
    this.dbProfileSectionsProvider = dbProfileSectionsProvider;
  }

  @Override
  public UserActivitiesRepository get() {
    // Each call builds one fresh repository, asking the four providers in constructor order.
    return newUserActivitiesRepository(tdRequestsProvider.get(), userPrefsProvider.get(), analyticsProvider.get(), dbProfileSectionsProvider.get());
  }

  public static UserActivitiesRepository_Factory create(Provider<TDRequests> tdRequestsProvider,
      Provider<UserPrefs> userPrefsProvider,
      Provider<Analytics> analyticsProvider,
      Provider<DBProfileSections> dbProfileSectionsProvider) {
    return new UserActivitiesRepository_Factory(tdRequestsProvider, userPrefsProvider, analyticsProvider, dbProfileSectionsProvider);
  }

  public static UserActivitiesRepository newUserActivitiesRepository(TDRequests tdRequests, UserPrefs userPrefs, Analytics analytics, DBProfileSections dbProfileSections) {
    return new UserActivitiesRepository(tdRequests, userPrefs, analytics, dbProfileSections);
  }
}
