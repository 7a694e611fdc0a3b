/*
 * Injects the four field dependencies of an IngredientPrefRepository that was constructed
 * elsewhere, pulling each value from its Provider in injectMembers.
 * IngredientPrefRepository_Factory.get() also calls these static injectX setters. Renaming or
 * removing one of them, or making its target field private, therefore breaks that factory as well.
 */
package com.evderia.thinkdirtyapp.repositories.ingredient_pref;

import com.evderia.thinkdirtyapp.api.TDApi;
import com.evderia.thinkdirtyapp.model.db.feature_status.DBFeatureStatus;
import com.evderia.thinkdirtyapp.model.db.ingredient_prefs.DBIngredientPrefs;
import com.evderia.thinkdirtyapp.model.db.products.DBProducts;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IngredientPrefRepository_MembersInjector implements MembersInjector<IngredientPrefRepository> {
  private final Provider<TDApi> tdApiProvider;

  private final Provider<DBIngredientPrefs> dbIngredientPrefsProvider;

  private final Provider<DBProducts> dbProductsProvider;

  private final Provider<DBFeatureStatus> dbFeatureStatusProvider;

  /**
   * The parameter order here (tdApi, ingredient prefs, products, feature status) differs from the
   * factory's constructor order, so callers must follow this signature.
   */
  public IngredientPrefRepository_MembersInjector(Provider<TDApi> tdApiProvider,
      Provider<DBIngredientPrefs> dbIngredientPrefsProvider,
      Provider<DBProducts> dbProductsProvider,
      Provider<DBFeatureStatus> dbFeatureStatusProvider) {
    this.tdApiProvider = tdApiProvider;
    this.dbIngredientPrefsProvider = dbIngredientPrefsProvider;
    this.dbProductsProvider = dbProductsProvider;
    this.dbFeatureStatusProvider = dbFeatureStatusProvider;
  }

  public static MembersInjector<IngredientPrefRepository> create(Provider<TDApi> tdApiProvider,
      Provider<DBIngredientPrefs> dbIngredientPrefsProvider,
      Provider<DBProducts> dbProductsProvider,
      Provider<DBFeatureStatus> dbFeatureStatusProvider) {
    return new IngredientPrefRepository_MembersInjector(tdApiProvider, dbIngredientPrefsProvider, dbProductsProvider, dbFeatureStatusProvider);
  }

  @Override
  public void injectMembers(IngredientPrefRepository instance) {
    // Fields are set in the order tdApi, ingredient prefs, products, feature status, which differs
    // from the factory's order; each setter assigns only one field, so none depends on another
    // having run first.
    injectTdApi(instance, tdApiProvider.get());
    injectDbIngredientPrefs(instance, dbIngredientPrefsProvider.get());
    injectDbProducts(instance, dbProductsProvider.get());
    injectDbFeatureStatus(instance, dbFeatureStatusProvider.get());
  }

  /**
   * Each setter overwrites the field, so calling it twice keeps the last value.
   */
  public static void injectTdApi(IngredientPrefRepository instance, TDApi tdApi) {
    instance.tdApi = tdApi;
  }

  public static void injectDbIngredientPrefs(IngredientPrefRepository instance, DBIngredientPrefs dbIngredientPrefs) {
    instance.dbIngredientPrefs = dbIngredientPrefs;
  }

  public static void injectDbProducts(IngredientPrefRepository instance, DBProducts dbProducts) {
    instance.dbProducts = dbProducts;
  }

  public static void injectDbFeatureStatus(IngredientPrefRepository instance, DBFeatureStatus dbFeatureStatus) {
    instance.dbFeatureStatus = dbFeatureStatus;
  }
}
