/*
 * Sets the package-private analytics field of an existing V4_ProductRepository. injectMembers
 * takes a fresh value from the provider on every call, while the static injectAnalytics lets the
 * factory pass a value it already holds.
 */
package com.evderia.thinkdirtyapp.repositories.Product;

import com.evderia.thinkdirtyapp.util.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class V4_ProductRepository_MembersInjector implements MembersInjector<V4_ProductRepository> {
  private final Provider<Analytics> analyticsProvider;

  public V4_ProductRepository_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<V4_ProductRepository> create(Provider<Analytics> analyticsProvider) {
    return new V4_ProductRepository_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(V4_ProductRepository instance) {
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectAnalytics(V4_ProductRepository instance, Analytics analytics) {
    // A direct field write, which depends on this class sharing the repository's package; it
    // overwrites any earlier value.
    instance.analytics = analytics;
  }
}
