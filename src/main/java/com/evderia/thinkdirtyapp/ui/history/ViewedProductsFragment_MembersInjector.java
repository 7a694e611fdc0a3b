/*
 * Fills a ViewedProductsFragment with preferences, likes, analytics, its viewed-products
 * repository and DBProducts. The providers are stored at creation and called only when
 * injectMembers runs, once each and in declaration order. Static inject methods perform the field
 * writes and can also be called alone.
 */
package com.evderia.thinkdirtyapp.ui.history;

import com.evderia.thinkdirtyapp.model.db.products.DBProducts;
import com.evderia.thinkdirtyapp.repositories.history.ViewedProductsRepository;
import com.evderia.thinkdirtyapp.repositories.likes.LikesRepository;
import com.evderia.thinkdirtyapp.util.analytics.Analytics;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ViewedProductsFragment_MembersInjector implements MembersInjector<ViewedProductsFragment> {
  private final Provider<UserPrefs> userPrefsProvider;

  private final Provider<LikesRepository> likesRepositoryProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<ViewedProductsRepository> viewedProductsRepositoryProvider;

  private final Provider<DBProducts> dbProductsProvider;

  /**
   * Only stores the five providers; nothing is resolved or checked for null here.
   */
  public ViewedProductsFragment_MembersInjector(Provider<UserPrefs> userPrefsProvider,
      Provider<LikesRepository> likesRepositoryProvider,
      Provider<Analytics> analyticsProvider,
      Provider<ViewedProductsRepository> viewedProductsRepositoryProvider,
      Provider<DBProducts> dbProductsProvider) {
    this.userPrefsProvider = userPrefsProvider;
    this.likesRepositoryProvider = likesRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.viewedProductsRepositoryProvider = viewedProductsRepositoryProvider;
    this.dbProductsProvider = dbProductsProvider;
  }

  public static MembersInjector<ViewedProductsFragment> create(Provider<UserPrefs> userPrefsProvider,
      Provider<LikesRepository> likesRepositoryProvider,
      Provider<Analytics> analyticsProvider,
      Provider<ViewedProductsRepository> viewedProductsRepositoryProvider,
      Provider<DBProducts> dbProductsProvider) {
    return new ViewedProductsFragment_MembersInjector(userPrefsProvider, likesRepositoryProvider, analyticsProvider, viewedProductsRepositoryProvider, dbProductsProvider);
  }

  @Override
  public void injectMembers(ViewedProductsFragment instance) {
    injectUserPrefs(instance, userPrefsProvider.get());
    injectLikesRepository(instance, likesRepositoryProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectViewedProductsRepository(instance, viewedProductsRepositoryProvider.get());
    injectDbProducts(instance, dbProductsProvider.get());
  }

  public static void injectUserPrefs(ViewedProductsFragment instance, UserPrefs userPrefs) {
    instance.userPrefs = userPrefs;
  }

  public static void injectLikesRepository(ViewedProductsFragment instance, LikesRepository likesRepository) {
    instance.likesRepository = likesRepository;
  }

  public static void injectAnalytics(ViewedProductsFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  /**
   * The field must be visible from this package, since it is assigned directly.
   */
  public static void injectViewedProductsRepository(ViewedProductsFragment instance, ViewedProductsRepository viewedProductsRepository) {
    instance.viewedProductsRepository = viewedProductsRepository;
  }

  public static void injectDbProducts(ViewedProductsFragment instance, DBProducts dbProducts) {
    instance.dbProducts = dbProducts;
  }
}
