/*
 * Fills four fields of a HomeScreenSectionsRepository: analytics, product access, list ordering
 * and the base product list repository. The values come from Dagger Providers that are stored when
 * the injector is constructed. injectMembers takes one value from each provider in a fixed order
 * and passes it to a static setter that assigns the field directly. Because of that direct
 * assignment, those fields must be visible from this package.
 */
package com.evderia.thinkdirtyapp.repositories.homeScreenSections;

import com.evderia.thinkdirtyapp.model.BaseProductListRepo;
import com.evderia.thinkdirtyapp.model.db.DBProductListOrdering;
import com.evderia.thinkdirtyapp.model.db.Products.DBProducts;
import com.evderia.thinkdirtyapp.util.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeScreenSectionsRepository_MembersInjector implements MembersInjector<HomeScreenSectionsRepository> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<DBProducts> dbProductsProvider;

  private final Provider<DBProductListOrdering> dbProductListOrderingProvider;

  private final Provider<BaseProductListRepo> baseProductListRepoProvider;

  public HomeScreenSectionsRepository_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<DBProducts> dbProductsProvider,
      Provider<DBProductListOrdering> dbProductListOrderingProvider,
      Provider<BaseProductListRepo> baseProductListRepoProvider) {
    this.analyticsProvider = analyticsProvider;
    this.dbProductsProvider = dbProductsProvider;
    this.dbProductListOrderingProvider = dbProductListOrderingProvider;
    this.baseProductListRepoProvider = baseProductListRepoProvider;
  }

  /**
   * Does the same as the public constructor. The arguments are positional and each has a distinct
   * type, so passing them in the wrong order fails to compile instead of filling the wrong field.
   */
  public static MembersInjector<HomeScreenSectionsRepository> create(
      Provider<Analytics> analyticsProvider,
      Provider<DBProducts> dbProductsProvider,
      Provider<DBProductListOrdering> dbProductListOrderingProvider,
      Provider<BaseProductListRepo> baseProductListRepoProvider) {
    return new HomeScreenSectionsRepository_MembersInjector(analyticsProvider, dbProductsProvider, dbProductListOrderingProvider, baseProductListRepoProvider);
  }

  @Override
  public void injectMembers(HomeScreenSectionsRepository instance) {
    // Providers are called in this order. If one throws, the fields set before it keep their new
    // values and the later fields are left as they were.
    injectAnalytics(instance, analyticsProvider.get());
    injectDbProducts(instance, dbProductsProvider.get());
    injectDbProductListOrdering(instance, dbProductListOrderingProvider.get());
    injectBaseProductListRepo(instance, baseProductListRepoProvider.get());
  }

  /**
   * Each static setter can be used on its own to set one field without building an injector. It
   * overwrites any value already there and does no null check.
   */
  public static void injectAnalytics(HomeScreenSectionsRepository instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectDbProducts(HomeScreenSectionsRepository instance, DBProducts dbProducts) {
    instance.dbProducts = dbProducts;
  }

  public static void injectDbProductListOrdering(HomeScreenSectionsRepository instance,
      DBProductListOrdering dbProductListOrdering) {
    instance.dbProductListOrdering = dbProductListOrdering;
  }

  public static void injectBaseProductListRepo(HomeScreenSectionsRepository instance,
      BaseProductListRepo baseProductListRepo) {
    instance.baseProductListRepo = baseProductListRepo;
  }
}
