/*
 * Sets the analytics field of UserActivitiesRepository. injectMembers takes a value from the
 * provider and hands it to the static injectAnalytics, which the factory also calls after
 * construction.
 */
package com.evderia.thinkdirtyapp.repositories.Profile;

import com.evderia.thinkdirtyapp.util.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserActivitiesRepository_MembersInjector
    implements MembersInjector<UserActivitiesRepository> {
  private final Provider<Analytics> analyticsProvider;

  public UserActivitiesRepository_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<UserActivitiesRepository> create(
      Provider<Analytics> analyticsProvider) {
    return new UserActivitiesRepository_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(UserActivitiesRepository instance) {
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * Writes the package-visible field directly, so this class must stay in the repository's
   * package.
   */
  public static void injectAnalytics(UserActivitiesRepository instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
