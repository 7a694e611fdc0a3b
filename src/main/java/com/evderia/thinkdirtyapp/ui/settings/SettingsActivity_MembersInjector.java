package com.evderia.thinkdirtyapp.ui.settings;

import com.evderia.thinkdirtyapp.api.TDRequests;
import com.evderia.thinkdirtyapp.model.db.DbManager;
import com.evderia.thinkdirtyapp.repositories.consent.ConsentRepository;
import com.evderia.thinkdirtyapp.repositories.device.SignOutRepository;
import com.evderia.thinkdirtyapp.repositories.firebase.FirebaseRepository;
import com.evderia.thinkdirtyapp.util.LogoutHelper;
import com.evderia.thinkdirtyapp.util.prefs.TdPrefs;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsActivity_MembersInjector implements MembersInjector<SettingsActivity> {
  private final Provider<UserPrefs> userPrefsProvider;

  private final Provider<TdPrefs> tdPrefsProvider;

  private final Provider<DbManager> dbManagerProvider;

  private final Provider<LogoutHelper> logoutHelperProvider;

  private final Provider<FirebaseRepository> firebaseRepositoryProvider;

  private final Provider<SignOutRepository> signOutRepositoryProvider;

  private final Provider<TDRequests> tdRequestsProvider;

  private final Provider<ConsentRepository> consentRepositoryProvider;

  public SettingsActivity_MembersInjector(Provider<UserPrefs> userPrefsProvider,
      Provider<TdPrefs> tdPrefsProvider,
      Provider<DbManager> dbManagerProvider,
      Provider<LogoutHelper> logoutHelperProvider,
      Provider<FirebaseRepository> firebaseRepositoryProvider,
      Provider<SignOutRepository> signOutRepositoryProvider,
      Provider<TDRequests> tdRequestsProvider,
      Provider<ConsentRepository> consentRepositoryProvider) {
    this.userPrefsProvider = userPrefsProvider;
    this.tdPrefsProvider = tdPrefsProvider;
    this.dbManagerProvider = dbManagerProvider;
    this.logoutHelperProvider = logoutHelperProvider;
    this.firebaseRepositoryProvider = firebaseRepositoryProvider;
    this.signOutRepositoryProvider = signOutRepositoryProvider;
    this.tdRequestsProvider = tdRequestsProvider;
    this.consentRepositoryProvider = consentRepositoryProvider;
  }

  public static MembersInjector<SettingsActivity> create(Provider<UserPrefs> userPrefsProvider,
      Provider<TdPrefs> tdPrefsProvider,
      Provider<DbManager> dbManagerProvider,
      Provider<LogoutHelper> logoutHelperProvider,
      Provider<FirebaseRepository> firebaseRepositoryProvider,
      Provider<SignOutRepository> signOutRepositoryProvider,
      Provider<TDRequests> tdRequestsProvider,
      Provider<ConsentRepository> consentRepositoryProvider) {
    return new SettingsActivity_MembersInjector(userPrefsProvider, tdPrefsProvider, dbManagerProvider, logoutHelperProvider, firebaseRepositoryProvider, signOutRepositoryProvider, tdRequestsProvider, consentRepositoryProvider);
  }

  @Override
  public void injectMembers(SettingsActivity instance) {
    injectUserPrefs(instance, userPrefsProvider.get());
    injectTdPrefs(instance, tdPrefsProvider.get());
    injectDbManager(instance, dbManagerProvider.get());
    injectLogoutHelper(instance, logoutHelperProvider.get());
    injectFirebaseRepository(instance, firebaseRepositoryProvider.get());
    injectSignOutRepository(instance, signOutRepositoryProvider.get());
    injectTdRequests(instance, tdRequestsProvider.get());
    injectConsentRepository(instance, consentRepositoryProvider.get());
  }

  public static void injectUserPrefs(SettingsActivity instance, UserPrefs userPrefs) {
    instance.userPrefs = userPrefs;
  }

  public static void injectTdPrefs(SettingsActivity instance, TdPrefs tdPrefs) {
    instance.tdPrefs = tdPrefs;
  }

  public static void injectDbManager(SettingsActivity instance, DbManager dbManager) {
    instance.dbManager = dbManager;
  }

  public static void injectLogoutHelper(SettingsActivity instance, LogoutHelper logoutHelper) {
    instance.logoutHelper = logoutHelper;
  }

  public static void injectFirebaseRepository(SettingsActivity instance, FirebaseRepository firebaseRepository) {
    instance.firebaseRepository = firebaseRepository;
  }

  public static void injectSignOutRepository(SettingsActivity instance, SignOutRepository signOutRepository) {
    instance.signOutRepository = signOutRepository;
  }

  public static void injectTdRequests(SettingsActivity instance, TDRequests tdRequests) {
    instance.tdRequests = tdRequests;
  }

  public static void injectConsentRepository(SettingsActivity instance, ConsentRepository consentRepository) {
    instance.consentRepository = consentRepository;
  }
}
