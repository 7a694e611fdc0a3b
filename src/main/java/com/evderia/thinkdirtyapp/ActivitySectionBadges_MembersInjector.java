/*
 * Sets the eight injected fields of an ActivitySectionBadges under Dagger's MembersInjector
 * contract. The constructor, or the create factory, keeps one Provider per field. injectMembers
 * asks each provider for a value and passes it to a matching static setter, which assigns the
 * activity's package-visible field. The fields stay unset until injectMembers runs.
 */
package com.evderia.thinkdirtyapp;

import com.evderia.thinkdirtyapp.model.db.Products.DBProducts;
import com.evderia.thinkdirtyapp.model.db.homeSections.badgeSection.DBSectionBadge;
import com.evderia.thinkdirtyapp.repositories.Likes.V4_LikesRepository;
import com.evderia.thinkdirtyapp.repositories.Lists.ListsRepository;
import com.evderia.thinkdirtyapp.repositories.homeScreenSections.SectionBadgesRepository;
import com.evderia.thinkdirtyapp.util.analytics.Analytics;
import com.evderia.thinkdirtyapp.util.prefs.TdPrefs;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivitySectionBadges_MembersInjector
    implements MembersInjector<ActivitySectionBadges> {
  /**
   * Providers are kept, not their values, so nothing is built until injectMembers is called.
   */
  private final Provider<SectionBadgesRepository> sectionBadgesRepositoryProvider;

  private final Provider<V4_LikesRepository> likesRepositoryProvider;

  private final Provider<DBSectionBadge> dbSectionBadgeProvider;

  private final Provider<DBProducts> dbProductsProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  private final Provider<TdPrefs> tdPrefsProvider;

  private final Provider<ListsRepository> listsRepositoryProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * Only stores references; get() is not called here.
   */
  public ActivitySectionBadges_MembersInjector(
      Provider<SectionBadgesRepository> sectionBadgesRepositoryProvider,
      Provider<V4_LikesRepository> likesRepositoryProvider,
      Provider<DBSectionBadge> dbSectionBadgeProvider, Provider<DBProducts> dbProductsProvider,
      Provider<UserPrefs> userPrefsProvider, Provider<TdPrefs> tdPrefsProvider,
      Provider<ListsRepository> listsRepositoryProvider, Provider<Analytics> analyticsProvider) {
    this.sectionBadgesRepositoryProvider = sectionBadgesRepositoryProvider;
    this.likesRepositoryProvider = likesRepositoryProvider;
    this.dbSectionBadgeProvider = dbSectionBadgeProvider;
    this.dbProductsProvider = dbProductsProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.tdPrefsProvider = tdPrefsProvider;
    this.listsRepositoryProvider = listsRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Factory with the same parameter order as the constructor, forwarding all eight providers.
   */
  public static MembersInjector<ActivitySectionBadges> create(
      Provider<SectionBadgesRepository> sectionBadgesRepositoryProvider,
      Provider<V4_LikesRepository> likesRepositoryProvider,
      Provider<DBSectionBadge> dbSectionBadgeProvider, Provider<DBProducts> dbProductsProvider,
      Provider<UserPrefs> userPrefsProvider, Provider<TdPrefs> tdPrefsProvider,
      Provider<ListsRepository> listsRepositoryProvider, Provider<Analytics> analyticsProvider) {
    return new ActivitySectionBadges_MembersInjector(
        sectionBadgesRepositoryProvider, likesRepositoryProvider, dbSectionBadgeProvider, dbProductsProvider, userPrefsProvider, tdPrefsProvider, listsRepositoryProvider, analyticsProvider);
  }

  /**
   * Calls get() once per provider on every call, from the badges repository first to analytics
   * last; a second call replaces all eight fields with whatever the providers then return.
   */
  @Override
  public void injectMembers(ActivitySectionBadges instance) {
    injectSectionBadgesRepository(instance, sectionBadgesRepositoryProvider.get());
    injectLikesRepository(instance, likesRepositoryProvider.get());
    injectDbSectionBadge(instance, dbSectionBadgeProvider.get());
    injectDbProducts(instance, dbProductsProvider.get());
    injectUserPrefs(instance, userPrefsProvider.get());
    injectTdPrefs(instance, tdPrefsProvider.get());
    injectListsRepository(instance, listsRepositoryProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * Bare assignment with no null check; can be called alone to set just this field.
   */
  public static void injectSectionBadgesRepository(ActivitySectionBadges instance,
      SectionBadgesRepository sectionBadgesRepository) {
    instance.sectionBadgesRepository = sectionBadgesRepository;
  }

  public static void injectLikesRepository(ActivitySectionBadges instance,
      V4_LikesRepository likesRepository) {
    instance.likesRepository = likesRepository;
  }

  public static void injectDbSectionBadge(ActivitySectionBadges instance,
      DBSectionBadge dbSectionBadge) {
    instance.dbSectionBadge = dbSectionBadge;
  }

  public static void injectDbProducts(ActivitySectionBadges instance, DBProducts dbProducts) {
    instance.dbProducts = dbProducts;
  }

  public static void injectUserPrefs(ActivitySectionBadges instance, UserPrefs userPrefs) {
    instance.userPrefs = userPrefs;
  }

  public static void injectTdPrefs(ActivitySectionBadges instance, TdPrefs tdPrefs) {
    instance.tdPrefs = tdPrefs;
  }

  public static void injectListsRepository(ActivitySectionBadges instance,
      ListsRepository listsRepository) {
    instance.listsRepository = listsRepository;
  }

  /**
   * Like the other setters, assigns directly with no check, so a null analytics stays null on the
   * activity.
   */
  public static void injectAnalytics(ActivitySectionBadges instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
