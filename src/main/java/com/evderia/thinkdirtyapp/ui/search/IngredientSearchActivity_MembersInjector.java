package com.evderia.thinkdirtyapp.ui.search;

import com.evderia.thinkdirtyapp.model.db.products.DBProducts;
import com.evderia.thinkdirtyapp.repositories.ingredient.IngredientRepository;
import com.evderia.thinkdirtyapp.repositories.likes.LikesRepository;
import com.evderia.thinkdirtyapp.repositories.search.SearchIngredientProductsRepository;
import com.evderia.thinkdirtyapp.util.analytics.Analytics;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IngredientSearchActivity_MembersInjector implements MembersInjector<IngredientSearchActivity> {
  private final Provider<IngredientRepository> ingredientRepositoryProvider;

  private final Provider<SearchIngredientProductsRepository> searchIngredientProductsRepositoryProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  private final Provider<LikesRepository> likesRepositoryProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<DBProducts> dbProductsProvider;

  public IngredientSearchActivity_MembersInjector(Provider<IngredientRepository> ingredientRepositoryProvider,
      Provider<SearchIngredientProductsRepository> searchIngredientProductsRepositoryProvider,
      Provider<UserPrefs> userPrefsProvider,
      Provider<LikesRepository> likesRepositoryProvider,
      Provider<Analytics> analyticsProvider,
      Provider<DBProducts> dbProductsProvider) {
    this.ingredientRepositoryProvider = ingredientRepositoryProvider;
    this.searchIngredientProductsRepositoryProvider = searchIngredientProductsRepositoryProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.likesRepositoryProvider = likesRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.dbProductsProvider = dbProductsProvider;
  }

  public static MembersInjector<IngredientSearchActivity> create(Provider<IngredientRepository> ingredientRepositoryProvider,
      Provider<SearchIngredientProductsRepository> searchIngredientProductsRepositoryProvider,
      Provider<UserPrefs> userPrefsProvider,
      Provider<LikesRepository> likesRepositoryProvider,
      Provider<Analytics> analyticsProvider,
      Provider<DBProducts> dbProductsProvider) {
    return new IngredientSearchActivity_MembersInjector(ingredientRepositoryProvider, searchIngredientProductsRepositoryProvider, userPrefsProvider, likesRepositoryProvider, analyticsProvider, dbProductsProvider);
  }

  @Override
  public void injectMembers(IngredientSearchActivity instance) {
    injectIngredientRepository(instance, ingredientRepositoryProvider.get());
    injectSearchIngredientProductsRepository(instance, searchIngredientProductsRepositoryProvider.get());
    injectUserPrefs(instance, userPrefsProvider.get());
    injectLikesRepository(instance, likesRepositoryProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectDbProducts(instance, dbProductsProvider.get());
  }

  public static void injectIngredientRepository(IngredientSearchActivity instance, IngredientRepository ingredientRepository) {
    instance.ingredientRepository = ingredientRepository;
  }

  public static void injectSearchIngredientProductsRepository(IngredientSearchActivity instance, SearchIngredientProductsRepository searchIngredientProductsRepository) {
    instance.searchIngredientProductsRepository = searchIngredientProductsRepository;
  }

  public static void injectUserPrefs(IngredientSearchActivity instance, UserPrefs userPrefs) {
    instance.userPrefs = userPrefs;
  }

  public static void injectLikesRepository(IngredientSearchActivity instance, LikesRepository likesRepository) {
    instance.likesRepository = likesRepository;
  }

  public static void injectAnalytics(IngredientSearchActivity instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectDbProducts(IngredientSearchActivity instance, DBProducts dbProducts) {
    instance.dbProducts = dbProducts;
  }
}
