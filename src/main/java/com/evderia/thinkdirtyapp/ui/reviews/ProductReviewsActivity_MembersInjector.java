/*
 * Fills the eight injected fields of a ProductReviewsActivity: ReviewsRepository,
 * RateReviewRepository, DBReviewsSummary, DBReviews, DBProducts, UserPrefs, TdPrefs and Analytics.
 * The injector keeps the eight providers from construction or create and touches none of them
 * until injectMembers runs. injectMembers takes a value from each in the order the fields are
 * declared and passes it to that field's static setter. The setters assign the activity's fields
 * directly and can be called alone when a value is already resolved.
 */
package com.evderia.thinkdirtyapp.ui.reviews;

import com.evderia.thinkdirtyapp.model.db.productReviews.DBReviews;
import com.evderia.thinkdirtyapp.model.db.productReviews.DBReviewsSummary;
import com.evderia.thinkdirtyapp.model.db.products.DBProducts;
import com.evderia.thinkdirtyapp.repositories.reviews.RateReviewRepository;
import com.evderia.thinkdirtyapp.repositories.reviews.ReviewsRepository;
import com.evderia.thinkdirtyapp.util.analytics.Analytics;
import com.evderia.thinkdirtyapp.util.prefs.TdPrefs;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductReviewsActivity_MembersInjector implements MembersInjector<ProductReviewsActivity> {
  /**
   * Eight providers, one per field; a Provider may hand back a new or a shared instance on each
   * get, which this class does not control.
   */
  private final Provider<ReviewsRepository> reviewsRepositoryProvider;

  private final Provider<RateReviewRepository> rateReviewRepositoryProvider;

  private final Provider<DBReviewsSummary> dbReviewsSummaryProvider;

  private final Provider<DBReviews> dbReviewsProvider;

  private final Provider<DBProducts> dbProductsProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  private final Provider<TdPrefs> tdPrefsProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * Keeps the providers as passed, with no check; a null provider surfaces only as a
   * NullPointerException inside injectMembers.
   */
  public ProductReviewsActivity_MembersInjector(Provider<ReviewsRepository> reviewsRepositoryProvider,
      Provider<RateReviewRepository> rateReviewRepositoryProvider,
      Provider<DBReviewsSummary> dbReviewsSummaryProvider,
      Provider<DBReviews> dbReviewsProvider,
      Provider<DBProducts> dbProductsProvider,
      Provider<UserPrefs> userPrefsProvider,
      Provider<TdPrefs> tdPrefsProvider,
      Provider<Analytics> analyticsProvider) {
    this.reviewsRepositoryProvider = reviewsRepositoryProvider;
    this.rateReviewRepositoryProvider = rateReviewRepositoryProvider;
    this.dbReviewsSummaryProvider = dbReviewsSummaryProvider;
    this.dbReviewsProvider = dbReviewsProvider;
    this.dbProductsProvider = dbProductsProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.tdPrefsProvider = tdPrefsProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Builds the same injector as the constructor, with the parameters in the same order, returned
   * as the MembersInjector interface.
   */
  public static MembersInjector<ProductReviewsActivity> create(Provider<ReviewsRepository> reviewsRepositoryProvider,
      Provider<RateReviewRepository> rateReviewRepositoryProvider,
      Provider<DBReviewsSummary> dbReviewsSummaryProvider,
      Provider<DBReviews> dbReviewsProvider,
      Provider<DBProducts> dbProductsProvider,
      Provider<UserPrefs> userPrefsProvider,
      Provider<TdPrefs> tdPrefsProvider,
      Provider<Analytics> analyticsProvider) {
    return new ProductReviewsActivity_MembersInjector(reviewsRepositoryProvider, rateReviewRepositoryProvider, dbReviewsSummaryProvider, dbReviewsProvider, dbProductsProvider, userPrefsProvider, tdPrefsProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(ProductReviewsActivity instance) {
    // Each field is set right after its provider resolves, so if, say, the DBReviews provider
    // throws, the two repositories and the summary are already set while DBProducts, both
    // preference holders and analytics stay unset.
    injectReviewsRepository(instance, reviewsRepositoryProvider.get());
    injectRateReviewRepository(instance, rateReviewRepositoryProvider.get());
    injectDbReviewsSummary(instance, dbReviewsSummaryProvider.get());
    injectDbReviews(instance, dbReviewsProvider.get());
    injectDbProducts(instance, dbProductsProvider.get());
    injectUserPrefs(instance, userPrefsProvider.get());
    injectTdPrefs(instance, tdPrefsProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * Used by injectMembers and also callable alone; writes the field directly, replacing any
   * earlier value.
   */
  public static void injectReviewsRepository(ProductReviewsActivity instance, ReviewsRepository reviewsRepository) {
    instance.reviewsRepository = reviewsRepository;
  }

  public static void injectRateReviewRepository(ProductReviewsActivity instance, RateReviewRepository rateReviewRepository) {
    instance.rateReviewRepository = rateReviewRepository;
  }

  public static void injectDbReviewsSummary(ProductReviewsActivity instance, DBReviewsSummary dbReviewsSummary) {
    instance.dbReviewsSummary = dbReviewsSummary;
  }

  public static void injectDbReviews(ProductReviewsActivity instance, DBReviews dbReviews) {
    instance.dbReviews = dbReviews;
  }

  public static void injectDbProducts(ProductReviewsActivity instance, DBProducts dbProducts) {
    instance.dbProducts = dbProducts;
  }

  /**
   * UserPrefs and TdPrefs are distinct types with separate providers and fields, so each setter
   * fills only its own field.
   */
  public static void injectUserPrefs(ProductReviewsActivity instance, UserPrefs userPrefs) {
    instance.userPrefs = userPrefs;
  }

  public static void injectTdPrefs(ProductReviewsActivity instance, TdPrefs tdPrefs) {
    instance.tdPrefs = tdPrefs;
  }

  public static void injectAnalytics(ProductReviewsActivity instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
