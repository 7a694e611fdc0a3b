/*
 * Supplies DBSectionAssortedItems instances to Dagger from four providers: database, Gson, user
 * prefs and DBBrands. The DBBrands dependency means each built object also depends on how that
 * provider creates or shares brand data. Provider values are fetched only when get() is called.
 */
package com.evderia.thinkdirtyapp.model.db.homeSections.assortedItemsSection;

import com.google.gson.Gson;
import com.squareup.sqlbrite3.BriteDatabase;
import com.evderia.thinkdirtyapp.model.db.brand.DBBrands;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DBSectionAssortedItems_Factory implements Factory<DBSectionAssortedItems> {
  private final Provider<BriteDatabase> dbProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  /**
   * Read only during get(). A DBBrands is requested once for every DBSectionAssortedItems that is
   * built.
   */
  private final Provider<DBBrands> dbBrandsProvider;

  public DBSectionAssortedItems_Factory(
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
  public DBSectionAssortedItems get() {
    // Creates a fresh DBSectionAssortedItems per call, passing the resolved values in the order
    // the constructor expects. No result is kept between calls.
    return new DBSectionAssortedItems(
        dbProvider.get(), gsonProvider.get(), userPrefsProvider.get(), dbBrandsProvider.get());
  }

  public static DBSectionAssortedItems_Factory create(
      Provider<BriteDatabase> dbProvider,
      Provider<Gson> gsonProvider,
      Provider<UserPrefs> userPrefsProvider,
      Provider<DBBrands> dbBrandsProvider) {
    return new DBSectionAssortedItems_Factory(dbProvider, gsonProvider, userPrefsProvider, dbBrandsProvider);
  }
}
