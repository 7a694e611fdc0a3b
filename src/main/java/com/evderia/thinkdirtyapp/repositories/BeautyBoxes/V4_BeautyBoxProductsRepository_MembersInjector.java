/*
 * Gives an existing V4_BeautyBoxProductsRepository its Analytics. injectMembers reads a value from
 * the provider on every call and passes it to the static injectAnalytics, which the factory also
 * uses right after construction.
 */
package com.evderia.thinkdirtyapp.repositories.BeautyBoxes;

import com.evderia.thinkdirtyapp.util.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class V4_BeautyBoxProductsRepository_MembersInjector implements MembersInjector<V4_BeautyBoxProductsRepository> {
  private final Provider<Analytics> analyticsProvider;

  public V4_BeautyBoxProductsRepository_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<V4_BeautyBoxProductsRepository> create(
      Provider<Analytics> analyticsProvider) {
    return new V4_BeautyBoxProductsRepository_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(V4_BeautyBoxProductsRepository instance) {
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * Assigns the package-private field directly, so this class must stay in the repository's
   * package.
   */
  public static void injectAnalytics(V4_BeautyBoxProductsRepository instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
