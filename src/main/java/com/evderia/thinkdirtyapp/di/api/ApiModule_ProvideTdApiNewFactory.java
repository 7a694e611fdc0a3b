/*
 * Bridges ApiModule.provideTdApiNew into Dagger. get obtains a Retrofit from its provider and asks
 * the module for the TDApi implementation. It fails with a NullPointerException if the module
 * returns null, and the static proxy does the same for a Retrofit passed in directly.
 */
package com.evderia.thinkdirtyapp.di.api;

import com.evderia.thinkdirtyapp.api.TDApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideTdApiNewFactory implements Factory<TDApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideTdApiNewFactory(
      ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TDApi get() {
    // The TDApi inherits the base URL, converters and interceptor of whichever Retrofit the
    // provider hands back.
    return Preconditions.checkNotNull(
        module.provideTdApiNew(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApiModule_ProvideTdApiNewFactory create(
      ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideTdApiNewFactory(module, retrofitProvider);
  }

  public static TDApi proxyProvideTdApiNew(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.provideTdApiNew(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
