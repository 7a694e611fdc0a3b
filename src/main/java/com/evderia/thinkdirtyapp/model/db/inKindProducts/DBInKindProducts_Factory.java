/*
 * Supplies DBInKindProducts instances to Dagger. It stores providers for the database, Gson and
 * UserPrefs and defers all resolution until get() asks for an object.
 */
package com.evderia.thinkdirtyapp.model.db.inKindProducts;

import com.google.gson.Gson;
import com.squareup.sqlbrite3.BriteDatabase;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DBInKindProducts_Factory implements Factory<DBInKindProducts> {
  private final Provider<BriteDatabase> dbProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  public DBInKindProducts_Factory(
      Provider<BriteDatabase> dbProvider,
      Provider<Gson> gsonProvider,
      Provider<UserPrefs> userPrefsProvider) {
    this.dbProvider = dbProvider;
    this.gsonProvider = gsonProvider;
    this.userPrefsProvider = userPrefsProvider;
  }

  @Override
  public DBInKindProducts get() {
    // Constructs a new DBInKindProducts on each call from freshly resolved provider values, passed
    // in constructor order. Reuse of the underlying database or prefs depends on the providers.
    return new DBInKindProducts(dbProvider.get(), gsonProvider.get(), userPrefsProvider.get());
  }

  public static DBInKindProducts_Factory create(
      Provider<BriteDatabase> dbProvider,
      Provider<Gson> gsonProvider,
      Provider<UserPrefs> userPrefsProvider) {
    return new DBInKindProducts_Factory(dbProvider, gsonProvider, userPrefsProvider);
  }
}
