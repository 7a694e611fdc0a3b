/*
 * Supplies DBHomeScreenSections instances to Dagger. Besides the database, Gson and UserPrefs
 * providers, it takes a DBBrands provider, so building a sections object also pulls a brands data
 * object. All four providers are held and are only resolved inside get().
 */
package com.evderia.thinkdirtyapp.model.db.homeSections;

import com.google.gson.Gson;
import com.squareup.sqlbrite3.BriteDatabase;
import com.evderia.thinkdirtyapp.model.db.brand.DBBrands;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DBHomeScreenSections_Factory implements Factory<DBHomeScreenSections> {
  private final Provider<BriteDatabase> dbProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  /**
   * This provider is invoked only in get(). Each built DBHomeScreenSections receives whatever
   * DBBrands this provider returns at that moment.
   */
  private final Provider<DBBrands> dbBrandsProvider;

  public DBHomeScreenSections_Factory(
      Provider<BriteDatabase> dbProvider,
      Provider<Gson> gsonProvider,
      Provider<UserPrefs> userPrefsProvider,
      Provider<DBBrands> dbBrandsProvider) {
    this.dbProvider = dbProvider;
    this.gsonProvider = gsonProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.dbBrandsProvider = dbBrandsProvider;
  }

  @Override
  public DBHomeScreenSections get() {
    // Resolves the four providers in constructor parameter order and returns a new object on each
    // call. If the parameter list of DBHomeScreenSections changes, this call must change with it.
    return new DBHomeScreenSections(
        dbProvider.get(), gsonProvider.get(), userPrefsProvider.get(), dbBrandsProvider.get());
  }

  public static DBHomeScreenSections_Factory create(
      Provider<BriteDatabase> dbProvider,
      Provider<Gson> gsonProvider,
      Provider<UserPrefs> userPrefsProvider,
      Provider<DBBrands> dbBrandsProvider) {
    return new DBHomeScreenSections_Factory(dbProvider, gsonProvider, userPrefsProvider, dbBrandsProvider);
  }
}
