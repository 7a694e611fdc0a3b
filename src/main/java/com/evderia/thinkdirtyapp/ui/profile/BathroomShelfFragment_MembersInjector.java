/*
 * Provides a BathroomShelfFragment with five collaborators: the products store, analytics, user
 * preferences, TdPrefs and the product list repository. The providers arrive in that order through
 * create or the constructor and are only held until injectMembers runs. Each injection then calls
 * get on every provider once, in the same order, and passes the result to a static setter that
 * assigns the matching field directly. The setters are public and static, so a single field can be
 * replaced with a ready value without building the injector.
 */
package com.evderia.thinkdirtyapp.ui.profile;

import com.evderia.thinkdirtyapp.model.db.products.DBProducts;
import com.evderia.thinkdirtyapp.repositories.lists.ProductListRepository;
import com.evderia.thinkdirtyapp.util.analytics.Analytics;
import com.evderia.thinkdirtyapp.util.prefs.TdPrefs;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BathroomShelfFragment_MembersInjector implements MembersInjector<BathroomShelfFragment> {
  private final Provider<DBProducts> dbProductsProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  private final Provider<TdPrefs> tdPrefsProvider;

  private final Provider<ProductListRepository> productListRepositoryProvider;

  public BathroomShelfFragment_MembersInjector(Provider<DBProducts> dbProductsProvider,
      Provider<Analytics> analyticsProvider,
      Provider<UserPrefs> userPrefsProvider,
      Provider<TdPrefs> tdPrefsProvider,
      Provider<ProductListRepository> productListRepositoryProvider) {
    this.dbProductsProvider = dbProductsProvider;
    this.analyticsProvider = analyticsProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.tdPrefsProvider = tdPrefsProvider;
    this.productListRepositoryProvider = productListRepositoryProvider;
  }

  /**
   * No provider is called here; a provider that cannot supply a value fails only later, during
   * injectMembers.
   */
  public static MembersInjector<BathroomShelfFragment> create(Provider<DBProducts> dbProductsProvider,
      Provider<Analytics> analyticsProvider,
      Provider<UserPrefs> userPrefsProvider,
      Provider<TdPrefs> tdPrefsProvider,
      Provider<ProductListRepository> productListRepositoryProvider) {
    return new BathroomShelfFragment_MembersInjector(dbProductsProvider, analyticsProvider, userPrefsProvider, tdPrefsProvider, productListRepositoryProvider);
  }

  @Override
  public void injectMembers(BathroomShelfFragment instance) {
    // Order matters only on failure. If the fourth provider (TdPrefs) throws, dbProducts,
    // analytics and userPrefs are already set, while tdPrefs and productListRepository keep their
    // prior values.
    injectDbProducts(instance, dbProductsProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectUserPrefs(instance, userPrefsProvider.get());
    injectTdPrefs(instance, tdPrefsProvider.get());
    injectProductListRepository(instance, productListRepositoryProvider.get());
  }

  public static void injectDbProducts(BathroomShelfFragment instance, DBProducts dbProducts) {
    instance.dbProducts = dbProducts;
  }

  public static void injectAnalytics(BathroomShelfFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectUserPrefs(BathroomShelfFragment instance, UserPrefs userPrefs) {
    instance.userPrefs = userPrefs;
  }

  public static void injectTdPrefs(BathroomShelfFragment instance, TdPrefs tdPrefs) {
    instance.tdPrefs = tdPrefs;
  }

  public static void injectProductListRepository(BathroomShelfFragment instance, ProductListRepository productListRepository) {
    instance.productListRepository = productListRepository;
  }
}
