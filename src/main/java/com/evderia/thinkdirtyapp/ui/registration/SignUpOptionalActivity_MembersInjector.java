/*
 * Fills the four injected fields of a SignUpOptionalActivity: user preferences, a user repository,
 * a notification categories repository and analytics. The providers are kept from construction or
 * from create. injectMembers asks each one for a value in turn and passes it to the static setter
 * for that field. The setters write the activity's fields directly, so a component can also call
 * one alone with an instance it already has.
 */
package com.evderia.thinkdirtyapp.ui.registration;

import com.evderia.thinkdirtyapp.repositories.notifications.NotificationCategoriesRepository;
import com.evderia.thinkdirtyapp.repositories.user.UserRepository;
import com.evderia.thinkdirtyapp.util.analytics.Analytics;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignUpOptionalActivity_MembersInjector implements MembersInjector<SignUpOptionalActivity> {
  /**
   * None of these providers is called until injectMembers, so building the injector creates none
   * of the dependencies.
   */
  private final Provider<UserPrefs> userPrefsProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<NotificationCategoriesRepository> notificationCategoriesRepositoryProvider;

  private final Provider<Analytics> analyticsProvider;

  public SignUpOptionalActivity_MembersInjector(Provider<UserPrefs> userPrefsProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<NotificationCategoriesRepository> notificationCategoriesRepositoryProvider,
      Provider<Analytics> analyticsProvider) {
    this.userPrefsProvider = userPrefsProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.notificationCategoriesRepositoryProvider = notificationCategoriesRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<SignUpOptionalActivity> create(Provider<UserPrefs> userPrefsProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<NotificationCategoriesRepository> notificationCategoriesRepositoryProvider,
      Provider<Analytics> analyticsProvider) {
    return new SignUpOptionalActivity_MembersInjector(userPrefsProvider, userRepositoryProvider, notificationCategoriesRepositoryProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(SignUpOptionalActivity instance) {
    // Fields are assigned in the order of these calls; a throwing provider leaves the fields after
    // it unset, while earlier ones stay filled.
    injectUserPrefs(instance, userPrefsProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
    injectNotificationCategoriesRepository(instance, notificationCategoriesRepositoryProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * Writes the field with no null check, so a null argument leaves the activity holding null.
   */
  public static void injectUserPrefs(SignUpOptionalActivity instance, UserPrefs userPrefs) {
    instance.userPrefs = userPrefs;
  }

  public static void injectUserRepository(SignUpOptionalActivity instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectNotificationCategoriesRepository(SignUpOptionalActivity instance, NotificationCategoriesRepository notificationCategoriesRepository) {
    instance.notificationCategoriesRepository = notificationCategoriesRepository;
  }

  public static void injectAnalytics(SignUpOptionalActivity instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
