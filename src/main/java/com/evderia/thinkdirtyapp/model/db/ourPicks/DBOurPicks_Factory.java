/*
 * Dagger factory for DBOurPicks: get() asks each of the three providers for a BriteDatabase, Gson
 * and UserPrefs and hands them to the constructor, building a new instance on every call. create
 * is a static shortcut that wraps the same three providers.
 */
package com.evderia.thinkdirtyapp.model.db.ourPicks;

import com.google.gson.Gson;
import com.squareup.sqlbrite3.BriteDatabase;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DBOurPicks_Factory implements Factory<DBOurPicks> {
  private final Provider<BriteDatabase> dbProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  public DBOurPicks_Factory(
      Provider<BriteDatabase> dbProvider,
      Provider<Gson> gsonProvider,
      Provider<UserPrefs> userPrefsProvider) {
    this.dbProvider = dbProvider;
    this.gsonProvider = gsonProvider;
    this.userPrefsProvider = userPrefsProvider;
  }

  @Override
  public DBOurPicks get() {
    // Providers are queried in constructor-argument order each time, and nothing is cached in this
    // factory.
    return new DBOurPicks(dbProvider.get(), gsonProvider.get(), userPrefsProvider.get());
  }

  public static DBOurPicks_Factory create(
      Provider<BriteDatabase> dbProvider,
      Provider<Gson> gsonProvider,
      Provider<UserPrefs> userPrefsProvider) {
    return new DBOurPicks_Factory(dbProvider, gsonProvider, userPrefsProvider);
  }
}
