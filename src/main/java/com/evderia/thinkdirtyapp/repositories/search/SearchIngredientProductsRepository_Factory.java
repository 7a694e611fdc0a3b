/*
 * Supplies SearchIngredientProductsRepository objects to Dagger purely through constructor
 * injection. Five providers are stored, and each get() pulls one value from every provider and
 * passes them to the repository's constructor in declared order. No fields are set afterwards, so
 * the repository is complete once its constructor returns. The static
 * newSearchIngredientProductsRepository builds one from values already in hand, without going
 * through providers.
 */
package com.evderia.thinkdirtyapp.repositories.search;

import com.evderia.thinkdirtyapp.api.TDRequests;
import com.evderia.thinkdirtyapp.model.BaseProductListRepo;
import com.evderia.thinkdirtyapp.model.db.products.DBProductListOrdering;
import com.evderia.thinkdirtyapp.util.analytics.Analytics;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchIngredientProductsRepository_Factory implements Factory<SearchIngredientProductsRepository> {
  private final Provider<TDRequests> tdRequestsProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * Whether two repositories built here share one product-list repository depends on how this
   * provider is scoped.
   */
  private final Provider<BaseProductListRepo> baseProductListRepoProvider;

  private final Provider<DBProductListOrdering> dbProductListOrderingProvider;

  public SearchIngredientProductsRepository_Factory(Provider<TDRequests> tdRequestsProvider,
      Provider<UserPrefs> userPrefsProvider,
      Provider<Analytics> analyticsProvider,
      Provider<BaseProductListRepo> baseProductListRepoProvider,
      Provider<DBProductListOrdering> dbProductListOrderingProvider) {
    this.tdRequestsProvider = tdRequestsProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.analyticsProvider = analyticsProvider;
    this.baseProductListRepoProvider = baseProductListRepoProvider;
    this.dbProductListOrderingProvider = dbProductListOrderingProvider;
  }

  @Override
  public SearchIngredientProductsRepository get() {
    // Arguments follow constructor order: requests, prefs, analytics, product-list repo, ordering
    // table. Java evaluates them left to right, so a provider that throws stops the build before
    // any later provider is asked.
    return newSearchIngredientProductsRepository(tdRequestsProvider.get(), userPrefsProvider.get(), analyticsProvider.get(), baseProductListRepoProvider.get(), dbProductListOrderingProvider.get());
  }

  public static SearchIngredientProductsRepository_Factory create(Provider<TDRequests> tdRequestsProvider,
      Provider<UserPrefs> userPrefsProvider,
      Provider<Analytics> analyticsProvider,
      Provider<BaseProductListRepo> baseProductListRepoProvider,
      Provider<DBProductListOrdering> dbProductListOrderingProvider) {
    return new SearchIngredientProductsRepository_Factory(tdRequestsProvider, userPrefsProvider, analyticsProvider, baseProductListRepoProvider, dbProductListOrderingProvider);
  }

  public static SearchIngredientProductsRepository newSearchIngredientProductsRepository(TDRequests tdRequests, UserPrefs userPrefs, Analytics analytics, BaseProductListRepo baseProductListRepo, DBProductListOrdering dbProductListOrdering) {
    return new SearchIngredientProductsRepository(tdRequests, userPrefs, analytics, baseProductListRepo, dbProductListOrdering);
  }
}
