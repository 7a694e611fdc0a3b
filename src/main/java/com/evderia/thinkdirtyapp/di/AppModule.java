/*
 * Provides app-wide objects from the one ApplicationEvdeRia passed to the constructor: the app
 * itself, its application context, two private SharedPreferences files, a Gson, the AssetManager,
 * and the Firebase analytics and remote config instances. Most providers take the context named
 * APP_CONTEXT as input, so they all build on provideAppContext. Every provider here is
 * Singleton-scoped, and the module also includes ViewModelModule.
 */
package com.evderia.thinkdirtyapp.di;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.evderia.thinkdirtyapp.ApplicationEvdeRia;
import com.evderia.thinkdirtyapp.di.viewmodels.ViewModelModule;
import com.evderia.thinkdirtyapp.util.RemoteConfig.FirebaseRemote;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@dagger.Module(includes = {ViewModelModule.class})
public class AppModule {

  // Qualifier string shared by provideAppContext and every consumer; a consumer must use this
  // exact name to receive the application context.
  public static final String APP_CONTEXT = "AppContext";

  //region Variables
  private final ApplicationEvdeRia app;
  //endregion Variables

  //region Constructor
  public AppModule(ApplicationEvdeRia app) {
    this.app = app;
  }
  //endregion Constructor

  @Singleton
  @Provides
  ApplicationEvdeRia provideApp() {
    return app;
  }

  @Singleton
  @Provides
  @Named(APP_CONTEXT)
  Context provideAppContext() {
    return app.getApplicationContext();
  }

  @Singleton
  @Provides
  @Named("evdeRiaPreferences")
  SharedPreferences provideTdPrefs(@Named(APP_CONTEXT) Context context) {
    // Both preference providers return the same SharedPreferences type, so only their Named
    // qualifiers, which match their file names, keep them apart.
    return context.getSharedPreferences("evdeRiaPreferences", Context.MODE_PRIVATE);
  }

  @Singleton
  @Provides
  @Named("evdeRiaUser")
  SharedPreferences provideUserPrefs(@Named(APP_CONTEXT) Context context) {
    return context.getSharedPreferences("evdeRiaUser", Context.MODE_PRIVATE);
  }

  @Singleton
  @Provides
  Gson provideGson() {
    return new GsonBuilder().create();
  }

  @Singleton
  @Provides
  AssetManager provideAssetManager(@Named(AppModule.APP_CONTEXT) Context context) {
    return context.getAssets();
  }

  @Singleton
  @Provides
  FirebaseAnalytics provideFirebaseAnalytics(@Named(AppModule.APP_CONTEXT) Context appContext) {
    return FirebaseAnalytics.getInstance(appContext);
  }

  @Singleton
  @Provides
  FirebaseRemoteConfig provideFirebaseRemoteConfig() {
    FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
    // Hands the instance to FirebaseRemote before returning it, so that holder is set as soon as
    // this binding is first requested.
    FirebaseRemote.setConfig(remoteConfig);
    return remoteConfig;
  }
}
