/*
 * Supplies SqlBrite from DbModule.provideSqlBrite, which takes no inputs, so the factory holds
 * only the module. A null result throws a NullPointerException with a fixed message, and create
 * and the static proxy wrap the same call.
 */
package com.evderia.thinkdirtyapp.di;

import com.squareup.sqlbrite3.SqlBrite;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DbModule_ProvideSqlBriteFactory implements Factory<SqlBrite> {
  private final DbModule module;

  public DbModule_ProvideSqlBriteFactory(DbModule module) {
    this.module = module;
  }

  @Override
  public SqlBrite get() {
    return Preconditions.checkNotNull(
        module.provideSqlBrite(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DbModule_ProvideSqlBriteFactory create(DbModule module) {
    return new DbModule_ProvideSqlBriteFactory(module);
  }

  public static SqlBrite proxyProvideSqlBrite(DbModule instance) {
    return Preconditions.checkNotNull(
        instance.provideSqlBrite(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
