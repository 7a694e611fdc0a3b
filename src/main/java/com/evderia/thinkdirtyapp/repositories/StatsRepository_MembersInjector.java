/*
 * Fills StatsRepository's injected analytics field. injectMembers takes one Analytics from the
 * provider and passes it to the static injectAnalytics, which the factory also calls directly
 * after construction.
 */
package com.evderia.thinkdirtyapp.repositories;

import com.evderia.thinkdirtyapp.util.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StatsRepository_MembersInjector
    implements MembersInjector<StatsRepository> {
  private final Provider<Analytics> analyticsProvider;

  public StatsRepository_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<StatsRepository> create(
      Provider<Analytics> analyticsProvider) {
    return new StatsRepository_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(StatsRepository instance) {
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectAnalytics(StatsRepository instance, Analytics analytics) {
    // Assigns the package-visible field directly, which works because this class is in the same
    // package.
    instance.analytics = analytics;
  }
}
