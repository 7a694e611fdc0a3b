/*
 * Builds V4_ProductCategoriesRepository for dependency injection. get() constructs it from the
 * request and database providers, then sets its analytics field through the members injector's
 * static method. Each get() call returns a new instance.
 */
package com.evderia.thinkdirtyapp.repositories.ProductCategories;

import com.evderia.thinkdirtyapp.api.TDRequests;
import com.evderia.thinkdirtyapp.model.db.productCategories.V4_DBProductCategories;
import com.evderia.thinkdirtyapp.util.analytics.Analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class V4_ProductCategoriesRepository_Factory implements Factory<V4_ProductCategoriesRepository> {
  private final Provider<TDRequests> requestsProvider;

  private final Provider<V4_DBProductCategories> dbProductCategoriesProvider;

  private final Provider<Analytics> analyticsProvider;

  public V4_ProductCategoriesRepository_Factory(
      Provider<TDRequests> requestsProvider,
      Provider<V4_DBProductCategories> dbProductCategoriesProvider,
      Provider<Analytics> analyticsProvider) {
    this.requestsProvider = requestsProvider;
    this.dbProductCategoriesProvider = dbProductCategoriesProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public V4_ProductCategoriesRepository get() {
    // Constructor arguments come first; analytics can only be set once the object exists.
    V4_ProductCategoriesRepository instance =
        new V4_ProductCategoriesRepository(
            requestsProvider.get(), dbProductCategoriesProvider.get());
    V4_ProductCategoriesRepository_MembersInjector.injectAnalytics(
        instance, analyticsProvider.get());
    return instance;
  }

  /**
   * Static entry point that wraps the three providers without calling them.
   */
  public static V4_ProductCategoriesRepository_Factory create(
      Provider<TDRequests> requestsProvider,
      Provider<V4_DBProductCategories> dbProductCategoriesProvider,
      Provider<Analytics> analyticsProvider) {
    return new V4_ProductCategoriesRepository_Factory(
        requestsProvider, dbProductCategoriesProvider, analyticsProvider);
  }

  /**
   * Builds the repository without analytics, so the caller must inject that field before
   * requestProductCategories logs a result.
   */
  public static V4_ProductCategoriesRepository newV4_ProductCategoriesRepository(
      TDRequests requests, V4_DBProductCategories dbProductCategories) {
    return new V4_ProductCategoriesRepository(requests, dbProductCategories);
  }
}
