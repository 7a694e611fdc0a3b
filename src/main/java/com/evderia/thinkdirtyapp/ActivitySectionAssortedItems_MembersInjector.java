/*
 * Fills the injectable fields of an ActivitySectionAssortedItems through Dagger's MembersInjector
 * contract. Eight javax.inject Providers are captured at construction. injectMembers pulls one
 * value from each provider and hands it to a matching static setter, which writes straight into
 * the activity's non-private field. The static setters can also be called on their own to set a
 * single field. Nothing is assigned until injectMembers runs, so the activity must have it called
 * before reading any of these fields.
 */
package com.evderia.thinkdirtyapp;

import com.evderia.thinkdirtyapp.model.db.Products.DBProducts;
import com.evderia.thinkdirtyapp.model.db.homeSections.assortedItemsSection.DBSectionAssortedItems;
import com.evderia.thinkdirtyapp.repositories.Likes.V4_LikesRepository;
import com.evderia.thinkdirtyapp.repositories.Lists.ListsRepository;
import com.evderia.thinkdirtyapp.repositories.homeScreenSections.SectionAssortedItemsRepository;
import com.evderia.thinkdirtyapp.util.analytics.Analytics;
import com.evderia.thinkdirtyapp.util.prefs.TdPrefs;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivitySectionAssortedItems_MembersInjector
    implements MembersInjector<ActivitySectionAssortedItems> {
  /**
   * Each provider is kept rather than its value and is read only inside injectMembers; whether
   * get() returns a shared object or a new one depends on the binding behind it.
   */
  private final Provider<SectionAssortedItemsRepository> sectionAssortedItemsRepositoryProvider;

  private final Provider<V4_LikesRepository> likesRepositoryProvider;

  private final Provider<DBSectionAssortedItems> dbSectionAssortedItemsProvider;

  private final Provider<DBProducts> dbProductsProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<TdPrefs> tdPrefsProvider;

  private final Provider<ListsRepository> listsRepositoryProvider;

  /**
   * Only stores the eight references; get() is not called here, so building the injector creates
   * none of the dependencies.
   */
  public ActivitySectionAssortedItems_MembersInjector(
      Provider<SectionAssortedItemsRepository> sectionAssortedItemsRepositoryProvider,
      Provider<V4_LikesRepository> likesRepositoryProvider,
      Provider<DBSectionAssortedItems> dbSectionAssortedItemsProvider,
      Provider<DBProducts> dbProductsProvider, Provider<UserPrefs> userPrefsProvider,
      Provider<Analytics> analyticsProvider, Provider<TdPrefs> tdPrefsProvider,
      Provider<ListsRepository> listsRepositoryProvider) {
    this.sectionAssortedItemsRepositoryProvider = sectionAssortedItemsRepositoryProvider;
    this.likesRepositoryProvider = likesRepositoryProvider;
    this.dbSectionAssortedItemsProvider = dbSectionAssortedItemsProvider;
    this.dbProductsProvider = dbProductsProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.analyticsProvider = analyticsProvider;
    this.tdPrefsProvider = tdPrefsProvider;
    this.listsRepositoryProvider = listsRepositoryProvider;
  }

  /**
   * Static factory that passes the same eight providers, in the same order, to the constructor.
   */
  public static MembersInjector<ActivitySectionAssortedItems> create(
      Provider<SectionAssortedItemsRepository> sectionAssortedItemsRepositoryProvider,
      Provider<V4_LikesRepository> likesRepositoryProvider,
      Provider<DBSectionAssortedItems> dbSectionAssortedItemsProvider,
      Provider<DBProducts> dbProductsProvider, Provider<UserPrefs> userPrefsProvider,
      Provider<Analytics> analyticsProvider, Provider<TdPrefs> tdPrefsProvider,
      Provider<ListsRepository> listsRepositoryProvider) {
    return new ActivitySectionAssortedItems_MembersInjector(
        sectionAssortedItemsRepositoryProvider, likesRepositoryProvider, dbSectionAssortedItemsProvider, dbProductsProvider, userPrefsProvider, analyticsProvider, tdPrefsProvider, listsRepositoryProvider);
  }

  /**
   * Calls get() once per provider on every call, in a fixed order from the assorted-items
   * repository to the lists repository. Injecting the same activity twice overwrites each field
   * with whatever the providers return the second time.
   */
  @Override
  public void injectMembers(ActivitySectionAssortedItems instance) {
    injectSectionAssortedItemsRepository(instance, sectionAssortedItemsRepositoryProvider.get());
    injectLikesRepository(instance, likesRepositoryProvider.get());
    injectDbSectionAssortedItems(instance, dbSectionAssortedItemsProvider.get());
    injectDbProducts(instance, dbProductsProvider.get());
    injectUserPrefs(instance, userPrefsProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectTdPrefs(instance, tdPrefsProvider.get());
    injectListsRepository(instance, listsRepositoryProvider.get());
  }

  /**
   * Plain field assignment with no check, so a null argument leaves the field null; usable alone
   * to set just this one field.
   */
  public static void injectSectionAssortedItemsRepository(
      ActivitySectionAssortedItems instance,
      SectionAssortedItemsRepository sectionAssortedItemsRepository) {
    instance.sectionAssortedItemsRepository = sectionAssortedItemsRepository;
  }

  public static void injectLikesRepository(ActivitySectionAssortedItems instance,
      V4_LikesRepository likesRepository) {
    instance.likesRepository = likesRepository;
  }

  public static void injectDbSectionAssortedItems(ActivitySectionAssortedItems instance,
      DBSectionAssortedItems dbSectionAssortedItems) {
    instance.dbSectionAssortedItems = dbSectionAssortedItems;
  }

  public static void injectDbProducts(ActivitySectionAssortedItems instance,
      DBProducts dbProducts) {
    instance.dbProducts = dbProducts;
  }

  public static void injectUserPrefs(ActivitySectionAssortedItems instance, UserPrefs userPrefs) {
    instance.userPrefs = userPrefs;
  }

  public static void injectAnalytics(ActivitySectionAssortedItems instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectTdPrefs(ActivitySectionAssortedItems instance, TdPrefs tdPrefs) {
    instance.tdPrefs = tdPrefs;
  }

  public static void injectListsRepository(ActivitySectionAssortedItems instance,
      ListsRepository listsRepository) {
    instance.listsRepository = listsRepository;
  }
}
