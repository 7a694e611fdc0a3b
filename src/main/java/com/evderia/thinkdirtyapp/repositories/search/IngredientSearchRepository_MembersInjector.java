/*
 * Sets the two injectable fields of an already built IngredientSearchRepository. injectMembers
 * pulls one value from each provider and hands it to the static setters, which the factory in this
 * package also calls directly after construction. The setters write the fields from another class,
 * so those fields cannot be private.
 */
package com.evderia.thinkdirtyapp.repositories.search;

import com.evderia.thinkdirtyapp.api.TDApi;
import com.evderia.thinkdirtyapp.model.db.ingredients.DBIngredientSearchQuery;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IngredientSearchRepository_MembersInjector implements MembersInjector<IngredientSearchRepository> {
  private final Provider<TDApi> tdApiProvider;

  private final Provider<DBIngredientSearchQuery> dbIngredientSearchQueryProvider;

  public IngredientSearchRepository_MembersInjector(Provider<TDApi> tdApiProvider,
      Provider<DBIngredientSearchQuery> dbIngredientSearchQueryProvider) {
    this.tdApiProvider = tdApiProvider;
    this.dbIngredientSearchQueryProvider = dbIngredientSearchQueryProvider;
  }

  public static MembersInjector<IngredientSearchRepository> create(Provider<TDApi> tdApiProvider,
      Provider<DBIngredientSearchQuery> dbIngredientSearchQueryProvider) {
    return new IngredientSearchRepository_MembersInjector(tdApiProvider, dbIngredientSearchQueryProvider);
  }

  @Override
  public void injectMembers(IngredientSearchRepository instance) {
    // tdApi is set before the query table. Each call to injectMembers fetches fresh values from
    // the providers and overwrites whatever the fields held before.
    injectTdApi(instance, tdApiProvider.get());
    injectDbIngredientSearchQuery(instance, dbIngredientSearchQueryProvider.get());
  }

  public static void injectTdApi(IngredientSearchRepository instance, TDApi tdApi) {
    instance.tdApi = tdApi;
  }

  public static void injectDbIngredientSearchQuery(IngredientSearchRepository instance, DBIngredientSearchQuery dbIngredientSearchQuery) {
    instance.dbIngredientSearchQuery = dbIngredientSearchQuery;
  }
}
