/*
 * Dagger factory for DBPremiumFeatures: get() asks the three providers for a BriteDatabase, Gson
 * and UserPrefs and passes them to the constructor, so each call yields a new instance. create is
 * a static shortcut that wraps the same providers in a new factory.
 */
package com.evderia.thinkdirtyapp.model.db.premiumFeatures;

import com.google.gson.Gson;
import com.squareup.sqlbrite3.BriteDatabase;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DBPremiumFeatures_Factory implements Factory<DBPremiumFeatures> {
  private final Provider<BriteDatabase> dbProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  public DBPremiumFeatures_Factory(
      Provider<BriteDatabase> dbProvider,
      Provider<Gson> gsonProvider,
      Provider<UserPrefs> userPrefsProvider) {
    this.dbProvider = dbProvider;
    this.gsonProvider = gsonProvider;
    this.userPrefsProvider = userPrefsProvider;
  }

  @Override
  public DBPremiumFeatures get() {
    // Providers are queried in constructor-argument order on each call; this factory keeps no
    // instance between calls.
    return new DBPremiumFeatures(dbProvider.get(), gsonProvider.get(), userPrefsProvider.get());
  }

  public static DBPremiumFeatures_Factory create(
      Provider<BriteDatabase> dbProvider,
      Provider<Gson> gsonProvider,
      Provider<UserPrefs> userPrefsProvider) {
    return new DBPremiumFeatures_Factory(dbProvider, gsonProvider, userPrefsProvider);
  }
}
