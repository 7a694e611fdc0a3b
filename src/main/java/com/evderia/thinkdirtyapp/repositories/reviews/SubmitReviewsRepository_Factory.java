/*
 * Supplies SubmitReviewsRepository instances built from six dependencies: the request client, user
 * preferences, analytics, the products table, the reviews table and the reviews summary table.
 * get() resolves each provider and passes the values in that order to newSubmitReviewsRepository,
 * which calls the six-argument constructor. The repository therefore has every dependency at
 * construction and needs no later field injection. The reviews table comes before the summary
 * here, the reverse of the ReviewsRepository constructor order.
 */
package com.evderia.thinkdirtyapp.repositories.reviews;

import com.evderia.thinkdirtyapp.api.TDRequests;
import com.evderia.thinkdirtyapp.model.db.productReviews.DBReviews;
import com.evderia.thinkdirtyapp.model.db.productReviews.DBReviewsSummary;
import com.evderia.thinkdirtyapp.model.db.products.DBProducts;
import com.evderia.thinkdirtyapp.util.analytics.Analytics;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubmitReviewsRepository_Factory implements Factory<SubmitReviewsRepository> {
  private final Provider<TDRequests> tdRequestsProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<DBProducts> dbProductsProvider;

  private final Provider<DBReviews> dbReviewsProvider;

  private final Provider<DBReviewsSummary> dbReviewsSummaryProvider;

  /**
   * Only stores the six providers; nothing is created until get() runs.
   */
  public SubmitReviewsRepository_Factory(Provider<TDRequests> tdRequestsProvider,
      Provider<UserPrefs> userPrefsProvider,
      Provider<Analytics> analyticsProvider,
      Provider<DBProducts> dbProductsProvider,
      Provider<DBReviews> dbReviewsProvider,
      Provider<DBReviewsSummary> dbReviewsSummaryProvider) {
    this.tdRequestsProvider = tdRequestsProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.analyticsProvider = analyticsProvider;
    this.dbProductsProvider = dbProductsProvider;
    this.dbReviewsProvider = dbReviewsProvider;
    this.dbReviewsSummaryProvider = dbReviewsSummaryProvider;
  }

  @Override
  public SubmitReviewsRepository get() {
    // Arguments resolve left to right on each call, and a provider that throws prevents the
    // constructor from running; each successful call returns a new repository.
    return newSubmitReviewsRepository(tdRequestsProvider.get(), userPrefsProvider.get(), analyticsProvider.get(), dbProductsProvider.get(), dbReviewsProvider.get(), dbReviewsSummaryProvider.get());
  }

  public static SubmitReviewsRepository_Factory create(Provider<TDRequests> tdRequestsProvider,
      Provider<UserPrefs> userPrefsProvider,
      Provider<Analytics> analyticsProvider,
      Provider<DBProducts> dbProductsProvider,
      Provider<DBReviews> dbReviewsProvider,
      Provider<DBReviewsSummary> dbReviewsSummaryProvider) {
    return new SubmitReviewsRepository_Factory(tdRequestsProvider, userPrefsProvider, analyticsProvider, dbProductsProvider, dbReviewsProvider, dbReviewsSummaryProvider);
  }

  /**
   * Builds the repository from values already at hand, skipping the providers.
   */
  public static SubmitReviewsRepository newSubmitReviewsRepository(TDRequests tdRequests, UserPrefs userPrefs, Analytics analytics, DBProducts dbProducts, DBReviews dbReviews, DBReviewsSummary dbReviewsSummary) {
    return new SubmitReviewsRepository(tdRequests, userPrefs, analytics, dbProducts, dbReviews, dbReviewsSummary);
  }
}
