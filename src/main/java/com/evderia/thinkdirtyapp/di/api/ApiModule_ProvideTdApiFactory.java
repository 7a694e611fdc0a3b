/*
 * Supplies TDApi instances to the dependency graph. get pulls a Retrofit from the provider and
 * passes it to the module's provideTdApiNew. proxyProvideTdApi rejects a null result. create and
 * the constructor only store the module and the provider.
 */
package com.evderia.thinkdirtyapp.di.api;

import com.evderia.thinkdirtyapp.api.TDApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideTdApiFactory implements Factory<TDApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideTdApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TDApi get() {
    // Each call asks the provider for a Retrofit and calls the module again, and no result is
    // cached here.
    return proxyProvideTdApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideTdApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideTdApiFactory(module, retrofitProvider);
  }

  /**
   * Static, so a TDApi can be built from a module and a Retrofit without creating a factory.
   */
  public static TDApi proxyProvideTdApi(ApiModule instance, Retrofit retrofit) {
    // A null from provideTdApiNew throws NullPointerException instead of being injected.
    return Preconditions.checkNotNull(instance.provideTdApiNew(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
