/*
 * Sets the two @Inject fields of ReviewsRepository, analytics and dbProducts. injectMembers takes
 * their values from the stored providers, and the static helpers, which ReviewsRepository_Factory
 * calls, take values given directly.
 */
package com.evderia.thinkdirtyapp.repositories;

import com.evderia.thinkdirtyapp.model.db.Products.DBProducts;
import com.evderia.thinkdirtyapp.util.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReviewsRepository_MembersInjector implements MembersInjector<ReviewsRepository> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<DBProducts> dbProductsProvider;

  public ReviewsRepository_MembersInjector(
      Provider<Analytics> analyticsProvider, Provider<DBProducts> dbProductsProvider) {
    this.analyticsProvider = analyticsProvider;
    this.dbProductsProvider = dbProductsProvider;
  }

  public static MembersInjector<ReviewsRepository> create(
      Provider<Analytics> analyticsProvider, Provider<DBProducts> dbProductsProvider) {
    return new ReviewsRepository_MembersInjector(analyticsProvider, dbProductsProvider);
  }

  /**
   * Asks each provider once for every instance injected.
   */
  @Override
  public void injectMembers(ReviewsRepository instance) {
    instance.analytics = analyticsProvider.get();
    instance.dbProducts = dbProductsProvider.get();
  }

  public static void injectAnalytics(ReviewsRepository instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectDbProducts(ReviewsRepository instance, DBProducts dbProducts) {
    instance.dbProducts = dbProducts;
  }
}
