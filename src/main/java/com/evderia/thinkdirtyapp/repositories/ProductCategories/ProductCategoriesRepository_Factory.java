/*
 * Builds a ProductCategoriesRepository for Dagger: the four providers are stored at construction,
 * and each get() call asks every provider for an instance and passes them, in the order
 * tdRequests, userPrefs, analytics, dbProductCategories, to the repository's constructor. The
 * static create and newProductCategoriesRepository methods offer the same two steps without an
 * existing factory instance.
 */
package com.evderia.thinkdirtyapp.repositories.ProductCategories;

import com.evderia.thinkdirtyapp.api.TDRequests;
import com.evderia.thinkdirtyapp.model.db.productCategories.DBProductCategories;
import com.evderia.thinkdirtyapp.util.analytics.Analytics;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductCategoriesRepository_Factory implements Factory<ProductCategoriesRepository> {
  private final Provider<TDRequests> tdRequestsProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<DBProductCategories> dbProductCategoriesProvider;

  /**
   * Stores the providers only; no dependency is fetched until get().
   */
  public ProductCategoriesRepository_Factory(Provider<TDRequests> tdRequestsProvider,
      Provider<UserPrefs> userPrefsProvider,
      Provider<Analytics> analyticsProvider,
      Provider<DBProductCategories> dbProductCategoriesProvider) {
    this.tdRequestsProvider = tdRequestsProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.analyticsProvider = analyticsProvider;
    this.dbProductCategoriesProvider = dbProductCategoriesProvider;
  }

  /**
   * Each call builds a new repository; the dependencies are new or shared as their providers
   * decide.
   */
  @Override
  public ProductCategoriesRepository get() {
    return newProductCategoriesRepository(tdRequestsProvider.get(), userPrefsProvider.get(), analyticsProvider.get(), dbProductCategoriesProvider.get());
  }

  public static ProductCategoriesRepository_Factory create(Provider<TDRequests> tdRequestsProvider,
      Provider<UserPrefs> userPrefsProvider,
      Provider<Analytics> analyticsProvider,
      Provider<DBProductCategories> dbProductCategoriesProvider) {
    return new ProductCategoriesRepository_Factory(tdRequestsProvider, userPrefsProvider, analyticsProvider, dbProductCategoriesProvider);
  }

  /**
   * Direct constructor call for code that already holds the four dependencies.
   */
  public static ProductCategoriesRepository newProductCategoriesRepository(TDRequests tdRequests, UserPrefs userPrefs, Analytics analytics, DBProductCategories dbProductCategories) {
    return new ProductCategoriesRepository(tdRequests, userPrefs, analytics, dbProductCategories);
  }
}
