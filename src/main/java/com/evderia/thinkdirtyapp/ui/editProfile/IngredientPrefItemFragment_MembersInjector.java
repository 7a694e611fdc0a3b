/*
 * A Dagger members injector for IngredientPrefItemFragment's two fields, the ingredient preference
 * repository and its database access. Each injectMembers call resolves both providers and writes
 * them through the static inject methods. Those methods do nothing but assign, so one field can be
 * set without touching the other.
 */
package com.evderia.thinkdirtyapp.ui.editProfile;

import com.evderia.thinkdirtyapp.model.db.ingredient_prefs.DBIngredientPrefs;
import com.evderia.thinkdirtyapp.repositories.ingredient_pref.IngredientPrefRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IngredientPrefItemFragment_MembersInjector implements MembersInjector<IngredientPrefItemFragment> {
  private final Provider<IngredientPrefRepository> ingredientPrefRepositoryProvider;

  private final Provider<DBIngredientPrefs> dbIngredientPrefsProvider;

  /**
   * Only the providers are kept, so neither dependency exists until injectMembers runs.
   */
  public IngredientPrefItemFragment_MembersInjector(Provider<IngredientPrefRepository> ingredientPrefRepositoryProvider,
      Provider<DBIngredientPrefs> dbIngredientPrefsProvider) {
    this.ingredientPrefRepositoryProvider = ingredientPrefRepositoryProvider;
    this.dbIngredientPrefsProvider = dbIngredientPrefsProvider;
  }

  public static MembersInjector<IngredientPrefItemFragment> create(Provider<IngredientPrefRepository> ingredientPrefRepositoryProvider,
      Provider<DBIngredientPrefs> dbIngredientPrefsProvider) {
    return new IngredientPrefItemFragment_MembersInjector(ingredientPrefRepositoryProvider, dbIngredientPrefsProvider);
  }

  @Override
  public void injectMembers(IngredientPrefItemFragment instance) {
    // The repository is assigned before the database access; a failure in the first provider
    // leaves dbIngredientPrefs unset.
    injectIngredientPrefRepository(instance, ingredientPrefRepositoryProvider.get());
    injectDbIngredientPrefs(instance, dbIngredientPrefsProvider.get());
  }

  public static void injectIngredientPrefRepository(IngredientPrefItemFragment instance, IngredientPrefRepository ingredientPrefRepository) {
    instance.ingredientPrefRepository = ingredientPrefRepository;
  }

  public static void injectDbIngredientPrefs(IngredientPrefItemFragment instance, DBIngredientPrefs dbIngredientPrefs) {
    instance.dbIngredientPrefs = dbIngredientPrefs;
  }
}
