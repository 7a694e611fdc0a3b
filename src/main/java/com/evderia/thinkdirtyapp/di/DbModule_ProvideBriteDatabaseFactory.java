/*
 * Supplies a BriteDatabase by combining two other bindings. get resolves a SqlBrite and a
 * SupportSQLiteOpenHelper from their providers and passes both to DbModule.provideBriteDatabase.
 * Both providers are read on every get before the module method runs. A null result throws a
 * NullPointerException with a fixed message. create wires the module and both providers, and the
 * static proxy takes ready-made instances.
 */
package com.evderia.thinkdirtyapp.di;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.squareup.sqlbrite3.BriteDatabase;
import com.squareup.sqlbrite3.SqlBrite;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DbModule_ProvideBriteDatabaseFactory implements Factory<BriteDatabase> {
  private final DbModule module;

  private final Provider<SqlBrite> sqlBriteProvider;

  private final Provider<SupportSQLiteOpenHelper> sqLiteOpenHelperProvider;

  public DbModule_ProvideBriteDatabaseFactory(DbModule module, Provider<SqlBrite> sqlBriteProvider,
      Provider<SupportSQLiteOpenHelper> sqLiteOpenHelperProvider) {
    this.module = module;
    this.sqlBriteProvider = sqlBriteProvider;
    this.sqLiteOpenHelperProvider = sqLiteOpenHelperProvider;
  }

  @Override
  public BriteDatabase get() {
    // Java evaluates arguments left to right, so the SqlBrite is resolved before the open helper;
    // if either provider throws, the module method is not called.
    return Preconditions.checkNotNull(
        module.provideBriteDatabase(sqlBriteProvider.get(), sqLiteOpenHelperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DbModule_ProvideBriteDatabaseFactory create(DbModule module,
      Provider<SqlBrite> sqlBriteProvider,
      Provider<SupportSQLiteOpenHelper> sqLiteOpenHelperProvider) {
    return new DbModule_ProvideBriteDatabaseFactory(module, sqlBriteProvider, sqLiteOpenHelperProvider);
  }

  public static BriteDatabase proxyProvideBriteDatabase(DbModule instance, SqlBrite sqlBrite,
      SupportSQLiteOpenHelper sqLiteOpenHelper) {
    return Preconditions.checkNotNull(
        instance.provideBriteDatabase(sqlBrite, sqLiteOpenHelper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
