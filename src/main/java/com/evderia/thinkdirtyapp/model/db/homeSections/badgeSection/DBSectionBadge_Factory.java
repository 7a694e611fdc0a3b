/*
 * Supplies DBSectionBadge instances to Dagger. It holds providers for the database, Gson and
 * UserPrefs, and calls them only when get() is invoked, never at construction.
 */
package com.evderia.thinkdirtyapp.model.db.homeSections.badgeSection;

import com.google.gson.Gson;
import com.squareup.sqlbrite3.BriteDatabase;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DBSectionBadge_Factory implements Factory<DBSectionBadge> {
  private final Provider<BriteDatabase> dbProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  public DBSectionBadge_Factory(
      Provider<BriteDatabase> dbProvider,
      Provider<Gson> gsonProvider,
      Provider<UserPrefs> userPrefsProvider) {
    this.dbProvider = dbProvider;
    this.gsonProvider = gsonProvider;
    this.userPrefsProvider = userPrefsProvider;
  }

  @Override
  public DBSectionBadge get() {
    // Every call resolves the three providers and constructs a new DBSectionBadge. Whether the
    // database or prefs objects are shared across calls depends entirely on the providers passed
    // in.
    return new DBSectionBadge(dbProvider.get(), gsonProvider.get(), userPrefsProvider.get());
  }

  public static DBSectionBadge_Factory create(
      Provider<BriteDatabase> dbProvider,
      Provider<Gson> gsonProvider,
      Provider<UserPrefs> userPrefsProvider) {
    return new DBSectionBadge_Factory(dbProvider, gsonProvider, userPrefsProvider);
  }
}
