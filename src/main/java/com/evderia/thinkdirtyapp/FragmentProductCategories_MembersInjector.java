/*
 * Fills the five injected fields of FragmentProductCategories from Dagger providers. The
 * constructor stores each provider, and every injectMembers call reads each one once and assigns
 * it in field order. Each static method sets a single field directly, which is possible because
 * the fields are package-private in the same package. The fragment reads userPrefs right after
 * injection in onCreate, so that field must be filled by then.
 */
package com.evderia.thinkdirtyapp;

import com.squareup.sqlbrite3.BriteDatabase;
import com.evderia.thinkdirtyapp.api.TDRequests;
import com.evderia.thinkdirtyapp.model.db.productCategories.V4_DBProductCategories;
import com.evderia.thinkdirtyapp.repositories.ProductCategories.V4_ProductCategoriesRepository;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentProductCategories_MembersInjector implements MembersInjector<FragmentProductCategories> {
  private final Provider<V4_DBProductCategories> v4_dbProductCategoriesProvider;

  private final Provider<BriteDatabase> dbProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  private final Provider<TDRequests> requestsProvider;

  private final Provider<V4_ProductCategoriesRepository> v4_productCategoriesRepositoryProvider;

  /**
   * The providers are only stored here; none is read until injectMembers runs.
   */
  public FragmentProductCategories_MembersInjector(
      Provider<V4_DBProductCategories> v4_dbProductCategoriesProvider,
      Provider<BriteDatabase> dbProvider, Provider<UserPrefs> userPrefsProvider,
      Provider<TDRequests> requestsProvider,
      Provider<V4_ProductCategoriesRepository> v4_productCategoriesRepositoryProvider) {
    this.v4_dbProductCategoriesProvider = v4_dbProductCategoriesProvider;
    this.dbProvider = dbProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.requestsProvider = requestsProvider;
    this.v4_productCategoriesRepositoryProvider = v4_productCategoriesRepositoryProvider;
  }

  /**
   * Static factory that forwards to the constructor.
   */
  public static MembersInjector<FragmentProductCategories> create(
      Provider<V4_DBProductCategories> v4_dbProductCategoriesProvider,
      Provider<BriteDatabase> dbProvider, Provider<UserPrefs> userPrefsProvider,
      Provider<TDRequests> requestsProvider,
      Provider<V4_ProductCategoriesRepository> v4_productCategoriesRepositoryProvider) {
    return new FragmentProductCategories_MembersInjector(v4_dbProductCategoriesProvider, dbProvider, userPrefsProvider, requestsProvider, v4_productCategoriesRepositoryProvider);
  }

  /**
   * Reads each provider at call time, so a new instance may be supplied on each injection,
   * depending on the binding.
   */
  @Override
  public void injectMembers(FragmentProductCategories instance) {
    injectV4_dbProductCategories(instance, v4_dbProductCategoriesProvider.get());
    injectDb(instance, dbProvider.get());
    injectUserPrefs(instance, userPrefsProvider.get());
    injectRequests(instance, requestsProvider.get());
    injectV4_productCategoriesRepository(instance, v4_productCategoriesRepositoryProvider.get());
  }

  /**
   * Each static setter can be used alone to set one field without reading the other providers.
   */
  public static void injectV4_dbProductCategories(FragmentProductCategories instance, V4_DBProductCategories v4_dbProductCategories) {
    instance.v4_dbProductCategories = v4_dbProductCategories;
  }

  public static void injectDb(FragmentProductCategories instance, BriteDatabase db) {
    instance.db = db;
  }

  public static void injectUserPrefs(FragmentProductCategories instance, UserPrefs userPrefs) {
    instance.userPrefs = userPrefs;
  }

  public static void injectRequests(FragmentProductCategories instance, TDRequests requests) {
    instance.requests = requests;
  }

  public static void injectV4_productCategoriesRepository(FragmentProductCategories instance, V4_ProductCategoriesRepository v4_productCategoriesRepository) {
    instance.v4_productCategoriesRepository = v4_productCategoriesRepository;
  }
}
