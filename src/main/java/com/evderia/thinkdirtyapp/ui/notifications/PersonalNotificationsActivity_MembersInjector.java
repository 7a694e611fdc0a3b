/*
 * Gives a PersonalNotificationsActivity its user preferences, notifications repository and
 * notifications store. The injector holds one provider for each. Every call to injectMembers draws
 * a value from each provider in order and stores it in the activity through a dedicated static
 * setter.
 */
package com.evderia.thinkdirtyapp.ui.notifications;

import com.evderia.thinkdirtyapp.model.db.notifications.DBNotifications;
import com.evderia.thinkdirtyapp.repositories.notifications.NotificationsRepository;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonalNotificationsActivity_MembersInjector implements MembersInjector<PersonalNotificationsActivity> {
  private final Provider<UserPrefs> userPrefsProvider;

  private final Provider<NotificationsRepository> notificationsRepositoryProvider;

  private final Provider<DBNotifications> dbNotificationsProvider;

  public PersonalNotificationsActivity_MembersInjector(Provider<UserPrefs> userPrefsProvider,
      Provider<NotificationsRepository> notificationsRepositoryProvider,
      Provider<DBNotifications> dbNotificationsProvider) {
    this.userPrefsProvider = userPrefsProvider;
    this.notificationsRepositoryProvider = notificationsRepositoryProvider;
    this.dbNotificationsProvider = dbNotificationsProvider;
  }

  public static MembersInjector<PersonalNotificationsActivity> create(Provider<UserPrefs> userPrefsProvider,
      Provider<NotificationsRepository> notificationsRepositoryProvider,
      Provider<DBNotifications> dbNotificationsProvider) {
    return new PersonalNotificationsActivity_MembersInjector(userPrefsProvider, notificationsRepositoryProvider, dbNotificationsProvider);
  }

  /**
   * Nothing is remembered between calls, so injecting the same activity twice overwrites its three
   * fields with whatever the providers return the second time.
   */
  @Override
  public void injectMembers(PersonalNotificationsActivity instance) {
    injectUserPrefs(instance, userPrefsProvider.get());
    injectNotificationsRepository(instance, notificationsRepositoryProvider.get());
    injectDbNotifications(instance, dbNotificationsProvider.get());
  }

  /**
   * The field is written from outside the activity's class, which requires it to be accessible in
   * this package. No validation is done on the value.
   */
  public static void injectUserPrefs(PersonalNotificationsActivity instance, UserPrefs userPrefs) {
    instance.userPrefs = userPrefs;
  }

  public static void injectNotificationsRepository(PersonalNotificationsActivity instance, NotificationsRepository notificationsRepository) {
    instance.notificationsRepository = notificationsRepository;
  }

  public static void injectDbNotifications(PersonalNotificationsActivity instance, DBNotifications dbNotifications) {
    instance.dbNotifications = dbNotifications;
  }
}
