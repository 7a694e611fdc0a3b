/*
 * Builds ProductExpiryRepository objects from five providers: request client, user preferences,
 * analytics, the product-expiry list table and the products table. get() resolves each provider
 * and hands the values to newProductExpiryRepository, which forwards them unchanged to the
 * constructor. The repository thus receives all its dependencies at construction and needs no
 * later field injection.
 */
package com.evderia.thinkdirtyapp.repositories.lists;

import com.evderia.thinkdirtyapp.api.TDRequests;
import com.evderia.thinkdirtyapp.model.db.lists.DBListProductExpiry;
import com.evderia.thinkdirtyapp.model.db.products.DBProducts;
import com.evderia.thinkdirtyapp.util.analytics.Analytics;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductExpiryRepository_Factory implements Factory<ProductExpiryRepository> {
  private final Provider<TDRequests> tdRequestsProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<DBListProductExpiry> dbListProductExpiryProvider;

  private final Provider<DBProducts> dbProductsProvider;

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public ProductExpiryRepository_Factory(Provider<TDRequests> tdRequestsProvider,
      Provider<UserPrefs> userPrefsProvider,
      Provider<Analytics> analyticsProvider,
      Provider<DBListProductExpiry> dbListProductExpiryProvider,
      Provider<DBProducts> dbProductsProvider) {
    this.tdRequestsProvider = tdRequestsProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.analyticsProvider = analyticsProvider;
    this.dbListProductExpiryProvider = dbListProductExpiryProvider;
    this.dbProductsProvider = dbProductsProvider;
  }

  @Override
  public ProductExpiryRepository get() {
    // A new repository is created on each call. The arguments are resolved left to right, and if
    // any provider throws, the constructor is never reached.
    return newProductExpiryRepository(tdRequestsProvider.get(), userPrefsProvider.get(), analyticsProvider.get(), dbListProductExpiryProvider.get(), dbProductsProvider.get());
  }

  public static ProductExpiryRepository_Factory create(Provider<TDRequests> tdRequestsProvider,
      Provider<UserPrefs> userPrefsProvider,
      Provider<Analytics> analyticsProvider,
      Provider<DBListProductExpiry> dbListProductExpiryProvider,
      Provider<DBProducts> dbProductsProvider) {
    return new ProductExpiryRepository_Factory(tdRequestsProvider, userPrefsProvider, analyticsProvider, dbListProductExpiryProvider, dbProductsProvider);
  }

  /**
   * Lets a caller construct the repository with values it already holds, bypassing the providers
   * entirely.
   */
  public static ProductExpiryRepository newProductExpiryRepository(TDRequests tdRequests, UserPrefs userPrefs, Analytics analytics, DBListProductExpiry dbListProductExpiry, DBProducts dbProducts) {
    return new ProductExpiryRepository(tdRequests, userPrefs, analytics, dbListProductExpiry, dbProducts);
  }
}
