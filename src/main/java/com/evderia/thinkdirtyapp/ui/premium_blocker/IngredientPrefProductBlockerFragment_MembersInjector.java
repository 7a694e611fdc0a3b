/*
 * Gives an IngredientPrefProductBlockerFragment a product store and an ingredient-preference
 * store. Two providers are held from construction. injectMembers resolves the product store first
 * and the preference store second, and writes each through its own static setter.
 */
package com.evderia.thinkdirtyapp.ui.premium_blocker;

import com.evderia.thinkdirtyapp.model.db.ingredient_prefs.DBIngredientPrefs;
import com.evderia.thinkdirtyapp.model.db.products.DBProducts;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IngredientPrefProductBlockerFragment_MembersInjector implements MembersInjector<IngredientPrefProductBlockerFragment> {
  private final Provider<DBProducts> dbProductsProvider;

  private final Provider<DBIngredientPrefs> dbIngredientPreferenceProvider;

  public IngredientPrefProductBlockerFragment_MembersInjector(Provider<DBProducts> dbProductsProvider,
      Provider<DBIngredientPrefs> dbIngredientPreferenceProvider) {
    this.dbProductsProvider = dbProductsProvider;
    this.dbIngredientPreferenceProvider = dbIngredientPreferenceProvider;
  }

  public static MembersInjector<IngredientPrefProductBlockerFragment> create(Provider<DBProducts> dbProductsProvider,
      Provider<DBIngredientPrefs> dbIngredientPreferenceProvider) {
    return new IngredientPrefProductBlockerFragment_MembersInjector(dbProductsProvider, dbIngredientPreferenceProvider);
  }

  /**
   * Because dbProducts is assigned before dbIngredientPreference, a failure in the second provider
   * leaves the fragment with only the product store set.
   */
  @Override
  public void injectMembers(IngredientPrefProductBlockerFragment instance) {
    injectDbProducts(instance, dbProductsProvider.get());
    injectDbIngredientPreference(instance, dbIngredientPreferenceProvider.get());
  }

  public static void injectDbProducts(IngredientPrefProductBlockerFragment instance, DBProducts dbProducts) {
    instance.dbProducts = dbProducts;
  }

  /**
   * The field and setter names use dbIngredientPreference while the type is DBIngredientPrefs. Any
   * caller must use the names as written here.
   */
  public static void injectDbIngredientPreference(IngredientPrefProductBlockerFragment instance, DBIngredientPrefs dbIngredientPreference) {
    instance.dbIngredientPreference = dbIngredientPreference;
  }
}
