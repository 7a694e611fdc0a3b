/*
 * Builds V4_BeautyBoxProductsRepository instances: get() takes a requests client and the products
 * table from their providers, calls the constructor, then sets the Analytics field through the
 * members injector. Because field injection follows construction, analytics is null while the
 * constructor runs.
 */
package com.evderia.thinkdirtyapp.repositories.BeautyBoxes;

import com.evderia.thinkdirtyapp.api.TDRequests;
import com.evderia.thinkdirtyapp.model.db.beautyboxes.V4_DBBeautyBoxProducts;
import com.evderia.thinkdirtyapp.util.analytics.Analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class V4_BeautyBoxProductsRepository_Factory implements Factory<V4_BeautyBoxProductsRepository> {
  private final Provider<TDRequests> requestsProvider;

  private final Provider<V4_DBBeautyBoxProducts> dbBeautyBoxProductsProvider;

  private final Provider<Analytics> analyticsProvider;

  public V4_BeautyBoxProductsRepository_Factory(
      Provider<TDRequests> requestsProvider,
      Provider<V4_DBBeautyBoxProducts> dbBeautyBoxProductsProvider,
      Provider<Analytics> analyticsProvider) {
    this.requestsProvider = requestsProvider;
    this.dbBeautyBoxProductsProvider = dbBeautyBoxProductsProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public V4_BeautyBoxProductsRepository get() {
    // Each get() queries all three providers again and returns a fresh repository; nothing is
    // cached here.
    V4_BeautyBoxProductsRepository instance = newV4_BeautyBoxProductsRepository(requestsProvider.get(), dbBeautyBoxProductsProvider.get());
    V4_BeautyBoxProductsRepository_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    return instance;
  }

  /**
   * Wraps the three providers without calling any of them, so no dependency is resolved until
   * get() runs.
   */
  public static V4_BeautyBoxProductsRepository_Factory create(
      Provider<TDRequests> requestsProvider,
      Provider<V4_DBBeautyBoxProducts> dbBeautyBoxProductsProvider,
      Provider<Analytics> analyticsProvider) {
    return new V4_BeautyBoxProductsRepository_Factory(requestsProvider, dbBeautyBoxProductsProvider, analyticsProvider);
  }

  /**
   * Constructs the repository without setting analytics, so a caller using this directly must
   * inject it before requestBeautyBoxProducts logs a result.
   */
  public static V4_BeautyBoxProductsRepository newV4_BeautyBoxProductsRepository(TDRequests requests,
      V4_DBBeautyBoxProducts dbBeautyBoxProducts) {
    return new V4_BeautyBoxProductsRepository(requests, dbBeautyBoxProducts);
  }
}
