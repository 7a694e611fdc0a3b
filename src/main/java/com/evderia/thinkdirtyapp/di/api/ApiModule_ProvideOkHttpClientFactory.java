/*
 * Adapts ApiModule.provideOkHttpClient to Dagger's Factory interface. get resolves the
 * ApiInterceptor from its provider, calls the module method and rejects a null result with a
 * NullPointerException carrying the given message. The static proxy applies the same check for
 * callers that already hold an interceptor.
 */
package com.evderia.thinkdirtyapp.di.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final ApiModule module;

  /**
   * This provider is queried on every get call, and no value is kept here between calls.
   */
  private final Provider<ApiInterceptor> apiInterceptorProvider;

  public ApiModule_ProvideOkHttpClientFactory(
      ApiModule module, Provider<ApiInterceptor> apiInterceptorProvider) {
    this.module = module;
    this.apiInterceptorProvider = apiInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return Preconditions.checkNotNull(
        module.provideOkHttpClient(apiInterceptorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApiModule_ProvideOkHttpClientFactory create(
      ApiModule module, Provider<ApiInterceptor> apiInterceptorProvider) {
    return new ApiModule_ProvideOkHttpClientFactory(module, apiInterceptorProvider);
  }

  public static OkHttpClient proxyProvideOkHttpClient(
      ApiModule instance, ApiInterceptor apiInterceptor) {
    return Preconditions.checkNotNull(
        instance.provideOkHttpClient(apiInterceptor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
