/*
 * Creates ViewedProductsRepository instances for Dagger. get() passes a TDRequests from its
 * provider to the constructor. It then sets the analytics and baseProductListRepo fields through
 * ViewedProductsRepository_MembersInjector. The scope annotation on the repository decides how
 * often get() is actually called.
 */
package com.evderia.thinkdirtyapp.repositories;

import com.evderia.thinkdirtyapp.api.TDRequests;
import com.evderia.thinkdirtyapp.model.BaseProductListRepo;
import com.evderia.thinkdirtyapp.util.analytics.Analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewedProductsRepository_Factory implements Factory<ViewedProductsRepository> {
  private final Provider<TDRequests> requestsProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<BaseProductListRepo> baseProductListRepoProvider;

  public ViewedProductsRepository_Factory(
      Provider<TDRequests> requestsProvider,
      Provider<Analytics> analyticsProvider,
      Provider<BaseProductListRepo> baseProductListRepoProvider) {
    this.requestsProvider = requestsProvider;
    this.analyticsProvider = analyticsProvider;
    this.baseProductListRepoProvider = baseProductListRepoProvider;
  }

  @Override
  public ViewedProductsRepository get() {
    ViewedProductsRepository instance =
        new ViewedProductsRepository(requestsProvider.get());
    // The two injected fields are filled only after the constructor returns, so neither can be
    // used inside the constructor.
    ViewedProductsRepository_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    ViewedProductsRepository_MembersInjector.injectBaseProductListRepo(instance, baseProductListRepoProvider.get());
    return instance;
  }

  public static ViewedProductsRepository_Factory create(
      Provider<TDRequests> requestsProvider,
      Provider<Analytics> analyticsProvider,
      Provider<BaseProductListRepo> baseProductListRepoProvider) {
    return new ViewedProductsRepository_Factory(requestsProvider, analyticsProvider, baseProductListRepoProvider);
  }

  /**
   * Builds an instance with constructor arguments only; both analytics and baseProductListRepo
   * stay unset, so requestViewedProducts needs them injected before its chain emits.
   */
  public static ViewedProductsRepository newViewedProductsRepository(TDRequests requests) {
    return new ViewedProductsRepository(requests);
  }
}
