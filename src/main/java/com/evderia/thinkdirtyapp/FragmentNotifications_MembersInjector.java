/*
 * Fills the four injected fields of FragmentNotifications from Dagger providers. The providers are
 * stored at construction and read again on every injectMembers call, one get per field. The static
 * per-field methods assign directly, which works because the target fields are package-private in
 * the same package.
 */
package com.evderia.thinkdirtyapp;

import com.squareup.sqlbrite3.BriteDatabase;
import com.evderia.thinkdirtyapp.api.TDRequests;
import com.evderia.thinkdirtyapp.repositories.NotificationsRepository;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentNotifications_MembersInjector implements MembersInjector<FragmentNotifications> {
  private final Provider<UserPrefs> userPrefsProvider;

  private final Provider<NotificationsRepository> notificationsRepositoryProvider;

  private final Provider<BriteDatabase> dbProvider;

  private final Provider<TDRequests> requestsProvider;

  public FragmentNotifications_MembersInjector(Provider<UserPrefs> userPrefsProvider,
      Provider<NotificationsRepository> notificationsRepositoryProvider,
      Provider<BriteDatabase> dbProvider, Provider<TDRequests> requestsProvider) {
    this.userPrefsProvider = userPrefsProvider;
    this.notificationsRepositoryProvider = notificationsRepositoryProvider;
    this.dbProvider = dbProvider;
    this.requestsProvider = requestsProvider;
  }

  public static MembersInjector<FragmentNotifications> create(
      Provider<UserPrefs> userPrefsProvider,
      Provider<NotificationsRepository> notificationsRepositoryProvider,
      Provider<BriteDatabase> dbProvider, Provider<TDRequests> requestsProvider) {
    return new FragmentNotifications_MembersInjector(
        userPrefsProvider, notificationsRepositoryProvider, dbProvider, requestsProvider);
  }

  /**
   * Called from the fragment's onCreate through the component; each get may return a shared or a
   * new instance, depending on how the provider is bound.
   */
  @Override
  public void injectMembers(FragmentNotifications instance) {
    injectUserPrefs(instance, userPrefsProvider.get());
    injectNotificationsRepository(instance, notificationsRepositoryProvider.get());
    injectDb(instance, dbProvider.get());
    injectRequests(instance, requestsProvider.get());
  }

  /**
   * Usable alone to set one field without going through all four providers.
   */
  public static void injectUserPrefs(
      FragmentNotifications instance, UserPrefs userPrefs) {
    instance.userPrefs = userPrefs;
  }

  public static void injectNotificationsRepository(
      FragmentNotifications instance, NotificationsRepository notificationsRepository) {
    instance.notificationsRepository = notificationsRepository;
  }

  public static void injectDb(FragmentNotifications instance, BriteDatabase db) {
    instance.db = db;
  }

  public static void injectRequests(FragmentNotifications instance, TDRequests requests) {
    instance.requests = requests;
  }
}
