/*
 * Builds UserActivitiesRepository for dependency injection. get() passes the request and database
 * providers' values to the constructor, then sets analytics through the members injector's static
 * method. Each get() call returns a new instance.
 */
package com.evderia.thinkdirtyapp.repositories.Profile;

import com.evderia.thinkdirtyapp.api.TDRequests;
import com.evderia.thinkdirtyapp.model.db.profile.DBProfileSections;
import com.evderia.thinkdirtyapp.util.analytics.Analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserActivitiesRepository_Factory implements Factory<UserActivitiesRepository> {
  private final Provider<TDRequests> tdRequestsProvider;

  private final Provider<DBProfileSections> dbProfileSectionsProvider;

  private final Provider<Analytics> analyticsProvider;

  public UserActivitiesRepository_Factory(
      Provider<TDRequests> tdRequestsProvider,
      Provider<DBProfileSections> dbProfileSectionsProvider,
      Provider<Analytics> analyticsProvider) {
    this.tdRequestsProvider = tdRequestsProvider;
    this.dbProfileSectionsProvider = dbProfileSectionsProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public UserActivitiesRepository get() {
    // Analytics must be injected after construction because it is a field, not a constructor
    // argument.
    UserActivitiesRepository instance =
        new UserActivitiesRepository(tdRequestsProvider.get(), dbProfileSectionsProvider.get());
    UserActivitiesRepository_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    return instance;
  }

  /**
   * Static entry point that stores the three providers without calling them.
   */
  public static UserActivitiesRepository_Factory create(
      Provider<TDRequests> tdRequestsProvider,
      Provider<DBProfileSections> dbProfileSectionsProvider,
      Provider<Analytics> analyticsProvider) {
    return new UserActivitiesRepository_Factory(
        tdRequestsProvider, dbProfileSectionsProvider, analyticsProvider);
  }

  /**
   * Builds the repository without analytics, so the caller must inject that field before any
   * request result is logged.
   */
  public static UserActivitiesRepository newUserActivitiesRepository(
      TDRequests tdRequests, DBProfileSections dbProfileSections) {
    return new UserActivitiesRepository(tdRequests, dbProfileSections);
  }
}
