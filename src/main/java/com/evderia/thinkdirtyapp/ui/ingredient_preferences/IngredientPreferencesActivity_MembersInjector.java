/*
 * Assigns three repository and store dependencies to an IngredientPreferencesActivity that was
 * created elsewhere. The constructor keeps one provider per dependency. injectMembers then asks
 * each provider for a value and passes it to the matching static setter, which writes it straight
 * into the activity's field. The injector caches no values, so a second call asks the providers
 * again.
 */
package com.evderia.thinkdirtyapp.ui.ingredient_preferences;

import com.evderia.thinkdirtyapp.model.db.ingredient_prefs.DBIngredientPrefs;
import com.evderia.thinkdirtyapp.repositories.ingredient.IngredientRepository;
import com.evderia.thinkdirtyapp.repositories.ingredient_pref.IngredientPrefRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds no state besides the three final provider references, so one injector can serve any number
 * of activity instances.
 */
public final class IngredientPreferencesActivity_MembersInjector implements MembersInjector<IngredientPreferencesActivity> {
  private final Provider<IngredientPrefRepository> ingredientPrefRepositoryProvider;

  private final Provider<DBIngredientPrefs> dbIngredientPrefsProvider;

  private final Provider<IngredientRepository> ingredientRepositoryProvider;

  public IngredientPreferencesActivity_MembersInjector(Provider<IngredientPrefRepository> ingredientPrefRepositoryProvider,
      Provider<DBIngredientPrefs> dbIngredientPrefsProvider,
      Provider<IngredientRepository> ingredientRepositoryProvider) {
    this.ingredientPrefRepositoryProvider = ingredientPrefRepositoryProvider;
    this.dbIngredientPrefsProvider = dbIngredientPrefsProvider;
    this.ingredientRepositoryProvider = ingredientRepositoryProvider;
  }

  public static MembersInjector<IngredientPreferencesActivity> create(Provider<IngredientPrefRepository> ingredientPrefRepositoryProvider,
      Provider<DBIngredientPrefs> dbIngredientPrefsProvider,
      Provider<IngredientRepository> ingredientRepositoryProvider) {
    return new IngredientPreferencesActivity_MembersInjector(ingredientPrefRepositoryProvider, dbIngredientPrefsProvider, ingredientRepositoryProvider);
  }

  /**
   * Providers are read in declaration order. If one get() throws, the fields already assigned keep
   * their new values and the rest stay as they were. A null from a provider is stored as is.
   */
  @Override
  public void injectMembers(IngredientPreferencesActivity instance) {
    injectIngredientPrefRepository(instance, ingredientPrefRepositoryProvider.get());
    injectDbIngredientPrefs(instance, dbIngredientPrefsProvider.get());
    injectIngredientRepository(instance, ingredientRepositoryProvider.get());
  }

  /**
   * These setters are public and static, so a single field can be set without building an
   * injector. Because the assignment is made from this class, the target field cannot be private.
   */
  public static void injectIngredientPrefRepository(IngredientPreferencesActivity instance, IngredientPrefRepository ingredientPrefRepository) {
    instance.ingredientPrefRepository = ingredientPrefRepository;
  }

  public static void injectDbIngredientPrefs(IngredientPreferencesActivity instance, DBIngredientPrefs dbIngredientPrefs) {
    instance.dbIngredientPrefs = dbIngredientPrefs;
  }

  public static void injectIngredientRepository(IngredientPreferencesActivity instance, IngredientRepository ingredientRepository) {
    instance.ingredientRepository = ingredientRepository;
  }
}
