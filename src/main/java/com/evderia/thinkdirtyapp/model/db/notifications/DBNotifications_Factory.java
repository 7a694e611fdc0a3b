/*
 * Builds DBNotifications instances for injection, pairing each with the values of a BriteDatabase,
 * a Gson and a UserPrefs provider. The fields are final and set once, so a factory keeps serving
 * from the same three providers for its whole life.
 */
package com.evderia.thinkdirtyapp.model.db.notifications;

import com.google.gson.Gson;
import com.squareup.sqlbrite3.BriteDatabase;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DBNotifications_Factory implements Factory<DBNotifications> {
  private final Provider<BriteDatabase> dbProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  public DBNotifications_Factory(
      Provider<BriteDatabase> dbProvider,
      Provider<Gson> gsonProvider,
      Provider<UserPrefs> userPrefsProvider) {
    this.dbProvider = dbProvider;
    this.gsonProvider = gsonProvider;
    this.userPrefsProvider = userPrefsProvider;
  }

  @Override
  public DBNotifications get() {
    // Resolves the providers again on every call; whether the same database or Gson object comes
    // back is up to each provider.
    return new DBNotifications(dbProvider.get(), gsonProvider.get(), userPrefsProvider.get());
  }

  public static DBNotifications_Factory create(
      Provider<BriteDatabase> dbProvider,
      Provider<Gson> gsonProvider,
      Provider<UserPrefs> userPrefsProvider) {
    return new DBNotifications_Factory(dbProvider, gsonProvider, userPrefsProvider);
  }
}
