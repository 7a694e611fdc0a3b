/*
 * Builds DBUsers objects for dependency injection from stored database, Gson and user-preference
 * providers. get() resolves all three and returns a new DBUsers on every call. create() is only a
 * static form of the constructor.
 */
package com.evderia.thinkdirtyapp.model.db.user;

import com.google.gson.Gson;
import com.squareup.sqlbrite3.BriteDatabase;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DBUsers_Factory implements Factory<DBUsers> {
  private final Provider<BriteDatabase> dbProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  public DBUsers_Factory(Provider<BriteDatabase> dbProvider, Provider<Gson> gsonProvider,
      Provider<UserPrefs> userPrefsProvider) {
    this.dbProvider = dbProvider;
    this.gsonProvider = gsonProvider;
    this.userPrefsProvider = userPrefsProvider;
  }

  @Override
  public DBUsers get() {
    // No instance is cached here; repeated get() calls each construct another DBUsers.
    return new DBUsers(dbProvider.get(), gsonProvider.get(), userPrefsProvider.get());
  }

  public static DBUsers_Factory create(Provider<BriteDatabase> dbProvider,
      Provider<Gson> gsonProvider, Provider<UserPrefs> userPrefsProvider) {
    return new DBUsers_Factory(dbProvider, gsonProvider, userPrefsProvider);
  }
}
