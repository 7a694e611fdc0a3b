/*
 * Builds ReviewsRepository instances for Dagger. get() calls the constructor with the three
 * constructor dependencies, then sets analytics and dbProducts through
 * ReviewsRepository_MembersInjector. Every get() call asks each of the five providers for one
 * instance.
 */
package com.evderia.thinkdirtyapp.repositories;

import com.evderia.thinkdirtyapp.api.TDRequests;
import com.evderia.thinkdirtyapp.model.db.Products.DBProducts;
import com.evderia.thinkdirtyapp.model.db.productReviews.DBAllReviews;
import com.evderia.thinkdirtyapp.model.db.productReviews.DBReviewsSummary;
import com.evderia.thinkdirtyapp.util.analytics.Analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReviewsRepository_Factory implements Factory<ReviewsRepository> {
  private final Provider<TDRequests> requestsProvider;

  private final Provider<DBReviewsSummary> dbReviewsSummaryProvider;

  private final Provider<DBAllReviews> dbAllReviewsProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<DBProducts> dbProductsProvider;

  public ReviewsRepository_Factory(
      Provider<TDRequests> requestsProvider,
      Provider<DBReviewsSummary> dbReviewsSummaryProvider,
      Provider<DBAllReviews> dbAllReviewsProvider,
      Provider<Analytics> analyticsProvider,
      Provider<DBProducts> dbProductsProvider) {
    this.requestsProvider = requestsProvider;
    this.dbReviewsSummaryProvider = dbReviewsSummaryProvider;
    this.dbAllReviewsProvider = dbAllReviewsProvider;
    this.analyticsProvider = analyticsProvider;
    this.dbProductsProvider = dbProductsProvider;
  }

  /**
   * Field injection has to follow construction because analytics and dbProducts are instance
   * fields; until it runs both are null, and the request methods that use them would throw
   * NullPointerException.
   */
  @Override
  public ReviewsRepository get() {
    ReviewsRepository instance =
        new ReviewsRepository(
            requestsProvider.get(),
            dbReviewsSummaryProvider.get(),
            dbAllReviewsProvider.get());
    ReviewsRepository_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    ReviewsRepository_MembersInjector.injectDbProducts(instance, dbProductsProvider.get());
    return instance;
  }

  /**
   * Static entry point that takes the same five providers as the constructor.
   */
  public static ReviewsRepository_Factory create(
      Provider<TDRequests> requestsProvider,
      Provider<DBReviewsSummary> dbReviewsSummaryProvider,
      Provider<DBAllReviews> dbAllReviewsProvider,
      Provider<Analytics> analyticsProvider,
      Provider<DBProducts> dbProductsProvider) {
    return new ReviewsRepository_Factory(
        requestsProvider,
        dbReviewsSummaryProvider,
        dbAllReviewsProvider,
        analyticsProvider,
        dbProductsProvider);
  }

  /**
   * Constructs the repository without field injection, which leaves analytics and dbProducts null
   * until something injects them, for example ReviewsRepository_MembersInjector.
   */
  public static ReviewsRepository newReviewsRepository(
      TDRequests requests, DBReviewsSummary dbReviewsSummary, DBAllReviews dbAllReviews) {
    return new ReviewsRepository(requests, dbReviewsSummary, dbAllReviews);
  }
}
