/*
 * Builds IngredientPrefRepository instances in two stages. First, get() calls the three-argument
 * constructor with values from the request, preference and analytics providers. Then it writes
 * four more dependencies into the new object's fields through the static setters of
 * IngredientPrefRepository_MembersInjector. Between those stages the field-injected dependencies
 * are still unset, so the repository's constructor cannot rely on them. create() builds the
 * factory from providers, and newIngredientPrefRepository builds a bare instance without going
 * through get().
 */
package com.evderia.thinkdirtyapp.repositories.ingredient_pref;

import com.evderia.thinkdirtyapp.api.TDApi;
import com.evderia.thinkdirtyapp.api.TDRequests;
import com.evderia.thinkdirtyapp.model.db.feature_status.DBFeatureStatus;
import com.evderia.thinkdirtyapp.model.db.ingredient_prefs.DBIngredientPrefs;
import com.evderia.thinkdirtyapp.model.db.products.DBProducts;
import com.evderia.thinkdirtyapp.util.analytics.Analytics;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IngredientPrefRepository_Factory implements Factory<IngredientPrefRepository> {
  /**
   * Each provider is asked again on every get() call, so whether two repositories share a
   * dependency depends on how that provider is bound.
   */
  private final Provider<TDRequests> tdRequestsProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<DBIngredientPrefs> dbIngredientPrefsProvider;

  private final Provider<DBFeatureStatus> dbFeatureStatusProvider;

  private final Provider<TDApi> tdApiProvider;

  private final Provider<DBProducts> dbProductsProvider;

  public IngredientPrefRepository_Factory(Provider<TDRequests> tdRequestsProvider,
      Provider<UserPrefs> userPrefsProvider,
      Provider<Analytics> analyticsProvider,
      Provider<DBIngredientPrefs> dbIngredientPrefsProvider,
      Provider<DBFeatureStatus> dbFeatureStatusProvider,
      Provider<TDApi> tdApiProvider,
      Provider<DBProducts> dbProductsProvider) {
    this.tdRequestsProvider = tdRequestsProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.analyticsProvider = analyticsProvider;
    this.dbIngredientPrefsProvider = dbIngredientPrefsProvider;
    this.dbFeatureStatusProvider = dbFeatureStatusProvider;
    this.tdApiProvider = tdApiProvider;
    this.dbProductsProvider = dbProductsProvider;
  }

  @Override
  public IngredientPrefRepository get() {
    // Java evaluates the arguments left to right, so tdRequests is obtained first; a provider that
    // throws here stops get() before any repository exists.
    IngredientPrefRepository instance = newIngredientPrefRepository(tdRequestsProvider.get(), userPrefsProvider.get(), analyticsProvider.get());
    // The four setters run after construction and before the instance is returned, in this order,
    // so callers of get() receive an object with all seven dependencies set.
    IngredientPrefRepository_MembersInjector.injectDbIngredientPrefs(instance, dbIngredientPrefsProvider.get());
    IngredientPrefRepository_MembersInjector.injectDbFeatureStatus(instance, dbFeatureStatusProvider.get());
    IngredientPrefRepository_MembersInjector.injectTdApi(instance, tdApiProvider.get());
    IngredientPrefRepository_MembersInjector.injectDbProducts(instance, dbProductsProvider.get());
    return instance;
  }

  public static IngredientPrefRepository_Factory create(Provider<TDRequests> tdRequestsProvider,
      Provider<UserPrefs> userPrefsProvider,
      Provider<Analytics> analyticsProvider,
      Provider<DBIngredientPrefs> dbIngredientPrefsProvider,
      Provider<DBFeatureStatus> dbFeatureStatusProvider,
      Provider<TDApi> tdApiProvider,
      Provider<DBProducts> dbProductsProvider) {
    return new IngredientPrefRepository_Factory(tdRequestsProvider, userPrefsProvider, analyticsProvider, dbIngredientPrefsProvider, dbFeatureStatusProvider, tdApiProvider, dbProductsProvider);
  }

  public static IngredientPrefRepository newIngredientPrefRepository(TDRequests tdRequests, UserPrefs userPrefs, Analytics analytics) {
    return new IngredientPrefRepository(tdRequests, userPrefs, analytics);
  }
}
