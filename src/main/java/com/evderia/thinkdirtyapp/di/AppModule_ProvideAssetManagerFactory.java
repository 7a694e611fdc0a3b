/*
 * Supplies the AssetManager binding by taking a Context from contextProvider and calling
 * AppModule.provideAssetManager, which returns that context's assets. A null result throws a
 * NullPointerException with a fixed message. create wraps a module and a provider, and the static
 * proxy method makes the same checked call with a module and context passed in directly.
 */
package com.evderia.thinkdirtyapp.di;

import android.content.Context;
import android.content.res.AssetManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAssetManagerFactory implements Factory<AssetManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideAssetManagerFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AssetManager get() {
    return Preconditions.checkNotNull(
        module.provideAssetManager(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideAssetManagerFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideAssetManagerFactory(module, contextProvider);
  }

  public static AssetManager proxyProvideAssetManager(AppModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.provideAssetManager(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
