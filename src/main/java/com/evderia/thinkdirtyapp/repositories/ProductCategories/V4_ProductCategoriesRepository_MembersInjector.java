/*
 * Sets the analytics field of V4_ProductCategoriesRepository. injectMembers takes a value from the
 * provider and hands it to the static injectAnalytics, which the factory also calls directly after
 * construction.
 */
package com.evderia.thinkdirtyapp.repositories.ProductCategories;

import com.evderia.thinkdirtyapp.util.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class V4_ProductCategoriesRepository_MembersInjector
    implements MembersInjector<V4_ProductCategoriesRepository> {
  private final Provider<Analytics> analyticsProvider;

  public V4_ProductCategoriesRepository_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<V4_ProductCategoriesRepository> create(
      Provider<Analytics> analyticsProvider) {
    return new V4_ProductCategoriesRepository_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(V4_ProductCategoriesRepository instance) {
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * Writes the package-visible field directly, so this class must stay in the repository's
   * package.
   */
  public static void injectAnalytics(V4_ProductCategoriesRepository instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
