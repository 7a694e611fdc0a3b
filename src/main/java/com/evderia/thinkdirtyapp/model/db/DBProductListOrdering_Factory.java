/*
 * Builds DBProductListOrdering instances for Dagger. The factory keeps a provider for each
 * constructor argument, and each get() call pulls a BriteDatabase, Gson and UserPrefs from them
 * and passes all three to the @Inject constructor. get() keeps no instance between calls, so each
 * call creates a new object.
 */
package com.evderia.thinkdirtyapp.model.db;

import com.google.gson.Gson;
import com.squareup.sqlbrite3.BriteDatabase;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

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
    return new DBProductListOrdering(dbProvider.get(), gsonProvider.get(), userPrefsProvider.get());
  }

  /**
   * Static entry point that only stores the providers; they are first queried when get() is
   * called.
   */
  public static DBProductListOrdering_Factory create(Provider<BriteDatabase> dbProvider,
      Provider<Gson> gsonProvider, Provider<UserPrefs> userPrefsProvider) {
    return new DBProductListOrdering_Factory(dbProvider, gsonProvider, userPrefsProvider);
  }
}
