/*
 * Builds DBUserAttributes objects for dependency injection. It keeps providers for the database,
 * Gson and user preferences, and resolves them only when get() runs. Each get() returns a new
 * DBUserAttributes. create() only forwards to the constructor.
 */
package com.evderia.thinkdirtyapp.model.db.user;

import com.google.gson.Gson;
import com.squareup.sqlbrite3.BriteDatabase;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DBUserAttributes_Factory implements Factory<DBUserAttributes> {
  private final Provider<BriteDatabase> dbProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  public DBUserAttributes_Factory(Provider<BriteDatabase> dbProvider, Provider<Gson> gsonProvider,
      Provider<UserPrefs> userPrefsProvider) {
    this.dbProvider = dbProvider;
    this.gsonProvider = gsonProvider;
    this.userPrefsProvider = userPrefsProvider;
  }

  @Override
  public DBUserAttributes get() {
    // Argument order matches the DBUserAttributes constructor: database, Gson, then user
    // preferences.
    return new DBUserAttributes(dbProvider.get(), gsonProvider.get(), userPrefsProvider.get());
  }

  public static DBUserAttributes_Factory create(Provider<BriteDatabase> dbProvider,
      Provider<Gson> gsonProvider, Provider<UserPrefs> userPrefsProvider) {
    return new DBUserAttributes_Factory(dbProvider, gsonProvider, userPrefsProvider);
  }
}
