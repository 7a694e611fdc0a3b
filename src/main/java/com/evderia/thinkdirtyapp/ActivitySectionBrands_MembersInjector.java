/*
 * Fills the eight injected fields of the brands section screen from providers, implementing
 * Dagger's MembersInjector. The constructor and create only store the providers; injectMembers
 * asks each one for an instance at injection time and hands it to a static setter, always in the
 * same order. The setters assign the screen's package-visible fields directly, so their names and
 * types here have to match the @Inject fields there.
 */
package com.evderia.thinkdirtyapp;

import com.evderia.thinkdirtyapp.model.db.Products.DBProducts;
import com.evderia.thinkdirtyapp.model.db.homeSections.brandsSection.DBSectionBrand;
import com.evderia.thinkdirtyapp.repositories.Likes.V4_LikesRepository;
import com.evderia.thinkdirtyapp.repositories.Lists.ListsRepository;
import com.evderia.thinkdirtyapp.repositories.homeScreenSections.SectionBrandsRepository;
import com.evderia.thinkdirtyapp.util.analytics.Analytics;
import com.evderia.thinkdirtyapp.util.prefs.TdPrefs;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivitySectionBrands_MembersInjector implements MembersInjector<ActivitySectionBrands> {
  private final Provider<SectionBrandsRepository> sectionBrandsRepositoryProvider;

  private final Provider<V4_LikesRepository> likesRepositoryProvider;

  private final Provider<DBSectionBrand> dbSectionBrandProvider;

  private final Provider<DBProducts> dbProductsProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<TdPrefs> tdPrefsProvider;

  private final Provider<ListsRepository> listsRepositoryProvider;

  /**
   * Providers are stored as given and not called until injectMembers runs.
   */
  public ActivitySectionBrands_MembersInjector(
      Provider<SectionBrandsRepository> sectionBrandsRepositoryProvider,
      Provider<V4_LikesRepository> likesRepositoryProvider,
      Provider<DBSectionBrand> dbSectionBrandProvider,
      Provider<DBProducts> dbProductsProvider, Provider<UserPrefs> userPrefsProvider,
      Provider<Analytics> analyticsProvider, Provider<TdPrefs> tdPrefsProvider,
      Provider<ListsRepository> listsRepositoryProvider) {
    this.sectionBrandsRepositoryProvider = sectionBrandsRepositoryProvider;
    this.likesRepositoryProvider = likesRepositoryProvider;
    this.dbSectionBrandProvider = dbSectionBrandProvider;
    this.dbProductsProvider = dbProductsProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.analyticsProvider = analyticsProvider;
    this.tdPrefsProvider = tdPrefsProvider;
    this.listsRepositoryProvider = listsRepositoryProvider;
  }

  /**
   * Static factory with the same parameters and order as the constructor.
   */
  public static MembersInjector<ActivitySectionBrands> create(
      Provider<SectionBrandsRepository> sectionBrandsRepositoryProvider,
      Provider<V4_LikesRepository> likesRepositoryProvider,
      Provider<DBSectionBrand> dbSectionBrandProvider,
      Provider<DBProducts> dbProductsProvider, Provider<UserPrefs> userPrefsProvider,
      Provider<Analytics> analyticsProvider, Provider<TdPrefs> tdPrefsProvider,
      Provider<ListsRepository> listsRepositoryProvider) {
    return new ActivitySectionBrands_MembersInjector(sectionBrandsRepositoryProvider, likesRepositoryProvider, dbSectionBrandProvider, dbProductsProvider, userPrefsProvider, analyticsProvider, tdPrefsProvider, listsRepositoryProvider);
  }

  @Override
  public void injectMembers(ActivitySectionBrands instance) {
    // get() is called once per field on each injection; whether repeated injections share an
    // instance depends on how each provider is scoped.
    injectSectionBrandsRepository(instance, sectionBrandsRepositoryProvider.get());
    injectLikesRepository(instance, likesRepositoryProvider.get());
    injectDbSectionBrand(instance, dbSectionBrandProvider.get());
    injectDbProducts(instance, dbProductsProvider.get());
    injectUserPrefs(instance, userPrefsProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectTdPrefs(instance, tdPrefsProvider.get());
    injectListsRepository(instance, listsRepositoryProvider.get());
  }

  /**
   * Each static setter writes a single field, which works only while that field is not private.
   */
  public static void injectSectionBrandsRepository(ActivitySectionBrands instance,
      SectionBrandsRepository sectionBrandsRepository) {
    instance.sectionBrandsRepository = sectionBrandsRepository;
  }

  public static void injectLikesRepository(ActivitySectionBrands instance,
      V4_LikesRepository likesRepository) {
    instance.likesRepository = likesRepository;
  }

  public static void injectDbSectionBrand(ActivitySectionBrands instance,
      DBSectionBrand dbSectionBrand) {
    instance.dbSectionBrand = dbSectionBrand;
  }

  public static void injectDbProducts(ActivitySectionBrands instance, DBProducts dbProducts) {
    instance.dbProducts = dbProducts;
  }

  /**
   * The same single-field assignment applies to the remaining setters for user prefs, analytics,
   * screen prefs and lists.
   */
  public static void injectUserPrefs(ActivitySectionBrands instance, UserPrefs userPrefs) {
    instance.userPrefs = userPrefs;
  }

  public static void injectAnalytics(ActivitySectionBrands instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectTdPrefs(ActivitySectionBrands instance, TdPrefs tdPrefs) {
    instance.tdPrefs = tdPrefs;
  }

  public static void injectListsRepository(ActivitySectionBrands instance,
      ListsRepository listsRepository) {
    instance.listsRepository = listsRepository;
  }
}
