/*
 * Supplies the SharedPreferences kept in the "evdeRiaPreferences" file. get resolves a Context and
 * calls AppModule.provideTdPrefs, and a null result throws a NullPointerException with a fixed
 * message. create builds the factory from a module and a provider, and the static proxy makes the
 * same checked call with a context passed in.
 */
package com.evderia.thinkdirtyapp.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideTdPrefsFactory implements Factory<SharedPreferences> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideTdPrefsFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return Preconditions.checkNotNull(
        module.provideTdPrefs(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideTdPrefsFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideTdPrefsFactory(module, contextProvider);
  }

  public static SharedPreferences proxyProvideTdPrefs(AppModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.provideTdPrefs(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
