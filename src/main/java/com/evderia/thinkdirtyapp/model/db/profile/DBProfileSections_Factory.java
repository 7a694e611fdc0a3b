/*
 * Builds DBProfileSections for dependency injection. It holds providers for the database, Gson and
 * user preferences. Nothing is resolved until get(), which pulls one value from each provider and
 * returns a new DBProfileSections on every call. create() only wraps the constructor.
 */
package com.evderia.thinkdirtyapp.model.db.profile;

import com.google.gson.Gson;
import com.squareup.sqlbrite3.BriteDatabase;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DBProfileSections_Factory implements Factory<DBProfileSections> {
  private final Provider<BriteDatabase> dbProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  public DBProfileSections_Factory(Provider<BriteDatabase> dbProvider,
      Provider<Gson> gsonProvider, Provider<UserPrefs> userPrefsProvider) {
    this.dbProvider = dbProvider;
    this.gsonProvider = gsonProvider;
    this.userPrefsProvider = userPrefsProvider;
  }

  @Override
  public DBProfileSections get() {
    // Providers are queried in argument order: database, Gson, then user preferences.
    return new DBProfileSections(dbProvider.get(), gsonProvider.get(), userPrefsProvider.get());
  }

  public static DBProfileSections_Factory create(Provider<BriteDatabase> dbProvider,
      Provider<Gson> gsonProvider, Provider<UserPrefs> userPrefsProvider) {
    return new DBProfileSections_Factory(dbProvider, gsonProvider, userPrefsProvider);
  }
}
