/*
 * Supplies FirebaseAnalytics by resolving the application context from appContextProvider on each
 * get and passing it to AppModule.provideFirebaseAnalytics, which calls
 * FirebaseAnalytics.getInstance for that context. A null result becomes a NullPointerException
 * with a fixed message and never reaches the graph. create pairs a module with its provider, and
 * the static proxy runs the same checked call without a provider.
 */
package com.evderia.thinkdirtyapp.di;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideFirebaseAnalyticsFactory
    implements Factory<FirebaseAnalytics> {
  private final AppModule module;

  private final Provider<Context> appContextProvider;

  public AppModule_ProvideFirebaseAnalyticsFactory(AppModule module,
      Provider<Context> appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public FirebaseAnalytics get() {
    return Preconditions.checkNotNull(
        module.provideFirebaseAnalytics(appContextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideFirebaseAnalyticsFactory create(AppModule module,
      Provider<Context> appContextProvider) {
    return new AppModule_ProvideFirebaseAnalyticsFactory(module, appContextProvider);
  }

  public static FirebaseAnalytics proxyProvideFirebaseAnalytics(AppModule instance,
      Context appContext) {
    return Preconditions.checkNotNull(
        instance.provideFirebaseAnalytics(appContext),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
