/*
 * Creates DBLists objects for the dependency graph from a database, a Gson instance and UserPrefs,
 * each obtained through a Provider. Storing the providers defers their resolution to get(), which
 * builds a new DBLists on every call.
 */
package com.evderia.thinkdirtyapp.model.db.lists;

import com.google.gson.Gson;
import com.squareup.sqlbrite3.BriteDatabase;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DBLists_Factory implements Factory<DBLists> {
  private final Provider<BriteDatabase> dbProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  public DBLists_Factory(
      Provider<BriteDatabase> dbProvider,
      Provider<Gson> gsonProvider,
      Provider<UserPrefs> userPrefsProvider) {
    this.dbProvider = dbProvider;
    this.gsonProvider = gsonProvider;
    this.userPrefsProvider = userPrefsProvider;
  }

  @Override
  public DBLists get() {
    // The argument order must match the DBLists constructor signature: database, then Gson, then
    // UserPrefs.
    return new DBLists(dbProvider.get(), gsonProvider.get(), userPrefsProvider.get());
  }

  public static DBLists_Factory create(
      Provider<BriteDatabase> dbProvider,
      Provider<Gson> gsonProvider,
      Provider<UserPrefs> userPrefsProvider) {
    return new DBLists_Factory(dbProvider, gsonProvider, userPrefsProvider);
  }
}
