/*
 * Sets the analytics field of a HomeRepository for Dagger members injection: create wraps the
 * provider, and each injectMembers call takes one Analytics from it and passes it to
 * injectAnalytics, which assigns the field directly.
 */
package com.evderia.thinkdirtyapp.repositories.Home;

import com.evderia.thinkdirtyapp.util.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeRepository_MembersInjector implements MembersInjector<HomeRepository> {
  private final Provider<Analytics> analyticsProvider;

  public HomeRepository_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<HomeRepository> create(Provider<Analytics> analyticsProvider) {
    return new HomeRepository_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(HomeRepository instance) {
    // Values are taken from the provider at injection time, not when the injector is built.
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectAnalytics(HomeRepository instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
