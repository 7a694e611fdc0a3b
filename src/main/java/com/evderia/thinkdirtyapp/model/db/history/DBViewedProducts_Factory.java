/*
 * Dagger factory that builds DBViewedProducts from providers of the database, Gson and user
 * preferences.
 */
package com.evderia.thinkdirtyapp.model.db.history;

import com.google.gson.Gson;
import com.squareup.sqlbrite3.BriteDatabase;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DBViewedProducts_Factory implements Factory<DBViewedProducts> {
  private final Provider<BriteDatabase> dbProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  public DBViewedProducts_Factory(
      Provider<BriteDatabase> dbProvider,
      Provider<Gson> gsonProvider,
      Provider<UserPrefs> userPrefsProvider) {
    this.dbProvider = dbProvider;
    this.gsonProvider = gsonProvider;
    this.userPrefsProvider = userPrefsProvider;
  }

  @Override
  public DBViewedProducts get() {
    return new DBViewedProducts(dbProvider.get(), gsonProvider.get(), userPrefsProvider.get());
  }

  /**
   * Static shorthand for the constructor with the same three providers.
   */
  public static DBViewedProducts_Factory create(
      Provider<BriteDatabase> dbProvider,
      Provider<Gson> gsonProvider,
      Provider<UserPrefs> userPrefsProvider) {
    return new DBViewedProducts_Factory(dbProvider, gsonProvider, userPrefsProvider);
  }
}
