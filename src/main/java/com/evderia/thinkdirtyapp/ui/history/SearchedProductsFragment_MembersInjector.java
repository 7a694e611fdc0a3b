/*
 * Gives a SearchedProductsFragment its preference, likes, analytics, search-history repository and
 * DBProducts dependencies. Providers arrive through create and are stored as they are.
 * injectMembers later resolves each one once and passes the value to a static method that assigns
 * the fragment's field, in the order the providers were declared.
 */
package com.evderia.thinkdirtyapp.ui.history;

import com.evderia.thinkdirtyapp.model.db.products.DBProducts;
import com.evderia.thinkdirtyapp.repositories.history.SearchedProductsRepository;
import com.evderia.thinkdirtyapp.repositories.likes.LikesRepository;
import com.evderia.thinkdirtyapp.util.analytics.Analytics;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchedProductsFragment_MembersInjector implements MembersInjector<SearchedProductsFragment> {
  private final Provider<UserPrefs> userPrefsProvider;

  private final Provider<LikesRepository> likesRepositoryProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<SearchedProductsRepository> searchedProductsRepositoryProvider;

  private final Provider<DBProducts> dbProductsProvider;

  /**
   * Here likes comes before analytics, the reverse of the scanned-products injector. create
   * forwards its arguments in the same order, and the distinct Provider type arguments turn any
   * mismatch into a compile error.
   */
  public SearchedProductsFragment_MembersInjector(Provider<UserPrefs> userPrefsProvider,
      Provider<LikesRepository> likesRepositoryProvider,
      Provider<Analytics> analyticsProvider,
      Provider<SearchedProductsRepository> searchedProductsRepositoryProvider,
      Provider<DBProducts> dbProductsProvider) {
    this.userPrefsProvider = userPrefsProvider;
    this.likesRepositoryProvider = likesRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.searchedProductsRepositoryProvider = searchedProductsRepositoryProvider;
    this.dbProductsProvider = dbProductsProvider;
  }

  public static MembersInjector<SearchedProductsFragment> create(Provider<UserPrefs> userPrefsProvider,
      Provider<LikesRepository> likesRepositoryProvider,
      Provider<Analytics> analyticsProvider,
      Provider<SearchedProductsRepository> searchedProductsRepositoryProvider,
      Provider<DBProducts> dbProductsProvider) {
    return new SearchedProductsFragment_MembersInjector(userPrefsProvider, likesRepositoryProvider, analyticsProvider, searchedProductsRepositoryProvider, dbProductsProvider);
  }

  @Override
  public void injectMembers(SearchedProductsFragment instance) {
    injectUserPrefs(instance, userPrefsProvider.get());
    injectLikesRepository(instance, likesRepositoryProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectSearchedProductsRepository(instance, searchedProductsRepositoryProvider.get());
    injectDbProducts(instance, dbProductsProvider.get());
  }

  public static void injectUserPrefs(SearchedProductsFragment instance, UserPrefs userPrefs) {
    instance.userPrefs = userPrefs;
  }

  public static void injectLikesRepository(SearchedProductsFragment instance, LikesRepository likesRepository) {
    instance.likesRepository = likesRepository;
  }

  public static void injectAnalytics(SearchedProductsFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectSearchedProductsRepository(SearchedProductsFragment instance, SearchedProductsRepository searchedProductsRepository) {
    instance.searchedProductsRepository = searchedProductsRepository;
  }

  /**
   * Replaces the field outright; no earlier value is kept.
   */
  public static void injectDbProducts(SearchedProductsFragment instance, DBProducts dbProducts) {
    instance.dbProducts = dbProducts;
  }
}
