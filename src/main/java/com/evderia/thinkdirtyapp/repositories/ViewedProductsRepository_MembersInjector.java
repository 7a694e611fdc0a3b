/*
 * Fills ViewedProductsRepository's two injected fields. injectMembers takes one Analytics and one
 * BaseProductListRepo from their providers and passes each to a static setter. The factory calls
 * these same setters after construction.
 */
package com.evderia.thinkdirtyapp.repositories;

import com.evderia.thinkdirtyapp.model.BaseProductListRepo;
import com.evderia.thinkdirtyapp.util.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ViewedProductsRepository_MembersInjector implements MembersInjector<ViewedProductsRepository> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<BaseProductListRepo> baseProductListRepoProvider;

  public ViewedProductsRepository_MembersInjector(
      Provider<Analytics> analyticsProvider,
      Provider<BaseProductListRepo> baseProductListRepoProvider) {
    this.analyticsProvider = analyticsProvider;
    this.baseProductListRepoProvider = baseProductListRepoProvider;
  }

  public static MembersInjector<ViewedProductsRepository> create(
      Provider<Analytics> analyticsProvider,
      Provider<BaseProductListRepo> baseProductListRepoProvider) {
    return new ViewedProductsRepository_MembersInjector(analyticsProvider, baseProductListRepoProvider);
  }

  @Override
  public void injectMembers(ViewedProductsRepository instance) {
    // Each call to injectMembers asks each provider again, so what it returns depends on that
    // provider's scope.
    injectAnalytics(instance, analyticsProvider.get());
    injectBaseProductListRepo(instance, baseProductListRepoProvider.get());
  }

  /**
   * Writes the package-visible field directly; the repository reads it when logging request
   * outcomes.
   */
  public static void injectAnalytics(ViewedProductsRepository instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  /**
   * The repository uses this field in requestViewedProducts to save each fetched page before
   * emitting it.
   */
  public static void injectBaseProductListRepo(ViewedProductsRepository instance, BaseProductListRepo baseProductListRepo) {
    instance.baseProductListRepo = baseProductListRepo;
  }
}
