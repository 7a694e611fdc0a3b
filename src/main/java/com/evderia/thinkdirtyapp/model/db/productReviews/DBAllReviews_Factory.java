/*
 * Dagger factory for DBAllReviews. It holds providers for the database, Gson and user prefs. Each
 * get() call asks every provider for a value and builds a new DBAllReviews from them. The static
 * create builds the factory from those three providers.
 */
package com.evderia.thinkdirtyapp.model.db.productReviews;

import com.google.gson.Gson;
import com.squareup.sqlbrite3.BriteDatabase;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DBAllReviews_Factory implements Factory<DBAllReviews> {
  private final Provider<BriteDatabase> dbProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  public DBAllReviews_Factory(
      Provider<BriteDatabase> dbProvider,
      Provider<Gson> gsonProvider,
      Provider<UserPrefs> userPrefsProvider) {
    this.dbProvider = dbProvider;
    this.gsonProvider = gsonProvider;
    this.userPrefsProvider = userPrefsProvider;
  }

  @Override
  public DBAllReviews get() {
    return new DBAllReviews(dbProvider.get(), gsonProvider.get(), userPrefsProvider.get());
  }

  public static DBAllReviews_Factory create(
      Provider<BriteDatabase> dbProvider,
      Provider<Gson> gsonProvider,
      Provider<UserPrefs> userPrefsProvider) {
    return new DBAllReviews_Factory(dbProvider, gsonProvider, userPrefsProvider);
  }
}
