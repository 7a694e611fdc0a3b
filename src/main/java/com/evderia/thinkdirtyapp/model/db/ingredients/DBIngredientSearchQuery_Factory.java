/*
 * Supplies DBIngredientSearchQuery instances to Dagger from three providers that are kept in final
 * fields and read only when get() runs. Because the factory holds the providers rather than their
 * values, it can be built before the database, Gson or UserPrefs exist.
 */
package com.evderia.thinkdirtyapp.model.db.ingredients;

import com.google.gson.Gson;
import com.squareup.sqlbrite3.BriteDatabase;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DBIngredientSearchQuery_Factory implements Factory<DBIngredientSearchQuery> {
  private final Provider<BriteDatabase> dbProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  /**
   * No null check is made here, so a null provider goes unnoticed until get() dereferences it and
   * a NullPointerException is thrown.
   */
  public DBIngredientSearchQuery_Factory(
      Provider<BriteDatabase> dbProvider,
      Provider<Gson> gsonProvider,
      Provider<UserPrefs> userPrefsProvider) {
    this.dbProvider = dbProvider;
    this.gsonProvider = gsonProvider;
    this.userPrefsProvider = userPrefsProvider;
  }

  @Override
  public DBIngredientSearchQuery get() {
    return new DBIngredientSearchQuery(
        dbProvider.get(), gsonProvider.get(), userPrefsProvider.get());
  }

  public static DBIngredientSearchQuery_Factory create(
      Provider<BriteDatabase> dbProvider,
      Provider<Gson> gsonProvider,
      Provider<UserPrefs> userPrefsProvider) {
    return new DBIngredientSearchQuery_Factory(dbProvider, gsonProvider, userPrefsProvider);
  }
}
