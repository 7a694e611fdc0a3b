/*
 * Supplies an ExpiredProductsActivity with user preferences, analytics, a product-list repository,
 * a likes repository and a product store. The five providers are fixed when the injector is built,
 * and create is only a static route to the same constructor. Each injectMembers call takes one
 * value from every provider in turn and assigns it through a per-field static setter. No state is
 * shared between calls except the provider references themselves.
 */
package com.evderia.thinkdirtyapp.ui.lists;

import com.evderia.thinkdirtyapp.model.db.products.DBProducts;
import com.evderia.thinkdirtyapp.repositories.likes.LikesRepository;
import com.evderia.thinkdirtyapp.repositories.lists.ProductListRepository;
import com.evderia.thinkdirtyapp.util.analytics.Analytics;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The field order here sets the parameter order of both the constructor and create. Reordering the
 * fields without updating the callers would silently swap same-typed arguments only if two of them
 * had equal types, which none do here.
 */
public final class ExpiredProductsActivity_MembersInjector implements MembersInjector<ExpiredProductsActivity> {
  private final Provider<UserPrefs> userPrefsProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<ProductListRepository> productListRepositoryProvider;

  private final Provider<LikesRepository> likesRepositoryProvider;

  private final Provider<DBProducts> dbProductsProvider;

  public ExpiredProductsActivity_MembersInjector(Provider<UserPrefs> userPrefsProvider,
      Provider<Analytics> analyticsProvider,
      Provider<ProductListRepository> productListRepositoryProvider,
      Provider<LikesRepository> likesRepositoryProvider,
      Provider<DBProducts> dbProductsProvider) {
    this.userPrefsProvider = userPrefsProvider;
    this.analyticsProvider = analyticsProvider;
    this.productListRepositoryProvider = productListRepositoryProvider;
    this.likesRepositoryProvider = likesRepositoryProvider;
    this.dbProductsProvider = dbProductsProvider;
  }

  public static MembersInjector<ExpiredProductsActivity> create(Provider<UserPrefs> userPrefsProvider,
      Provider<Analytics> analyticsProvider,
      Provider<ProductListRepository> productListRepositoryProvider,
      Provider<LikesRepository> likesRepositoryProvider,
      Provider<DBProducts> dbProductsProvider) {
    return new ExpiredProductsActivity_MembersInjector(userPrefsProvider, analyticsProvider, productListRepositoryProvider, likesRepositoryProvider, dbProductsProvider);
  }

  /**
   * The providers are consulted in declaration order, so any side effects of get() also happen in
   * that order. An exception stops the sequence, and the remaining fields are left unassigned.
   */
  @Override
  public void injectMembers(ExpiredProductsActivity instance) {
    injectUserPrefs(instance, userPrefsProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectProductListRepository(instance, productListRepositoryProvider.get());
    injectLikesRepository(instance, likesRepositoryProvider.get());
    injectDbProducts(instance, dbProductsProvider.get());
  }

  /**
   * Each setter writes exactly one field and does nothing else. This lets a single dependency be
   * replaced on its own, for example with a different UserPrefs.
   */
  public static void injectUserPrefs(ExpiredProductsActivity instance, UserPrefs userPrefs) {
    instance.userPrefs = userPrefs;
  }

  public static void injectAnalytics(ExpiredProductsActivity instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectProductListRepository(ExpiredProductsActivity instance, ProductListRepository productListRepository) {
    instance.productListRepository = productListRepository;
  }

  public static void injectLikesRepository(ExpiredProductsActivity instance, LikesRepository likesRepository) {
    instance.likesRepository = likesRepository;
  }

  public static void injectDbProducts(ExpiredProductsActivity instance, DBProducts dbProducts) {
    instance.dbProducts = dbProducts;
  }
}
