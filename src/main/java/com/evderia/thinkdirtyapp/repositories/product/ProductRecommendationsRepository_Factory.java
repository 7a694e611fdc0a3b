/*
 * Supplies ProductRecommendationsRepository instances built from a request client, user
 * preferences, analytics and a BaseProductListRepo, each taken from its provider when get() runs.
 * The repository receives another repository object rather than a database table. Whether that
 * object is shared is decided by the provider bound for BaseProductListRepo.
 */
package com.evderia.thinkdirtyapp.repositories.product;

import com.evderia.thinkdirtyapp.api.TDRequests;
import com.evderia.thinkdirtyapp.model.BaseProductListRepo;
import com.evderia.thinkdirtyapp.util.analytics.Analytics;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductRecommendationsRepository_Factory implements Factory<ProductRecommendationsRepository> {
  private final Provider<TDRequests> tdRequestsProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * Held as a provider, so the BaseProductListRepo is not obtained until a recommendations
   * repository is requested.
   */
  private final Provider<BaseProductListRepo> baseProductListRepoProvider;

  public ProductRecommendationsRepository_Factory(Provider<TDRequests> tdRequestsProvider,
      Provider<UserPrefs> userPrefsProvider,
      Provider<Analytics> analyticsProvider,
      Provider<BaseProductListRepo> baseProductListRepoProvider) {
    this.tdRequestsProvider = tdRequestsProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.analyticsProvider = analyticsProvider;
    this.baseProductListRepoProvider = baseProductListRepoProvider;
  }

  @Override
  public ProductRecommendationsRepository get() {
    // Arguments resolve left to right, and a new ProductRecommendationsRepository is returned on
    // every call.
    return newProductRecommendationsRepository(tdRequestsProvider.get(), userPrefsProvider.get(), analyticsProvider.get(), baseProductListRepoProvider.get());
  }

  public static ProductRecommendationsRepository_Factory create(Provider<TDRequests> tdRequestsProvider,
      Provider<UserPrefs> userPrefsProvider,
      Provider<Analytics> analyticsProvider,
      Provider<BaseProductListRepo> baseProductListRepoProvider) {
    return new ProductRecommendationsRepository_Factory(tdRequestsProvider, userPrefsProvider, analyticsProvider, baseProductListRepoProvider);
  }

  /**
   * Builds the repository directly from values already at hand, without touching the providers.
   */
  public static ProductRecommendationsRepository newProductRecommendationsRepository(TDRequests tdRequests, UserPrefs userPrefs, Analytics analytics, BaseProductListRepo baseProductListRepo) {
    return new ProductRecommendationsRepository(tdRequests, userPrefs, analytics, baseProductListRepo);
  }
}
