/*
 * Dagger factory that supplies a Context by calling provideAppContext on the AppModule it holds,
 * once per get, caching nothing itself. A null from the module is turned into a
 * NullPointerException, because the provider method is not marked nullable.
 */
package com.evderia.thinkdirtyapp.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideAppContextFactory implements Factory<Context> {
  private final AppModule module;

  public AppModule_ProvideAppContextFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return proxyProvideAppContext(module);
  }

  public static AppModule_ProvideAppContextFactory create(AppModule module) {
    return new AppModule_ProvideAppContextFactory(module);
  }

  /**
   * Static, so the module method can be invoked with its null check without a factory instance.
   */
  public static Context proxyProvideAppContext(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.provideAppContext(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
