/*
 * Fills the three package-private injected fields of an existing
 * V4_Product_RecommendationsRepository. injectMembers draws a fresh value from each provider on
 * every call and sets the fields in a fixed order. The three static methods each set one field
 * from a value the caller already has, and the factory uses them that way right after
 * construction.
 */
package com.evderia.thinkdirtyapp.repositories.Product;

import com.evderia.thinkdirtyapp.model.BaseProductListRepo;
import com.evderia.thinkdirtyapp.model.db.DBProductListOrdering;
import com.evderia.thinkdirtyapp.util.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class V4_Product_RecommendationsRepository_MembersInjector implements MembersInjector<V4_Product_RecommendationsRepository> {
  private final Provider<BaseProductListRepo> baseProductListRepoProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<DBProductListOrdering> dbProductListOrderingProvider;

  public V4_Product_RecommendationsRepository_MembersInjector(
      Provider<BaseProductListRepo> baseProductListRepoProvider,
      Provider<Analytics> analyticsProvider,
      Provider<DBProductListOrdering> dbProductListOrderingProvider) {
    this.baseProductListRepoProvider = baseProductListRepoProvider;
    this.analyticsProvider = analyticsProvider;
    this.dbProductListOrderingProvider = dbProductListOrderingProvider;
  }

  public static MembersInjector<V4_Product_RecommendationsRepository> create(
      Provider<BaseProductListRepo> baseProductListRepoProvider,
      Provider<Analytics> analyticsProvider,
      Provider<DBProductListOrdering> dbProductListOrderingProvider) {
    return new V4_Product_RecommendationsRepository_MembersInjector(baseProductListRepoProvider, analyticsProvider, dbProductListOrderingProvider);
  }

  @Override
  public void injectMembers(V4_Product_RecommendationsRepository instance) {
    // The order matches the factory's get(), so both paths leave the instance in the same state;
    // each step only assigns, so no field depends on another during injection.
    injectBaseProductListRepo(instance, baseProductListRepoProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectDbProductListOrdering(instance, dbProductListOrderingProvider.get());
  }

  public static void injectBaseProductListRepo(V4_Product_RecommendationsRepository instance,
      BaseProductListRepo baseProductListRepo) {
    // Each setter assigns the field directly, which works because this class shares the
    // repository's package; any value already there is overwritten.
    instance.baseProductListRepo = baseProductListRepo;
  }

  public static void injectAnalytics(V4_Product_RecommendationsRepository instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectDbProductListOrdering(V4_Product_RecommendationsRepository instance,
      DBProductListOrdering dbProductListOrdering) {
    instance.dbProductListOrdering = dbProductListOrdering;
  }
}
