/*
 * Supplies BadgesRepository objects for Dagger from four stored providers. On each get(), one
 * value is taken from each provider. The four results go to the repository constructor in the
 * order tdRequests, userPrefs, analytics, dbBadges. create only stores the providers, so nothing
 * is resolved before get() is called.
 */
package com.evderia.thinkdirtyapp.repositories.badges;

import com.evderia.thinkdirtyapp.api.TDRequests;
import com.evderia.thinkdirtyapp.model.db.badges.DBBadges;
import com.evderia.thinkdirtyapp.util.analytics.Analytics;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BadgesRepository_Factory implements Factory<BadgesRepository> {
  private final Provider<TDRequests> tdRequestsProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<DBBadges> dbBadgesProvider;

  public BadgesRepository_Factory(Provider<TDRequests> tdRequestsProvider,
      Provider<UserPrefs> userPrefsProvider,
      Provider<Analytics> analyticsProvider,
      Provider<DBBadges> dbBadgesProvider) {
    this.tdRequestsProvider = tdRequestsProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.analyticsProvider = analyticsProvider;
    this.dbBadgesProvider = dbBadgesProvider;
  }

  @Override
  public BadgesRepository get() {
    // Arguments are matched by position. If the repository constructor's parameter order changes,
    // this call and newBadgesRepository must change with it. A new instance is made on every call.
    return newBadgesRepository(tdRequestsProvider.get(), userPrefsProvider.get(), analyticsProvider.get(), dbBadgesProvider.get());
  }

  public static BadgesRepository_Factory create(Provider<TDRequests> tdRequestsProvider,
      Provider<UserPrefs> userPrefsProvider,
      Provider<Analytics> analyticsProvider,
      Provider<DBBadges> dbBadgesProvider) {
    return new BadgesRepository_Factory(tdRequestsProvider, userPrefsProvider, analyticsProvider, dbBadgesProvider);
  }

  /**
   * Lets callers build the repository from ready values, bypassing the four providers entirely.
   */
  public static BadgesRepository newBadgesRepository(TDRequests tdRequests, UserPrefs userPrefs, Analytics analytics, DBBadges dbBadges) {
    return new BadgesRepository(tdRequests, userPrefs, analytics, dbBadges);
  }
}
