/*
 * Produces DBIngredients objects for injection by combining the values of three stored providers.
 * Control runs from create or the constructor, which only record the providers, to get(), which
 * resolves each provider and passes the results to the DBIngredients constructor.
 */
package com.evderia.thinkdirtyapp.model.db.ingredients;

import com.google.gson.Gson;
import com.squareup.sqlbrite3.BriteDatabase;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DBIngredients_Factory implements Factory<DBIngredients> {
  private final Provider<BriteDatabase> dbProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  public DBIngredients_Factory(
      Provider<BriteDatabase> dbProvider,
      Provider<Gson> gsonProvider,
      Provider<UserPrefs> userPrefsProvider) {
    this.dbProvider = dbProvider;
    this.gsonProvider = gsonProvider;
    this.userPrefsProvider = userPrefsProvider;
  }

  @Override
  public DBIngredients get() {
    // Because this uses new, two get() calls yield two distinct DBIngredients objects even if the
    // providers return shared values.
    return new DBIngredients(dbProvider.get(), gsonProvider.get(), userPrefsProvider.get());
  }

  public static DBIngredients_Factory create(
      Provider<BriteDatabase> dbProvider,
      Provider<Gson> gsonProvider,
      Provider<UserPrefs> userPrefsProvider) {
    return new DBIngredients_Factory(dbProvider, gsonProvider, userPrefsProvider);
  }
}
