/*
 * Builds DBScanUpc objects for dependency injection. It stores providers for a BriteDatabase, a
 * Gson and a UserPrefs, and get() builds a new DBScanUpc from one value of each per call. create()
 * only forwards to the constructor.
 */
package com.evderia.thinkdirtyapp.model.db.scans;

import com.google.gson.Gson;
import com.squareup.sqlbrite3.BriteDatabase;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DBScanUpc_Factory implements Factory<DBScanUpc> {
  private final Provider<BriteDatabase> dbProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  public DBScanUpc_Factory(Provider<BriteDatabase> dbProvider, Provider<Gson> gsonProvider,
      Provider<UserPrefs> userPrefsProvider) {
    this.dbProvider = dbProvider;
    this.gsonProvider = gsonProvider;
    this.userPrefsProvider = userPrefsProvider;
  }

  @Override
  public DBScanUpc get() {
    // Each call creates a new DBScanUpc; any sharing depends on what the providers return.
    return new DBScanUpc(dbProvider.get(), gsonProvider.get(), userPrefsProvider.get());
  }

  public static DBScanUpc_Factory create(Provider<BriteDatabase> dbProvider,
      Provider<Gson> gsonProvider, Provider<UserPrefs> userPrefsProvider) {
    return new DBScanUpc_Factory(dbProvider, gsonProvider, userPrefsProvider);
  }
}
