/*
 * A Dagger members injector for the three injected fields of NotificationRequestDialog. It keeps
 * one provider per field. injectMembers hands each provider's value to the matching static method.
 * Those static methods only assign their field, so each can set one dependency without the others.
 */
package com.evderia.thinkdirtyapp.ui.dialogs.notification;

import com.evderia.thinkdirtyapp.repositories.notifications.NotificationCategoriesRepository;
import com.evderia.thinkdirtyapp.util.analytics.Analytics;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationRequestDialog_MembersInjector implements MembersInjector<NotificationRequestDialog> {
  private final Provider<NotificationCategoriesRepository> notificationCategoriesRepositoryProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * The providers are stored, not called, so nothing is resolved until injectMembers runs.
   */
  public NotificationRequestDialog_MembersInjector(
      Provider<NotificationCategoriesRepository> notificationCategoriesRepositoryProvider,
      Provider<UserPrefs> userPrefsProvider, Provider<Analytics> analyticsProvider) {
    this.notificationCategoriesRepositoryProvider = notificationCategoriesRepositoryProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<NotificationRequestDialog> create(
      Provider<NotificationCategoriesRepository> notificationCategoriesRepositoryProvider,
      Provider<UserPrefs> userPrefsProvider, Provider<Analytics> analyticsProvider) {
    return new NotificationRequestDialog_MembersInjector(notificationCategoriesRepositoryProvider, userPrefsProvider, analyticsProvider);
  }

  /**
   * Every call resolves each provider anew, in the order repository, user prefs, analytics;
   * whether instances are shared between dialogs depends on each binding's scope. If a provider
   * throws, the fields after it stay unset.
   */
  @Override
  public void injectMembers(NotificationRequestDialog instance) {
    injectNotificationCategoriesRepository(instance, notificationCategoriesRepositoryProvider.get());
    injectUserPrefs(instance, userPrefsProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectNotificationCategoriesRepository(NotificationRequestDialog instance,
      NotificationCategoriesRepository notificationCategoriesRepository) {
    instance.notificationCategoriesRepository = notificationCategoriesRepository;
  }

  public static void injectUserPrefs(NotificationRequestDialog instance, UserPrefs userPrefs) {
    instance.userPrefs = userPrefs;
  }

  public static void injectAnalytics(NotificationRequestDialog instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
