/*
 * Dagger factory for V4_DBProductCategories: get() asks the three providers for a BriteDatabase,
 * Gson and UserPrefs and passes them to the constructor, so the factory itself builds a new
 * instance on each call. create is a static shortcut that wraps the same providers.
 */
package com.evderia.thinkdirtyapp.model.db.productCategories;

import com.google.gson.Gson;
import com.squareup.sqlbrite3.BriteDatabase;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class V4_DBProductCategories_Factory implements Factory<V4_DBProductCategories> {
  private final Provider<BriteDatabase> dbProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  public V4_DBProductCategories_Factory(
      Provider<BriteDatabase> dbProvider,
      Provider<Gson> gsonProvider,
      Provider<UserPrefs> userPrefsProvider) {
    this.dbProvider = dbProvider;
    this.gsonProvider = gsonProvider;
    this.userPrefsProvider = userPrefsProvider;
  }

  @Override
  public V4_DBProductCategories get() {
    // Providers are queried in constructor-argument order on every call, and nothing is cached in
    // this factory.
    return new V4_DBProductCategories(dbProvider.get(), gsonProvider.get(), userPrefsProvider.get());
  }

  public static V4_DBProductCategories_Factory create(
      Provider<BriteDatabase> dbProvider,
      Provider<Gson> gsonProvider,
      Provider<UserPrefs> userPrefsProvider) {
    return new V4_DBProductCategories_Factory(dbProvider, gsonProvider, userPrefsProvider);
  }
}
