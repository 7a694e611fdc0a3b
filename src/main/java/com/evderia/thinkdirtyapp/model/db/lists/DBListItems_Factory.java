/*
 * Dagger factory for DBListItems. It keeps the providers of BriteDatabase, Gson and UserPrefs and
 * passes their current values to the DBListItems constructor each time get() is called. The static
 * create method builds the same factory as the public constructor does.
 */
package com.evderia.thinkdirtyapp.model.db.lists;

import com.google.gson.Gson;
import com.squareup.sqlbrite3.BriteDatabase;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DBListItems_Factory implements Factory<DBListItems> {
  private final Provider<BriteDatabase> dbProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  public DBListItems_Factory(
      Provider<BriteDatabase> dbProvider,
      Provider<Gson> gsonProvider,
      Provider<UserPrefs> userPrefsProvider) {
    this.dbProvider = dbProvider;
    this.gsonProvider = gsonProvider;
    this.userPrefsProvider = userPrefsProvider;
  }

  @Override
  public DBListItems get() {
    // Nothing is cached here; each call yields a separate DBListItems.
    return new DBListItems(dbProvider.get(), gsonProvider.get(), userPrefsProvider.get());
  }

  public static DBListItems_Factory create(
      Provider<BriteDatabase> dbProvider,
      Provider<Gson> gsonProvider,
      Provider<UserPrefs> userPrefsProvider) {
    return new DBListItems_Factory(dbProvider, gsonProvider, userPrefsProvider);
  }
}
