/*
 * Supplies DBReviews instances to Dagger from three providers kept in final fields. The factory
 * caches no DBReviews, so every get() call resolves the database, Gson and UserPrefs providers
 * again and returns a new object.
 */
package com.evderia.thinkdirtyapp.model.db.productReviews;

import com.google.gson.Gson;
import com.squareup.sqlbrite3.BriteDatabase;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DBReviews_Factory implements Factory<DBReviews> {
  private final Provider<BriteDatabase> dbProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  public DBReviews_Factory(
      Provider<BriteDatabase> dbProvider,
      Provider<Gson> gsonProvider,
      Provider<UserPrefs> userPrefsProvider) {
    this.dbProvider = dbProvider;
    this.gsonProvider = gsonProvider;
    this.userPrefsProvider = userPrefsProvider;
  }

  @Override
  public DBReviews get() {
    return new DBReviews(dbProvider.get(), gsonProvider.get(), userPrefsProvider.get());
  }

  /**
   * Static shortcut for the constructor, taking the same three providers in the same order.
   */
  public static DBReviews_Factory create(
      Provider<BriteDatabase> dbProvider,
      Provider<Gson> gsonProvider,
      Provider<UserPrefs> userPrefsProvider) {
    return new DBReviews_Factory(dbProvider, gsonProvider, userPrefsProvider);
  }
}
