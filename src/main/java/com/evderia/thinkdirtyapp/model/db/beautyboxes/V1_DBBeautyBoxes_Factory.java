/*
 * Dagger factory for V1_DBBeautyBoxes that takes one value from each of its three providers on
 * every get() call. It passes those values to the constructor, so each call builds a new instance;
 * any @Singleton scoping has to be applied by whatever wraps this factory.
 */
package com.evderia.thinkdirtyapp.model.db.beautyboxes;

import com.google.gson.Gson;
import com.squareup.sqlbrite3.BriteDatabase;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class V1_DBBeautyBoxes_Factory implements Factory<V1_DBBeautyBoxes> {
  private final Provider<BriteDatabase> dbProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  public V1_DBBeautyBoxes_Factory(Provider<BriteDatabase> dbProvider,
      Provider<Gson> gsonProvider, Provider<UserPrefs> userPrefsProvider) {
    this.dbProvider = dbProvider;
    this.gsonProvider = gsonProvider;
    this.userPrefsProvider = userPrefsProvider;
  }

  @Override
  public V1_DBBeautyBoxes get() {
    // The providers are read in constructor order: database, Gson, then preferences.
    return new V1_DBBeautyBoxes(dbProvider.get(), gsonProvider.get(), userPrefsProvider.get());
  }

  /**
   * Static entry point that only wraps the three providers; nothing is built until get() runs.
   */
  public static V1_DBBeautyBoxes_Factory create(Provider<BriteDatabase> dbProvider,
      Provider<Gson> gsonProvider, Provider<UserPrefs> userPrefsProvider) {
    return new V1_DBBeautyBoxes_Factory(dbProvider, gsonProvider, userPrefsProvider);
  }
}
