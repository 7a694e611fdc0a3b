/*
 * Dagger factory for DBIKPListOrdering. Each get calls the providers for BriteDatabase, Gson and
 * UserPrefs and passes their values to the injected constructor, creating a new object per call.
 * The factory keeps no instance itself, so single-instance behaviour must come from whatever wraps
 * it.
 */
package com.evderia.thinkdirtyapp.model.db;

import com.google.gson.Gson;
import com.squareup.sqlbrite3.BriteDatabase;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DBIKPListOrdering_Factory implements Factory<DBIKPListOrdering> {
  private final Provider<BriteDatabase> dbProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  public DBIKPListOrdering_Factory(Provider<BriteDatabase> dbProvider, Provider<Gson> gsonProvider,
      Provider<UserPrefs> userPrefsProvider) {
    this.dbProvider = dbProvider;
    this.gsonProvider = gsonProvider;
    this.userPrefsProvider = userPrefsProvider;
  }

  @Override
  public DBIKPListOrdering get() {
    return new DBIKPListOrdering(dbProvider.get(), gsonProvider.get(), userPrefsProvider.get());
  }

  /**
   * Wraps the three providers without calling them; values are requested only in get.
   */
  public static DBIKPListOrdering_Factory create(Provider<BriteDatabase> dbProvider,
      Provider<Gson> gsonProvider, Provider<UserPrefs> userPrefsProvider) {
    return new DBIKPListOrdering_Factory(dbProvider, gsonProvider, userPrefsProvider);
  }
}
