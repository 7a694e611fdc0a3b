/*
 * Sets the four injectable fields of an existing SectionBadgesRepository in the same way as the
 * other section injectors. Providers for analytics, the products table, list ordering and the base
 * list repo are kept from construction. On injectMembers, each Provider is read once and its value
 * is written through a static setter that assigns the repository's field directly. Those fields
 * therefore need package or wider access.
 */
package com.evderia.thinkdirtyapp.repositories.homeScreenSections;

import com.evderia.thinkdirtyapp.model.BaseProductListRepo;
import com.evderia.thinkdirtyapp.model.db.DBProductListOrdering;
import com.evderia.thinkdirtyapp.model.db.Products.DBProducts;
import com.evderia.thinkdirtyapp.util.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Stateless apart from the final Providers, so concurrent injections only contend inside the
 * Providers themselves.
 */
public final class SectionBadgesRepository_MembersInjector implements MembersInjector<SectionBadgesRepository> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<DBProducts> dbProductsProvider;

  private final Provider<DBProductListOrdering> dbProductListOrderingProvider;

  private final Provider<BaseProductListRepo> baseProductListRepoProvider;

  public SectionBadgesRepository_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<DBProducts> dbProductsProvider,
      Provider<DBProductListOrdering> dbProductListOrderingProvider,
      Provider<BaseProductListRepo> baseProductListRepoProvider) {
    this.analyticsProvider = analyticsProvider;
    this.dbProductsProvider = dbProductsProvider;
    this.dbProductListOrderingProvider = dbProductListOrderingProvider;
    this.baseProductListRepoProvider = baseProductListRepoProvider;
  }

  /**
   * Equivalent to calling the constructor, exposed as a static method for callers that expect a
   * create method.
   */
  public static MembersInjector<SectionBadgesRepository> create(
      Provider<Analytics> analyticsProvider, Provider<DBProducts> dbProductsProvider,
      Provider<DBProductListOrdering> dbProductListOrderingProvider,
      Provider<BaseProductListRepo> baseProductListRepoProvider) {
    return new SectionBadgesRepository_MembersInjector(analyticsProvider, dbProductsProvider, dbProductListOrderingProvider, baseProductListRepoProvider);
  }

  @Override
  public void injectMembers(SectionBadgesRepository instance) {
    // A Provider that fails partway leaves the earlier fields set and the later ones untouched.
    injectAnalytics(instance, analyticsProvider.get());
    injectDbProducts(instance, dbProductsProvider.get());
    injectDbProductListOrdering(instance, dbProductListOrderingProvider.get());
    injectBaseProductListRepo(instance, baseProductListRepoProvider.get());
  }

  /**
   * Overwrites any earlier value; no check is made that the instance was not already injected.
   */
  public static void injectAnalytics(SectionBadgesRepository instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectDbProducts(SectionBadgesRepository instance, DBProducts dbProducts) {
    instance.dbProducts = dbProducts;
  }

  public static void injectDbProductListOrdering(SectionBadgesRepository instance,
      DBProductListOrdering dbProductListOrdering) {
    instance.dbProductListOrdering = dbProductListOrdering;
  }

  public static void injectBaseProductListRepo(SectionBadgesRepository instance,
      BaseProductListRepo baseProductListRepo) {
    instance.baseProductListRepo = baseProductListRepo;
  }
}
