/*
 * Supplies a ProductPageActivity with sixteen collaborators: preference stores, product, review,
 * list, likes, recommendation, in-kind and accuracy repositories, analytics, and several local
 * stores, including one for feature status. One provider per dependency is captured at
 * construction, in an order shared by the field list, the constructor and create. Each
 * injectMembers call resolves all sixteen providers in that order and routes each value to a
 * static setter that writes one activity field. Nothing else is stored or shared, so the
 * activity's fields are set only when injection runs.
 */
package com.evderia.thinkdirtyapp.ui.product;

import com.evderia.thinkdirtyapp.model.db.feature_status.DBFeatureStatus;
import com.evderia.thinkdirtyapp.model.db.inKindProducts.DBInKindProducts;
import com.evderia.thinkdirtyapp.model.db.productReviews.DBReviews;
import com.evderia.thinkdirtyapp.model.db.productReviews.DBReviewsSummary;
import com.evderia.thinkdirtyapp.model.db.products.DBProducts;
import com.evderia.thinkdirtyapp.repositories.likes.LikesRepository;
import com.evderia.thinkdirtyapp.repositories.lists.ListsRepository;
import com.evderia.thinkdirtyapp.repositories.product.InKindProductRepository;
import com.evderia.thinkdirtyapp.repositories.product.ProductAccuracyRepository;
import com.evderia.thinkdirtyapp.repositories.product.ProductRecommendationsRepository;
import com.evderia.thinkdirtyapp.repositories.product.ProductRepository;
import com.evderia.thinkdirtyapp.repositories.reviews.RateReviewRepository;
import com.evderia.thinkdirtyapp.repositories.reviews.ReviewsRepository;
import com.evderia.thinkdirtyapp.util.analytics.Analytics;
import com.evderia.thinkdirtyapp.util.prefs.TdPrefs;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Carries no mutable state; the sixteen final provider references are the whole of the injector.
 */
public final class ProductPageActivity_MembersInjector implements MembersInjector<ProductPageActivity> {
  /**
   * The fields below are listed in the same order as the constructor and create parameters. Adding
   * a dependency means inserting it at the same position in all three, and in injectMembers.
   */
  private final Provider<TdPrefs> tdPrefsProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<ReviewsRepository> reviewsRepositoryProvider;

  private final Provider<RateReviewRepository> rateReviewRepositoryProvider;

  private final Provider<ListsRepository> listsRepositoryProvider;

  private final Provider<LikesRepository> likesRepositoryProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<DBProducts> dbProductsProvider;

  private final Provider<DBReviewsSummary> dbReviewsSummaryProvider;

  private final Provider<DBReviews> dbReviewsProvider;

  private final Provider<ProductRecommendationsRepository> productRecommendationsRepositoryProvider;

  private final Provider<InKindProductRepository> inKindProductRepositoryProvider;

  private final Provider<DBInKindProducts> dbInKindProductsProvider;

  private final Provider<DBFeatureStatus> dbFeatureStatusProvider;

  private final Provider<ProductAccuracyRepository> productAccuracyRepositoryProvider;

  /**
   * Stores each of the sixteen providers as passed, without a null check. A missing provider fails
   * only when injectMembers reaches its get() call.
   */
  public ProductPageActivity_MembersInjector(Provider<TdPrefs> tdPrefsProvider,
      Provider<UserPrefs> userPrefsProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<ReviewsRepository> reviewsRepositoryProvider,
      Provider<RateReviewRepository> rateReviewRepositoryProvider,
      Provider<ListsRepository> listsRepositoryProvider,
      Provider<LikesRepository> likesRepositoryProvider,
      Provider<Analytics> analyticsProvider,
      Provider<DBProducts> dbProductsProvider,
      Provider<DBReviewsSummary> dbReviewsSummaryProvider,
      Provider<DBReviews> dbReviewsProvider,
      Provider<ProductRecommendationsRepository> productRecommendationsRepositoryProvider,
      Provider<InKindProductRepository> inKindProductRepositoryProvider,
      Provider<DBInKindProducts> dbInKindProductsProvider,
      Provider<DBFeatureStatus> dbFeatureStatusProvider,
      Provider<ProductAccuracyRepository> productAccuracyRepositoryProvider) {
    this.tdPrefsProvider = tdPrefsProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.reviewsRepositoryProvider = reviewsRepositoryProvider;
    this.rateReviewRepositoryProvider = rateReviewRepositoryProvider;
    this.listsRepositoryProvider = listsRepositoryProvider;
    this.likesRepositoryProvider = likesRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.dbProductsProvider = dbProductsProvider;
    this.dbReviewsSummaryProvider = dbReviewsSummaryProvider;
    this.dbReviewsProvider = dbReviewsProvider;
    this.productRecommendationsRepositoryProvider = productRecommendationsRepositoryProvider;
    this.inKindProductRepositoryProvider = inKindProductRepositoryProvider;
    this.dbInKindProductsProvider = dbInKindProductsProvider;
    this.dbFeatureStatusProvider = dbFeatureStatusProvider;
    this.productAccuracyRepositoryProvider = productAccuracyRepositoryProvider;
  }

  /**
   * Creates a new injector each time it is called. Because sixteen arguments are passed by
   * position, the order matters. Each parameter has a distinct type, so passing one in the wrong
   * position fails to compile rather than wiring the wrong dependency.
   */
  public static MembersInjector<ProductPageActivity> create(Provider<TdPrefs> tdPrefsProvider,
      Provider<UserPrefs> userPrefsProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<ReviewsRepository> reviewsRepositoryProvider,
      Provider<RateReviewRepository> rateReviewRepositoryProvider,
      Provider<ListsRepository> listsRepositoryProvider,
      Provider<LikesRepository> likesRepositoryProvider,
      Provider<Analytics> analyticsProvider,
      Provider<DBProducts> dbProductsProvider,
      Provider<DBReviewsSummary> dbReviewsSummaryProvider,
      Provider<DBReviews> dbReviewsProvider,
      Provider<ProductRecommendationsRepository> productRecommendationsRepositoryProvider,
      Provider<InKindProductRepository> inKindProductRepositoryProvider,
      Provider<DBInKindProducts> dbInKindProductsProvider,
      Provider<DBFeatureStatus> dbFeatureStatusProvider,
      Provider<ProductAccuracyRepository> productAccuracyRepositoryProvider) {
    return new ProductPageActivity_MembersInjector(tdPrefsProvider, userPrefsProvider, productRepositoryProvider, reviewsRepositoryProvider, rateReviewRepositoryProvider, listsRepositoryProvider, likesRepositoryProvider, analyticsProvider, dbProductsProvider, dbReviewsSummaryProvider, dbReviewsProvider, productRecommendationsRepositoryProvider, inKindProductRepositoryProvider, dbInKindProductsProvider, dbFeatureStatusProvider, productAccuracyRepositoryProvider);
  }

  /**
   * Resolution runs from tdPrefs through productAccuracyRepository. An exception at, for example,
   * the ninth step (dbProducts) leaves the first eight fields written and the remaining eight
   * untouched. Side effects of each get() happen in this same order.
   */
  @Override
  public void injectMembers(ProductPageActivity instance) {
    injectTdPrefs(instance, tdPrefsProvider.get());
    injectUserPrefs(instance, userPrefsProvider.get());
    injectProductRepository(instance, productRepositoryProvider.get());
    injectReviewsRepository(instance, reviewsRepositoryProvider.get());
    injectRateReviewRepository(instance, rateReviewRepositoryProvider.get());
    injectListsRepository(instance, listsRepositoryProvider.get());
    injectLikesRepository(instance, likesRepositoryProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectDbProducts(instance, dbProductsProvider.get());
    injectDbReviewsSummary(instance, dbReviewsSummaryProvider.get());
    injectDbReviews(instance, dbReviewsProvider.get());
    injectProductRecommendationsRepository(instance, productRecommendationsRepositoryProvider.get());
    injectInKindProductRepository(instance, inKindProductRepositoryProvider.get());
    injectDbInKindProducts(instance, dbInKindProductsProvider.get());
    injectDbFeatureStatus(instance, dbFeatureStatusProvider.get());
    injectProductAccuracyRepository(instance, productAccuracyRepositoryProvider.get());
  }

  /**
   * Each of these sixteen setters is public and static, so one dependency can be reassigned on an
   * existing activity without building an injector.
   */
  public static void injectTdPrefs(ProductPageActivity instance, TdPrefs tdPrefs) {
    instance.tdPrefs = tdPrefs;
  }

  public static void injectUserPrefs(ProductPageActivity instance, UserPrefs userPrefs) {
    instance.userPrefs = userPrefs;
  }

  public static void injectProductRepository(ProductPageActivity instance, ProductRepository productRepository) {
    instance.productRepository = productRepository;
  }

  public static void injectReviewsRepository(ProductPageActivity instance, ReviewsRepository reviewsRepository) {
    instance.reviewsRepository = reviewsRepository;
  }

  public static void injectRateReviewRepository(ProductPageActivity instance, RateReviewRepository rateReviewRepository) {
    instance.rateReviewRepository = rateReviewRepository;
  }

  public static void injectListsRepository(ProductPageActivity instance, ListsRepository listsRepository) {
    instance.listsRepository = listsRepository;
  }

  public static void injectLikesRepository(ProductPageActivity instance, LikesRepository likesRepository) {
    instance.likesRepository = likesRepository;
  }

  public static void injectAnalytics(ProductPageActivity instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  /**
   * The product store given here goes only to dbProducts. The reviews, in-kind and feature-status
   * stores each have their own provider and setter.
   */
  public static void injectDbProducts(ProductPageActivity instance, DBProducts dbProducts) {
    instance.dbProducts = dbProducts;
  }

  public static void injectDbReviewsSummary(ProductPageActivity instance, DBReviewsSummary dbReviewsSummary) {
    instance.dbReviewsSummary = dbReviewsSummary;
  }

  public static void injectDbReviews(ProductPageActivity instance, DBReviews dbReviews) {
    instance.dbReviews = dbReviews;
  }

  public static void injectProductRecommendationsRepository(ProductPageActivity instance, ProductRecommendationsRepository productRecommendationsRepository) {
    instance.productRecommendationsRepository = productRecommendationsRepository;
  }

  public static void injectInKindProductRepository(ProductPageActivity instance, InKindProductRepository inKindProductRepository) {
    instance.inKindProductRepository = inKindProductRepository;
  }

  public static void injectDbInKindProducts(ProductPageActivity instance, DBInKindProducts dbInKindProducts) {
    instance.dbInKindProducts = dbInKindProducts;
  }

  public static void injectDbFeatureStatus(ProductPageActivity instance, DBFeatureStatus dbFeatureStatus) {
    instance.dbFeatureStatus = dbFeatureStatus;
  }

  public static void injectProductAccuracyRepository(ProductPageActivity instance, ProductAccuracyRepository productAccuracyRepository) {
    // This is the last assignment made by injectMembers. A null value is stored as given.
    instance.productAccuracyRepository = productAccuracyRepository;
  }
}
