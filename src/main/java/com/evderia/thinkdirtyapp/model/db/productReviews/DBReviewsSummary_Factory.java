/*
 * Provides DBReviewsSummary objects for injection, built from a database, a Gson and UserPrefs
 * reached through stored providers. Resolution waits until get(), which calls each provider once
 * and constructs a separate DBReviewsSummary for each request.
 */
package com.evderia.thinkdirtyapp.model.db.productReviews;

import com.google.gson.Gson;
import com.squareup.sqlbrite3.BriteDatabase;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DBReviewsSummary_Factory implements Factory<DBReviewsSummary> {
  private final Provider<BriteDatabase> dbProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  /**
   * Accepts providers without checking them, so a null provider is only noticed when get() calls
   * it and a NullPointerException is thrown.
   */
  public DBReviewsSummary_Factory(
      Provider<BriteDatabase> dbProvider,
      Provider<Gson> gsonProvider,
      Provider<UserPrefs> userPrefsProvider) {
    this.dbProvider = dbProvider;
    this.gsonProvider = gsonProvider;
    this.userPrefsProvider = userPrefsProvider;
  }

  @Override
  public DBReviewsSummary get() {
    return new DBReviewsSummary(dbProvider.get(), gsonProvider.get(), userPrefsProvider.get());
  }

  public static DBReviewsSummary_Factory create(
      Provider<BriteDatabase> dbProvider,
      Provider<Gson> gsonProvider,
      Provider<UserPrefs> userPrefsProvider) {
    return new DBReviewsSummary_Factory(dbProvider, gsonProvider, userPrefsProvider);
  }
}
