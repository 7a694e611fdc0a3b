/*
 * Builds DBNotifications instances for Dagger. The factory holds one provider per constructor
 * argument, and each get() call asks all three for a BriteDatabase, Gson and UserPrefs and passes
 * them to the @Inject constructor. get() does no caching of its own, so every call makes a new
 * instance.
 */
package com.evderia.thinkdirtyapp.model.db;

import com.google.gson.Gson;
import com.squareup.sqlbrite3.BriteDatabase;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DBNotifications_Factory implements Factory<DBNotifications> {
  private final Provider<BriteDatabase> dbProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  public DBNotifications_Factory(Provider<BriteDatabase> dbProvider, Provider<Gson> gsonProvider,
      Provider<UserPrefs> userPrefsProvider) {
    this.dbProvider = dbProvider;
    this.gsonProvider = gsonProvider;
    this.userPrefsProvider = userPrefsProvider;
  }

  @Override
  public DBNotifications get() {
    return new DBNotifications(dbProvider.get(), gsonProvider.get(), userPrefsProvider.get());
  }

  /**
   * Static entry point that only wraps the three providers; nothing is fetched from them until
   * get() runs.
   */
  public static DBNotifications_Factory create(Provider<BriteDatabase> dbProvider,
      Provider<Gson> gsonProvider, Provider<UserPrefs> userPrefsProvider) {
    return new DBNotifications_Factory(dbProvider, gsonProvider, userPrefsProvider);
  }
}
