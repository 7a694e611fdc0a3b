/*
 * Dagger factory for FirebaseRemoteConfig. Each get asks the held AppModule's
 * provideFirebaseRemoteConfig again, with no caching in this class, so whether callers share one
 * instance is decided outside it.
 */
package com.evderia.thinkdirtyapp.di;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideFirebaseRemoteConfigFactory implements Factory<FirebaseRemoteConfig> {
  private final AppModule module;

  public AppModule_ProvideFirebaseRemoteConfigFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public FirebaseRemoteConfig get() {
    return proxyProvideFirebaseRemoteConfig(module);
  }

  public static AppModule_ProvideFirebaseRemoteConfigFactory create(AppModule module) {
    return new AppModule_ProvideFirebaseRemoteConfigFactory(module);
  }

  public static FirebaseRemoteConfig proxyProvideFirebaseRemoteConfig(AppModule instance) {
    // checkNotNull rejects a null from the module with the message below, so no injection site
    // receives null.
    return Preconditions.checkNotNull(
        instance.provideFirebaseRemoteConfig(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
