/*
 * Fills six fields of an OurPicksActivity: analytics, user preferences, a likes repository, a
 * product recommendations repository, a product store and the request object. The six providers
 * are fixed at construction, and create simply forwards them to the constructor. injectMembers
 * asks each provider for a value, in declaration order, and passes it to a static setter that
 * assigns the matching activity field. The injector keeps no other state.
 */
package com.evderia.thinkdirtyapp.ui.product;

import com.evderia.thinkdirtyapp.api.TDRequests;
import com.evderia.thinkdirtyapp.model.db.products.DBProducts;
import com.evderia.thinkdirtyapp.repositories.likes.LikesRepository;
import com.evderia.thinkdirtyapp.repositories.product.ProductRecommendationsRepository;
import com.evderia.thinkdirtyapp.util.analytics.Analytics;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * All six provider fields are final. The positional order of the constructor and create parameters
 * follows these declarations, starting with analytics and ending with the request provider.
 */
public final class OurPicksActivity_MembersInjector implements MembersInjector<OurPicksActivity> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  private final Provider<LikesRepository> likesRepositoryProvider;

  private final Provider<ProductRecommendationsRepository> productRecommendationsRepositoryProvider;

  private final Provider<DBProducts> dbProductsProvider;

  /**
   * The provider is named requestsProvider, and its setter assigns a field named requests, not
   * tdRequests as in other activities. This name must be kept in line with OurPicksActivity.
   */
  private final Provider<TDRequests> requestsProvider;

  public OurPicksActivity_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<UserPrefs> userPrefsProvider,
      Provider<LikesRepository> likesRepositoryProvider,
      Provider<ProductRecommendationsRepository> productRecommendationsRepositoryProvider,
      Provider<DBProducts> dbProductsProvider,
      Provider<TDRequests> requestsProvider) {
    this.analyticsProvider = analyticsProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.likesRepositoryProvider = likesRepositoryProvider;
    this.productRecommendationsRepositoryProvider = productRecommendationsRepositoryProvider;
    this.dbProductsProvider = dbProductsProvider;
    this.requestsProvider = requestsProvider;
  }

  public static MembersInjector<OurPicksActivity> create(Provider<Analytics> analyticsProvider,
      Provider<UserPrefs> userPrefsProvider,
      Provider<LikesRepository> likesRepositoryProvider,
      Provider<ProductRecommendationsRepository> productRecommendationsRepositoryProvider,
      Provider<DBProducts> dbProductsProvider,
      Provider<TDRequests> requestsProvider) {
    return new OurPicksActivity_MembersInjector(analyticsProvider, userPrefsProvider, likesRepositoryProvider, productRecommendationsRepositoryProvider, dbProductsProvider, requestsProvider);
  }

  /**
   * Six get() calls run one after another. If, say, the fourth provider (recommendations) throws,
   * analytics, userPrefs and likesRepository are already set, while the last three fields are not.
   */
  @Override
  public void injectMembers(OurPicksActivity instance) {
    injectAnalytics(instance, analyticsProvider.get());
    injectUserPrefs(instance, userPrefsProvider.get());
    injectLikesRepository(instance, likesRepositoryProvider.get());
    injectProductRecommendationsRepository(instance, productRecommendationsRepositoryProvider.get());
    injectDbProducts(instance, dbProductsProvider.get());
    injectRequests(instance, requestsProvider.get());
  }

  public static void injectAnalytics(OurPicksActivity instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectUserPrefs(OurPicksActivity instance, UserPrefs userPrefs) {
    instance.userPrefs = userPrefs;
  }

  public static void injectLikesRepository(OurPicksActivity instance, LikesRepository likesRepository) {
    instance.likesRepository = likesRepository;
  }

  public static void injectProductRecommendationsRepository(OurPicksActivity instance, ProductRecommendationsRepository productRecommendationsRepository) {
    instance.productRecommendationsRepository = productRecommendationsRepository;
  }

  public static void injectDbProducts(OurPicksActivity instance, DBProducts dbProducts) {
    instance.dbProducts = dbProducts;
  }

  /**
   * This setter stores the value in instance.requests without checks. That field must be
   * non-private, since it is written from this class.
   */
  public static void injectRequests(OurPicksActivity instance, TDRequests requests) {
    instance.requests = requests;
  }
}
