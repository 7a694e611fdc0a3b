/*
 * Supplies DBDevice instances to Dagger using providers for the database, Gson and UserPrefs.
 * Those providers are resolved only when get() runs.
 */
package com.evderia.thinkdirtyapp.model.db.iap;

import com.google.gson.Gson;
import com.squareup.sqlbrite3.BriteDatabase;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DBDevice_Factory implements Factory<DBDevice> {
  private final Provider<BriteDatabase> dbProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  public DBDevice_Factory(
      Provider<BriteDatabase> dbProvider,
      Provider<Gson> gsonProvider,
      Provider<UserPrefs> userPrefsProvider) {
    this.dbProvider = dbProvider;
    this.gsonProvider = gsonProvider;
    this.userPrefsProvider = userPrefsProvider;
  }

  @Override
  public DBDevice get() {
    // Each call draws one value from every provider and returns a newly constructed DBDevice.
    // Nothing here caches the result, so separate calls give separate objects.
    return new DBDevice(dbProvider.get(), gsonProvider.get(), userPrefsProvider.get());
  }

  public static DBDevice_Factory create(
      Provider<BriteDatabase> dbProvider,
      Provider<Gson> gsonProvider,
      Provider<UserPrefs> userPrefsProvider) {
    return new DBDevice_Factory(dbProvider, gsonProvider, userPrefsProvider);
  }
}
