/*
 * Builds IngredientRepository objects for Dagger in two steps. The constructor receives
 * tdRequests, userPrefs, analytics and dbIngredients. The TDApi dependency is then handed over
 * separately, through IngredientRepository_MembersInjector.injectTdApi, on the new instance before
 * get() returns it. All five providers are stored by create and are read only inside get().
 */
package com.evderia.thinkdirtyapp.repositories.ingredient;

import com.evderia.thinkdirtyapp.api.TDApi;
import com.evderia.thinkdirtyapp.api.TDRequests;
import com.evderia.thinkdirtyapp.model.db.ingredients.DBIngredients;
import com.evderia.thinkdirtyapp.util.analytics.Analytics;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IngredientRepository_Factory implements Factory<IngredientRepository> {
  private final Provider<TDRequests> tdRequestsProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<DBIngredients> dbIngredientsProvider;

  /**
   * Held apart from the constructor dependencies because its value is supplied after construction,
   * not as a constructor argument.
   */
  private final Provider<TDApi> tdApiProvider;

  public IngredientRepository_Factory(Provider<TDRequests> tdRequestsProvider,
      Provider<UserPrefs> userPrefsProvider,
      Provider<Analytics> analyticsProvider,
      Provider<DBIngredients> dbIngredientsProvider,
      Provider<TDApi> tdApiProvider) {
    this.tdRequestsProvider = tdRequestsProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.analyticsProvider = analyticsProvider;
    this.dbIngredientsProvider = dbIngredientsProvider;
    this.tdApiProvider = tdApiProvider;
  }

  @Override
  public IngredientRepository get() {
    // TDApi is not among the constructor arguments. Code in the constructor therefore runs before
    // this factory passes the TDApi value to the instance.
    IngredientRepository instance = newIngredientRepository(tdRequestsProvider.get(), userPrefsProvider.get(), analyticsProvider.get(), dbIngredientsProvider.get());
    IngredientRepository_MembersInjector.injectTdApi(instance, tdApiProvider.get());
    // Returned only after injectTdApi has been called, so users of get() receive the object with
    // all five dependencies handed over. A new instance is created on every call.
    return instance;
  }

  public static IngredientRepository_Factory create(Provider<TDRequests> tdRequestsProvider,
      Provider<UserPrefs> userPrefsProvider,
      Provider<Analytics> analyticsProvider,
      Provider<DBIngredients> dbIngredientsProvider,
      Provider<TDApi> tdApiProvider) {
    return new IngredientRepository_Factory(tdRequestsProvider, userPrefsProvider, analyticsProvider, dbIngredientsProvider, tdApiProvider);
  }

  /**
   * Takes only the four constructor dependencies. A caller using this method directly must supply
   * TDApi to the instance separately.
   */
  public static IngredientRepository newIngredientRepository(TDRequests tdRequests, UserPrefs userPrefs, Analytics analytics, DBIngredients dbIngredients) {
    return new IngredientRepository(tdRequests, userPrefs, analytics, dbIngredients);
  }
}
