/*
 * Supplies the SupportSQLiteOpenHelper by resolving the application context from
 * appContextProvider and passing it to DbModule.provideSQLiteOpenHelper. This is the type that
 * DbModule_ProvideBriteDatabaseFactory takes as its second input. A null result throws a
 * NullPointerException with a fixed message. create pairs a module with its provider, and the
 * static proxy makes the same checked call with a context passed in.
 */
package com.evderia.thinkdirtyapp.di;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DbModule_ProvideSQLiteOpenHelperFactory
    implements Factory<SupportSQLiteOpenHelper> {
  private final DbModule module;

  private final Provider<Context> appContextProvider;

  public DbModule_ProvideSQLiteOpenHelperFactory(DbModule module,
      Provider<Context> appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public SupportSQLiteOpenHelper get() {
    return Preconditions.checkNotNull(
        module.provideSQLiteOpenHelper(appContextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DbModule_ProvideSQLiteOpenHelperFactory create(DbModule module,
      Provider<Context> appContextProvider) {
    return new DbModule_ProvideSQLiteOpenHelperFactory(module, appContextProvider);
  }

  public static SupportSQLiteOpenHelper proxyProvideSQLiteOpenHelper(DbModule instance,
      Context appContext) {
    return Preconditions.checkNotNull(
        instance.provideSQLiteOpenHelper(appContext),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
