/*
 * Supplies the SharedPreferences kept in the "evdeRiaUser" file. get resolves a Context and calls
 * AppModule.provideUserPrefs, and a null result throws a NullPointerException with a fixed
 * message. This type is shared with the other preferences binding, so only its Named qualifier
 * tells them apart. create and the static proxy wrap the same call.
 */
package com.evderia.thinkdirtyapp.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideUserPrefsFactory implements Factory<SharedPreferences> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideUserPrefsFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return Preconditions.checkNotNull(
        module.provideUserPrefs(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideUserPrefsFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideUserPrefsFactory(module, contextProvider);
  }

  public static SharedPreferences proxyProvideUserPrefs(AppModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.provideUserPrefs(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
