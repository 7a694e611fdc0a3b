package com.evderia.thinkdirtyapp.ui.search;

import com.evderia.thinkdirtyapp.model.db.ingredients.DBIngredientSearchQuery;
import com.evderia.thinkdirtyapp.model.db.productCategories.DBProductCategories;
import com.evderia.thinkdirtyapp.model.db.products.DBProducts;
import com.evderia.thinkdirtyapp.repositories.likes.LikesRepository;
import com.evderia.thinkdirtyapp.repositories.lists.ListsRepository;
import com.evderia.thinkdirtyapp.repositories.search.IngredientSearchRepository;
import com.evderia.thinkdirtyapp.repositories.search.SearchIngredientProductsRepository;
import com.evderia.thinkdirtyapp.repositories.search.SearchProductsRepository;
import com.evderia.thinkdirtyapp.util.analytics.Analytics;
import com.evderia.thinkdirtyapp.util.prefs.TdPrefs;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductSearchActivity_MembersInjector implements MembersInjector<ProductSearchActivity> {
  private final Provider<TdPrefs> tdPrefsProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  private final Provider<LikesRepository> likesRepositoryProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<DBProductCategories> dbProductCategoriesProvider;

  private final Provider<SearchProductsRepository> searchProductsRepositoryProvider;

  private final Provider<SearchIngredientProductsRepository> searchIngredientProductsRepositoryProvider;

  private final Provider<ListsRepository> listsRepositoryProvider;

  private final Provider<IngredientSearchRepository> ingredientSearchRepositoryProvider;

  private final Provider<DBProducts> dbProductsProvider;

  private final Provider<DBIngredientSearchQuery> dbIngredientSearchQueryProvider;

  public ProductSearchActivity_MembersInjector(Provider<TdPrefs> tdPrefsProvider,
      Provider<UserPrefs> userPrefsProvider,
      Provider<LikesRepository> likesRepositoryProvider,
      Provider<Analytics> analyticsProvider,
      Provider<DBProductCategories> dbProductCategoriesProvider,
      Provider<SearchProductsRepository> searchProductsRepositoryProvider,
      Provider<SearchIngredientProductsRepository> searchIngredientProductsRepositoryProvider,
      Provider<ListsRepository> listsRepositoryProvider,
      Provider<IngredientSearchRepository> ingredientSearchRepositoryProvider,
      Provider<DBProducts> dbProductsProvider,
      Provider<DBIngredientSearchQuery> dbIngredientSearchQueryProvider) {
    this.tdPrefsProvider = tdPrefsProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.likesRepositoryProvider = likesRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.dbProductCategoriesProvider = dbProductCategoriesProvider;
    this.searchProductsRepositoryProvider = searchProductsRepositoryProvider;
    this.searchIngredientProductsRepositoryProvider = searchIngredientProductsRepositoryProvider;
    this.listsRepositoryProvider = listsRepositoryProvider;
    this.ingredientSearchRepositoryProvider = ingredientSearchRepositoryProvider;
    this.dbProductsProvider = dbProductsProvider;
    this.dbIngredientSearchQueryProvider = dbIngredientSearchQueryProvider;
  }

  public static MembersInjector<ProductSearchActivity> create(Provider<TdPrefs> tdPrefsProvider,
      Provider<UserPrefs> userPrefsProvider,
      Provider<LikesRepository> likesRepositoryProvider,
      Provider<Analytics> analyticsProvider,
      Provider<DBProductCategories> dbProductCategoriesProvider,
      Provider<SearchProductsRepository> searchProductsRepositoryProvider,
      Provider<SearchIngredientProductsRepository> searchIngredientProductsRepositoryProvider,
      Provider<ListsRepository> listsRepositoryProvider,
      Provider<IngredientSearchRepository> ingredientSearchRepositoryProvider,
      Provider<DBProducts> dbProductsProvider,
      Provider<DBIngredientSearchQuery> dbIngredientSearchQueryProvider) {
    return new ProductSearchActivity_MembersInjector(tdPrefsProvider, userPrefsProvider, likesRepositoryProvider, analyticsProvider, dbProductCategoriesProvider, searchProductsRepositoryProvider, searchIngredientProductsRepositoryProvider, listsRepositoryProvider, ingredientSearchRepositoryProvider, dbProductsProvider, dbIngredientSearchQueryProvider);
  }

  @Override
  public void injectMembers(ProductSearchActivity instance) {
    injectTdPrefs(instance, tdPrefsProvider.get());
    injectUserPrefs(instance, userPrefsProvider.get());
    injectLikesRepository(instance, likesRepositoryProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectDbProductCategories(instance, dbProductCategoriesProvider.get());
    injectSearchProductsRepository(instance, searchProductsRepositoryProvider.get());
    injectSearchIngredientProductsRepository(instance, searchIngredientProductsRepositoryProvider.get());
    injectListsRepository(instance, listsRepositoryProvider.get());
    injectIngredientSearchRepository(instance, ingredientSearchRepositoryProvider.get());
    injectDbProducts(instance, dbProductsProvider.get());
    injectDbIngredientSearchQuery(instance, dbIngredientSearchQueryProvider.get());
  }

  public static void injectTdPrefs(ProductSearchActivity instance, TdPrefs tdPrefs) {
    instance.tdPrefs = tdPrefs;
  }

  public static void injectUserPrefs(ProductSearchActivity instance, UserPrefs userPrefs) {
    instance.userPrefs = userPrefs;
  }

  public static void injectLikesRepository(ProductSearchActivity instance, LikesRepository likesRepository) {
    instance.likesRepository = likesRepository;
  }

  public static void injectAnalytics(ProductSearchActivity instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectDbProductCategories(ProductSearchActivity instance, DBProductCategories dbProductCategories) {
    instance.dbProductCategories = dbProductCategories;
  }

  public static void injectSearchProductsRepository(ProductSearchActivity instance, SearchProductsRepository searchProductsRepository) {
    instance.searchProductsRepository = searchProductsRepository;
  }

  public static void injectSearchIngredientProductsRepository(ProductSearchActivity instance, SearchIngredientProductsRepository searchIngredientProductsRepository) {
    instance.searchIngredientProductsRepository = searchIngredientProductsRepository;
  }

  public static void injectListsRepository(ProductSearchActivity instance, ListsRepository listsRepository) {
    instance.listsRepository = listsRepository;
  }

  public static void injectIngredientSearchRepository(ProductSearchActivity instance, IngredientSearchRepository ingredientSearchRepository) {
    instance.ingredientSearchRepository = ingredientSearchRepository;
  }

  public static void injectDbProducts(ProductSearchActivity instance, DBProducts dbProducts) {
    instance.dbProducts = dbProducts;
  }

  public static void injectDbIngredientSearchQuery(ProductSearchActivity instance, DBIngredientSearchQuery dbIngredientSearchQuery) {
    instance.dbIngredientSearchQuery = dbIngredientSearchQuery;
  }
}
