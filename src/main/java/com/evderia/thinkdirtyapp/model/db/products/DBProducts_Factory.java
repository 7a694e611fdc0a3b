/*
 * Builds DBProducts instances for dependency injection from four stored providers: database, Gson,
 * user preferences and DBBrands. create() is a static shortcut for the constructor, and neither
 * resolves anything. Each get() pulls one value from every provider and returns a new DBProducts,
 * so DBBrands is resolved at that moment rather than when the factory is built.
 */
package com.evderia.thinkdirtyapp.model.db.products;

import com.google.gson.Gson;
import com.squareup.sqlbrite3.BriteDatabase;
import com.evderia.thinkdirtyapp.model.db.brand.DBBrands;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DBProducts_Factory implements Factory<DBProducts> {
  private final Provider<BriteDatabase> dbProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  private final Provider<DBBrands> dbBrandsProvider;

  public DBProducts_Factory(Provider<BriteDatabase> dbProvider, Provider<Gson> gsonProvider,
      Provider<UserPrefs> userPrefsProvider, Provider<DBBrands> dbBrandsProvider) {
    this.dbProvider = dbProvider;
    this.gsonProvider = gsonProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.dbBrandsProvider = dbBrandsProvider;
  }

  @Override
  public DBProducts get() {
    // This is the only factory here that also supplies a DBBrands, fourth in the argument list,
    // after the three shared dependencies.
    return new DBProducts(dbProvider.get(), gsonProvider.get(), userPrefsProvider.get(), dbBrandsProvider.get());
  }

  public static DBProducts_Factory create(Provider<BriteDatabase> dbProvider,
      Provider<Gson> gsonProvider, Provider<UserPrefs> userPrefsProvider,
      Provider<DBBrands> dbBrandsProvider) {
    return new DBProducts_Factory(dbProvider, gsonProvider, userPrefsProvider, dbBrandsProvider);
  }
}
