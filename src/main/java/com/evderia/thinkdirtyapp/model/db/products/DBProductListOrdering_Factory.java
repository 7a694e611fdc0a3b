/*
 * Builds a DBProductListOrdering for dependency injection from three providers: a BriteDatabase, a
 * Gson and a UserPrefs. The constructor and create() only store the providers. Each get() call
 * asks every provider for a value and passes the three values to a new DBProductListOrdering, so
 * every call returns a fresh instance.
 */
package com.evderia.thinkdirtyapp.model.db.products;

import com.google.gson.Gson;
import com.squareup.sqlbrite3.BriteDatabase;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DBProductListOrdering_Factory implements Factory<DBProductListOrdering> {
  private final Provider<BriteDatabase> dbProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  public DBProductListOrdering_Factory(Provider<BriteDatabase> dbProvider,
      Provider<Gson> gsonProvider, Provider<UserPrefs> userPrefsProvider) {
    this.dbProvider = dbProvider;
    this.gsonProvider = gsonProvider;
    this.userPrefsProvider = userPrefsProvider;
  }

  @Override
  public DBProductListOrdering get() {
    // Arguments go in the order the DBProductListOrdering constructor takes them: database, Gson,
    // then user preferences.
    return new DBProductListOrdering(dbProvider.get(), gsonProvider.get(), userPrefsProvider.get());
  }

  public static DBProductListOrdering_Factory create(Provider<BriteDatabase> dbProvider,
      Provider<Gson> gsonProvider, Provider<UserPrefs> userPrefsProvider) {
    return new DBProductListOrdering_Factory(dbProvider, gsonProvider, userPrefsProvider);
  }
}
