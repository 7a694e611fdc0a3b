/*
 * Dagger factory for V4_DBBeautyBoxProducts that pulls the database, Gson and preferences from
 * their providers each time get() is called. It hands them to the constructor in that order and
 * returns a new instance on every call. The static create method only bundles the providers.
 */
package com.evderia.thinkdirtyapp.model.db.beautyboxes;

import com.google.gson.Gson;
import com.squareup.sqlbrite3.BriteDatabase;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class V4_DBBeautyBoxProducts_Factory implements Factory<V4_DBBeautyBoxProducts> {
  private final Provider<BriteDatabase> dbProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  public V4_DBBeautyBoxProducts_Factory(Provider<BriteDatabase> dbProvider,
      Provider<Gson> gsonProvider, Provider<UserPrefs> userPrefsProvider) {
    this.dbProvider = dbProvider;
    this.gsonProvider = gsonProvider;
    this.userPrefsProvider = userPrefsProvider;
  }

  @Override
  public V4_DBBeautyBoxProducts get() {
    // Each call builds a fresh object; scoping to one shared instance is not done here.
    return new V4_DBBeautyBoxProducts(dbProvider.get(), gsonProvider.get(), userPrefsProvider.get());
  }

  public static V4_DBBeautyBoxProducts_Factory create(Provider<BriteDatabase> dbProvider,
      Provider<Gson> gsonProvider, Provider<UserPrefs> userPrefsProvider) {
    // Stores the providers only; none of them is read until get() runs.
    return new V4_DBBeautyBoxProducts_Factory(dbProvider, gsonProvider, userPrefsProvider);
  }
}
