/*
 * Assigns six dependencies of SplashScreenActivity after the framework creates it: the two
 * preference holders, the home repository, FirebaseRemoteConfig, TDApi and the consent repository.
 * The constructor keeps one provider for each. injectMembers draws one value per provider and
 * passes it to a static setter that writes the matching field of the activity. Because the setters
 * assign fields directly, those fields must stay reachable from this package. The argument order
 * of create must also track the constructor's.
 */
package com.evderia.thinkdirtyapp.ui.splash_screen;

import com.evderia.thinkdirtyapp.api.TDApi;
import com.evderia.thinkdirtyapp.repositories.consent.ConsentRepository;
import com.evderia.thinkdirtyapp.repositories.home.HomeRepository;
import com.evderia.thinkdirtyapp.util.prefs.TdPrefs;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashScreenActivity_MembersInjector implements MembersInjector<SplashScreenActivity> {
  private final Provider<TdPrefs> tdPrefsProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  private final Provider<HomeRepository> homeRepositoryProvider;

  private final Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider;

  private final Provider<TDApi> tdApiProvider;

  private final Provider<ConsentRepository> consentRepositoryProvider;

  public SplashScreenActivity_MembersInjector(Provider<TdPrefs> tdPrefsProvider,
      Provider<UserPrefs> userPrefsProvider,
      Provider<HomeRepository> homeRepositoryProvider,
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider,
      Provider<TDApi> tdApiProvider,
      Provider<ConsentRepository> consentRepositoryProvider) {
    this.tdPrefsProvider = tdPrefsProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.homeRepositoryProvider = homeRepositoryProvider;
    this.firebaseRemoteConfigProvider = firebaseRemoteConfigProvider;
    this.tdApiProvider = tdApiProvider;
    this.consentRepositoryProvider = consentRepositoryProvider;
  }

  public static MembersInjector<SplashScreenActivity> create(Provider<TdPrefs> tdPrefsProvider,
      Provider<UserPrefs> userPrefsProvider,
      Provider<HomeRepository> homeRepositoryProvider,
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider,
      Provider<TDApi> tdApiProvider,
      Provider<ConsentRepository> consentRepositoryProvider) {
    // Forwards the six providers unchanged. Each has its own type, so passing them in the wrong
    // slots fails to compile rather than mixing up fields.
    return new SplashScreenActivity_MembersInjector(tdPrefsProvider, userPrefsProvider, homeRepositoryProvider, firebaseRemoteConfigProvider, tdApiProvider, consentRepositoryProvider);
  }

  @Override
  public void injectMembers(SplashScreenActivity instance) {
    // All six get() calls happen inside this one method. If a provider throws, the exception
    // leaves this method and the fields after it stay unset.
    injectTdPrefs(instance, tdPrefsProvider.get());
    injectUserPrefs(instance, userPrefsProvider.get());
    injectHomeRepository(instance, homeRepositoryProvider.get());
    injectFirebaseRemoteConfig(instance, firebaseRemoteConfigProvider.get());
    injectTdApi(instance, tdApiProvider.get());
    injectConsentRepository(instance, consentRepositoryProvider.get());
  }

  public static void injectTdPrefs(SplashScreenActivity instance, TdPrefs tdPrefs) {
    instance.tdPrefs = tdPrefs;
  }

  public static void injectUserPrefs(SplashScreenActivity instance, UserPrefs userPrefs) {
    instance.userPrefs = userPrefs;
  }

  public static void injectHomeRepository(SplashScreenActivity instance, HomeRepository homeRepository) {
    instance.homeRepository = homeRepository;
  }

  /**
   * Only stores the reference; fetching or activating remote values is left to the activity.
   */
  public static void injectFirebaseRemoteConfig(SplashScreenActivity instance, FirebaseRemoteConfig firebaseRemoteConfig) {
    instance.firebaseRemoteConfig = firebaseRemoteConfig;
  }

  public static void injectTdApi(SplashScreenActivity instance, TDApi tdApi) {
    instance.tdApi = tdApi;
  }

  public static void injectConsentRepository(SplashScreenActivity instance, ConsentRepository consentRepository) {
    instance.consentRepository = consentRepository;
  }
}
