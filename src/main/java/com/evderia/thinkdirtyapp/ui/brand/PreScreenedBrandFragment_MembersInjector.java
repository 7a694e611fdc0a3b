/*
 * Fills seven fields of a PreScreenedBrandFragment from Dagger providers: the
 * BrandProductsRepository, LikesRepository and SearchProductsRepository, DBProducts, UserPrefs,
 * TdPrefs and Analytics. Providers are passed in once, to the constructor or to create, and kept.
 * Each injectMembers call then asks every provider for a value and passes it to the matching
 * static inject method. The static methods only assign one field each and can be called on their
 * own, for example to put a test double in one field.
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
 * Carries the same providers as NonVerifiedBrandFragment_MembersInjector plus TdPrefs, which is
 * taken fourth in both the constructor and create.
 */
public final class PreScreenedBrandFragment_MembersInjector implements MembersInjector<PreScreenedBrandFragment> {
  private final Provider<BrandProductsRepository> brandProductsRepositoryProvider;

  private final Provider<DBProducts> dbProductsProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  private final Provider<TdPrefs> tdPrefsProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<LikesRepository> likesRepositoryProvider;

  private final Provider<SearchProductsRepository> searchProductsRepositoryProvider;

  public PreScreenedBrandFragment_MembersInjector(Provider<BrandProductsRepository> brandProductsRepositoryProvider,
      Provider<DBProducts> dbProductsProvider,
      Provider<UserPrefs> userPrefsProvider,
      Provider<TdPrefs> tdPrefsProvider,
      Provider<Analytics> analyticsProvider,
      Provider<LikesRepository> likesRepositoryProvider,
      Provider<SearchProductsRepository> searchProductsRepositoryProvider) {
    this.brandProductsRepositoryProvider = brandProductsRepositoryProvider;
    this.dbProductsProvider = dbProductsProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.tdPrefsProvider = tdPrefsProvider;
    this.analyticsProvider = analyticsProvider;
    this.likesRepositoryProvider = likesRepositoryProvider;
    this.searchProductsRepositoryProvider = searchProductsRepositoryProvider;
  }

  /**
   * A static factory that returns the injector through the MembersInjector interface. Its argument
   * order must match the constructor's, and the differing Provider type arguments enforce this at
   * compile time.
   */
  public static MembersInjector<PreScreenedBrandFragment> create(Provider<BrandProductsRepository> brandProductsRepositoryProvider,
      Provider<DBProducts> dbProductsProvider,
      Provider<UserPrefs> userPrefsProvider,
      Provider<TdPrefs> tdPrefsProvider,
      Provider<Analytics> analyticsProvider,
      Provider<LikesRepository> likesRepositoryProvider,
      Provider<SearchProductsRepository> searchProductsRepositoryProvider) {
    return new PreScreenedBrandFragment_MembersInjector(brandProductsRepositoryProvider, dbProductsProvider, userPrefsProvider, tdPrefsProvider, analyticsProvider, likesRepositoryProvider, searchProductsRepositoryProvider);
  }

  @Override
  public void injectMembers(PreScreenedBrandFragment instance) {
    // Values are fetched in declaration order, one get() per provider per call. Repeated injection
    // of the same fragment therefore overwrites all seven fields with whatever the providers
    // return at that time.
    injectBrandProductsRepository(instance, brandProductsRepositoryProvider.get());
    injectDbProducts(instance, dbProductsProvider.get());
    injectUserPrefs(instance, userPrefsProvider.get());
    injectTdPrefs(instance, tdPrefsProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectLikesRepository(instance, likesRepositoryProvider.get());
    injectSearchProductsRepository(instance, searchProductsRepositoryProvider.get());
  }

  public static void injectBrandProductsRepository(PreScreenedBrandFragment instance, BrandProductsRepository brandProductsRepository) {
    instance.brandProductsRepository = brandProductsRepository;
  }

  public static void injectDbProducts(PreScreenedBrandFragment instance, DBProducts dbProducts) {
    instance.dbProducts = dbProducts;
  }

  public static void injectUserPrefs(PreScreenedBrandFragment instance, UserPrefs userPrefs) {
    instance.userPrefs = userPrefs;
  }

  /**
   * Sets only tdPrefs and leaves the other six fields as they were; each static inject method
   * works the same way.
   */
  public static void injectTdPrefs(PreScreenedBrandFragment instance, TdPrefs tdPrefs) {
    instance.tdPrefs = tdPrefs;
  }

  public static void injectAnalytics(PreScreenedBrandFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectLikesRepository(PreScreenedBrandFragment instance, LikesRepository likesRepository) {
    instance.likesRepository = likesRepository;
  }

  public static void injectSearchProductsRepository(PreScreenedBrandFragment instance, SearchProductsRepository searchProductsRepository) {
    instance.searchProductsRepository = searchProductsRepository;
  }
}
