/*
 * Supplies DBBadges instances to Dagger. It holds providers for the database, Gson and user prefs,
 * and asks each of them for a value only when get() runs, so creating this factory resolves
 * nothing.
 */
package com.evderia.thinkdirtyapp.model.db.badges;

import com.google.gson.Gson;
import com.squareup.sqlbrite3.BriteDatabase;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DBBadges_Factory implements Factory<DBBadges> {
  private final Provider<BriteDatabase> dbProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  public DBBadges_Factory(
      Provider<BriteDatabase> dbProvider,
      Provider<Gson> gsonProvider,
      Provider<UserPrefs> userPrefsProvider) {
    this.dbProvider = dbProvider;
    this.gsonProvider = gsonProvider;
    this.userPrefsProvider = userPrefsProvider;
  }

  @Override
  public DBBadges get() {
    // Every call resolves all three providers again and builds a new DBBadges. This factory keeps
    // no instance, so any sharing depends on what the providers return.
    return new DBBadges(dbProvider.get(), gsonProvider.get(), userPrefsProvider.get());
  }

  public static DBBadges_Factory create(
      Provider<BriteDatabase> dbProvider,
      Provider<Gson> gsonProvider,
      Provider<UserPrefs> userPrefsProvider) {
    return new DBBadges_Factory(dbProvider, gsonProvider, userPrefsProvider);
  }
}
