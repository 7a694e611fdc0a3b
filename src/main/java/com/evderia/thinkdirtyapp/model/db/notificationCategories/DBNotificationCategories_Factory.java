/*
 * Supplies DBNotificationCategories objects to Dagger by resolving three stored providers at
 * request time. The constructor and create only keep references, so building the factory is cheap.
 * Each get() call resolves the database, Gson and UserPrefs providers before it constructs a new
 * instance.
 */
package com.evderia.thinkdirtyapp.model.db.notificationCategories;

import com.google.gson.Gson;
import com.squareup.sqlbrite3.BriteDatabase;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DBNotificationCategories_Factory implements Factory<DBNotificationCategories> {
  private final Provider<BriteDatabase> dbProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  public DBNotificationCategories_Factory(
      Provider<BriteDatabase> dbProvider,
      Provider<Gson> gsonProvider,
      Provider<UserPrefs> userPrefsProvider) {
    this.dbProvider = dbProvider;
    this.gsonProvider = gsonProvider;
    this.userPrefsProvider = userPrefsProvider;
  }

  @Override
  public DBNotificationCategories get() {
    // If any provider's get() throws, the exception propagates and no DBNotificationCategories is
    // created.
    return new DBNotificationCategories(
        dbProvider.get(), gsonProvider.get(), userPrefsProvider.get());
  }

  public static DBNotificationCategories_Factory create(
      Provider<BriteDatabase> dbProvider,
      Provider<Gson> gsonProvider,
      Provider<UserPrefs> userPrefsProvider) {
    return new DBNotificationCategories_Factory(dbProvider, gsonProvider, userPrefsProvider);
  }
}
