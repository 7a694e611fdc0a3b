/*
 * Wires five dependencies into an IngredientPrefSearchActivity: UserPrefs, the ingredient search
 * and ingredient preference repositories, the DBIngredientPrefs store and Analytics. Create or the
 * constructor keeps the providers. On each call, injectMembers fetches one value per provider in
 * that order and passes it to a static setter that writes the activity's field. UserPrefs is
 * assigned first here, while IngredientActivity's injector assigns it last.
 */
package com.evderia.thinkdirtyapp.ui.ingredient_preferences;

import com.evderia.thinkdirtyapp.model.db.ingredient_prefs.DBIngredientPrefs;
import com.evderia.thinkdirtyapp.repositories.ingredient_pref.IngredientPrefRepository;
import com.evderia.thinkdirtyapp.repositories.search.IngredientSearchRepository;
import com.evderia.thinkdirtyapp.util.analytics.Analytics;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IngredientPrefSearchActivity_MembersInjector implements MembersInjector<IngredientPrefSearchActivity> {
  private final Provider<UserPrefs> userPrefsProvider;

  /**
   * A search repository distinct from IngredientPrefRepository; both are fetched and set on every
   * injection.
   */
  private final Provider<IngredientSearchRepository> ingredientSearchRepositoryProvider;

  private final Provider<IngredientPrefRepository> ingredientPrefRepositoryProvider;

  private final Provider<DBIngredientPrefs> dbIngredientPrefsProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * Stores the five providers without calling them, so no dependency is created until
   * injectMembers runs.
   */
  public IngredientPrefSearchActivity_MembersInjector(Provider<UserPrefs> userPrefsProvider,
      Provider<IngredientSearchRepository> ingredientSearchRepositoryProvider,
      Provider<IngredientPrefRepository> ingredientPrefRepositoryProvider,
      Provider<DBIngredientPrefs> dbIngredientPrefsProvider,
      Provider<Analytics> analyticsProvider) {
    this.userPrefsProvider = userPrefsProvider;
    this.ingredientSearchRepositoryProvider = ingredientSearchRepositoryProvider;
    this.ingredientPrefRepositoryProvider = ingredientPrefRepositoryProvider;
    this.dbIngredientPrefsProvider = dbIngredientPrefsProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<IngredientPrefSearchActivity> create(Provider<UserPrefs> userPrefsProvider,
      Provider<IngredientSearchRepository> ingredientSearchRepositoryProvider,
      Provider<IngredientPrefRepository> ingredientPrefRepositoryProvider,
      Provider<DBIngredientPrefs> dbIngredientPrefsProvider,
      Provider<Analytics> analyticsProvider) {
    return new IngredientPrefSearchActivity_MembersInjector(userPrefsProvider, ingredientSearchRepositoryProvider, ingredientPrefRepositoryProvider, dbIngredientPrefsProvider, analyticsProvider);
  }

  /**
   * Five get calls in sequence. A failure in one leaves that field and those after it at their
   * prior values, while earlier fields keep their new ones.
   */
  @Override
  public void injectMembers(IngredientPrefSearchActivity instance) {
    injectUserPrefs(instance, userPrefsProvider.get());
    injectIngredientSearchRepository(instance, ingredientSearchRepositoryProvider.get());
    injectIngredientPrefRepository(instance, ingredientPrefRepositoryProvider.get());
    injectDbIngredientPrefs(instance, dbIngredientPrefsProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectUserPrefs(IngredientPrefSearchActivity instance, UserPrefs userPrefs) {
    instance.userPrefs = userPrefs;
  }

  /**
   * Lets a caller set only the search repository on an existing activity, leaving the other four
   * fields untouched.
   */
  public static void injectIngredientSearchRepository(IngredientPrefSearchActivity instance, IngredientSearchRepository ingredientSearchRepository) {
    instance.ingredientSearchRepository = ingredientSearchRepository;
  }

  public static void injectIngredientPrefRepository(IngredientPrefSearchActivity instance, IngredientPrefRepository ingredientPrefRepository) {
    instance.ingredientPrefRepository = ingredientPrefRepository;
  }

  public static void injectDbIngredientPrefs(IngredientPrefSearchActivity instance, DBIngredientPrefs dbIngredientPrefs) {
    instance.dbIngredientPrefs = dbIngredientPrefs;
  }

  /**
   * Runs last, so analytics is set only once the four earlier providers have returned.
   */
  public static void injectAnalytics(IngredientPrefSearchActivity instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
