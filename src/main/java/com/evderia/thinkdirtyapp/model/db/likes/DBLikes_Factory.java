/*
 * Dagger factory that builds DBLikes from three providers: the database, the Gson instance and the
 * user preferences. The providers are stored at construction and are read only inside get(), so
 * their values are fetched anew at each call. The static create method does the same work as the
 * public constructor.
 */
package com.evderia.thinkdirtyapp.model.db.likes;

import com.google.gson.Gson;
import com.squareup.sqlbrite3.BriteDatabase;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DBLikes_Factory implements Factory<DBLikes> {
  private final Provider<BriteDatabase> dbProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  public DBLikes_Factory(
      Provider<BriteDatabase> dbProvider,
      Provider<Gson> gsonProvider,
      Provider<UserPrefs> userPrefsProvider) {
    this.dbProvider = dbProvider;
    this.gsonProvider = gsonProvider;
    this.userPrefsProvider = userPrefsProvider;
  }

  @Override
  public DBLikes get() {
    // Creates a new DBLikes on every call and caches nothing itself.
    return new DBLikes(dbProvider.get(), gsonProvider.get(), userPrefsProvider.get());
  }

  public static DBLikes_Factory create(
      Provider<BriteDatabase> dbProvider,
      Provider<Gson> gsonProvider,
      Provider<UserPrefs> userPrefsProvider) {
    return new DBLikes_Factory(dbProvider, gsonProvider, userPrefsProvider);
  }
}
