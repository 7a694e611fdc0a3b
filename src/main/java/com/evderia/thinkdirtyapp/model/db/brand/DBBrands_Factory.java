/*
 * Supplies DBBrands instances to Dagger from three providers: BriteDatabase, Gson and UserPrefs.
 * The providers are stored untouched and read only inside get().
 */
package com.evderia.thinkdirtyapp.model.db.brand;

import com.google.gson.Gson;
import com.squareup.sqlbrite3.BriteDatabase;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DBBrands_Factory implements Factory<DBBrands> {
  private final Provider<BriteDatabase> dbProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  public DBBrands_Factory(
      Provider<BriteDatabase> dbProvider,
      Provider<Gson> gsonProvider,
      Provider<UserPrefs> userPrefsProvider) {
    this.dbProvider = dbProvider;
    this.gsonProvider = gsonProvider;
    this.userPrefsProvider = userPrefsProvider;
  }

  @Override
  public DBBrands get() {
    // A new DBBrands is constructed on every call. The arguments follow the constructor's order:
    // database, then Gson, then prefs. Any reuse of the same object comes only from the injected
    // providers.
    return new DBBrands(dbProvider.get(), gsonProvider.get(), userPrefsProvider.get());
  }

  public static DBBrands_Factory create(
      Provider<BriteDatabase> dbProvider,
      Provider<Gson> gsonProvider,
      Provider<UserPrefs> userPrefsProvider) {
    return new DBBrands_Factory(dbProvider, gsonProvider, userPrefsProvider);
  }
}
