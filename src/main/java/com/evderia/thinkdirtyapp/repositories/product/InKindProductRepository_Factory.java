/*
 * Builds InKindProductRepository objects by resolving a request client, user preferences,
 * analytics and the in-kind products table from their providers. The values are passed to the
 * constructor via newInKindProductRepository, so all dependencies arrive at construction time.
 * create() is the static way to assemble the factory.
 */
package com.evderia.thinkdirtyapp.repositories.product;

import com.evderia.thinkdirtyapp.api.TDRequests;
import com.evderia.thinkdirtyapp.model.db.inKindProducts.DBInKindProducts;
import com.evderia.thinkdirtyapp.util.analytics.Analytics;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InKindProductRepository_Factory implements Factory<InKindProductRepository> {
  private final Provider<TDRequests> tdRequestsProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<DBInKindProducts> dbInKindProductsProvider;

  /**
   * Providers are only stored, so constructing the factory triggers no dependency creation.
   */
  public InKindProductRepository_Factory(Provider<TDRequests> tdRequestsProvider,
      Provider<UserPrefs> userPrefsProvider,
      Provider<Analytics> analyticsProvider,
      Provider<DBInKindProducts> dbInKindProductsProvider) {
    this.tdRequestsProvider = tdRequestsProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.analyticsProvider = analyticsProvider;
    this.dbInKindProductsProvider = dbInKindProductsProvider;
  }

  @Override
  public InKindProductRepository get() {
    // Resolves the providers left to right on each call and returns a new repository; a provider
    // that throws stops the call before the constructor runs.
    return newInKindProductRepository(tdRequestsProvider.get(), userPrefsProvider.get(), analyticsProvider.get(), dbInKindProductsProvider.get());
  }

  public static InKindProductRepository_Factory create(Provider<TDRequests> tdRequestsProvider,
      Provider<UserPrefs> userPrefsProvider,
      Provider<Analytics> analyticsProvider,
      Provider<DBInKindProducts> dbInKindProductsProvider) {
    return new InKindProductRepository_Factory(tdRequestsProvider, userPrefsProvider, analyticsProvider, dbInKindProductsProvider);
  }

  /**
   * The argument order must match the repository constructor.
   */
  public static InKindProductRepository newInKindProductRepository(TDRequests tdRequests, UserPrefs userPrefs, Analytics analytics, DBInKindProducts dbInKindProducts) {
    return new InKindProductRepository(tdRequests, userPrefs, analytics, dbInKindProducts);
  }
}
