/*
 * Produces SearchedProductsRepository objects for Dagger. It stores four providers: three common
 * ones plus a BaseProductListRepo provider. On each get(), it resolves them and passes the values
 * positionally to the repository constructor through newSearchedProductsRepository. Nothing is
 * resolved when create runs.
 */
package com.evderia.thinkdirtyapp.repositories.history;

import com.evderia.thinkdirtyapp.api.TDRequests;
import com.evderia.thinkdirtyapp.model.BaseProductListRepo;
import com.evderia.thinkdirtyapp.util.analytics.Analytics;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchedProductsRepository_Factory implements Factory<SearchedProductsRepository> {
  private final Provider<TDRequests> tdRequestsProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<BaseProductListRepo> baseProductListRepoProvider;

  public SearchedProductsRepository_Factory(Provider<TDRequests> tdRequestsProvider,
      Provider<UserPrefs> userPrefsProvider,
      Provider<Analytics> analyticsProvider,
      Provider<BaseProductListRepo> baseProductListRepoProvider) {
    this.tdRequestsProvider = tdRequestsProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.analyticsProvider = analyticsProvider;
    this.baseProductListRepoProvider = baseProductListRepoProvider;
  }

  @Override
  public SearchedProductsRepository get() {
    // The BaseProductListRepo value comes last, matching the constructor's fourth parameter. A new
    // repository object is created on every call.
    return newSearchedProductsRepository(tdRequestsProvider.get(), userPrefsProvider.get(), analyticsProvider.get(), baseProductListRepoProvider.get());
  }

  public static SearchedProductsRepository_Factory create(Provider<TDRequests> tdRequestsProvider,
      Provider<UserPrefs> userPrefsProvider,
      Provider<Analytics> analyticsProvider,
      Provider<BaseProductListRepo> baseProductListRepoProvider) {
    return new SearchedProductsRepository_Factory(tdRequestsProvider, userPrefsProvider, analyticsProvider, baseProductListRepoProvider);
  }

  /**
   * Lets a caller build the repository from existing dependencies without consulting the
   * providers. The argument order is the same as the one get() uses.
   */
  public static SearchedProductsRepository newSearchedProductsRepository(TDRequests tdRequests, UserPrefs userPrefs, Analytics analytics, BaseProductListRepo baseProductListRepo) {
    return new SearchedProductsRepository(tdRequests, userPrefs, analytics, baseProductListRepo);
  }
}
