/*
 * Dagger factory that builds an MLApi. On each get it pulls an OkHttpClient and a Gson from their
 * Providers and passes them to ApiModule.provideMLApi. Nothing is cached here, so every get
 * fetches both dependencies again and calls the module method once more.
 */
package com.evderia.thinkdirtyapp.di.api;

import com.google.gson.Gson;
import com.evderia.thinkdirtyapp.api.MLApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiModule_ProvideMLApiFactory implements Factory<MLApi> {
  private final ApiModule module;

  /**
   * Held as a Provider rather than an instance, so the client is resolved at get time, not when
   * the factory is built.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  public ApiModule_ProvideMLApiFactory(ApiModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public MLApi get() {
    // Both providers are queried before the module method runs: the client first, then Gson.
    return proxyProvideMLApi(module, okHttpClientProvider.get(), gsonProvider.get());
  }

  public static ApiModule_ProvideMLApiFactory create(ApiModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    return new ApiModule_ProvideMLApiFactory(module, okHttpClientProvider, gsonProvider);
  }

  public static MLApi proxyProvideMLApi(ApiModule instance, OkHttpClient okHttpClient,
      Gson gson) {
    // Rejects a null result from provideMLApi with a NullPointerException carrying the message
    // below.
    return Preconditions.checkNotNull(instance.provideMLApi(okHttpClient, gson),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
