/*
 * Builds V1_BeautyBoxesRepository instances: get() pulls a requests client and the beauty-box
 * table from their providers, constructs the repository, then assigns the Analytics field through
 * the members injector. Field injection happens after the constructor returns, so analytics is
 * still null while the constructor runs.
 */
package com.evderia.thinkdirtyapp.repositories.BeautyBoxes;

import com.evderia.thinkdirtyapp.api.TDRequests;
import com.evderia.thinkdirtyapp.model.db.beautyboxes.V1_DBBeautyBoxes;
import com.evderia.thinkdirtyapp.util.analytics.Analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class V1_BeautyBoxesRepository_Factory implements Factory<V1_BeautyBoxesRepository> {
  private final Provider<TDRequests> requestsProvider;

  private final Provider<V1_DBBeautyBoxes> v1_DbBeautyBoxesProvider;

  private final Provider<Analytics> analyticsProvider;

  public V1_BeautyBoxesRepository_Factory(
      Provider<TDRequests> requestsProvider,
      Provider<V1_DBBeautyBoxes> v1_DbBeautyBoxesProvider,
      Provider<Analytics> analyticsProvider) {
    this.requestsProvider = requestsProvider;
    this.v1_DbBeautyBoxesProvider = v1_DbBeautyBoxesProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public V1_BeautyBoxesRepository get() {
    // Each call asks every provider again and returns a new repository; this factory keeps no
    // instance.
    V1_BeautyBoxesRepository instance = newV1_BeautyBoxesRepository(requestsProvider.get(), v1_DbBeautyBoxesProvider.get());
    V1_BeautyBoxesRepository_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    return instance;
  }

  public static V1_BeautyBoxesRepository_Factory create(
      Provider<TDRequests> requestsProvider,
      Provider<V1_DBBeautyBoxes> v1_DbBeautyBoxesProvider,
      Provider<Analytics> analyticsProvider) {
    return new V1_BeautyBoxesRepository_Factory(requestsProvider, v1_DbBeautyBoxesProvider, analyticsProvider);
  }

  /**
   * Constructs the repository without setting analytics, so a caller using it directly must inject
   * analytics before a request logs a result.
   */
  public static V1_BeautyBoxesRepository newV1_BeautyBoxesRepository(TDRequests requests,
      V1_DBBeautyBoxes v1_DbBeautyBoxes) {
    return new V1_BeautyBoxesRepository(requests, v1_DbBeautyBoxes);
  }
}
