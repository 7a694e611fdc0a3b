/*
 * Builds DBIngredientPrefs objects on demand for the Dagger graph by pulling a BriteDatabase, a
 * Gson and a UserPrefs from stored providers. The constructor and create only store the providers,
 * and nothing is resolved until get(). Each get() call asks all three providers again and returns
 * a fresh instance.
 */
package com.evderia.thinkdirtyapp.model.db.ingredient_prefs;

import com.google.gson.Gson;
import com.squareup.sqlbrite3.BriteDatabase;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DBIngredientPrefs_Factory implements Factory<DBIngredientPrefs> {
  private final Provider<BriteDatabase> dbProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  public DBIngredientPrefs_Factory(
      Provider<BriteDatabase> dbProvider,
      Provider<Gson> gsonProvider,
      Provider<UserPrefs> userPrefsProvider) {
    this.dbProvider = dbProvider;
    this.gsonProvider = gsonProvider;
    this.userPrefsProvider = userPrefsProvider;
  }

  @Override
  public DBIngredientPrefs get() {
    // Java evaluates arguments left to right, so the database provider is queried first, then
    // Gson, then UserPrefs.
    return new DBIngredientPrefs(
        dbProvider.get(), gsonProvider.get(), userPrefsProvider.get());
  }

  public static DBIngredientPrefs_Factory create(
      Provider<BriteDatabase> dbProvider,
      Provider<Gson> gsonProvider,
      Provider<UserPrefs> userPrefsProvider) {
    return new DBIngredientPrefs_Factory(dbProvider, gsonProvider, userPrefsProvider);
  }
}
