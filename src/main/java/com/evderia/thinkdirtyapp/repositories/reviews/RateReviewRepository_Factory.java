/*
 * Supplies RateReviewRepository instances from a request client, user preferences, analytics and
 * the reviews table. get() resolves these from providers and hands them to the four-argument
 * constructor through newRateReviewRepository.
 */
package com.evderia.thinkdirtyapp.repositories.reviews;

import com.evderia.thinkdirtyapp.api.TDRequests;
import com.evderia.thinkdirtyapp.model.db.productReviews.DBReviews;
import com.evderia.thinkdirtyapp.util.analytics.Analytics;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RateReviewRepository_Factory implements Factory<RateReviewRepository> {
  private final Provider<TDRequests> tdRequestsProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<DBReviews> dbReviewsProvider;

  /**
   * Stores providers only; no dependency is created while the factory is being built.
   */
  public RateReviewRepository_Factory(Provider<TDRequests> tdRequestsProvider,
      Provider<UserPrefs> userPrefsProvider,
      Provider<Analytics> analyticsProvider,
      Provider<DBReviews> dbReviewsProvider) {
    this.tdRequestsProvider = tdRequestsProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.analyticsProvider = analyticsProvider;
    this.dbReviewsProvider = dbReviewsProvider;
  }

  @Override
  public RateReviewRepository get() {
    // Each call resolves the providers left to right and returns a new repository; dbReviews is
    // shared with other repositories only if its provider returns one object.
    return newRateReviewRepository(tdRequestsProvider.get(), userPrefsProvider.get(), analyticsProvider.get(), dbReviewsProvider.get());
  }

  public static RateReviewRepository_Factory create(Provider<TDRequests> tdRequestsProvider,
      Provider<UserPrefs> userPrefsProvider,
      Provider<Analytics> analyticsProvider,
      Provider<DBReviews> dbReviewsProvider) {
    return new RateReviewRepository_Factory(tdRequestsProvider, userPrefsProvider, analyticsProvider, dbReviewsProvider);
  }

  /**
   * Constructs the repository straight from values the caller holds, skipping the providers.
   */
  public static RateReviewRepository newRateReviewRepository(TDRequests tdRequests, UserPrefs userPrefs, Analytics analytics, DBReviews dbReviews) {
    return new RateReviewRepository(tdRequests, userPrefs, analytics, dbReviews);
  }
}
