/*
 * Produces ProductRepository objects from four providers: the request client, user preferences,
 * analytics and the products table. These are resolved on each get() call and passed to the
 * four-argument constructor through newProductRepository.
 */
package com.evderia.thinkdirtyapp.repositories.product;

import com.evderia.thinkdirtyapp.api.TDRequests;
import com.evderia.thinkdirtyapp.model.db.products.DBProducts;
import com.evderia.thinkdirtyapp.util.analytics.Analytics;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductRepository_Factory implements Factory<ProductRepository> {
  private final Provider<TDRequests> tdRequestsProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<DBProducts> dbProductsProvider;

  /**
   * The constructor only keeps the providers; nothing is resolved until get() runs.
   */
  public ProductRepository_Factory(Provider<TDRequests> tdRequestsProvider,
      Provider<UserPrefs> userPrefsProvider,
      Provider<Analytics> analyticsProvider,
      Provider<DBProducts> dbProductsProvider) {
    this.tdRequestsProvider = tdRequestsProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.analyticsProvider = analyticsProvider;
    this.dbProductsProvider = dbProductsProvider;
  }

  @Override
  public ProductRepository get() {
    // Each call returns a new ProductRepository; the products table is shared between calls only
    // if its provider returns the same object.
    return newProductRepository(tdRequestsProvider.get(), userPrefsProvider.get(), analyticsProvider.get(), dbProductsProvider.get());
  }

  public static ProductRepository_Factory create(Provider<TDRequests> tdRequestsProvider,
      Provider<UserPrefs> userPrefsProvider,
      Provider<Analytics> analyticsProvider,
      Provider<DBProducts> dbProductsProvider) {
    return new ProductRepository_Factory(tdRequestsProvider, userPrefsProvider, analyticsProvider, dbProductsProvider);
  }

  /**
   * Can be used on its own to construct the repository with values the caller already has.
   */
  public static ProductRepository newProductRepository(TDRequests tdRequests, UserPrefs userPrefs, Analytics analytics, DBProducts dbProducts) {
    return new ProductRepository(tdRequests, userPrefs, analytics, dbProducts);
  }
}
