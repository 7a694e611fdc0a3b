/*
 * Fills seven fields of a SponsoredBrandFragment from Dagger providers: the
 * BrandProductsRepository, SearchProductsRepository and LikesRepository, DBProducts, UserPrefs,
 * TdPrefs and Analytics. The set of dependencies matches the pre-screened brand injector. Here,
 * though, the search repository comes second, right after the brand products repository, in the
 * fields, the constructor, create and injectMembers alike. injectMembers asks each provider for
 * one value per call and routes it through a static inject method. Those methods only assign a
 * field, so they can also be used alone.
 */
package com.evderia.thinkdirtyapp.ui.brand;

import com.evderia.thinkdirtyapp.model.db.products.DBProducts;
import com.evderia.thinkdirtyapp.repositories.brands.BrandProductsRepository;
import com.evderia.thinkdirtyapp.repositories.likes.LikesRepository;
import com.evderia.thinkdirtyapp.repositories.search.SearchProductsRepository;
import com.evderia.thinkdirtyapp.util.analytics.Analytics;
import com.evderia.thinkdirtyapp.util.prefs.TdPrefs;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Stateless apart from the final provider fields set once in the constructor, so the same injector
 * may fill many fragments.
 */
public final class SponsoredBrandFragment_MembersInjector implements MembersInjector<SponsoredBrandFragment> {
  private final Provider<BrandProductsRepository> brandProductsRepositoryProvider;

  private final Provider<SearchProductsRepository> searchProductsRepositoryProvider;

  private final Provider<DBProducts> dbProductsProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  private final Provider<TdPrefs> tdPrefsProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<LikesRepository> likesRepositoryProvider;

  public SponsoredBrandFragment_MembersInjector(Provider<BrandProductsRepository> brandProductsRepositoryProvider,
      Provider<SearchProductsRepository> searchProductsRepositoryProvider,
      Provider<DBProducts> dbProductsProvider,
      Provider<UserPrefs> userPrefsProvider,
      Provider<TdPrefs> tdPrefsProvider,
      Provider<Analytics> analyticsProvider,
      Provider<LikesRepository> likesRepositoryProvider) {
    this.brandProductsRepositoryProvider = brandProductsRepositoryProvider;
    this.searchProductsRepositoryProvider = searchProductsRepositoryProvider;
    this.dbProductsProvider = dbProductsProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.tdPrefsProvider = tdPrefsProvider;
    this.analyticsProvider = analyticsProvider;
    this.likesRepositoryProvider = likesRepositoryProvider;
  }

  /**
   * Arguments must follow the constructor's order, with the search provider second. Each Provider
   * has its own type argument, so a mix-up is a compile error.
   */
  public static MembersInjector<SponsoredBrandFragment> create(Provider<BrandProductsRepository> brandProductsRepositoryProvider,
      Provider<SearchProductsRepository> searchProductsRepositoryProvider,
      Provider<DBProducts> dbProductsProvider,
      Provider<UserPrefs> userPrefsProvider,
      Provider<TdPrefs> tdPrefsProvider,
      Provider<Analytics> analyticsProvider,
      Provider<LikesRepository> likesRepositoryProvider) {
    return new SponsoredBrandFragment_MembersInjector(brandProductsRepositoryProvider, searchProductsRepositoryProvider, dbProductsProvider, userPrefsProvider, tdPrefsProvider, analyticsProvider, likesRepositoryProvider);
  }

  @Override
  public void injectMembers(SponsoredBrandFragment instance) {
    // The get() calls follow the field order. The fragment keeps whatever instance each provider
    // returns at this moment, and a second call replaces every field.
    injectBrandProductsRepository(instance, brandProductsRepositoryProvider.get());
    injectSearchProductsRepository(instance, searchProductsRepositoryProvider.get());
    injectDbProducts(instance, dbProductsProvider.get());
    injectUserPrefs(instance, userPrefsProvider.get());
    injectTdPrefs(instance, tdPrefsProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectLikesRepository(instance, likesRepositoryProvider.get());
  }

  public static void injectBrandProductsRepository(SponsoredBrandFragment instance, BrandProductsRepository brandProductsRepository) {
    instance.brandProductsRepository = brandProductsRepository;
  }

  /**
   * Assigns the field straight on the instance, so the fragment field must be reachable from this
   * package. There is no null check, so a null argument is stored as is.
   */
  public static void injectSearchProductsRepository(SponsoredBrandFragment instance, SearchProductsRepository searchProductsRepository) {
    instance.searchProductsRepository = searchProductsRepository;
  }

  public static void injectDbProducts(SponsoredBrandFragment instance, DBProducts dbProducts) {
    instance.dbProducts = dbProducts;
  }

  public static void injectUserPrefs(SponsoredBrandFragment instance, UserPrefs userPrefs) {
    instance.userPrefs = userPrefs;
  }

  public static void injectTdPrefs(SponsoredBrandFragment instance, TdPrefs tdPrefs) {
    instance.tdPrefs = tdPrefs;
  }

  public static void injectAnalytics(SponsoredBrandFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectLikesRepository(SponsoredBrandFragment instance, LikesRepository likesRepository) {
    instance.likesRepository = likesRepository;
  }
}
