/*
 * Supplies a SectionBadgesActivity with its seven dependencies: the badges section repository, the
 * likes repository, the DBSectionBadge and DBProducts stores, two preference holders and
 * Analytics. Providers are stored once at construction and read on each injectMembers call. That
 * call passes each fetched value to a static setter that assigns the activity's field. Unlike the
 * assorted items injector, tdPrefs is set before analytics here, following this constructor's
 * parameter order.
 */
package com.evderia.thinkdirtyapp.ui.homeSections;

import com.evderia.thinkdirtyapp.model.db.homeSections.badgeSection.DBSectionBadge;
import com.evderia.thinkdirtyapp.model.db.products.DBProducts;
import com.evderia.thinkdirtyapp.repositories.homeScreenSections.SectionBadgesRepository;
import com.evderia.thinkdirtyapp.repositories.likes.LikesRepository;
import com.evderia.thinkdirtyapp.util.analytics.Analytics;
import com.evderia.thinkdirtyapp.util.prefs.TdPrefs;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SectionBadgesActivity_MembersInjector implements MembersInjector<SectionBadgesActivity> {
  /**
   * Kept for the injector's lifetime; get is called on it once per injected activity, never at
   * construction.
   */
  private final Provider<SectionBadgesRepository> sectionBadgesRepositoryProvider;

  private final Provider<LikesRepository> likesRepositoryProvider;

  private final Provider<DBSectionBadge> dbSectionBadgeProvider;

  private final Provider<DBProducts> dbProductsProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  private final Provider<TdPrefs> tdPrefsProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * The order of these seven parameters matches create and the sequence of assignments in
   * injectMembers, and callers must pass them in this order.
   */
  public SectionBadgesActivity_MembersInjector(Provider<SectionBadgesRepository> sectionBadgesRepositoryProvider,
      Provider<LikesRepository> likesRepositoryProvider,
      Provider<DBSectionBadge> dbSectionBadgeProvider,
      Provider<DBProducts> dbProductsProvider,
      Provider<UserPrefs> userPrefsProvider,
      Provider<TdPrefs> tdPrefsProvider,
      Provider<Analytics> analyticsProvider) {
    this.sectionBadgesRepositoryProvider = sectionBadgesRepositoryProvider;
    this.likesRepositoryProvider = likesRepositoryProvider;
    this.dbSectionBadgeProvider = dbSectionBadgeProvider;
    this.dbProductsProvider = dbProductsProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.tdPrefsProvider = tdPrefsProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<SectionBadgesActivity> create(Provider<SectionBadgesRepository> sectionBadgesRepositoryProvider,
      Provider<LikesRepository> likesRepositoryProvider,
      Provider<DBSectionBadge> dbSectionBadgeProvider,
      Provider<DBProducts> dbProductsProvider,
      Provider<UserPrefs> userPrefsProvider,
      Provider<TdPrefs> tdPrefsProvider,
      Provider<Analytics> analyticsProvider) {
    return new SectionBadgesActivity_MembersInjector(sectionBadgesRepositoryProvider, likesRepositoryProvider, dbSectionBadgeProvider, dbProductsProvider, userPrefsProvider, tdPrefsProvider, analyticsProvider);
  }

  /**
   * Each value is fetched and assigned before the next provider is asked. An exception from one
   * get leaves that field and every later one unchanged, while earlier ones stay assigned; nothing
   * is rolled back.
   */
  @Override
  public void injectMembers(SectionBadgesActivity instance) {
    injectSectionBadgesRepository(instance, sectionBadgesRepositoryProvider.get());
    injectLikesRepository(instance, likesRepositoryProvider.get());
    injectDbSectionBadge(instance, dbSectionBadgeProvider.get());
    injectDbProducts(instance, dbProductsProvider.get());
    injectUserPrefs(instance, userPrefsProvider.get());
    injectTdPrefs(instance, tdPrefsProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectSectionBadgesRepository(SectionBadgesActivity instance, SectionBadgesRepository sectionBadgesRepository) {
    instance.sectionBadgesRepository = sectionBadgesRepository;
  }

  public static void injectLikesRepository(SectionBadgesActivity instance, LikesRepository likesRepository) {
    instance.likesRepository = likesRepository;
  }

  /**
   * Usable on its own to replace just this store on an existing activity, without building the
   * injector or touching the other six fields.
   */
  public static void injectDbSectionBadge(SectionBadgesActivity instance, DBSectionBadge dbSectionBadge) {
    instance.dbSectionBadge = dbSectionBadge;
  }

  public static void injectDbProducts(SectionBadgesActivity instance, DBProducts dbProducts) {
    instance.dbProducts = dbProducts;
  }

  public static void injectUserPrefs(SectionBadgesActivity instance, UserPrefs userPrefs) {
    instance.userPrefs = userPrefs;
  }

  public static void injectTdPrefs(SectionBadgesActivity instance, TdPrefs tdPrefs) {
    instance.tdPrefs = tdPrefs;
  }

  /**
   * Last setter run by injectMembers, so analytics is the final field assigned during injection.
   */
  public static void injectAnalytics(SectionBadgesActivity instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
