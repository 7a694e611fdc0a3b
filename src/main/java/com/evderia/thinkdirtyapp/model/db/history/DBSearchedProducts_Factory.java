/*
 * Dagger factory that builds DBSearchedProducts from providers of the database, Gson and user
 * preferences.
 */
package com.evderia.thinkdirtyapp.model.db.history;

import com.google.gson.Gson;
import com.squareup.sqlbrite3.BriteDatabase;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DBSearchedProducts_Factory implements Factory<DBSearchedProducts> {
  private final Provider<BriteDatabase> dbProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  public DBSearchedProducts_Factory(
      Provider<BriteDatabase> dbProvider,
      Provider<Gson> gsonProvider,
      Provider<UserPrefs> userPrefsProvider) {
    this.dbProvider = dbProvider;
    this.gsonProvider = gsonProvider;
    this.userPrefsProvider = userPrefsProvider;
  }

  @Override
  public DBSearchedProducts get() {
    return new DBSearchedProducts(dbProvider.get(), gsonProvider.get(), userPrefsProvider.get());
  }

  /**
   * Static shorthand for the constructor with the same three providers.
   */
  public static DBSearchedProducts_Factory create(
      Provider<BriteDatabase> dbProvider,
      Provider<Gson> gsonProvider,
      Provider<UserPrefs> userPrefsProvider) {
    return new DBSearchedProducts_Factory(dbProvider, gsonProvider, userPrefsProvider);
  }
}
