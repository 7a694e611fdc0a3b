package com.evderia.thinkdirtyapp.di;

import com.amazonaws.services.s3.AmazonS3Client;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.squareup.sqlbrite3.BriteDatabase;
import com.evderia.thinkdirtyapp.api.MLApi;
import com.evderia.thinkdirtyapp.api.MLRequests;
import com.evderia.thinkdirtyapp.api.MLRequests_Factory;
import com.evderia.thinkdirtyapp.api.TDApi;
import com.evderia.thinkdirtyapp.api.TDRequests_Factory;
import com.evderia.thinkdirtyapp.di.api.ApiInterceptor;
import com.evderia.thinkdirtyapp.di.api.ApiInterceptor_Factory;
import com.evderia.thinkdirtyapp.di.api.ApiModule_ProvideMLApiFactory;
import com.evderia.thinkdirtyapp.di.api.ApiModule_ProvideOkHttpClientFactory;
import com.evderia.thinkdirtyapp.di.api.ApiModule_ProvideRetrofitFactory;
import com.evderia.thinkdirtyapp.di.api.ApiModule_ProvideTdApiNewFactory;
import com.evderia.thinkdirtyapp.model.BaseProductListRepo;
import com.evderia.thinkdirtyapp.model.BaseProductListRepo_Factory;
import com.evderia.thinkdirtyapp.model.db.DbManager;
import com.evderia.thinkdirtyapp.model.db.DbManager_Factory;
import com.evderia.thinkdirtyapp.model.db.badges.DBBadges;
import com.evderia.thinkdirtyapp.model.db.brand.DBBrands;
import com.evderia.thinkdirtyapp.model.db.feature_status.DBFeatureStatus_Factory;
import com.evderia.thinkdirtyapp.model.db.homeSections.DBHomeScreenSections;
import com.evderia.thinkdirtyapp.model.db.homeSections.assortedItemsSection.DBSectionAssortedItems_Factory;
import com.evderia.thinkdirtyapp.model.db.homeSections.badgeSection.DBSectionBadge_Factory;
import com.evderia.thinkdirtyapp.model.db.homeSections.brandsSection.DBSectionBrand_Factory;
import com.evderia.thinkdirtyapp.model.db.iap.DBDevice_Factory;
import com.evderia.thinkdirtyapp.model.db.inKindProducts.DBInKindProducts;
import com.evderia.thinkdirtyapp.model.db.ingredient_prefs.DBIngredientPrefs_Factory;
import com.evderia.thinkdirtyapp.model.db.ingredients.DBIngredientSearchQuery_Factory;
import com.evderia.thinkdirtyapp.model.db.ingredients.DBIngredients_Factory;
import com.evderia.thinkdirtyapp.model.db.lists.DBListProductExpiry_Factory;
import com.evderia.thinkdirtyapp.model.db.lists.DBLists;
import com.evderia.thinkdirtyapp.model.db.notificationCategories.DBNotificationCategories_Factory;
import com.evderia.thinkdirtyapp.model.db.notifications.DBNotifications;
import com.evderia.thinkdirtyapp.model.db.productCategories.DBProductCategories;
import com.evderia.thinkdirtyapp.model.db.productReviews.DBReviewsSummary_Factory;
import com.evderia.thinkdirtyapp.model.db.productReviews.DBReviews_Factory;
import com.evderia.thinkdirtyapp.model.db.products.DBProductListOrdering;
import com.evderia.thinkdirtyapp.model.db.products.DBProducts;
import com.evderia.thinkdirtyapp.model.db.profile.DBProfileSections;
import com.evderia.thinkdirtyapp.model.db.scans.DBScanUpc;
import com.evderia.thinkdirtyapp.model.db.user.DBUserAttributes;
import com.evderia.thinkdirtyapp.model.db.user.DBUsers;
import com.evderia.thinkdirtyapp.repositories.ProductCategories.ProductCategoriesRepository;
import com.evderia.thinkdirtyapp.repositories.ProductCategories.ProductCategoriesRepository_Factory;
import com.evderia.thinkdirtyapp.repositories.ProductSubmissionRepository;
import com.evderia.thinkdirtyapp.repositories.ProductSubmissionRepository_Factory;
import com.evderia.thinkdirtyapp.repositories.activities.ActivitiesRepository;
import com.evderia.thinkdirtyapp.repositories.activities.ActivitiesRepository_Factory;
import com.evderia.thinkdirtyapp.repositories.badges.BadgesRepository;
import com.evderia.thinkdirtyapp.repositories.badges.BadgesRepository_Factory;
import com.evderia.thinkdirtyapp.repositories.consent.ConsentRepository;
import com.evderia.thinkdirtyapp.repositories.consent.ConsentRepository_Factory;
import com.evderia.thinkdirtyapp.repositories.device.DeviceRegistrationRepository;
import com.evderia.thinkdirtyapp.repositories.device.DeviceRegistrationRepository_Factory;
import com.evderia.thinkdirtyapp.repositories.device.SignOutRepository_Factory;
import com.evderia.thinkdirtyapp.repositories.feedback.FeedbackRepository;
import com.evderia.thinkdirtyapp.repositories.feedback.FeedbackRepository_Factory;
import com.evderia.thinkdirtyapp.repositories.firebase.FirebaseRepository;
import com.evderia.thinkdirtyapp.repositories.firebase.FirebaseRepository_Factory;
import com.evderia.thinkdirtyapp.repositories.history.ScannedProductsRepository;
import com.evderia.thinkdirtyapp.repositories.history.ScannedProductsRepository_Factory;
import com.evderia.thinkdirtyapp.repositories.history.SearchedProductsRepository_Factory;
import com.evderia.thinkdirtyapp.repositories.history.SubmittedProductsRepository_Factory;
import com.evderia.thinkdirtyapp.repositories.history.ViewedProductsRepository_Factory;
import com.evderia.thinkdirtyapp.repositories.home.HomeRepository;
import com.evderia.thinkdirtyapp.repositories.home.HomeRepository_Factory;
import com.evderia.thinkdirtyapp.repositories.homeScreenSections.HomeScreenSectionsRepository;
import com.evderia.thinkdirtyapp.repositories.homeScreenSections.HomeScreenSectionsRepository_Factory;
import com.evderia.thinkdirtyapp.repositories.iap.IAPRepository;
import com.evderia.thinkdirtyapp.repositories.iap.IAPRepository_Factory;
import com.evderia.thinkdirtyapp.repositories.ingredient.IngredientRepository;
import com.evderia.thinkdirtyapp.repositories.ingredient.IngredientRepository_Factory;
import com.evderia.thinkdirtyapp.repositories.likes.LikesRepository;
import com.evderia.thinkdirtyapp.repositories.likes.LikesRepository_Factory;
import com.evderia.thinkdirtyapp.repositories.lists.ListsRepository;
import com.evderia.thinkdirtyapp.repositories.lists.ListsRepository_Factory;
import com.evderia.thinkdirtyapp.repositories.lists.ProductExpiryRepository;
import com.evderia.thinkdirtyapp.repositories.lists.ProductExpiryRepository_Factory;
import com.evderia.thinkdirtyapp.repositories.notifications.NotificationCategoriesRepository;
import com.evderia.thinkdirtyapp.repositories.notifications.NotificationCategoriesRepository_Factory;
import com.evderia.thinkdirtyapp.repositories.notifications.NotificationsRepository;
import com.evderia.thinkdirtyapp.repositories.notifications.NotificationsRepository_Factory;
import com.evderia.thinkdirtyapp.repositories.premium.PremiumRepository;
import com.evderia.thinkdirtyapp.repositories.premium.PremiumRepository_Factory;
import com.evderia.thinkdirtyapp.repositories.product.InKindProductRepository;
import com.evderia.thinkdirtyapp.repositories.product.InKindProductRepository_Factory;
import com.evderia.thinkdirtyapp.repositories.product.ProductRecommendationsRepository;
import com.evderia.thinkdirtyapp.repositories.product.ProductRecommendationsRepository_Factory;
import com.evderia.thinkdirtyapp.repositories.product.ProductRepository;
import com.evderia.thinkdirtyapp.repositories.product.ProductRepository_Factory;
import com.evderia.thinkdirtyapp.repositories.recommender.MlRecommenderRepository;
import com.evderia.thinkdirtyapp.repositories.recommender.MlRecommenderRepository_Factory;
import com.evderia.thinkdirtyapp.repositories.reviews.RateReviewRepository;
import com.evderia.thinkdirtyapp.repositories.reviews.RateReviewRepository_Factory;
import com.evderia.thinkdirtyapp.repositories.reviews.ReviewTagsRepository;
import com.evderia.thinkdirtyapp.repositories.reviews.ReviewTagsRepository_Factory;
import com.evderia.thinkdirtyapp.repositories.reviews.ReviewsRepository;
import com.evderia.thinkdirtyapp.repositories.reviews.ReviewsRepository_Factory;
import com.evderia.thinkdirtyapp.repositories.reviews.SubmitReviewsRepository_Factory;
import com.evderia.thinkdirtyapp.repositories.search.IngredientSearchRepository;
import com.evderia.thinkdirtyapp.repositories.search.IngredientSearchRepository_Factory;
import com.evderia.thinkdirtyapp.repositories.search.SearchIngredientProductsRepository;
import com.evderia.thinkdirtyapp.repositories.search.SearchIngredientProductsRepository_Factory;
import com.evderia.thinkdirtyapp.repositories.search.SearchProductsRepository;
import com.evderia.thinkdirtyapp.repositories.search.SearchProductsRepository_Factory;
import com.evderia.thinkdirtyapp.repositories.user.MailchimpListRepository;
import com.evderia.thinkdirtyapp.repositories.user.MailchimpListRepository_Factory;
import com.evderia.thinkdirtyapp.repositories.user.SignInRepository_Factory;
import com.evderia.thinkdirtyapp.repositories.user.UserActivitiesRepository_Factory;
import com.evderia.thinkdirtyapp.repositories.user.UserRepository_Factory;
import com.evderia.thinkdirtyapp.repositories.userAttributes.UserAttributesRepository_Factory;
import com.evderia.thinkdirtyapp.util.analytics.Analytics;
import com.evderia.thinkdirtyapp.util.analytics.Analytics_Factory;
import com.evderia.thinkdirtyapp.util.prefs.TdPrefs;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

// Generated component: holds the app-wide database providers, while the environment
// sub-component wires up the repositories, API clients and data sources in initialize().
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAppComponent implements AppComponent {
  // Component-level providers that EnvironmentSubComponentImpl reads through
  // DaggerAppComponent.this. They must already hold non-null values when the sub-component's
  // initialize() runs, because the factories there capture them on creation.
  private Provider<FirebaseAnalytics> provideFirebaseAnalyticsProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<UserPrefs> userPrefsProvider;

  private Provider<AmazonS3Client> provideAmazonS3ClientProvider;

  private Provider<BriteDatabase> provideBriteDatabaseProvider;

  private Provider<TdPrefs> tdPrefsProvider;

  private Provider<DBBadges> dBBadgesProvider;

  private Provider<DBBrands> dBBrandsProvider;

  private Provider<DBHomeScreenSections> dBHomeScreenSectionsProvider;

  private Provider<DBInKindProducts> dBInKindProductsProvider;

  private Provider<DBLists> dBListsProvider;

  private Provider<DBNotifications> dBNotificationsProvider;

  private Provider<DBProductCategories> dBProductCategoriesProvider;

  private Provider<DBProductListOrdering> dBProductListOrderingProvider;

  private Provider<DBProducts> dBProductsProvider;

  private Provider<DBScanUpc> dBScanUpcProvider;

  private Provider<DBProfileSections> dBProfileSectionsProvider;

  private Provider<DBUserAttributes> dBUserAttributesProvider;

  private Provider<DBUsers> dBUsersProvider;

  // Holds the HTTP stack, the repositories and the DB factory fields. Each DoubleCheck-wrapped
  // provider here yields one instance per sub-component instance. The outer fields it reads belong
  // to the enclosing DaggerAppComponent, so every sub-component created from the same component
  // shares them.
  private final class EnvironmentSubComponentImpl implements EnvironmentSubComponent {
    private Provider<Analytics> analyticsProvider;

    private Provider<ApiInterceptor> apiInterceptorProvider;

    private Provider<OkHttpClient> provideOkHttpClientProvider;

    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<TDApi> provideTdApiNewProvider;

    /**
     * Typed as the concrete factory rather than Provider because it is passed on directly, with no
     * DoubleCheck wrapper. The other DB factory fields in this class follow the same pattern.
     */
    private DBNotificationCategories_Factory dBNotificationCategoriesProvider;

    private Provider<NotificationCategoriesRepository> notificationCategoriesRepositoryProvider;

    private Provider<FirebaseRepository> firebaseRepositoryProvider;

    private Provider<DeviceRegistrationRepository> deviceRegistrationRepositoryProvider;

    private DBDevice_Factory dBDeviceProvider;

    private Provider<IAPRepository> iAPRepositoryProvider;

    private DBFeatureStatus_Factory dBFeatureStatusProvider;

    private DBIngredientPrefs_Factory dBIngredientPrefsProvider;

    private Provider<HomeRepository> homeRepositoryProvider;

    private Provider<BaseProductListRepo> baseProductListRepoProvider;

    private Provider<MLApi> provideMLApiProvider;

    private Provider<MLRequests> mLRequestsProvider;

    private Provider<MlRecommenderRepository> mlRecommenderRepositoryProvider;

    private Provider<HomeScreenSectionsRepository> homeScreenSectionsRepositoryProvider;

    private Provider<ProductCategoriesRepository> productCategoriesRepositoryProvider;

    private Provider<ProductRepository> productRepositoryProvider;

    private DBReviewsSummary_Factory dBReviewsSummaryProvider;

    private DBReviews_Factory dBReviewsProvider;

    private Provider<ReviewsRepository> reviewsRepositoryProvider;

    private Provider<RateReviewRepository> rateReviewRepositoryProvider;

    private Provider<ListsRepository> listsRepositoryProvider;

    private Provider<LikesRepository> likesRepositoryProvider;

    private Provider<ProductRecommendationsRepository> productRecommendationsRepositoryProvider;

    private Provider<InKindProductRepository> inKindProductRepositoryProvider;

    private Provider<ProductSubmissionRepository> productSubmissionRepositoryProvider;

    private Provider<SearchProductsRepository> searchProductsRepositoryProvider;

    private Provider<SearchIngredientProductsRepository> searchIngredientProductsRepositoryProvider;

    private DBIngredientSearchQuery_Factory dBIngredientSearchQueryProvider;

    private Provider<IngredientSearchRepository> ingredientSearchRepositoryProvider;

    private Provider<FeedbackRepository> feedbackRepositoryProvider;

    private Provider<BadgesRepository> badgesRepositoryProvider;

    private DBSectionBrand_Factory dBSectionBrandProvider;

    private DBSectionAssortedItems_Factory dBSectionAssortedItemsProvider;

    private DBSectionBadge_Factory dBSectionBadgeProvider;

    private DBIngredients_Factory dBIngredientsProvider;

    private DBListProductExpiry_Factory dBListProductExpiryProvider;

    private Provider<DbManager> dbManagerProvider;

    private Provider<ConsentRepository> consentRepositoryProvider;

    private Provider<ScannedProductsRepository> scannedProductsRepositoryProvider;

    private Provider<ReviewTagsRepository> reviewTagsRepositoryProvider;

    private Provider<ActivitiesRepository> activitiesRepositoryProvider;

    private Provider<NotificationsRepository> notificationsRepositoryProvider;

    private Provider<IngredientRepository> ingredientRepositoryProvider;

    private Provider<ProductExpiryRepository> productExpiryRepositoryProvider;

    private Provider<MailchimpListRepository> mailchimpListRepositoryProvider;

    private Provider<PremiumRepository> premiumRepositoryProvider;

    /**
     * Wires every binding of this sub-component. Order matters: each create() call captures the
     * Provider object held in a field at that moment. Any field passed to a later factory must
     * therefore be assigned above the line that passes it. Moving an assignment below its consumer
     * hands that consumer a null provider, and the failure shows up only when the consumer is
     * first requested, not here.
     */
    private void initialize() {
      // DoubleCheck.provider memoizes lazily. Nothing is constructed during initialize(); the
      // wrapped factory runs on the first get(), and that same instance is returned for every
      // later get() on this provider, from any thread. A constructor failure therefore surfaces at
      // first use. analyticsProvider is handed to nearly every repository below, so it has to come
      // first.
      this.analyticsProvider = DoubleCheck.provider(Analytics_Factory.create(DaggerAppComponent.this.provideFirebaseAnalyticsProvider));
      this.apiInterceptorProvider = DoubleCheck.provider(ApiInterceptor_Factory.create(DaggerAppComponent.this.userPrefsProvider));
      // One OkHttpClient per sub-component, carrying the ApiInterceptor built from UserPrefs. The
      // TD Retrofit stack and the ML API below both reuse this client, so anything the interceptor
      // does applies to both.
      this.provideOkHttpClientProvider = DoubleCheck.provider(ApiModule_ProvideOkHttpClientFactory.create(apiModule, apiInterceptorProvider));
      // Retrofit needs the client above plus the outer Gson and TdPrefs, so all three must be
      // assigned before this line.
      this.provideRetrofitProvider = DoubleCheck.provider(ApiModule_ProvideRetrofitFactory.create(apiModule, provideOkHttpClientProvider, DaggerAppComponent.this.provideGsonProvider, DaggerAppComponent.this.tdPrefsProvider));
      this.provideTdApiNewProvider = DoubleCheck.provider(ApiModule_ProvideTdApiNewFactory.create(apiModule, provideRetrofitProvider));
      // The requests wrapper is built on the memoized TDApi and UserPrefs. It is the first
      // argument to almost every repository below, so it must stay ahead of all of them.
      tDRequestsProvider = DoubleCheck.provider(TDRequests_Factory.create(provideTdApiNewProvider, DaggerAppComponent.this.userPrefsProvider));
      // Unlike the repositories, the DB factory fields are not wrapped in DoubleCheck, so this
      // class caches nothing for them. Consumers that share one of these fields get whatever the
      // factory yields per get() call, not one instance held here. All of them are built from the
      // outer BriteDatabase, Gson and UserPrefs providers.
      this.dBNotificationCategoriesProvider = DBNotificationCategories_Factory.create(DaggerAppComponent.this.provideBriteDatabaseProvider, DaggerAppComponent.this.provideGsonProvider, DaggerAppComponent.this.userPrefsProvider);
      this.notificationCategoriesRepositoryProvider = DoubleCheck.provider(NotificationCategoriesRepository_Factory.create(tDRequestsProvider, DaggerAppComponent.this.userPrefsProvider, analyticsProvider, dBNotificationCategoriesProvider));
      // Consumes notificationCategoriesRepositoryProvider, so the line above must stay ahead of
      // it.
      this.firebaseRepositoryProvider = DoubleCheck.provider(FirebaseRepository_Factory.create(tDRequestsProvider, DaggerAppComponent.this.userPrefsProvider, analyticsProvider, notificationCategoriesRepositoryProvider));
      this.deviceRegistrationRepositoryProvider = DoubleCheck.provider(DeviceRegistrationRepository_Factory.create(tDRequestsProvider, DaggerAppComponent.this.userPrefsProvider, analyticsProvider));
      // Consumes firebaseRepositoryProvider and deviceRegistrationRepositoryProvider as well as
      // the outer DBUsers, so both lines above must precede it.
      signInRepositoryProvider = DoubleCheck.provider(SignInRepository_Factory.create(tDRequestsProvider, DaggerAppComponent.this.userPrefsProvider, analyticsProvider, DaggerAppComponent.this.dBUsersProvider, firebaseRepositoryProvider, deviceRegistrationRepositoryProvider));
      this.dBDeviceProvider = DBDevice_Factory.create(DaggerAppComponent.this.provideBriteDatabaseProvider, DaggerAppComponent.this.provideGsonProvider, DaggerAppComponent.this.userPrefsProvider);
      this.iAPRepositoryProvider = DoubleCheck.provider(IAPRepository_Factory.create(tDRequestsProvider, DaggerAppComponent.this.userPrefsProvider, analyticsProvider, dBDeviceProvider));
      this.dBFeatureStatusProvider = DBFeatureStatus_Factory.create(DaggerAppComponent.this.provideBriteDatabaseProvider, DaggerAppComponent.this.provideGsonProvider, DaggerAppComponent.this.userPrefsProvider);
      this.dBIngredientPrefsProvider = DBIngredientPrefs_Factory.create(DaggerAppComponent.this.provideBriteDatabaseProvider, DaggerAppComponent.this.provideGsonProvider, DaggerAppComponent.this.userPrefsProvider);
      this.homeRepositoryProvider = DoubleCheck.provider(HomeRepository_Factory.create(tDRequestsProvider, DaggerAppComponent.this.userPrefsProvider, analyticsProvider, DaggerAppComponent.this.tdPrefsProvider, dBFeatureStatusProvider, dBIngredientPrefsProvider));
      // Takes no requests wrapper, prefs or analytics, only three outer DB providers. Its single
      // memoized instance is then shared by the home sections, likes, recommendations, product
      // search and history repositories.
      this.baseProductListRepoProvider = DoubleCheck.provider(BaseProductListRepo_Factory.create(DaggerAppComponent.this.dBProductsProvider, DaggerAppComponent.this.dBProductListOrderingProvider, DaggerAppComponent.this.dBInKindProductsProvider));
      // The ML API reuses provideOkHttpClientProvider but not the TD Retrofit or TdPrefs. It is
      // built from the client and Gson only.
      this.provideMLApiProvider = DoubleCheck.provider(ApiModule_ProvideMLApiFactory.create(apiModule, provideOkHttpClientProvider, DaggerAppComponent.this.provideGsonProvider));
      this.mLRequestsProvider = DoubleCheck.provider(MLRequests_Factory.create(provideMLApiProvider));
      this.mlRecommenderRepositoryProvider = DoubleCheck.provider(MlRecommenderRepository_Factory.create(mLRequestsProvider));
      // Needs baseProductListRepoProvider and mlRecommenderRepositoryProvider, so the four
      // assignments above must precede it.
      this.homeScreenSectionsRepositoryProvider = DoubleCheck.provider(HomeScreenSectionsRepository_Factory.create(tDRequestsProvider, DaggerAppComponent.this.userPrefsProvider, analyticsProvider, DaggerAppComponent.this.dBHomeScreenSectionsProvider, baseProductListRepoProvider, mlRecommenderRepositoryProvider));
      this.productCategoriesRepositoryProvider = DoubleCheck.provider(ProductCategoriesRepository_Factory.create(tDRequestsProvider, DaggerAppComponent.this.userPrefsProvider, analyticsProvider, DaggerAppComponent.this.dBProductCategoriesProvider));
      this.productRepositoryProvider = DoubleCheck.provider(ProductRepository_Factory.create(tDRequestsProvider, DaggerAppComponent.this.userPrefsProvider, analyticsProvider, DaggerAppComponent.this.dBProductsProvider));
      this.dBReviewsSummaryProvider = DBReviewsSummary_Factory.create(DaggerAppComponent.this.provideBriteDatabaseProvider, DaggerAppComponent.this.provideGsonProvider, DaggerAppComponent.this.userPrefsProvider);
      this.dBReviewsProvider = DBReviews_Factory.create(DaggerAppComponent.this.provideBriteDatabaseProvider, DaggerAppComponent.this.provideGsonProvider, DaggerAppComponent.this.userPrefsProvider);
      // dBReviewsSummaryProvider and dBReviewsProvider are also passed to the rate, submit and
      // DbManager bindings. Because neither is wrapped in DoubleCheck, this class does not make
      // those consumers share one instance.
      this.reviewsRepositoryProvider = DoubleCheck.provider(ReviewsRepository_Factory.create(tDRequestsProvider, DaggerAppComponent.this.userPrefsProvider, analyticsProvider, dBReviewsSummaryProvider, dBReviewsProvider));
      this.rateReviewRepositoryProvider = DoubleCheck.provider(RateReviewRepository_Factory.create(tDRequestsProvider, DaggerAppComponent.this.userPrefsProvider, analyticsProvider, dBReviewsProvider));
      this.listsRepositoryProvider = DoubleCheck.provider(ListsRepository_Factory.create(tDRequestsProvider, DaggerAppComponent.this.userPrefsProvider, analyticsProvider, DaggerAppComponent.this.dBListsProvider));
      this.likesRepositoryProvider = DoubleCheck.provider(LikesRepository_Factory.create(tDRequestsProvider, DaggerAppComponent.this.userPrefsProvider, analyticsProvider, DaggerAppComponent.this.dBProductsProvider, baseProductListRepoProvider, DaggerAppComponent.this.dBUsersProvider));
      this.productRecommendationsRepositoryProvider = DoubleCheck.provider(ProductRecommendationsRepository_Factory.create(tDRequestsProvider, DaggerAppComponent.this.userPrefsProvider, analyticsProvider, baseProductListRepoProvider));
      this.inKindProductRepositoryProvider = DoubleCheck.provider(InKindProductRepository_Factory.create(tDRequestsProvider, DaggerAppComponent.this.userPrefsProvider, analyticsProvider, DaggerAppComponent.this.dBInKindProductsProvider));
      // This is the only repository here without analyticsProvider. It takes the outer S3 client
      // instead.
      this.productSubmissionRepositoryProvider = DoubleCheck.provider(ProductSubmissionRepository_Factory.create(tDRequestsProvider, DaggerAppComponent.this.userPrefsProvider, DaggerAppComponent.this.provideAmazonS3ClientProvider));
      this.searchProductsRepositoryProvider = DoubleCheck.provider(SearchProductsRepository_Factory.create(tDRequestsProvider, DaggerAppComponent.this.userPrefsProvider, analyticsProvider, baseProductListRepoProvider, DaggerAppComponent.this.dBProductListOrderingProvider));
      this.searchIngredientProductsRepositoryProvider = DoubleCheck.provider(SearchIngredientProductsRepository_Factory.create(tDRequestsProvider, DaggerAppComponent.this.userPrefsProvider, analyticsProvider, baseProductListRepoProvider, DaggerAppComponent.this.dBProductListOrderingProvider));
      this.dBIngredientSearchQueryProvider = DBIngredientSearchQuery_Factory.create(DaggerAppComponent.this.provideBriteDatabaseProvider, DaggerAppComponent.this.provideGsonProvider, DaggerAppComponent.this.userPrefsProvider);
      // Receives the raw TDApi provider alongside tDRequestsProvider. Both lead back to the same
      // memoized TDApi instance, since the requests wrapper was built on provideTdApiNewProvider.
      this.ingredientSearchRepositoryProvider = DoubleCheck.provider(IngredientSearchRepository_Factory.create(tDRequestsProvider, DaggerAppComponent.this.userPrefsProvider, analyticsProvider, provideTdApiNewProvider, dBIngredientSearchQueryProvider));
      this.feedbackRepositoryProvider = DoubleCheck.provider(FeedbackRepository_Factory.create(tDRequestsProvider, DaggerAppComponent.this.userPrefsProvider, analyticsProvider));
      this.badgesRepositoryProvider = DoubleCheck.provider(BadgesRepository_Factory.create(tDRequestsProvider, DaggerAppComponent.this.userPrefsProvider, analyticsProvider, DaggerAppComponent.this.dBBadgesProvider));
      this.dBSectionBrandProvider = DBSectionBrand_Factory.create(DaggerAppComponent.this.provideBriteDatabaseProvider, DaggerAppComponent.this.provideGsonProvider, DaggerAppComponent.this.userPrefsProvider, DaggerAppComponent.this.dBBrandsProvider);
      this.dBSectionAssortedItemsProvider = DBSectionAssortedItems_Factory.create(DaggerAppComponent.this.provideBriteDatabaseProvider, DaggerAppComponent.this.provideGsonProvider, DaggerAppComponent.this.userPrefsProvider, DaggerAppComponent.this.dBBrandsProvider);
      this.dBSectionBadgeProvider = DBSectionBadge_Factory.create(DaggerAppComponent.this.provideBriteDatabaseProvider, DaggerAppComponent.this.provideGsonProvider, DaggerAppComponent.this.userPrefsProvider);
      this.dBIngredientsProvider = DBIngredients_Factory.create(DaggerAppComponent.this.provideBriteDatabaseProvider, DaggerAppComponent.this.provideGsonProvider, DaggerAppComponent.this.userPrefsProvider);
      this.dBListProductExpiryProvider = DBListProductExpiry_Factory.create(DaggerAppComponent.this.provideBriteDatabaseProvider, DaggerAppComponent.this.provideGsonProvider, DaggerAppComponent.this.userPrefsProvider);
      // DbManager takes the outer DB providers plus every unscoped DB factory field assigned
      // above, from dBNotificationCategoriesProvider through dBListProductExpiryProvider. Each of
      // those assignments must run before this line, or DbManager captures a null provider for
      // that table.
      this.dbManagerProvider = DoubleCheck.provider(DbManager_Factory.create(DaggerAppComponent.this.dBScanUpcProvider, DaggerAppComponent.this.dBListsProvider, DaggerAppComponent.this.dBProductsProvider, DaggerAppComponent.this.dBProductCategoriesProvider, dBNotificationCategoriesProvider, DaggerAppComponent.this.dBBadgesProvider, DaggerAppComponent.this.dBHomeScreenSectionsProvider, dBSectionBrandProvider, dBSectionAssortedItemsProvider, dBSectionBadgeProvider, dBReviewsSummaryProvider, dBReviewsProvider, dBIngredientsProvider, DaggerAppComponent.this.dBNotificationsProvider, DaggerAppComponent.this.dBUsersProvider, DaggerAppComponent.this.dBProductListOrderingProvider, DaggerAppComponent.this.dBInKindProductsProvider, DaggerAppComponent.this.dBProfileSectionsProvider, DaggerAppComponent.this.dBUserAttributesProvider, dBListProductExpiryProvider, dBDeviceProvider, dBIngredientPrefsProvider, dBFeatureStatusProvider, dBIngredientSearchQueryProvider, DaggerAppComponent.this.dBBrandsProvider));
      signOutRepositoryProvider = DoubleCheck.provider(SignOutRepository_Factory.create(tDRequestsProvider, DaggerAppComponent.this.userPrefsProvider, analyticsProvider));
      this.consentRepositoryProvider = DoubleCheck.provider(ConsentRepository_Factory.create(tDRequestsProvider, DaggerAppComponent.this.userPrefsProvider, analyticsProvider));
      userRepositoryProvider = DoubleCheck.provider(UserRepository_Factory.create(tDRequestsProvider, DaggerAppComponent.this.userPrefsProvider, analyticsProvider, DaggerAppComponent.this.dBUsersProvider, dBFeatureStatusProvider));
      viewedProductsRepositoryProvider = DoubleCheck.provider(ViewedProductsRepository_Factory.create(tDRequestsProvider, DaggerAppComponent.this.userPrefsProvider, analyticsProvider, baseProductListRepoProvider));
      this.scannedProductsRepositoryProvider = DoubleCheck.provider(ScannedProductsRepository_Factory.create(tDRequestsProvider, DaggerAppComponent.this.userPrefsProvider, analyticsProvider, DaggerAppComponent.this.dBScanUpcProvider));
      this.reviewTagsRepositoryProvider = DoubleCheck.provider(ReviewTagsRepository_Factory.create(tDRequestsProvider, DaggerAppComponent.this.userPrefsProvider, analyticsProvider));
      submitReviewsRepositoryProvider = DoubleCheck.provider(SubmitReviewsRepository_Factory.create(tDRequestsProvider, DaggerAppComponent.this.userPrefsProvider, analyticsProvider, DaggerAppComponent.this.dBProductsProvider, dBReviewsProvider, dBReviewsSummaryProvider));
      searchedProductsRepositoryProvider = DoubleCheck.provider(SearchedProductsRepository_Factory.create(tDRequestsProvider, DaggerAppComponent.this.userPrefsProvider, analyticsProvider, baseProductListRepoProvider));
      submittedProductsRepositoryProvider = DoubleCheck.provider(SubmittedProductsRepository_Factory.create(tDRequestsProvider, DaggerAppComponent.this.userPrefsProvider, analyticsProvider));
      this.activitiesRepositoryProvider = DoubleCheck.provider(ActivitiesRepository_Factory.create(tDRequestsProvider, DaggerAppComponent.this.userPrefsProvider, analyticsProvider));
      this.notificationsRepositoryProvider = DoubleCheck.provider(NotificationsRepository_Factory.create(tDRequestsProvider, DaggerAppComponent.this.userPrefsProvider, analyticsProvider, DaggerAppComponent.this.dBNotificationsProvider));
      // Like the ingredient search repository, this takes both the requests wrapper and the raw
      // TDApi provider, which resolve to one shared TDApi.
      this.ingredientRepositoryProvider = DoubleCheck.provider(IngredientRepository_Factory.create(tDRequestsProvider, DaggerAppComponent.this.userPrefsProvider, analyticsProvider, dBIngredientsProvider, provideTdApiNewProvider));
      this.productExpiryRepositoryProvider = DoubleCheck.provider(ProductExpiryRepository_Factory.create(tDRequestsProvider, DaggerAppComponent.this.userPrefsProvider, analyticsProvider, dBListProductExpiryProvider, DaggerAppComponent.this.dBProductsProvider));
      userActivitiesRepositoryProvider = DoubleCheck.provider(UserActivitiesRepository_Factory.create(tDRequestsProvider, DaggerAppComponent.this.userPrefsProvider, analyticsProvider, DaggerAppComponent.this.dBProfileSectionsProvider));
      // Consumes userRepositoryProvider, so the assignment that builds it must stay above this
      // line. It also shares dBFeatureStatusProvider with the home and user repositories.
      userAttributesRepositoryProvider = DoubleCheck.provider(UserAttributesRepository_Factory.create(tDRequestsProvider, DaggerAppComponent.this.userPrefsProvider, analyticsProvider, DaggerAppComponent.this.dBUsersProvider, DaggerAppComponent.this.dBUserAttributesProvider, userRepositoryProvider, dBFeatureStatusProvider));
      this.mailchimpListRepositoryProvider = DoubleCheck.provider(MailchimpListRepository_Factory.create(tDRequestsProvider, DaggerAppComponent.this.userPrefsProvider, analyticsProvider));
      this.premiumRepositoryProvider = DoubleCheck.provider(PremiumRepository_Factory.create(tDRequestsProvider, DaggerAppComponent.this.userPrefsProvider, analyticsProvider));
    }
  }
}
