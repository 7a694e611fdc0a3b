/*
 * Supplies an Analytics object to an existing BadgesRepository by writing its analytics field.
 * injectMembers pulls a fresh value from the provider on each call, while injectAnalytics assigns
 * a value the caller already holds.
 */
package com.evderia.thinkdirtyapp.repositories;

import com.evderia.thinkdirtyapp.util.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BadgesRepository_MembersInjector implements MembersInjector<BadgesRepository> {
  private final Provider<Analytics> analyticsProvider;

  public BadgesRepository_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<BadgesRepository> create(Provider<Analytics> analyticsProvider) {
    return new BadgesRepository_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(BadgesRepository instance) {
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * Writes the package-private field directly, so this class has to stay in the repository's
   * package.
   */
  public static void injectAnalytics(BadgesRepository instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
