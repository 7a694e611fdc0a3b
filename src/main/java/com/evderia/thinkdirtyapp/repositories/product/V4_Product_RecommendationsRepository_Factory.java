/*
 * Dagger Factory for V4_Product_RecommendationsRepository. get() builds the repository with a
 * TDRequests, then fills the three injected fields through the members injector in the order
 * BaseProductListRepo, Analytics, DBProductListOrdering. Every get() returns a new instance and
 * draws one value from each of the four providers, while create() only stores the providers.
 */
package com.evderia.thinkdirtyapp.repositories.Product;

import com.evderia.thinkdirtyapp.api.TDRequests;
import com.evderia.thinkdirtyapp.model.BaseProductListRepo;
import com.evderia.thinkdirtyapp.model.db.DBProductListOrdering;
import com.evderia.thinkdirtyapp.util.analytics.Analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class V4_Product_RecommendationsRepository_Factory implements Factory<V4_Product_RecommendationsRepository> {
  private final Provider<TDRequests> requestsProvider;

  private final Provider<BaseProductListRepo> baseProductListRepoProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<DBProductListOrdering> dbProductListOrderingProvider;

  public V4_Product_RecommendationsRepository_Factory(Provider<TDRequests> requestsProvider,
      Provider<BaseProductListRepo> baseProductListRepoProvider,
      Provider<Analytics> analyticsProvider,
      Provider<DBProductListOrdering> dbProductListOrderingProvider) {
    this.requestsProvider = requestsProvider;
    this.baseProductListRepoProvider = baseProductListRepoProvider;
    this.analyticsProvider = analyticsProvider;
    this.dbProductListOrderingProvider = dbProductListOrderingProvider;
  }

  @Override
  public V4_Product_RecommendationsRepository get() {
    // Construction comes first, so baseProductListRepo, analytics and dbProductListOrdering stay
    // null on the instance until these three calls finish.
    V4_Product_RecommendationsRepository instance = new V4_Product_RecommendationsRepository(requestsProvider.get());
    V4_Product_RecommendationsRepository_MembersInjector.injectBaseProductListRepo(instance, baseProductListRepoProvider.get());
    V4_Product_RecommendationsRepository_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    V4_Product_RecommendationsRepository_MembersInjector.injectDbProductListOrdering(instance, dbProductListOrderingProvider.get());
    return instance;
  }

  public static V4_Product_RecommendationsRepository_Factory create(
      Provider<TDRequests> requestsProvider,
      Provider<BaseProductListRepo> baseProductListRepoProvider,
      Provider<Analytics> analyticsProvider,
      Provider<DBProductListOrdering> dbProductListOrderingProvider) {
    return new V4_Product_RecommendationsRepository_Factory(requestsProvider, baseProductListRepoProvider, analyticsProvider, dbProductListOrderingProvider);
  }

  /** Proxies {@link V4_Product_RecommendationsRepository#V4_Product_RecommendationsRepository(TDRequests)}. */
  public static V4_Product_RecommendationsRepository newV4_Product_RecommendationsRepository(TDRequests requests) {
    // Runs only the constructor and leaves all three injected fields null; requestRecommendations
    // uses baseProductListRepo and analytics, so they must be injected before a request is made.
    return new V4_Product_RecommendationsRepository(requests);
  }
}
