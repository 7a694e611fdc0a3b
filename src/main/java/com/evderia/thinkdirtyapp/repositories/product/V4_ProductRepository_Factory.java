/*
 * Dagger Factory that builds V4_ProductRepository. get() calls the constructor with a TDRequests
 * and a DBProducts from their providers, then sets the analytics field through the members
 * injector. Each get() makes a new instance and draws one value from each provider.
 */
package com.evderia.thinkdirtyapp.repositories.Product;

import com.evderia.thinkdirtyapp.api.TDRequests;
import com.evderia.thinkdirtyapp.model.db.Products.DBProducts;
import com.evderia.thinkdirtyapp.util.analytics.Analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class V4_ProductRepository_Factory implements Factory<V4_ProductRepository> {
  private final Provider<TDRequests> requestsProvider;

  private final Provider<DBProducts> dbProductsProvider;

  private final Provider<Analytics> analyticsProvider;

  public V4_ProductRepository_Factory(Provider<TDRequests> requestsProvider,
      Provider<DBProducts> dbProductsProvider, Provider<Analytics> analyticsProvider) {
    this.requestsProvider = requestsProvider;
    this.dbProductsProvider = dbProductsProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public V4_ProductRepository get() {
    // Field injection follows construction, so analytics is null while the constructor runs and is
    // set before get() returns.
    V4_ProductRepository instance = new V4_ProductRepository(requestsProvider.get(), dbProductsProvider.get());
    V4_ProductRepository_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    return instance;
  }

  public static V4_ProductRepository_Factory create(Provider<TDRequests> requestsProvider,
      Provider<DBProducts> dbProductsProvider, Provider<Analytics> analyticsProvider) {
    return new V4_ProductRepository_Factory(requestsProvider, dbProductsProvider, analyticsProvider);
  }

  /** Proxies {@link V4_ProductRepository#V4_ProductRepository(TDRequests, DBProducts)}. */
  public static V4_ProductRepository newV4_ProductRepository(TDRequests requests, DBProducts dbProducts) {
    // Only the constructor runs here, so the returned repository has a null analytics field until
    // injectAnalytics is called; the request methods use analytics on each SUCCESS or ERROR item.
    return new V4_ProductRepository(requests, dbProducts);
  }
}
