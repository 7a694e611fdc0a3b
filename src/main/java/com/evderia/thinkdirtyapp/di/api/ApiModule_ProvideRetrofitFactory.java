/*
 * Wraps ApiModule.provideRetrofit for Dagger. Each get call pulls the OkHttpClient, Gson and
 * TdPrefs from their providers in that order and passes them to the module. A null result from the
 * module is rejected with a NullPointerException carrying a fixed message. Because the module
 * reads the base URL from TdPrefs, each call reflects the preferences at that moment.
 */
package com.evderia.thinkdirtyapp.di.api;

import com.google.gson.Gson;
import com.evderia.thinkdirtyapp.util.prefs.TdPrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ApiModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final ApiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<TdPrefs> tdPrefsProvider;

  public ApiModule_ProvideRetrofitFactory(
      ApiModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider,
      Provider<TdPrefs> tdPrefsProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
    this.tdPrefsProvider = tdPrefsProvider;
  }

  @Override
  public Retrofit get() {
    // The module builds a new Retrofit on every call, so get returns a new instance each time; any
    // single-instance behaviour must come from the caller.
    return Preconditions.checkNotNull(
        module.provideRetrofit(
            okHttpClientProvider.get(), gsonProvider.get(), tdPrefsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApiModule_ProvideRetrofitFactory create(
      ApiModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider,
      Provider<TdPrefs> tdPrefsProvider) {
    return new ApiModule_ProvideRetrofitFactory(
        module, okHttpClientProvider, gsonProvider, tdPrefsProvider);
  }

  /**
   * Static variant for callers that already hold all three dependencies, with the same null check.
   */
  public static Retrofit proxyProvideRetrofit(
      ApiModule instance, OkHttpClient okHttpClient, Gson gson, TdPrefs tdPrefs) {
    return Preconditions.checkNotNull(
        instance.provideRetrofit(okHttpClient, gson, tdPrefs),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
