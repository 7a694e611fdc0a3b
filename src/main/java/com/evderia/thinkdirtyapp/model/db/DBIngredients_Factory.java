/*
 * Dagger factory for DBIngredients. On each get it reads BriteDatabase, Gson and UserPrefs from
 * their providers and constructs a new DBIngredients with them. Nothing is cached here, so
 * repeated get calls return separate instances.
 */
package com.evderia.thinkdirtyapp.model.db;

import com.google.gson.Gson;
import com.squareup.sqlbrite3.BriteDatabase;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DBIngredients_Factory implements Factory<DBIngredients> {
  private final Provider<BriteDatabase> dbProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  public DBIngredients_Factory(Provider<BriteDatabase> dbProvider, Provider<Gson> gsonProvider,
      Provider<UserPrefs> userPrefsProvider) {
    this.dbProvider = dbProvider;
    this.gsonProvider = gsonProvider;
    this.userPrefsProvider = userPrefsProvider;
  }

  @Override
  public DBIngredients get() {
    return new DBIngredients(dbProvider.get(), gsonProvider.get(), userPrefsProvider.get());
  }

  /**
   * Stores the providers unused until get, so creating the factory touches no database.
   */
  public static DBIngredients_Factory create(Provider<BriteDatabase> dbProvider,
      Provider<Gson> gsonProvider, Provider<UserPrefs> userPrefsProvider) {
    return new DBIngredients_Factory(dbProvider, gsonProvider, userPrefsProvider);
  }
}
