/*
 * Supplies ListsRepository instances by resolving request, preference, analytics and list-table
 * dependencies from their providers and passing them to the four-argument constructor. create()
 * builds the factory, and newListsRepository builds an instance from values the caller already
 * holds.
 */
package com.evderia.thinkdirtyapp.repositories.lists;

import com.evderia.thinkdirtyapp.api.TDRequests;
import com.evderia.thinkdirtyapp.model.db.lists.DBLists;
import com.evderia.thinkdirtyapp.util.analytics.Analytics;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ListsRepository_Factory implements Factory<ListsRepository> {
  private final Provider<TDRequests> tdRequestsProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<DBLists> dbListsProvider;

  public ListsRepository_Factory(Provider<TDRequests> tdRequestsProvider,
      Provider<UserPrefs> userPrefsProvider,
      Provider<Analytics> analyticsProvider,
      Provider<DBLists> dbListsProvider) {
    this.tdRequestsProvider = tdRequestsProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.analyticsProvider = analyticsProvider;
    this.dbListsProvider = dbListsProvider;
  }

  @Override
  public ListsRepository get() {
    // Every call re-queries all four providers, so get() returns a new ListsRepository each time;
    // its dependencies are shared only if their providers hand back the same object.
    return newListsRepository(tdRequestsProvider.get(), userPrefsProvider.get(), analyticsProvider.get(), dbListsProvider.get());
  }

  public static ListsRepository_Factory create(Provider<TDRequests> tdRequestsProvider,
      Provider<UserPrefs> userPrefsProvider,
      Provider<Analytics> analyticsProvider,
      Provider<DBLists> dbListsProvider) {
    return new ListsRepository_Factory(tdRequestsProvider, userPrefsProvider, analyticsProvider, dbListsProvider);
  }

  /**
   * The argument order must match the repository constructor exactly.
   */
  public static ListsRepository newListsRepository(TDRequests tdRequests, UserPrefs userPrefs, Analytics analytics, DBLists dbLists) {
    return new ListsRepository(tdRequests, userPrefs, analytics, dbLists);
  }
}
