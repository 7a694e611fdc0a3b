/*
 * Injects the preference, analytics, repository and DBScanUpc dependencies a
 * ScannedProductsFragment uses. create wraps the constructor. injectMembers resolves each stored
 * Provider once per call, in declaration order, and routes each value to a static inject method
 * that writes the fragment's field.
 */
package com.evderia.thinkdirtyapp.ui.history;

import com.evderia.thinkdirtyapp.model.db.scans.DBScanUpc;
import com.evderia.thinkdirtyapp.repositories.history.ScannedProductsRepository;
import com.evderia.thinkdirtyapp.repositories.likes.LikesRepository;
import com.evderia.thinkdirtyapp.util.analytics.Analytics;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScannedProductsFragment_MembersInjector implements MembersInjector<ScannedProductsFragment> {
  /**
   * Kept as Providers rather than values, so nothing is resolved until a fragment is actually
   * injected.
   */
  private final Provider<UserPrefs> userPrefsProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<ScannedProductsRepository> scannedProductsRepositoryProvider;

  private final Provider<LikesRepository> likesRepositoryProvider;

  private final Provider<DBScanUpc> dbScanUpcProvider;

  /**
   * Stores the providers without checking them; a null one surfaces as a NullPointerException only
   * when injectMembers calls its get().
   */
  public ScannedProductsFragment_MembersInjector(Provider<UserPrefs> userPrefsProvider,
      Provider<Analytics> analyticsProvider,
      Provider<ScannedProductsRepository> scannedProductsRepositoryProvider,
      Provider<LikesRepository> likesRepositoryProvider,
      Provider<DBScanUpc> dbScanUpcProvider) {
    this.userPrefsProvider = userPrefsProvider;
    this.analyticsProvider = analyticsProvider;
    this.scannedProductsRepositoryProvider = scannedProductsRepositoryProvider;
    this.likesRepositoryProvider = likesRepositoryProvider;
    this.dbScanUpcProvider = dbScanUpcProvider;
  }

  public static MembersInjector<ScannedProductsFragment> create(Provider<UserPrefs> userPrefsProvider,
      Provider<Analytics> analyticsProvider,
      Provider<ScannedProductsRepository> scannedProductsRepositoryProvider,
      Provider<LikesRepository> likesRepositoryProvider,
      Provider<DBScanUpc> dbScanUpcProvider) {
    return new ScannedProductsFragment_MembersInjector(userPrefsProvider, analyticsProvider, scannedProductsRepositoryProvider, likesRepositoryProvider, dbScanUpcProvider);
  }

  @Override
  public void injectMembers(ScannedProductsFragment instance) {
    injectUserPrefs(instance, userPrefsProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectScannedProductsRepository(instance, scannedProductsRepositoryProvider.get());
    injectLikesRepository(instance, likesRepositoryProvider.get());
    injectDbScanUpc(instance, dbScanUpcProvider.get());
  }

  public static void injectUserPrefs(ScannedProductsFragment instance, UserPrefs userPrefs) {
    instance.userPrefs = userPrefs;
  }

  public static void injectAnalytics(ScannedProductsFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectScannedProductsRepository(ScannedProductsFragment instance, ScannedProductsRepository scannedProductsRepository) {
    instance.scannedProductsRepository = scannedProductsRepository;
  }

  public static void injectLikesRepository(ScannedProductsFragment instance, LikesRepository likesRepository) {
    instance.likesRepository = likesRepository;
  }

  /**
   * Usable without an injector instance, for example to replace just this field on an existing
   * fragment.
   */
  public static void injectDbScanUpc(ScannedProductsFragment instance, DBScanUpc dbScanUpc) {
    instance.dbScanUpc = dbScanUpc;
  }
}
