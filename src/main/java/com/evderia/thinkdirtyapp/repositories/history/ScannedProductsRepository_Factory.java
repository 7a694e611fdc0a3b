/*
 * Supplies ScannedProductsRepository objects for Dagger. Besides the request, user-prefs and
 * analytics providers shared by the other repository factories, it holds a DBScanUpc provider.
 * get() resolves all four and passes them, in that order, to the repository constructor through
 * newScannedProductsRepository.
 */
package com.evderia.thinkdirtyapp.repositories.history;

import com.evderia.thinkdirtyapp.api.TDRequests;
import com.evderia.thinkdirtyapp.model.db.scans.DBScanUpc;
import com.evderia.thinkdirtyapp.util.analytics.Analytics;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScannedProductsRepository_Factory implements Factory<ScannedProductsRepository> {
  private final Provider<TDRequests> tdRequestsProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<DBScanUpc> dbScanUpcProvider;

  public ScannedProductsRepository_Factory(Provider<TDRequests> tdRequestsProvider,
      Provider<UserPrefs> userPrefsProvider,
      Provider<Analytics> analyticsProvider,
      Provider<DBScanUpc> dbScanUpcProvider) {
    this.tdRequestsProvider = tdRequestsProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.analyticsProvider = analyticsProvider;
    this.dbScanUpcProvider = dbScanUpcProvider;
  }

  @Override
  public ScannedProductsRepository get() {
    // Each call resolves all four providers again and constructs a new repository. No instance
    // survives between calls.
    return newScannedProductsRepository(tdRequestsProvider.get(), userPrefsProvider.get(), analyticsProvider.get(), dbScanUpcProvider.get());
  }

  public static ScannedProductsRepository_Factory create(Provider<TDRequests> tdRequestsProvider,
      Provider<UserPrefs> userPrefsProvider,
      Provider<Analytics> analyticsProvider,
      Provider<DBScanUpc> dbScanUpcProvider) {
    return new ScannedProductsRepository_Factory(tdRequestsProvider, userPrefsProvider, analyticsProvider, dbScanUpcProvider);
  }

  /**
   * Builds the repository from values the caller already has. The argument order must match the
   * constructor: tdRequests, userPrefs, analytics, dbScanUpc.
   */
  public static ScannedProductsRepository newScannedProductsRepository(TDRequests tdRequests, UserPrefs userPrefs, Analytics analytics, DBScanUpc dbScanUpc) {
    return new ScannedProductsRepository(tdRequests, userPrefs, analytics, dbScanUpc);
  }
}
