/*
 * Fills the tdApi field of an IngredientRepository that was constructed elsewhere, taking a value
 * from the Provider each time injectMembers runs; the static injectTdApi lets a caller set that
 * field directly with a value it already holds.
 */
package com.evderia.thinkdirtyapp.repositories.ingredient;

import com.evderia.thinkdirtyapp.api.TDApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IngredientRepository_MembersInjector implements MembersInjector<IngredientRepository> {
  private final Provider<TDApi> tdApiProvider;

  public IngredientRepository_MembersInjector(Provider<TDApi> tdApiProvider) {
    this.tdApiProvider = tdApiProvider;
  }

  public static MembersInjector<IngredientRepository> create(Provider<TDApi> tdApiProvider) {
    return new IngredientRepository_MembersInjector(tdApiProvider);
  }

  @Override
  public void injectMembers(IngredientRepository instance) {
    injectTdApi(instance, tdApiProvider.get());
  }

  public static void injectTdApi(IngredientRepository instance, TDApi tdApi) {
    instance.tdApi = tdApi;
  }
}
