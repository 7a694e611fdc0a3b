/*
 * Hands an IngredientActivity its seven dependencies: the DBProducts and DBIngredientPrefs stores,
 * Analytics, the ingredient and ingredient preference repositories, and TdPrefs and UserPrefs. The
 * providers are held from create or the constructor onward. injectMembers reads one value from
 * each, in declaration order, and passes it to a static setter that assigns the activity's field
 * directly. The database stores are set first and the two preference holders last.
 */
package com.evderia.thinkdirtyapp.ui.ingredient;

import com.evderia.thinkdirtyapp.model.db.ingredient_prefs.DBIngredientPrefs;
import com.evderia.thinkdirtyapp.model.db.products.DBProducts;
import com.evderia.thinkdirtyapp.repositories.ingredient.IngredientRepository;
import com.evderia.thinkdirtyapp.repositories.ingredient_pref.IngredientPrefRepository;
import com.evderia.thinkdirtyapp.util.analytics.Analytics;
import com.evderia.thinkdirtyapp.util.prefs.TdPrefs;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IngredientActivity_MembersInjector implements MembersInjector<IngredientActivity> {
  /**
   * Only read inside injectMembers, so this provider stays unresolved until an activity is
   * injected.
   */
  private final Provider<DBProducts> dbProductsProvider;

  private final Provider<DBIngredientPrefs> dbIngredientPrefsProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * Two separate repository providers, one for ingredients and one for ingredient preferences,
   * each assigned to its own field in the activity.
   */
  private final Provider<IngredientRepository> ingredientRepositoryProvider;

  private final Provider<IngredientPrefRepository> ingredientPrefRepositoryProvider;

  private final Provider<TdPrefs> tdPrefsProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  public IngredientActivity_MembersInjector(Provider<DBProducts> dbProductsProvider,
      Provider<DBIngredientPrefs> dbIngredientPrefsProvider,
      Provider<Analytics> analyticsProvider,
      Provider<IngredientRepository> ingredientRepositoryProvider,
      Provider<IngredientPrefRepository> ingredientPrefRepositoryProvider,
      Provider<TdPrefs> tdPrefsProvider,
      Provider<UserPrefs> userPrefsProvider) {
    this.dbProductsProvider = dbProductsProvider;
    this.dbIngredientPrefsProvider = dbIngredientPrefsProvider;
    this.analyticsProvider = analyticsProvider;
    this.ingredientRepositoryProvider = ingredientRepositoryProvider;
    this.ingredientPrefRepositoryProvider = ingredientPrefRepositoryProvider;
    this.tdPrefsProvider = tdPrefsProvider;
    this.userPrefsProvider = userPrefsProvider;
  }

  /**
   * Thin wrapper over the constructor with identical parameters and order, returned as
   * MembersInjector so callers need only the interface type.
   */
  public static MembersInjector<IngredientActivity> create(Provider<DBProducts> dbProductsProvider,
      Provider<DBIngredientPrefs> dbIngredientPrefsProvider,
      Provider<Analytics> analyticsProvider,
      Provider<IngredientRepository> ingredientRepositoryProvider,
      Provider<IngredientPrefRepository> ingredientPrefRepositoryProvider,
      Provider<TdPrefs> tdPrefsProvider,
      Provider<UserPrefs> userPrefsProvider) {
    return new IngredientActivity_MembersInjector(dbProductsProvider, dbIngredientPrefsProvider, analyticsProvider, ingredientRepositoryProvider, ingredientPrefRepositoryProvider, tdPrefsProvider, userPrefsProvider);
  }

  /**
   * Evaluates each get just before its setter. With a null instance, the DBProducts provider still
   * runs once before the first assignment throws a NullPointerException.
   */
  @Override
  public void injectMembers(IngredientActivity instance) {
    injectDbProducts(instance, dbProductsProvider.get());
    injectDbIngredientPrefs(instance, dbIngredientPrefsProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectIngredientRepository(instance, ingredientRepositoryProvider.get());
    injectIngredientPrefRepository(instance, ingredientPrefRepositoryProvider.get());
    injectTdPrefs(instance, tdPrefsProvider.get());
    injectUserPrefs(instance, userPrefsProvider.get());
  }

  public static void injectDbProducts(IngredientActivity instance, DBProducts dbProducts) {
    instance.dbProducts = dbProducts;
  }

  /**
   * Field assignment into the activity, which must therefore be visible from this class; a second
   * call replaces the first value.
   */
  public static void injectDbIngredientPrefs(IngredientActivity instance, DBIngredientPrefs dbIngredientPrefs) {
    instance.dbIngredientPrefs = dbIngredientPrefs;
  }

  public static void injectAnalytics(IngredientActivity instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectIngredientRepository(IngredientActivity instance, IngredientRepository ingredientRepository) {
    instance.ingredientRepository = ingredientRepository;
  }

  public static void injectIngredientPrefRepository(IngredientActivity instance, IngredientPrefRepository ingredientPrefRepository) {
    instance.ingredientPrefRepository = ingredientPrefRepository;
  }

  public static void injectTdPrefs(IngredientActivity instance, TdPrefs tdPrefs) {
    instance.tdPrefs = tdPrefs;
  }

  /**
   * Runs last in injectMembers, so userPrefs is set only if all six earlier providers returned
   * without throwing.
   */
  public static void injectUserPrefs(IngredientActivity instance, UserPrefs userPrefs) {
    instance.userPrefs = userPrefs;
  }
}
