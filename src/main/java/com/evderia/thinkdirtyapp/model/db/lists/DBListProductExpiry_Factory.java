/*
 * Hands out DBListProductExpiry instances to Dagger, wiring each one with a BriteDatabase, a Gson
 * and a UserPrefs. The three providers are fixed at construction. get() is the only place they are
 * read, and it reads each one once per call.
 */
package com.evderia.thinkdirtyapp.model.db.lists;

import com.google.gson.Gson;
import com.squareup.sqlbrite3.BriteDatabase;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DBListProductExpiry_Factory implements Factory<DBListProductExpiry> {
  private final Provider<BriteDatabase> dbProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  public DBListProductExpiry_Factory(
      Provider<BriteDatabase> dbProvider,
      Provider<Gson> gsonProvider,
      Provider<UserPrefs> userPrefsProvider) {
    this.dbProvider = dbProvider;
    this.gsonProvider = gsonProvider;
    this.userPrefsProvider = userPrefsProvider;
  }

  @Override
  public DBListProductExpiry get() {
    return new DBListProductExpiry(dbProvider.get(), gsonProvider.get(), userPrefsProvider.get());
  }

  /**
   * Equivalent to calling the public constructor; it adds no caching or validation, so every call
   * returns a new factory.
   */
  public static DBListProductExpiry_Factory create(
      Provider<BriteDatabase> dbProvider,
      Provider<Gson> gsonProvider,
      Provider<UserPrefs> userPrefsProvider) {
    return new DBListProductExpiry_Factory(dbProvider, gsonProvider, userPrefsProvider);
  }
}
