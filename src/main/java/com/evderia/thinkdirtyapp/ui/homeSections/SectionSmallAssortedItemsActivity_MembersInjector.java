/*
 * Injects seven dependencies into a SectionSmallAssortedItemsActivity. It shares the repository
 * and DBSectionAssortedItems types with the assorted items injector but has no DBInKindProducts.
 * Create or the constructor records the providers; injectMembers then asks each for a value in
 * turn and passes it to a static setter that writes the matching activity field. DBProducts comes
 * last here, after analytics, matching its position in the constructor.
 */
package com.evderia.thinkdirtyapp.ui.homeSections;

import com.evderia.thinkdirtyapp.model.db.homeSections.assortedItemsSection.DBSectionAssortedItems;
import com.evderia.thinkdirtyapp.model.db.products.DBProducts;
import com.evderia.thinkdirtyapp.repositories.homeScreenSections.SectionAssortedItemsRepository;
import com.evderia.thinkdirtyapp.repositories.likes.LikesRepository;
import com.evderia.thinkdirtyapp.util.analytics.Analytics;
import com.evderia.thinkdirtyapp.util.prefs.TdPrefs;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SectionSmallAssortedItemsActivity_MembersInjector implements MembersInjector<SectionSmallAssortedItemsActivity> {
  /**
   * Same SectionAssortedItemsRepository type that the larger assorted items screen uses. Whether
   * both activities receive one shared object depends on the provider's binding, not on this
   * class.
   */
  private final Provider<SectionAssortedItemsRepository> sectionAssortedItemsRepositoryProvider;

  private final Provider<LikesRepository> likesRepositoryProvider;

  private final Provider<DBSectionAssortedItems> dbSectionAssortedItemsProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  private final Provider<TdPrefs> tdPrefsProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * Declared, passed and injected last, so every signature that takes providers lists it seventh.
   */
  private final Provider<DBProducts> dbProductsProvider;

  /**
   * Swapping any two arguments fails to compile because each Provider has a different type
   * argument, which keeps each value going to its intended field.
   */
  public SectionSmallAssortedItemsActivity_MembersInjector(Provider<SectionAssortedItemsRepository> sectionAssortedItemsRepositoryProvider,
      Provider<LikesRepository> likesRepositoryProvider,
      Provider<DBSectionAssortedItems> dbSectionAssortedItemsProvider,
      Provider<UserPrefs> userPrefsProvider,
      Provider<TdPrefs> tdPrefsProvider,
      Provider<Analytics> analyticsProvider,
      Provider<DBProducts> dbProductsProvider) {
    this.sectionAssortedItemsRepositoryProvider = sectionAssortedItemsRepositoryProvider;
    this.likesRepositoryProvider = likesRepositoryProvider;
    this.dbSectionAssortedItemsProvider = dbSectionAssortedItemsProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.tdPrefsProvider = tdPrefsProvider;
    this.analyticsProvider = analyticsProvider;
    this.dbProductsProvider = dbProductsProvider;
  }

  public static MembersInjector<SectionSmallAssortedItemsActivity> create(Provider<SectionAssortedItemsRepository> sectionAssortedItemsRepositoryProvider,
      Provider<LikesRepository> likesRepositoryProvider,
      Provider<DBSectionAssortedItems> dbSectionAssortedItemsProvider,
      Provider<UserPrefs> userPrefsProvider,
      Provider<TdPrefs> tdPrefsProvider,
      Provider<Analytics> analyticsProvider,
      Provider<DBProducts> dbProductsProvider) {
    return new SectionSmallAssortedItemsActivity_MembersInjector(sectionAssortedItemsRepositoryProvider, likesRepositoryProvider, dbSectionAssortedItemsProvider, userPrefsProvider, tdPrefsProvider, analyticsProvider, dbProductsProvider);
  }

  /**
   * One get call per provider per activity, and values are not cached here. Injecting two
   * activities therefore makes fourteen get calls, two for each of the seven providers.
   */
  @Override
  public void injectMembers(SectionSmallAssortedItemsActivity instance) {
    injectSectionAssortedItemsRepository(instance, sectionAssortedItemsRepositoryProvider.get());
    injectLikesRepository(instance, likesRepositoryProvider.get());
    injectDbSectionAssortedItems(instance, dbSectionAssortedItemsProvider.get());
    injectUserPrefs(instance, userPrefsProvider.get());
    injectTdPrefs(instance, tdPrefsProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectDbProducts(instance, dbProductsProvider.get());
  }

  /**
   * Public and static so a caller holding a repository can set this single field without an
   * injector; it overwrites whatever the field held.
   */
  public static void injectSectionAssortedItemsRepository(SectionSmallAssortedItemsActivity instance, SectionAssortedItemsRepository sectionAssortedItemsRepository) {
    instance.sectionAssortedItemsRepository = sectionAssortedItemsRepository;
  }

  public static void injectLikesRepository(SectionSmallAssortedItemsActivity instance, LikesRepository likesRepository) {
    instance.likesRepository = likesRepository;
  }

  public static void injectDbSectionAssortedItems(SectionSmallAssortedItemsActivity instance, DBSectionAssortedItems dbSectionAssortedItems) {
    instance.dbSectionAssortedItems = dbSectionAssortedItems;
  }

  public static void injectUserPrefs(SectionSmallAssortedItemsActivity instance, UserPrefs userPrefs) {
    instance.userPrefs = userPrefs;
  }

  public static void injectTdPrefs(SectionSmallAssortedItemsActivity instance, TdPrefs tdPrefs) {
    instance.tdPrefs = tdPrefs;
  }

  public static void injectAnalytics(SectionSmallAssortedItemsActivity instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  /**
   * Final step of injectMembers; if an earlier provider throws, this field is never reached and
   * keeps its prior value.
   */
  public static void injectDbProducts(SectionSmallAssortedItemsActivity instance, DBProducts dbProducts) {
    instance.dbProducts = dbProducts;
  }
}
