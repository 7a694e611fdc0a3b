/*
 * Builds FirebaseRepository objects for Dagger in two steps. First, the constructor receives only
 * tdRequests and userPrefs. Then FirebaseRepository_MembersInjector writes analytics and
 * notificationCategoriesRepository straight into the new object's fields before it is returned.
 * All four providers are stored by create and are read only inside get().
 */
package com.evderia.thinkdirtyapp.repositories.firebase;

import com.evderia.thinkdirtyapp.api.TDRequests;
import com.evderia.thinkdirtyapp.repositories.notifications.NotificationCategoriesRepository;
import com.evderia.thinkdirtyapp.util.analytics.Analytics;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirebaseRepository_Factory implements Factory<FirebaseRepository> {
  private final Provider<TDRequests> tdRequestsProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<NotificationCategoriesRepository> notificationCategoriesRepositoryProvider;

  public FirebaseRepository_Factory(Provider<TDRequests> tdRequestsProvider,
      Provider<UserPrefs> userPrefsProvider,
      Provider<Analytics> analyticsProvider,
      Provider<NotificationCategoriesRepository> notificationCategoriesRepositoryProvider) {
    this.tdRequestsProvider = tdRequestsProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.analyticsProvider = analyticsProvider;
    this.notificationCategoriesRepositoryProvider = notificationCategoriesRepositoryProvider;
  }

  @Override
  public FirebaseRepository get() {
    // Analytics and the notification categories repository are assigned only after this
    // constructor returns. The constructor therefore cannot rely on this factory having set those
    // two fields.
    FirebaseRepository instance = newFirebaseRepository(tdRequestsProvider.get(), userPrefsProvider.get());
    FirebaseRepository_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    FirebaseRepository_MembersInjector.injectNotificationCategoriesRepository(instance, notificationCategoriesRepositoryProvider.get());
    // The instance is returned only after both field writes, so callers of get() see all four
    // dependencies in place. A new object is built on every call.
    return instance;
  }

  public static FirebaseRepository_Factory create(Provider<TDRequests> tdRequestsProvider,
      Provider<UserPrefs> userPrefsProvider,
      Provider<Analytics> analyticsProvider,
      Provider<NotificationCategoriesRepository> notificationCategoriesRepositoryProvider) {
    return new FirebaseRepository_Factory(tdRequestsProvider, userPrefsProvider, analyticsProvider, notificationCategoriesRepositoryProvider);
  }

  /**
   * Uses only the two constructor dependencies. Callers going through this method must set the
   * other two fields themselves.
   */
  public static FirebaseRepository newFirebaseRepository(TDRequests tdRequests, UserPrefs userPrefs) {
    return new FirebaseRepository(tdRequests, userPrefs);
  }
}
