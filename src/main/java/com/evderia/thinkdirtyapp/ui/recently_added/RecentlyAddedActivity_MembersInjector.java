/*
 * Fills the five injected fields of a RecentlyAddedActivity from Dagger providers. The providers
 * are held from construction, either directly or through create, and are only asked for values
 * when injectMembers runs. injectMembers then calls the matching static setter for each field in a
 * fixed order. Each setter writes straight into the activity's field, and a component can call one
 * on its own when it already has an instance.
 */
package com.evderia.thinkdirtyapp.ui.recently_added;

import com.evderia.thinkdirtyapp.model.db.products.DBProducts;
import com.evderia.thinkdirtyapp.repositories.likes.LikesRepository;
import com.evderia.thinkdirtyapp.repositories.search.SearchProductsRepository;
import com.evderia.thinkdirtyapp.util.analytics.Analytics;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecentlyAddedActivity_MembersInjector implements MembersInjector<RecentlyAddedActivity> {
  /**
   * Each provider is resolved again on every injectMembers call, so whether two activities share
   * one object depends on how the provider is bound, not on this class.
   */
  private final Provider<UserPrefs> userPrefsProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<SearchProductsRepository> searchProductsRepositoryProvider;

  private final Provider<DBProducts> dbProductsProvider;

  private final Provider<LikesRepository> likesRepositoryProvider;

  /**
   * Stores the providers as given with no null check; a null one fails only later, with a
   * NullPointerException when injectMembers calls get on it.
   */
  public RecentlyAddedActivity_MembersInjector(Provider<UserPrefs> userPrefsProvider,
      Provider<Analytics> analyticsProvider,
      Provider<SearchProductsRepository> searchProductsRepositoryProvider,
      Provider<DBProducts> dbProductsProvider,
      Provider<LikesRepository> likesRepositoryProvider) {
    this.userPrefsProvider = userPrefsProvider;
    this.analyticsProvider = analyticsProvider;
    this.searchProductsRepositoryProvider = searchProductsRepositoryProvider;
    this.dbProductsProvider = dbProductsProvider;
    this.likesRepositoryProvider = likesRepositoryProvider;
  }

  /**
   * Builds the same injector as the constructor, typed as the MembersInjector interface so callers
   * need not name this class.
   */
  public static MembersInjector<RecentlyAddedActivity> create(Provider<UserPrefs> userPrefsProvider,
      Provider<Analytics> analyticsProvider,
      Provider<SearchProductsRepository> searchProductsRepositoryProvider,
      Provider<DBProducts> dbProductsProvider,
      Provider<LikesRepository> likesRepositoryProvider) {
    return new RecentlyAddedActivity_MembersInjector(userPrefsProvider, analyticsProvider, searchProductsRepositoryProvider, dbProductsProvider, likesRepositoryProvider);
  }

  @Override
  public void injectMembers(RecentlyAddedActivity instance) {
    // Fields are filled in this order; if a provider throws, the fields before it are already set
    // and the rest stay unset.
    injectUserPrefs(instance, userPrefsProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectSearchProductsRepository(instance, searchProductsRepositoryProvider.get());
    injectDbProducts(instance, dbProductsProvider.get());
    injectLikesRepository(instance, likesRepositoryProvider.get());
  }

  public static void injectUserPrefs(RecentlyAddedActivity instance, UserPrefs userPrefs) {
    instance.userPrefs = userPrefs;
  }

  public static void injectAnalytics(RecentlyAddedActivity instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectSearchProductsRepository(RecentlyAddedActivity instance, SearchProductsRepository searchProductsRepository) {
    instance.searchProductsRepository = searchProductsRepository;
  }

  public static void injectDbProducts(RecentlyAddedActivity instance, DBProducts dbProducts) {
    instance.dbProducts = dbProducts;
  }

  public static void injectLikesRepository(RecentlyAddedActivity instance, LikesRepository likesRepository) {
    instance.likesRepository = likesRepository;
  }
}
