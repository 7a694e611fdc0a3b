/*
 * Supplies Analytics to an already built NotificationsRepository by writing its analytics field.
 * injectMembers takes a fresh value from the provider each time, and injectAnalytics assigns a
 * value the caller already has.
 */
package com.evderia.thinkdirtyapp.repositories;

import com.evderia.thinkdirtyapp.util.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationsRepository_MembersInjector implements MembersInjector<NotificationsRepository> {
  private final Provider<Analytics> analyticsProvider;

  public NotificationsRepository_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<NotificationsRepository> create(Provider<Analytics> analyticsProvider) {
    return new NotificationsRepository_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(NotificationsRepository instance) {
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * Writes the field with no null check, so a null Analytics is stored as it is.
   */
  public static void injectAnalytics(NotificationsRepository instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
