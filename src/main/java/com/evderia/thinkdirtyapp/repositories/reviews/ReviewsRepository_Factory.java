/*
 * Builds ReviewsRepository objects from five providers: request client, user preferences,
 * analytics, the reviews summary table and the reviews table. get() resolves each and passes them,
 * summary before reviews, to newReviewsRepository, which forwards them to the constructor. Because
 * DBReviewsSummary and DBReviews are distinct types, a mix-up in that order fails to compile
 * rather than wiring the wrong table.
 */
package com.evderia.thinkdirtyapp.repositories.reviews;

import com.evderia.thinkdirtyapp.api.TDRequests;
import com.evderia.thinkdirtyapp.model.db.productReviews.DBReviews;
import com.evderia.thinkdirtyapp.model.db.productReviews.DBReviewsSummary;
import com.evderia.thinkdirtyapp.util.analytics.Analytics;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReviewsRepository_Factory implements Factory<ReviewsRepository> {
  private final Provider<TDRequests> tdRequestsProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<DBReviewsSummary> dbReviewsSummaryProvider;

  private final Provider<DBReviews> dbReviewsProvider;

  /**
   * Providers are kept unresolved until get() is called.
   */
  public ReviewsRepository_Factory(Provider<TDRequests> tdRequestsProvider,
      Provider<UserPrefs> userPrefsProvider,
      Provider<Analytics> analyticsProvider,
      Provider<DBReviewsSummary> dbReviewsSummaryProvider,
      Provider<DBReviews> dbReviewsProvider) {
    this.tdRequestsProvider = tdRequestsProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.analyticsProvider = analyticsProvider;
    this.dbReviewsSummaryProvider = dbReviewsSummaryProvider;
    this.dbReviewsProvider = dbReviewsProvider;
  }

  @Override
  public ReviewsRepository get() {
    // Each call resolves all five providers left to right and returns a new repository; the tables
    // are shared across repositories only when their providers return the same objects.
    return newReviewsRepository(tdRequestsProvider.get(), userPrefsProvider.get(), analyticsProvider.get(), dbReviewsSummaryProvider.get(), dbReviewsProvider.get());
  }

  public static ReviewsRepository_Factory create(Provider<TDRequests> tdRequestsProvider,
      Provider<UserPrefs> userPrefsProvider,
      Provider<Analytics> analyticsProvider,
      Provider<DBReviewsSummary> dbReviewsSummaryProvider,
      Provider<DBReviews> dbReviewsProvider) {
    return new ReviewsRepository_Factory(tdRequestsProvider, userPrefsProvider, analyticsProvider, dbReviewsSummaryProvider, dbReviewsProvider);
  }

  /**
   * Constructs the repository directly from values the caller already holds.
   */
  public static ReviewsRepository newReviewsRepository(TDRequests tdRequests, UserPrefs userPrefs, Analytics analytics, DBReviewsSummary dbReviewsSummary, DBReviews dbReviews) {
    return new ReviewsRepository(tdRequests, userPrefs, analytics, dbReviewsSummary, dbReviews);
  }
}
