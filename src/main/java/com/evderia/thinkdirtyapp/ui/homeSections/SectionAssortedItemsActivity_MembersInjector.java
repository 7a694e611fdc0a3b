/*
 * Fills the eight dependency fields of a SectionAssortedItemsActivity from eight javax.inject
 * providers. A caller builds the injector once through create or the constructor, which keeps the
 * providers. It then calls injectMembers on each activity instance. That method asks every
 * provider for a value and hands it to the matching static inject method, which writes it straight
 * into the activity's field. The static setters can also be called alone to set one field from a
 * value the caller already holds.
 */
package com.evderia.thinkdirtyapp.ui.homeSections;

import com.evderia.thinkdirtyapp.model.db.homeSections.assortedItemsSection.DBSectionAssortedItems;
import com.evderia.thinkdirtyapp.model.db.inKindProducts.DBInKindProducts;
import com.evderia.thinkdirtyapp.model.db.products.DBProducts;
import com.evderia.thinkdirtyapp.repositories.homeScreenSections.SectionAssortedItemsRepository;
import com.evderia.thinkdirtyapp.repositories.likes.LikesRepository;
import com.evderia.thinkdirtyapp.util.analytics.Analytics;
import com.evderia.thinkdirtyapp.util.prefs.TdPrefs;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SectionAssortedItemsActivity_MembersInjector implements MembersInjector<SectionAssortedItemsActivity> {
  /**
   * Each provider is only stored here and queried in injectMembers, so a value is fetched again
   * for every activity injected. Whether that yields a shared or a fresh object depends on how the
   * provider was bound.
   */
  private final Provider<SectionAssortedItemsRepository> sectionAssortedItemsRepositoryProvider;

  private final Provider<LikesRepository> likesRepositoryProvider;

  private final Provider<DBSectionAssortedItems> dbSectionAssortedItemsProvider;

  private final Provider<DBProducts> dbProductsProvider;

  private final Provider<DBInKindProducts> dbInKindProductsProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<TdPrefs> tdPrefsProvider;

  /**
   * No provider is checked for null here; a null one surfaces only as a NullPointerException when
   * injectMembers calls get on it.
   */
  public SectionAssortedItemsActivity_MembersInjector(Provider<SectionAssortedItemsRepository> sectionAssortedItemsRepositoryProvider,
      Provider<LikesRepository> likesRepositoryProvider,
      Provider<DBSectionAssortedItems> dbSectionAssortedItemsProvider,
      Provider<DBProducts> dbProductsProvider,
      Provider<DBInKindProducts> dbInKindProductsProvider,
      Provider<UserPrefs> userPrefsProvider,
      Provider<Analytics> analyticsProvider,
      Provider<TdPrefs> tdPrefsProvider) {
    this.sectionAssortedItemsRepositoryProvider = sectionAssortedItemsRepositoryProvider;
    this.likesRepositoryProvider = likesRepositoryProvider;
    this.dbSectionAssortedItemsProvider = dbSectionAssortedItemsProvider;
    this.dbProductsProvider = dbProductsProvider;
    this.dbInKindProductsProvider = dbInKindProductsProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.analyticsProvider = analyticsProvider;
    this.tdPrefsProvider = tdPrefsProvider;
  }

  /**
   * Static factory that only forwards to the constructor. Every parameter has a distinct Provider
   * type argument, so passing two in the wrong order fails to compile rather than mixing up
   * fields.
   */
  public static MembersInjector<SectionAssortedItemsActivity> create(Provider<SectionAssortedItemsRepository> sectionAssortedItemsRepositoryProvider,
      Provider<LikesRepository> likesRepositoryProvider,
      Provider<DBSectionAssortedItems> dbSectionAssortedItemsProvider,
      Provider<DBProducts> dbProductsProvider,
      Provider<DBInKindProducts> dbInKindProductsProvider,
      Provider<UserPrefs> userPrefsProvider,
      Provider<Analytics> analyticsProvider,
      Provider<TdPrefs> tdPrefsProvider) {
    return new SectionAssortedItemsActivity_MembersInjector(sectionAssortedItemsRepositoryProvider, likesRepositoryProvider, dbSectionAssortedItemsProvider, dbProductsProvider, dbInKindProductsProvider, userPrefsProvider, analyticsProvider, tdPrefsProvider);
  }

  /**
   * Runs the eight assignments in the order shown, each get call evaluated just before its setter,
   * so if one provider throws, the fields after it keep their prior values. A null instance throws
   * a NullPointerException in the first setter, after the repository provider's get has already
   * run.
   */
  @Override
  public void injectMembers(SectionAssortedItemsActivity instance) {
    injectSectionAssortedItemsRepository(instance, sectionAssortedItemsRepositoryProvider.get());
    injectLikesRepository(instance, likesRepositoryProvider.get());
    injectDbSectionAssortedItems(instance, dbSectionAssortedItemsProvider.get());
    injectDbProducts(instance, dbProductsProvider.get());
    injectDbInKindProducts(instance, dbInKindProductsProvider.get());
    injectUserPrefs(instance, userPrefsProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectTdPrefs(instance, tdPrefsProvider.get());
  }

  /**
   * Writes directly to the field, so the activity's field must not be private; the value, null
   * included, is assigned as given.
   */
  public static void injectSectionAssortedItemsRepository(SectionAssortedItemsActivity instance, SectionAssortedItemsRepository sectionAssortedItemsRepository) {
    instance.sectionAssortedItemsRepository = sectionAssortedItemsRepository;
  }

  public static void injectLikesRepository(SectionAssortedItemsActivity instance, LikesRepository likesRepository) {
    instance.likesRepository = likesRepository;
  }

  public static void injectDbSectionAssortedItems(SectionAssortedItemsActivity instance, DBSectionAssortedItems dbSectionAssortedItems) {
    instance.dbSectionAssortedItems = dbSectionAssortedItems;
  }

  public static void injectDbProducts(SectionAssortedItemsActivity instance, DBProducts dbProducts) {
    instance.dbProducts = dbProducts;
  }

  public static void injectDbInKindProducts(SectionAssortedItemsActivity instance, DBInKindProducts dbInKindProducts) {
    instance.dbInKindProducts = dbInKindProducts;
  }

  public static void injectUserPrefs(SectionAssortedItemsActivity instance, UserPrefs userPrefs) {
    instance.userPrefs = userPrefs;
  }

  public static void injectAnalytics(SectionAssortedItemsActivity instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectTdPrefs(SectionAssortedItemsActivity instance, TdPrefs tdPrefs) {
    instance.tdPrefs = tdPrefs;
  }
}
