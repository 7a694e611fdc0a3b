/*
 * Copies two dependencies into an IngredientPrefListBottomSheetDialog under Dagger's
 * MembersInjector contract. The two Providers are kept from construction, and each is asked for a
 * value only when injectMembers runs. The values are written straight into the dialog's
 * dbIngredientPrefs and ingredientPrefRepository fields, so those fields must be reachable from
 * this package. They stay unset until injection has happened.
 */
package com.evderia.thinkdirtyapp.bottomSheetDialog;

import com.evderia.thinkdirtyapp.model.db.ingredient_prefs.DBIngredientPrefs;
import com.evderia.thinkdirtyapp.repositories.ingredient_pref.IngredientPrefRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IngredientPrefListBottomSheetDialog_MembersInjector implements MembersInjector<IngredientPrefListBottomSheetDialog> {
  private final Provider<DBIngredientPrefs> dbIngredientPrefsProvider;

  private final Provider<IngredientPrefRepository> ingredientPrefRepositoryProvider;

  public IngredientPrefListBottomSheetDialog_MembersInjector(Provider<DBIngredientPrefs> dbIngredientPrefsProvider,
      Provider<IngredientPrefRepository> ingredientPrefRepositoryProvider) {
    this.dbIngredientPrefsProvider = dbIngredientPrefsProvider;
    this.ingredientPrefRepositoryProvider = ingredientPrefRepositoryProvider;
  }

  public static MembersInjector<IngredientPrefListBottomSheetDialog> create(Provider<DBIngredientPrefs> dbIngredientPrefsProvider,
      Provider<IngredientPrefRepository> ingredientPrefRepositoryProvider) {
    return new IngredientPrefListBottomSheetDialog_MembersInjector(dbIngredientPrefsProvider, ingredientPrefRepositoryProvider);
  }

  @Override
  public void injectMembers(IngredientPrefListBottomSheetDialog instance) {
    // The prefs database field is set before the repository. Both get() calls happen here at
    // injection time, not when the injector is created, so whatever the Providers return at this
    // moment is what the dialog keeps.
    injectDbIngredientPrefs(instance, dbIngredientPrefsProvider.get());
    injectIngredientPrefRepository(instance, ingredientPrefRepositoryProvider.get());
  }

  /**
   * These static setters assign one field with no Provider involved, so a caller holding a ready
   * value can fill that field alone.
   */
  public static void injectDbIngredientPrefs(IngredientPrefListBottomSheetDialog instance, DBIngredientPrefs dbIngredientPrefs) {
    instance.dbIngredientPrefs = dbIngredientPrefs;
  }

  public static void injectIngredientPrefRepository(IngredientPrefListBottomSheetDialog instance, IngredientPrefRepository ingredientPrefRepository) {
    instance.ingredientPrefRepository = ingredientPrefRepository;
  }
}
