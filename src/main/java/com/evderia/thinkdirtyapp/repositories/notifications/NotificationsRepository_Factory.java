/*
 * Supplies NotificationsRepository objects by pulling a request client, user preferences,
 * analytics and the notifications table from their providers and passing them to the four-argument
 * constructor. The repository gets all its dependencies at construction, and no field injection
 * follows.
 */
package com.evderia.thinkdirtyapp.repositories.notifications;

import com.evderia.thinkdirtyapp.api.TDRequests;
import com.evderia.thinkdirtyapp.model.db.notifications.DBNotifications;
import com.evderia.thinkdirtyapp.util.analytics.Analytics;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationsRepository_Factory implements Factory<NotificationsRepository> {
  private final Provider<TDRequests> tdRequestsProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<DBNotifications> dbNotificationsProvider;

  /**
   * Nothing is resolved here; the providers are kept until get() needs them.
   */
  public NotificationsRepository_Factory(Provider<TDRequests> tdRequestsProvider,
      Provider<UserPrefs> userPrefsProvider,
      Provider<Analytics> analyticsProvider,
      Provider<DBNotifications> dbNotificationsProvider) {
    this.tdRequestsProvider = tdRequestsProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.analyticsProvider = analyticsProvider;
    this.dbNotificationsProvider = dbNotificationsProvider;
  }

  @Override
  public NotificationsRepository get() {
    // Each call resolves all four providers left to right and builds a new repository; a provider
    // that fails aborts the call before construction.
    return newNotificationsRepository(tdRequestsProvider.get(), userPrefsProvider.get(), analyticsProvider.get(), dbNotificationsProvider.get());
  }

  public static NotificationsRepository_Factory create(Provider<TDRequests> tdRequestsProvider,
      Provider<UserPrefs> userPrefsProvider,
      Provider<Analytics> analyticsProvider,
      Provider<DBNotifications> dbNotificationsProvider) {
    return new NotificationsRepository_Factory(tdRequestsProvider, userPrefsProvider, analyticsProvider, dbNotificationsProvider);
  }

  /**
   * Builds a repository straight from values the caller holds, skipping the providers.
   */
  public static NotificationsRepository newNotificationsRepository(TDRequests tdRequests, UserPrefs userPrefs, Analytics analytics, DBNotifications dbNotifications) {
    return new NotificationsRepository(tdRequests, userPrefs, analytics, dbNotifications);
  }
}
