/*
 * Fills six fields of a NonVerifiedBrandFragment from Dagger providers: the
 * BrandProductsRepository, LikesRepository and SearchProductsRepository, DBProducts, UserPrefs and
 * Analytics. The constructor and create take the providers in one fixed order and keep them.
 * injectMembers then calls get() on each provider once, in that same order, and writes each result
 * through a static inject method. Those static methods only assign one field, so a test or other
 * code can set a single dependency without any provider.
 */
package com.evderia.thinkdirtyapp.ui.brand;

import com.evderia.thinkdirtyapp.model.db.products.DBProducts;
import com.evderia.thinkdirtyapp.repositories.brands.BrandProductsRepository;
import com.evderia.thinkdirtyapp.repositories.likes.LikesRepository;
import com.evderia.thinkdirtyapp.repositories.search.SearchProductsRepository;
import com.evderia.thinkdirtyapp.util.analytics.Analytics;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds no state besides the six providers, so one injector can fill any number of fragments.
 * Every field is final and is set only in the constructor.
 */
public final class NonVerifiedBrandFragment_MembersInjector implements MembersInjector<NonVerifiedBrandFragment> {
  private final Provider<BrandProductsRepository> brandProductsRepositoryProvider;

  private final Provider<DBProducts> dbProductsProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<LikesRepository> likesRepositoryProvider;

  private final Provider<SearchProductsRepository> searchProductsRepositoryProvider;

  public NonVerifiedBrandFragment_MembersInjector(Provider<BrandProductsRepository> brandProductsRepositoryProvider,
      Provider<DBProducts> dbProductsProvider,
      Provider<UserPrefs> userPrefsProvider,
      Provider<Analytics> analyticsProvider,
      Provider<LikesRepository> likesRepositoryProvider,
      Provider<SearchProductsRepository> searchProductsRepositoryProvider) {
    this.brandProductsRepositoryProvider = brandProductsRepositoryProvider;
    this.dbProductsProvider = dbProductsProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.analyticsProvider = analyticsProvider;
    this.likesRepositoryProvider = likesRepositoryProvider;
    this.searchProductsRepositoryProvider = searchProductsRepositoryProvider;
  }

  /**
   * create only forwards to the constructor and keeps its argument order. Each Provider has a
   * different type argument, so passing them in the wrong order fails to compile instead of wiring
   * the wrong dependency.
   */
  public static MembersInjector<NonVerifiedBrandFragment> create(Provider<BrandProductsRepository> brandProductsRepositoryProvider,
      Provider<DBProducts> dbProductsProvider,
      Provider<UserPrefs> userPrefsProvider,
      Provider<Analytics> analyticsProvider,
      Provider<LikesRepository> likesRepositoryProvider,
      Provider<SearchProductsRepository> searchProductsRepositoryProvider) {
    return new NonVerifiedBrandFragment_MembersInjector(brandProductsRepositoryProvider, dbProductsProvider, userPrefsProvider, analyticsProvider, likesRepositoryProvider, searchProductsRepositoryProvider);
  }

  @Override
  public void injectMembers(NonVerifiedBrandFragment instance) {
    // Each get() runs at the moment of injection, so the fragment keeps whatever the provider
    // returns then. Calling injectMembers again replaces all six fields.
    injectBrandProductsRepository(instance, brandProductsRepositoryProvider.get());
    injectDbProducts(instance, dbProductsProvider.get());
    injectUserPrefs(instance, userPrefsProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectLikesRepository(instance, likesRepositoryProvider.get());
    injectSearchProductsRepository(instance, searchProductsRepositoryProvider.get());
  }

  /**
   * The static setters write the fields directly, so the fragment's fields must stay visible
   * within this package.
   */
  public static void injectBrandProductsRepository(NonVerifiedBrandFragment instance, BrandProductsRepository brandProductsRepository) {
    instance.brandProductsRepository = brandProductsRepository;
  }

  public static void injectDbProducts(NonVerifiedBrandFragment instance, DBProducts dbProducts) {
    instance.dbProducts = dbProducts;
  }

  public static void injectUserPrefs(NonVerifiedBrandFragment instance, UserPrefs userPrefs) {
    instance.userPrefs = userPrefs;
  }

  public static void injectAnalytics(NonVerifiedBrandFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectLikesRepository(NonVerifiedBrandFragment instance, LikesRepository likesRepository) {
    instance.likesRepository = likesRepository;
  }

  public static void injectSearchProductsRepository(NonVerifiedBrandFragment instance, SearchProductsRepository searchProductsRepository) {
    instance.searchProductsRepository = searchProductsRepository;
  }
}
