/*
 * Builds IngredientSearchRepository instances for Dagger in two stages. First the constructor
 * receives the request client, user prefs and analytics. Then the API and the ingredient search
 * query table are set on fields through the static setters of
 * IngredientSearchRepository_MembersInjector. Each get() asks every provider anew, so whether
 * results are shared depends on how those providers are scoped, not on this class. create() and
 * the public constructor are two equivalent ways to store the five providers.
 */
package com.evderia.thinkdirtyapp.repositories.search;

import com.evderia.thinkdirtyapp.api.TDApi;
import com.evderia.thinkdirtyapp.api.TDRequests;
import com.evderia.thinkdirtyapp.model.db.ingredients.DBIngredientSearchQuery;
import com.evderia.thinkdirtyapp.util.analytics.Analytics;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IngredientSearchRepository_Factory implements Factory<IngredientSearchRepository> {
  private final Provider<TDRequests> tdRequestsProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<TDApi> tdApiProvider;

  private final Provider<DBIngredientSearchQuery> dbIngredientSearchQueryProvider;

  public IngredientSearchRepository_Factory(Provider<TDRequests> tdRequestsProvider,
      Provider<UserPrefs> userPrefsProvider,
      Provider<Analytics> analyticsProvider,
      Provider<TDApi> tdApiProvider,
      Provider<DBIngredientSearchQuery> dbIngredientSearchQueryProvider) {
    this.tdRequestsProvider = tdRequestsProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.analyticsProvider = analyticsProvider;
    this.tdApiProvider = tdApiProvider;
    this.dbIngredientSearchQueryProvider = dbIngredientSearchQueryProvider;
  }

  @Override
  public IngredientSearchRepository get() {
    // The constructor takes only three dependencies, and tdApi and dbIngredientSearchQuery are
    // fields. The repository therefore exists briefly with both fields unset, and its constructor
    // must not use them.
    IngredientSearchRepository instance = newIngredientSearchRepository(tdRequestsProvider.get(), userPrefsProvider.get(), analyticsProvider.get());
    // These are the same static setters that IngredientSearchRepository_MembersInjector uses, so
    // both injection paths set the fields identically. tdApi is set before
    // dbIngredientSearchQuery.
    IngredientSearchRepository_MembersInjector.injectTdApi(instance, tdApiProvider.get());
    IngredientSearchRepository_MembersInjector.injectDbIngredientSearchQuery(instance, dbIngredientSearchQueryProvider.get());
    return instance;
  }

  public static IngredientSearchRepository_Factory create(Provider<TDRequests> tdRequestsProvider,
      Provider<UserPrefs> userPrefsProvider,
      Provider<Analytics> analyticsProvider,
      Provider<TDApi> tdApiProvider,
      Provider<DBIngredientSearchQuery> dbIngredientSearchQueryProvider) {
    return new IngredientSearchRepository_Factory(tdRequestsProvider, userPrefsProvider, analyticsProvider, tdApiProvider, dbIngredientSearchQueryProvider);
  }

  public static IngredientSearchRepository newIngredientSearchRepository(TDRequests tdRequests, UserPrefs userPrefs, Analytics analytics) {
    return new IngredientSearchRepository(tdRequests, userPrefs, analytics);
  }
}
