/*
 * Produces NotificationCategoriesRepository instances by resolving four providers (requests, user
 * preferences, analytics and the notification-category table) and passing the results to the
 * constructor through newNotificationCategoriesRepository. create() is the static entry point for
 * building this factory from providers, and get() performs the resolution on every call.
 */
package com.evderia.thinkdirtyapp.repositories.notifications;

import com.evderia.thinkdirtyapp.api.TDRequests;
import com.evderia.thinkdirtyapp.model.db.notificationCategories.DBNotificationCategories;
import com.evderia.thinkdirtyapp.util.analytics.Analytics;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationCategoriesRepository_Factory implements Factory<NotificationCategoriesRepository> {
  private final Provider<TDRequests> tdRequestsProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<DBNotificationCategories> dbNotificationCategoriesProvider;

  /**
   * The constructor stores providers rather than values, which defers creating the dependencies
   * until a repository is actually requested.
   */
  public NotificationCategoriesRepository_Factory(Provider<TDRequests> tdRequestsProvider,
      Provider<UserPrefs> userPrefsProvider,
      Provider<Analytics> analyticsProvider,
      Provider<DBNotificationCategories> dbNotificationCategoriesProvider) {
    this.tdRequestsProvider = tdRequestsProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.analyticsProvider = analyticsProvider;
    this.dbNotificationCategoriesProvider = dbNotificationCategoriesProvider;
  }

  @Override
  public NotificationCategoriesRepository get() {
    // Because get() asks each provider again, two repositories from one factory share a dependency
    // only when that provider returns the same object.
    return newNotificationCategoriesRepository(tdRequestsProvider.get(), userPrefsProvider.get(), analyticsProvider.get(), dbNotificationCategoriesProvider.get());
  }

  public static NotificationCategoriesRepository_Factory create(Provider<TDRequests> tdRequestsProvider,
      Provider<UserPrefs> userPrefsProvider,
      Provider<Analytics> analyticsProvider,
      Provider<DBNotificationCategories> dbNotificationCategoriesProvider) {
    return new NotificationCategoriesRepository_Factory(tdRequestsProvider, userPrefsProvider, analyticsProvider, dbNotificationCategoriesProvider);
  }

  /**
   * The parameter order mirrors the repository constructor; since all four types differ, a swapped
   * argument fails to compile.
   */
  public static NotificationCategoriesRepository newNotificationCategoriesRepository(TDRequests tdRequests, UserPrefs userPrefs, Analytics analytics, DBNotificationCategories dbNotificationCategories) {
    return new NotificationCategoriesRepository(tdRequests, userPrefs, analytics, dbNotificationCategories);
  }
}
