/*
 * Supplies DBFeatureStatus instances to Dagger. It keeps the database, Gson and UserPrefs
 * providers and defers calling them until an instance is requested through get().
 */
package com.evderia.thinkdirtyapp.model.db.feature_status;

import com.google.gson.Gson;
import com.squareup.sqlbrite3.BriteDatabase;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DBFeatureStatus_Factory implements Factory<DBFeatureStatus> {
  private final Provider<BriteDatabase> dbProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  public DBFeatureStatus_Factory(
      Provider<BriteDatabase> dbProvider,
      Provider<Gson> gsonProvider,
      Provider<UserPrefs> userPrefsProvider) {
    this.dbProvider = dbProvider;
    this.gsonProvider = gsonProvider;
    this.userPrefsProvider = userPrefsProvider;
  }

  @Override
  public DBFeatureStatus get() {
    // Each request pulls one value from every provider and constructs a fresh DBFeatureStatus.
    // Nothing is cached here, so repeated get() calls yield separate objects.
    return new DBFeatureStatus(dbProvider.get(), gsonProvider.get(), userPrefsProvider.get());
  }

  public static DBFeatureStatus_Factory create(
      Provider<BriteDatabase> dbProvider,
      Provider<Gson> gsonProvider,
      Provider<UserPrefs> userPrefsProvider) {
    // Equivalent to calling the constructor: the providers are stored but none of them is invoked.
    return new DBFeatureStatus_Factory(dbProvider, gsonProvider, userPrefsProvider);
  }
}
