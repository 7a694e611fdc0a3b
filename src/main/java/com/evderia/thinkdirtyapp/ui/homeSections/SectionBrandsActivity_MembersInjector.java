/*
 * Assigns eight collaborators to a SectionBrandsActivity: the brands section repository, the likes
 * and lists repositories, the DBSectionBrand and DBProducts stores, UserPrefs, TdPrefs and
 * Analytics. The flow matches the other section injectors: create or the constructor captures the
 * providers. Each injectMembers call then pulls one value from every provider and writes it
 * through a static setter into the activity's field. Among the section injectors here, only this
 * one carries a ListsRepository, which it assigns last.
 */
package com.evderia.thinkdirtyapp.ui.homeSections;

import com.evderia.thinkdirtyapp.model.db.homeSections.brandsSection.DBSectionBrand;
import com.evderia.thinkdirtyapp.model.db.products.DBProducts;
import com.evderia.thinkdirtyapp.repositories.homeScreenSections.SectionBrandsRepository;
import com.evderia.thinkdirtyapp.repositories.likes.LikesRepository;
import com.evderia.thinkdirtyapp.repositories.lists.ListsRepository;
import com.evderia.thinkdirtyapp.util.analytics.Analytics;
import com.evderia.thinkdirtyapp.util.prefs.TdPrefs;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SectionBrandsActivity_MembersInjector implements MembersInjector<SectionBrandsActivity> {
  private final Provider<SectionBrandsRepository> sectionBrandsRepositoryProvider;

  private final Provider<LikesRepository> likesRepositoryProvider;

  private final Provider<DBSectionBrand> dbSectionBrandProvider;

  private final Provider<DBProducts> dbProductsProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<TdPrefs> tdPrefsProvider;

  /**
   * Placed after tdPrefs in every signature, so it is eighth in the constructor, in create and in
   * the injection sequence.
   */
  private final Provider<ListsRepository> listsRepositoryProvider;

  /**
   * Stores references only; no provider's get runs until injectMembers, so building the injector
   * creates none of the dependencies.
   */
  public SectionBrandsActivity_MembersInjector(Provider<SectionBrandsRepository> sectionBrandsRepositoryProvider,
      Provider<LikesRepository> likesRepositoryProvider,
      Provider<DBSectionBrand> dbSectionBrandProvider,
      Provider<DBProducts> dbProductsProvider,
      Provider<UserPrefs> userPrefsProvider,
      Provider<Analytics> analyticsProvider,
      Provider<TdPrefs> tdPrefsProvider,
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
   * Equivalent to calling the constructor with the same eight providers in the same order. It
   * returns the interface type, so callers depend only on MembersInjector.
   */
  public static MembersInjector<SectionBrandsActivity> create(Provider<SectionBrandsRepository> sectionBrandsRepositoryProvider,
      Provider<LikesRepository> likesRepositoryProvider,
      Provider<DBSectionBrand> dbSectionBrandProvider,
      Provider<DBProducts> dbProductsProvider,
      Provider<UserPrefs> userPrefsProvider,
      Provider<Analytics> analyticsProvider,
      Provider<TdPrefs> tdPrefsProvider,
      Provider<ListsRepository> listsRepositoryProvider) {
    return new SectionBrandsActivity_MembersInjector(sectionBrandsRepositoryProvider, likesRepositoryProvider, dbSectionBrandProvider, dbProductsProvider, userPrefsProvider, analyticsProvider, tdPrefsProvider, listsRepositoryProvider);
  }

  /**
   * For an activity already constructed, fills the fields in a fixed order from the brands
   * repository through the lists repository. Calling it twice on one instance fetches new values
   * from every provider and overwrites all eight fields.
   */
  @Override
  public void injectMembers(SectionBrandsActivity instance) {
    injectSectionBrandsRepository(instance, sectionBrandsRepositoryProvider.get());
    injectLikesRepository(instance, likesRepositoryProvider.get());
    injectDbSectionBrand(instance, dbSectionBrandProvider.get());
    injectDbProducts(instance, dbProductsProvider.get());
    injectUserPrefs(instance, userPrefsProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectTdPrefs(instance, tdPrefsProvider.get());
    injectListsRepository(instance, listsRepositoryProvider.get());
  }

  public static void injectSectionBrandsRepository(SectionBrandsActivity instance, SectionBrandsRepository sectionBrandsRepository) {
    instance.sectionBrandsRepository = sectionBrandsRepository;
  }

  public static void injectLikesRepository(SectionBrandsActivity instance, LikesRepository likesRepository) {
    instance.likesRepository = likesRepository;
  }

  public static void injectDbSectionBrand(SectionBrandsActivity instance, DBSectionBrand dbSectionBrand) {
    instance.dbSectionBrand = dbSectionBrand;
  }

  public static void injectDbProducts(SectionBrandsActivity instance, DBProducts dbProducts) {
    instance.dbProducts = dbProducts;
  }

  public static void injectUserPrefs(SectionBrandsActivity instance, UserPrefs userPrefs) {
    instance.userPrefs = userPrefs;
  }

  public static void injectAnalytics(SectionBrandsActivity instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectTdPrefs(SectionBrandsActivity instance, TdPrefs tdPrefs) {
    instance.tdPrefs = tdPrefs;
  }

  /**
   * Like the other setters, a direct field write with no check, so a null ListsRepository is
   * stored as is.
   */
  public static void injectListsRepository(SectionBrandsActivity instance, ListsRepository listsRepository) {
    instance.listsRepository = listsRepository;
  }
}
