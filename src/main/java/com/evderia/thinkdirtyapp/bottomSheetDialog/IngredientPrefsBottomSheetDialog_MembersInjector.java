/*
 * Fills an IngredientPrefsBottomSheetDialog's product and ingredient-preference database fields
 * from two Providers under Dagger's MembersInjector contract. The Providers are stored once, and
 * injectMembers asks each one for a value and assigns it directly to the dialog, so both fields
 * stay unset until that call.
 */
package com.evderia.thinkdirtyapp.bottomSheetDialog;

import com.evderia.thinkdirtyapp.model.db.ingredient_prefs.DBIngredientPrefs;
import com.evderia.thinkdirtyapp.model.db.products.DBProducts;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IngredientPrefsBottomSheetDialog_MembersInjector implements MembersInjector<IngredientPrefsBottomSheetDialog> {
  private final Provider<DBProducts> dbProductsProvider;

  private final Provider<DBIngredientPrefs> dbIngredientPrefsProvider;

  public IngredientPrefsBottomSheetDialog_MembersInjector(Provider<DBProducts> dbProductsProvider,
      Provider<DBIngredientPrefs> dbIngredientPrefsProvider) {
    this.dbProductsProvider = dbProductsProvider;
    this.dbIngredientPrefsProvider = dbIngredientPrefsProvider;
  }

  public static MembersInjector<IngredientPrefsBottomSheetDialog> create(Provider<DBProducts> dbProductsProvider,
      Provider<DBIngredientPrefs> dbIngredientPrefsProvider) {
    return new IngredientPrefsBottomSheetDialog_MembersInjector(dbProductsProvider, dbIngredientPrefsProvider);
  }

  @Override
  public void injectMembers(IngredientPrefsBottomSheetDialog instance) {
    // Products are assigned before ingredient prefs. Any failure thrown by the first get() leaves
    // the second field unset.
    injectDbProducts(instance, dbProductsProvider.get());
    injectDbIngredientPrefs(instance, dbIngredientPrefsProvider.get());
  }

  public static void injectDbProducts(IngredientPrefsBottomSheetDialog instance, DBProducts dbProducts) {
    instance.dbProducts = dbProducts;
  }

  public static void injectDbIngredientPrefs(IngredientPrefsBottomSheetDialog instance, DBIngredientPrefs dbIngredientPrefs) {
    instance.dbIngredientPrefs = dbIngredientPrefs;
  }
}
