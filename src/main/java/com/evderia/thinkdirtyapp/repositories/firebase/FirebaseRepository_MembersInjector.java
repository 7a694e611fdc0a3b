/*
 * Fills the analytics and notificationCategoriesRepository fields of a FirebaseRepository that
 * already exists. injectMembers pulls one value from each stored provider and assigns it. The two
 * static methods perform the same assignment with values passed in directly, which is how
 * FirebaseRepository_Factory uses them.
 */
package com.evderia.thinkdirtyapp.repositories.firebase;

import com.evderia.thinkdirtyapp.repositories.notifications.NotificationCategoriesRepository;
import com.evderia.thinkdirtyapp.util.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FirebaseRepository_MembersInjector implements MembersInjector<FirebaseRepository> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<NotificationCategoriesRepository> notificationCategoriesRepositoryProvider;

  public FirebaseRepository_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<NotificationCategoriesRepository> notificationCategoriesRepositoryProvider) {
    this.analyticsProvider = analyticsProvider;
    this.notificationCategoriesRepositoryProvider = notificationCategoriesRepositoryProvider;
  }

  public static MembersInjector<FirebaseRepository> create(Provider<Analytics> analyticsProvider,
      Provider<NotificationCategoriesRepository> notificationCategoriesRepositoryProvider) {
    return new FirebaseRepository_MembersInjector(analyticsProvider, notificationCategoriesRepositoryProvider);
  }

  @Override
  public void injectMembers(FirebaseRepository instance) {
    // Overwrites whatever the two fields held before. Calling this again on the same instance
    // replaces both with newly provided values.
    injectAnalytics(instance, analyticsProvider.get());
    injectNotificationCategoriesRepository(instance, notificationCategoriesRepositoryProvider.get());
  }

  public static void injectAnalytics(FirebaseRepository instance, Analytics analytics) {
    // This is a direct field write, so the field in FirebaseRepository must stay non-final and
    // visible to this package for this to compile.
    instance.analytics = analytics;
  }

  public static void injectNotificationCategoriesRepository(FirebaseRepository instance, NotificationCategoriesRepository notificationCategoriesRepository) {
    // Same direct write as injectAnalytics, so the same rules apply: the field must stay non-final
    // and visible from this package.
    instance.notificationCategoriesRepository = notificationCategoriesRepository;
  }
}
