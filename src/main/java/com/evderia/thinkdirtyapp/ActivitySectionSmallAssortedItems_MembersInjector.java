/*
 * Fills the seven injected fields of the section screen, one provider per field. injectMembers
 * calls get() on each provider once and assigns the result straight to the matching field, which
 * works because those fields are package-private and this class shares their package. The screen
 * triggers it through its component's inject call in onCreate, and every field must be set before
 * the screen uses them. The static per-field methods set a single field each and can also be
 * called on their own, without a provider.
 */
package com.evderia.thinkdirtyapp;

import com.evderia.thinkdirtyapp.model.db.Products.DBProducts;
import com.evderia.thinkdirtyapp.model.db.homeSections.assortedItemsSection.DBSectionAssortedItems;
import com.evderia.thinkdirtyapp.repositories.Likes.V4_LikesRepository;
import com.evderia.thinkdirtyapp.repositories.Lists.ListsRepository;
import com.evderia.thinkdirtyapp.repositories.homeScreenSections.SectionAssortedItemsRepository;
import com.evderia.thinkdirtyapp.util.analytics.Analytics;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivitySectionSmallAssortedItems_MembersInjector implements MembersInjector<ActivitySectionSmallAssortedItems> {
  /**
   * Providers are kept, not values, so each injection asks them afresh; whether that yields a new
   * or shared object depends on how each binding is scoped.
   */
  private final Provider<SectionAssortedItemsRepository> sectionAssortedItemsRepositoryProvider;

  private final Provider<V4_LikesRepository> likesRepositoryProvider;

  private final Provider<DBSectionAssortedItems> dbSectionAssortedItemsProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<ListsRepository> listsRepositoryProvider;

  private final Provider<DBProducts> dbProductsProvider;

  /**
   * Only stores the providers; nothing is fetched until injectMembers runs.
   */
  public ActivitySectionSmallAssortedItems_MembersInjector(
      Provider<SectionAssortedItemsRepository> sectionAssortedItemsRepositoryProvider,
      Provider<V4_LikesRepository> likesRepositoryProvider,
      Provider<DBSectionAssortedItems> dbSectionAssortedItemsProvider,
      Provider<UserPrefs> userPrefsProvider, Provider<Analytics> analyticsProvider,
      Provider<ListsRepository> listsRepositoryProvider, Provider<DBProducts> dbProductsProvider) {
    this.sectionAssortedItemsRepositoryProvider = sectionAssortedItemsRepositoryProvider;
    this.likesRepositoryProvider = likesRepositoryProvider;
    this.dbSectionAssortedItemsProvider = dbSectionAssortedItemsProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.analyticsProvider = analyticsProvider;
    this.listsRepositoryProvider = listsRepositoryProvider;
    this.dbProductsProvider = dbProductsProvider;
  }

  /**
   * Static factory taking the providers in the same order as the constructor; swapping two of the
   * same type would silently cross-wire fields.
   */
  public static MembersInjector<ActivitySectionSmallAssortedItems> create(
      Provider<SectionAssortedItemsRepository> sectionAssortedItemsRepositoryProvider,
      Provider<V4_LikesRepository> likesRepositoryProvider,
      Provider<DBSectionAssortedItems> dbSectionAssortedItemsProvider,
      Provider<UserPrefs> userPrefsProvider, Provider<Analytics> analyticsProvider,
      Provider<ListsRepository> listsRepositoryProvider, Provider<DBProducts> dbProductsProvider) {
    return new ActivitySectionSmallAssortedItems_MembersInjector(sectionAssortedItemsRepositoryProvider, likesRepositoryProvider, dbSectionAssortedItemsProvider, userPrefsProvider, analyticsProvider, listsRepositoryProvider, dbProductsProvider);
  }

  @Override
  public void injectMembers(ActivitySectionSmallAssortedItems instance) {
    injectSectionAssortedItemsRepository(instance, sectionAssortedItemsRepositoryProvider.get());
    injectLikesRepository(instance, likesRepositoryProvider.get());
    injectDbSectionAssortedItems(instance, dbSectionAssortedItemsProvider.get());
    injectUserPrefs(instance, userPrefsProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectListsRepository(instance, listsRepositoryProvider.get());
    injectDbProducts(instance, dbProductsProvider.get());
  }

  public static void injectSectionAssortedItemsRepository(
      ActivitySectionSmallAssortedItems instance,
      SectionAssortedItemsRepository sectionAssortedItemsRepository) {
    // Direct field write with no null check, so a null value passes through to the screen.
    instance.sectionAssortedItemsRepository = sectionAssortedItemsRepository;
  }

  public static void injectLikesRepository(ActivitySectionSmallAssortedItems instance,
      V4_LikesRepository likesRepository) {
    instance.likesRepository = likesRepository;
  }

  public static void injectDbSectionAssortedItems(ActivitySectionSmallAssortedItems instance,
      DBSectionAssortedItems dbSectionAssortedItems) {
    instance.dbSectionAssortedItems = dbSectionAssortedItems;
  }

  public static void injectUserPrefs(ActivitySectionSmallAssortedItems instance,
      UserPrefs userPrefs) {
    instance.userPrefs = userPrefs;
  }

  public static void injectAnalytics(ActivitySectionSmallAssortedItems instance,
      Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectListsRepository(ActivitySectionSmallAssortedItems instance,
      ListsRepository listsRepository) {
    instance.listsRepository = listsRepository;
  }

  public static void injectDbProducts(ActivitySectionSmallAssortedItems instance,
      DBProducts dbProducts) {
    instance.dbProducts = dbProducts;
  }
}
