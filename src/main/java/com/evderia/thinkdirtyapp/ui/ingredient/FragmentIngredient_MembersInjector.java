/*
 * Fills FragmentIngredient's injected fields from five providers. It first sets the three fields
 * declared by UnregisteredUserFragment through that class's injector, then the fragment's own
 * four. One provider serves both the base class's TDRequests field and the fragment's requests
 * field, and UserPrefs is likewise set at both levels. Each assignment calls get() separately, so
 * whether two fields share one instance depends on how the provider is scoped.
 */
package com.evderia.thinkdirtyapp.ui.ingredient;

import com.evderia.thinkdirtyapp.api.TDRequests;
import com.evderia.thinkdirtyapp.model.db.DBUsers;
import com.evderia.thinkdirtyapp.model.db.Products.DBProducts;
import com.evderia.thinkdirtyapp.repositories.Ingredient.V3_IngredientRepository;
import com.evderia.thinkdirtyapp.ui.UnregisteredUserFragment_MembersInjector;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentIngredient_MembersInjector
    implements MembersInjector<FragmentIngredient> {
  /**
   * Named for its two uses: the fragment's requests field and the base class's TDRequests field.
   */
  private final Provider<TDRequests> requestsAndTdRequestsProvider;

  private final Provider<DBUsers> dbUsersProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  private final Provider<DBProducts> dbProductsProvider;

  private final Provider<V3_IngredientRepository> ingredientRepositoryProvider;

  public FragmentIngredient_MembersInjector(Provider<TDRequests> requestsAndTdRequestsProvider,
      Provider<DBUsers> dbUsersProvider, Provider<UserPrefs> userPrefsProvider,
      Provider<DBProducts> dbProductsProvider,
      Provider<V3_IngredientRepository> ingredientRepositoryProvider) {
    this.requestsAndTdRequestsProvider = requestsAndTdRequestsProvider;
    this.dbUsersProvider = dbUsersProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.dbProductsProvider = dbProductsProvider;
    this.ingredientRepositoryProvider = ingredientRepositoryProvider;
  }

  public static MembersInjector<FragmentIngredient> create(
      Provider<TDRequests> requestsAndTdRequestsProvider,
      Provider<DBUsers> dbUsersProvider,
      Provider<UserPrefs> userPrefsProvider,
      Provider<DBProducts> dbProductsProvider,
      Provider<V3_IngredientRepository> ingredientRepositoryProvider) {
    return new FragmentIngredient_MembersInjector(requestsAndTdRequestsProvider, dbUsersProvider, userPrefsProvider, dbProductsProvider, ingredientRepositoryProvider);
  }

  @Override
  public void injectMembers(FragmentIngredient instance) {
    // Supertype members are injected before the subclass's own, following the JSR-330 injection
    // order.
    UnregisteredUserFragment_MembersInjector.injectTdRequests(instance, requestsAndTdRequestsProvider.get());
    UnregisteredUserFragment_MembersInjector.injectDbUsers(instance, dbUsersProvider.get());
    UnregisteredUserFragment_MembersInjector.injectUserPrefs(instance, userPrefsProvider.get());
    injectRequests(instance, requestsAndTdRequestsProvider.get());
    // UserPrefs is assigned again because this fragment declares its own injected field of that
    // type, separate from the base class's field.
    injectUserPrefs(instance, userPrefsProvider.get());
    injectDbProducts(instance, dbProductsProvider.get());
    injectIngredientRepository(instance, ingredientRepositoryProvider.get());
  }

  /**
   * These static setters let any injector assign a single field without constructing this class.
   */
  public static void injectRequests(FragmentIngredient instance, TDRequests requests) {
    instance.requests = requests;
  }

  public static void injectUserPrefs(FragmentIngredient instance, UserPrefs userPrefs) {
    instance.userPrefs = userPrefs;
  }

  public static void injectDbProducts(FragmentIngredient instance, DBProducts dbProducts) {
    instance.dbProducts = dbProducts;
  }

  public static void injectIngredientRepository(FragmentIngredient instance,
      V3_IngredientRepository ingredientRepository) {
    instance.ingredientRepository = ingredientRepository;
  }
}
