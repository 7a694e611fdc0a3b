/*
 * Creates DBProductCategories objects for the Dagger graph, drawing a BriteDatabase, a Gson and a
 * UserPrefs from providers held in final fields. create and the constructor only store those
 * providers. get() is where they are read and a new object is assembled.
 */
package com.evderia.thinkdirtyapp.model.db.productCategories;

import com.google.gson.Gson;
import com.squareup.sqlbrite3.BriteDatabase;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DBProductCategories_Factory implements Factory<DBProductCategories> {
  private final Provider<BriteDatabase> dbProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  public DBProductCategories_Factory(
      Provider<BriteDatabase> dbProvider,
      Provider<Gson> gsonProvider,
      Provider<UserPrefs> userPrefsProvider) {
    this.dbProvider = dbProvider;
    this.gsonProvider = gsonProvider;
    this.userPrefsProvider = userPrefsProvider;
  }

  @Override
  public DBProductCategories get() {
    // Arguments are evaluated left to right, so dbProvider is called first, then gsonProvider,
    // then userPrefsProvider, in the constructor's parameter order.
    return new DBProductCategories(dbProvider.get(), gsonProvider.get(), userPrefsProvider.get());
  }

  public static DBProductCategories_Factory create(
      Provider<BriteDatabase> dbProvider,
      Provider<Gson> gsonProvider,
      Provider<UserPrefs> userPrefsProvider) {
    return new DBProductCategories_Factory(dbProvider, gsonProvider, userPrefsProvider);
  }
}
