package com.evderia.thinkdirtyapp.di;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.amazonaws.services.s3.AmazonS3Client;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.squareup.sqlbrite3.BriteDatabase;
import com.squareup.sqlbrite3.SqlBrite;
import com.evderia.thinkdirtyapp.ApplicationEvdeRia;
import com.evderia.thinkdirtyapp.ApplicationEvdeRia_MembersInjector;
import com.evderia.thinkdirtyapp.api.MLApi;
import com.evderia.thinkdirtyapp.api.MLRequests;
import com.evderia.thinkdirtyapp.api.TDApi;
import com.evderia.thinkdirtyapp.api.TDRequests;
import com.evderia.thinkdirtyapp.di.api.ApiInterceptor;
import com.evderia.thinkdirtyapp.di.api.ApiModule;
import com.evderia.thinkdirtyapp.model.BaseProductListRepo;
import com.evderia.thinkdirtyapp.model.db.DbManager;
import com.evderia.thinkdirtyapp.model.db.badges.DBBadges;
import com.evderia.thinkdirtyapp.model.db.badges.DBBadges_Factory;
import com.evderia.thinkdirtyapp.model.db.brand.DBBrands;
import com.evderia.thinkdirtyapp.model.db.brand.DBBrands_Factory;
import com.evderia.thinkdirtyapp.model.db.feature_status.DBFeatureStatus_Factory;
import com.evderia.thinkdirtyapp.model.db.homeSections.DBHomeScreenSections;
import com.evderia.thinkdirtyapp.model.db.homeSections.DBHomeScreenSections_Factory;
import com.evderia.thinkdirtyapp.model.db.homeSections.assortedItemsSection.DBSectionAssortedItems_Factory;
import com.evderia.thinkdirtyapp.model.db.homeSections.badgeSection.DBSectionBadge_Factory;
import com.evderia.thinkdirtyapp.model.db.homeSections.brandsSection.DBSectionBrand_Factory;
import com.evderia.thinkdirtyapp.model.db.iap.DBDevice_Factory;
import com.evderia.thinkdirtyapp.model.db.inKindProducts.DBInKindProducts;
import com.evderia.thinkdirtyapp.model.db.inKindProducts.DBInKindProducts_Factory;
import com.evderia.thinkdirtyapp.model.db.ingredient_prefs.DBIngredientPrefs_Factory;
import com.evderia.thinkdirtyapp.model.db.ingredients.DBIngredientSearchQuery_Factory;
import com.evderia.thinkdirtyapp.model.db.ingredients.DBIngredients_Factory;
import com.evderia.thinkdirtyapp.model.db.lists.DBListProductExpiry_Factory;
import com.evderia.thinkdirtyapp.model.db.lists.DBLists;
import com.evderia.thinkdirtyapp.model.db.lists.DBLists_Factory;
import com.evderia.thinkdirtyapp.model.db.notificationCategories.DBNotificationCategories_Factory;
import com.evderia.thinkdirtyapp.model.db.notifications.DBNotifications;
import com.evderia.thinkdirtyapp.model.db.notifications.DBNotifications_Factory;
import com.evderia.thinkdirtyapp.model.db.productCategories.DBProductCategories;
import com.evderia.thinkdirtyapp.model.db.productCategories.DBProductCategories_Factory;
import com.evderia.thinkdirtyapp.model.db.productReviews.DBReviewsSummary;
import com.evderia.thinkdirtyapp.model.db.productReviews.DBReviewsSummary_Factory;
import com.evderia.thinkdirtyapp.model.db.productReviews.DBReviews_Factory;
import com.evderia.thinkdirtyapp.model.db.products.DBProductListOrdering;
import com.evderia.thinkdirtyapp.model.db.products.DBProductListOrdering_Factory;
import com.evderia.thinkdirtyapp.model.db.products.DBProducts;
import com.evderia.thinkdirtyapp.model.db.products.DBProducts_Factory;
import com.evderia.thinkdirtyapp.model.db.profile.DBProfileSections;
import com.evderia.thinkdirtyapp.model.db.profile.DBProfileSections_Factory;
import com.evderia.thinkdirtyapp.model.db.scans.DBScanUpc;
import com.evderia.thinkdirtyapp.model.db.scans.DBScanUpc_Factory;
import com.evderia.thinkdirtyapp.model.db.user.DBUserAttributes;
import com.evderia.thinkdirtyapp.model.db.user.DBUserAttributes_Factory;
import com.evderia.thinkdirtyapp.model.db.user.DBUsers;
import com.evderia.thinkdirtyapp.model.db.user.DBUsers_Factory;
import com.evderia.thinkdirtyapp.repositories.ProductCategories.ProductCategoriesRepository;
import com.evderia.thinkdirtyapp.repositories.ProductSubmissionRepository;
import com.evderia.thinkdirtyapp.repositories.activities.ActivitiesRepository;
import com.evderia.thinkdirtyapp.repositories.badges.BadgesRepository;
import com.evderia.thinkdirtyapp.repositories.consent.ConsentRepository;
import com.evderia.thinkdirtyapp.repositories.device.DeviceRegistrationRepository;
import com.evderia.thinkdirtyapp.repositories.device.SignOutRepository;
import com.evderia.thinkdirtyapp.repositories.feedback.FeedbackRepository;
import com.evderia.thinkdirtyapp.repositories.firebase.FirebaseRepository;
import com.evderia.thinkdirtyapp.repositories.history.ScannedProductsRepository;
import com.evderia.thinkdirtyapp.repositories.history.SearchedProductsRepository;
import com.evderia.thinkdirtyapp.repositories.history.SubmittedProductsRepository;
import com.evderia.thinkdirtyapp.repositories.history.ViewedProductsRepository;
import com.evderia.thinkdirtyapp.repositories.home.HomeRepository;
import com.evderia.thinkdirtyapp.repositories.homeScreenSections.HomeScreenSectionsRepository;
import com.evderia.thinkdirtyapp.repositories.homeScreenSections.TrackBlogPostRepository;
import com.evderia.thinkdirtyapp.repositories.iap.IAPRepository;
import com.evderia.thinkdirtyapp.repositories.ingredient.IngredientRepository;
import com.evderia.thinkdirtyapp.repositories.likes.LikesRepository;
import com.evderia.thinkdirtyapp.repositories.lists.ListsRepository;
import com.evderia.thinkdirtyapp.repositories.lists.ProductExpiryRepository;
import com.evderia.thinkdirtyapp.repositories.notifications.NotificationCategoriesRepository;
import com.evderia.thinkdirtyapp.repositories.notifications.NotificationsRepository;
import com.evderia.thinkdirtyapp.repositories.premium.PremiumRepository;
import com.evderia.thinkdirtyapp.repositories.product.InKindProductRepository;
import com.evderia.thinkdirtyapp.repositories.product.ProductRecommendationsRepository;
import com.evderia.thinkdirtyapp.repositories.product.ProductRepository;
import com.evderia.thinkdirtyapp.repositories.recommender.MlRecommenderRepository;
import com.evderia.thinkdirtyapp.repositories.reviews.RateReviewRepository;
import com.evderia.thinkdirtyapp.repositories.reviews.ReviewTagsRepository;
import com.evderia.thinkdirtyapp.repositories.reviews.ReviewsRepository;
import com.evderia.thinkdirtyapp.repositories.reviews.SubmitReviewsRepository;
import com.evderia.thinkdirtyapp.repositories.search.IngredientSearchRepository;
import com.evderia.thinkdirtyapp.repositories.search.SearchIngredientProductsRepository;
import com.evderia.thinkdirtyapp.repositories.search.SearchProductsRepository;
import com.evderia.thinkdirtyapp.repositories.user.MailchimpListRepository;
import com.evderia.thinkdirtyapp.repositories.user.SignInRepository;
import com.evderia.thinkdirtyapp.repositories.user.UserActivitiesRepository;
import com.evderia.thinkdirtyapp.repositories.user.UserRepository;
import com.evderia.thinkdirtyapp.repositories.userAttributes.UserAttributesRepository;
import com.evderia.thinkdirtyapp.ui.editProfile.ProfilePhotoHelper;
import com.evderia.thinkdirtyapp.util.FileManager;
import com.evderia.thinkdirtyapp.util.FileManager_Factory;
import com.evderia.thinkdirtyapp.util.LogoutHelper;
import com.evderia.thinkdirtyapp.util.LogoutHelper_Factory;
import com.evderia.thinkdirtyapp.util.analytics.Analytics;
import com.evderia.thinkdirtyapp.util.prefs.TdPrefs;
import com.evderia.thinkdirtyapp.util.prefs.TdPrefs_Factory;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Application-wide object graph. Every binding set up in initialize is wrapped in DoubleCheck, so
 * each one yields a single lazily created instance for the life of this component, and all
 * subcomponents made by plus share those instances.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<Context> provideAppContextProvider;

  private Provider<SharedPreferences> provideTdPrefsProvider;

  private Provider<TdPrefs> tdPrefsProvider;

  private Provider<SharedPreferences> provideUserPrefsProvider;

  private Provider<UserPrefs> userPrefsProvider;

  private Provider<FirebaseAnalytics> provideFirebaseAnalyticsProvider;

  private Provider<SqlBrite> provideSqlBriteProvider;

  private Provider<SupportSQLiteOpenHelper> provideSQLiteOpenHelperProvider;

  private Provider<BriteDatabase> provideBriteDatabaseProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<DBUsers> dBUsersProvider;

  private Provider<DBBrands> dBBrandsProvider;

  private Provider<DBHomeScreenSections> dBHomeScreenSectionsProvider;

  private Provider<DBProducts> dBProductsProvider;

  private Provider<DBProductListOrdering> dBProductListOrderingProvider;

  private Provider<DBInKindProducts> dBInKindProductsProvider;

  private Provider<DBProductCategories> dBProductCategoriesProvider;

  private Provider<FileManager> fileManagerProvider;

  private Provider<DBLists> dBListsProvider;

  private Provider<AmazonS3Client> provideAmazonS3ClientProvider;

  private Provider<DBBadges> dBBadgesProvider;

  private Provider<DBScanUpc> dBScanUpcProvider;

  private Provider<DBNotifications> dBNotificationsProvider;

  private Provider<DBProfileSections> dBProfileSectionsProvider;

  private Provider<DBUserAttributes> dBUserAttributesProvider;

  private Provider<FirebaseRemoteConfig> provideFirebaseRemoteConfigProvider;

  private Provider<LogoutHelper> logoutHelperProvider;

  /**
   * The only constructor is private, so instances come only through builder(). All providers are
   * assigned here before any inject or plus call can read them.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order is a rule, not style. Each factory captures the provider fields as they are
   * at the moment it is created, so a provider must be assigned above every factory that takes it.
   * Moving a line above its dependency would hand that factory a null provider, and the failure
   * would only show on the first get().
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Comes first because the prefs, Firebase analytics, SQLite helper, FileManager and S3
    // bindings below all take it.
    this.provideAppContextProvider =
        DoubleCheck.provider(AppModule_ProvideAppContextFactory.create(builder.appModule));
    this.provideTdPrefsProvider =
        DoubleCheck.provider(
            AppModule_ProvideTdPrefsFactory.create(builder.appModule, provideAppContextProvider));
    // TdPrefs wraps the SharedPreferences from the line above. Both are cached, so every TdPrefs
    // user reads the same file object.
    this.tdPrefsProvider = DoubleCheck.provider(TdPrefs_Factory.create(provideTdPrefsProvider));
    this.provideUserPrefsProvider =
        DoubleCheck.provider(
            AppModule_ProvideUserPrefsFactory.create(builder.appModule, provideAppContextProvider));
    this.userPrefsProvider = DoubleCheck.provider(UserPrefs_Factory.create(provideUserPrefsProvider));
    this.provideFirebaseAnalyticsProvider =
        DoubleCheck.provider(
            AppModule_ProvideFirebaseAnalyticsFactory.create(
                builder.appModule, provideAppContextProvider));
    // SqlBrite and the open helper must both exist before the BriteDatabase factory below, which
    // takes both.
    this.provideSqlBriteProvider =
        DoubleCheck.provider(DbModule_ProvideSqlBriteFactory.create(builder.dbModule));
    this.provideSQLiteOpenHelperProvider =
        DoubleCheck.provider(
            DbModule_ProvideSQLiteOpenHelperFactory.create(
                builder.dbModule, provideAppContextProvider));
    // One cached BriteDatabase is shared by every DB* class and by every subcomponent, so all of
    // them go through the same database object.
    this.provideBriteDatabaseProvider =
        DoubleCheck.provider(
            DbModule_ProvideBriteDatabaseFactory.create(
                builder.dbModule, provideSqlBriteProvider, provideSQLiteOpenHelperProvider));
    // Gson is assigned before the first DB* factory because each of them takes it.
    this.provideGsonProvider =
        DoubleCheck.provider(AppModule_ProvideGsonFactory.create(builder.appModule));
    // The DB* providers from here on share the same database, Gson and UserPrefs instances.
    // Swapping any of those three for an unscoped binding would give each DB* class its own copy.
    this.dBUsersProvider =
        DoubleCheck.provider(
            DBUsers_Factory.create(provideBriteDatabaseProvider, provideGsonProvider, userPrefsProvider));
    this.dBBrandsProvider =
        DoubleCheck.provider(
            DBBrands_Factory.create(provideBriteDatabaseProvider, provideGsonProvider, userPrefsProvider));
    // Depends on dBBrandsProvider, so it must stay below line 218.
    this.dBHomeScreenSectionsProvider =
        DoubleCheck.provider(
            DBHomeScreenSections_Factory.create(
                provideBriteDatabaseProvider, provideGsonProvider, userPrefsProvider, dBBrandsProvider));
    // Also takes dBBrandsProvider, so it has the same ordering rule as line 221.
    this.dBProductsProvider =
        DoubleCheck.provider(
            DBProducts_Factory.create(
                provideBriteDatabaseProvider, provideGsonProvider, userPrefsProvider, dBBrandsProvider));
    this.dBProductListOrderingProvider =
        DoubleCheck.provider(
            DBProductListOrdering_Factory.create(
                provideBriteDatabaseProvider, provideGsonProvider, userPrefsProvider));
    this.dBInKindProductsProvider =
        DoubleCheck.provider(
            DBInKindProducts_Factory.create(
                provideBriteDatabaseProvider, provideGsonProvider, userPrefsProvider));
    this.dBProductCategoriesProvider =
        DoubleCheck.provider(
            DBProductCategories_Factory.create(
                provideBriteDatabaseProvider, provideGsonProvider, userPrefsProvider));
    this.fileManagerProvider =
        DoubleCheck.provider(FileManager_Factory.create(provideAppContextProvider));
    this.dBListsProvider =
        DoubleCheck.provider(
            DBLists_Factory.create(provideBriteDatabaseProvider, provideGsonProvider, userPrefsProvider));
    // The S3 client is built from the app context. Because it is cached, every user shares one
    // client object.
    this.provideAmazonS3ClientProvider =
        DoubleCheck.provider(
            AmazonModule_ProvideAmazonS3ClientFactory.create(
                builder.amazonModule, provideAppContextProvider));
    this.dBBadgesProvider =
        DoubleCheck.provider(
            DBBadges_Factory.create(provideBriteDatabaseProvider, provideGsonProvider, userPrefsProvider));
    this.dBScanUpcProvider =
        DoubleCheck.provider(
            DBScanUpc_Factory.create(provideBriteDatabaseProvider, provideGsonProvider, userPrefsProvider));
    this.dBNotificationsProvider =
        DoubleCheck.provider(
            DBNotifications_Factory.create(
                provideBriteDatabaseProvider, provideGsonProvider, userPrefsProvider));
    this.dBProfileSectionsProvider =
        DoubleCheck.provider(
            DBProfileSections_Factory.create(
                provideBriteDatabaseProvider, provideGsonProvider, userPrefsProvider));
    this.dBUserAttributesProvider =
        DoubleCheck.provider(
            DBUserAttributes_Factory.create(
                provideBriteDatabaseProvider, provideGsonProvider, userPrefsProvider));
    // LogoutHelper takes only UserPrefs, so it can sit anywhere after line 198.
    this.logoutHelperProvider = DoubleCheck.provider(LogoutHelper_Factory.create(userPrefsProvider));
    // Takes no other provider, so its position in this method does not matter.
    this.provideFirebaseRemoteConfigProvider =
        DoubleCheck.provider(
            AppModule_ProvideFirebaseRemoteConfigFactory.create(builder.appModule));
  }

  @Override
  public void inject(ApplicationEvdeRia applicationEvdeRia) {
    // Field injection into the application object. The values are fetched at the time of this
    // call, not when the component is built.
    injectApplicationEvdeRia(applicationEvdeRia);
  }

  /**
   * Each call creates a separate subcomponent with its own instances of the API-scoped bindings.
   * Only the providers of this outer component are shared between them.
   */
  @Override
  public EnvironmentSubComponent plus(ApiModule apiModule) {
    return new EnvironmentSubComponentImpl(apiModule);
  }

  private ApplicationEvdeRia injectApplicationEvdeRia(ApplicationEvdeRia instance) {
    // Calling get() here creates TdPrefs and its SharedPreferences on first use. Later callers
    // receive the same instances.
    ApplicationEvdeRia_MembersInjector.injectTdPrefs(instance, tdPrefsProvider.get());
    ApplicationEvdeRia_MembersInjector.injectUserPrefs(instance, userPrefsProvider.get());
    return instance;
  }

  /**
   * Inner, non-static class, so it reads the outer component's providers directly and keeps that
   * component reachable for as long as it lives.
   */
  private final class EnvironmentSubComponentImpl implements EnvironmentSubComponent {
    private Provider<ApiInterceptor> apiInterceptorProvider;

    private Provider<Analytics> analyticsProvider;

    private Provider<OkHttpClient> provideOkHttpClientProvider;

    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<TDApi> provideTdApiNewProvider;

    private Provider<TDRequests> tDRequestsProvider;

    /**
     * These fields hold the factory types themselves, not DoubleCheck-wrapped providers. Instances
     * obtained through them are not cached here.
     */
    private DBDevice_Factory dBDeviceProvider;

    private DBFeatureStatus_Factory dBFeatureStatusProvider;

    private DBIngredientPrefs_Factory dBIngredientPrefsProvider;

    private DBIngredientSearchQuery_Factory dBIngredientSearchQueryProvider;

    private DBListProductExpiry_Factory dBListProductExpiryProvider;

    private DBNotificationCategories_Factory dBNotificationCategoriesProvider;

    private DBReviewsSummary_Factory dBReviewsSummaryProvider;

    private DBReviews_Factory dBReviewsProvider;

    private DBSectionAssortedItems_Factory dBSectionAssortedItemsProvider;

    private DBSectionBadge_Factory dBSectionBadgeProvider;

    private DBSectionBrand_Factory dBSectionBrandProvider;

    private Provider<ViewedProductsRepository> viewedProductsRepositoryProvider;

    private Provider<SubmittedProductsRepository> submittedProductsRepositoryProvider;

    private Provider<ConsentRepository> consentRepositoryProvider;

    private Provider<IAPRepository> iAPRepositoryProvider;

    private Provider<MailchimpListRepository> mailchimpListRepositoryProvider;

    private Provider<NotificationCategoriesRepository> notificationCategoriesRepositoryProvider;

    private Provider<ScannedProductsRepository> scannedProductsRepositoryProvider;

    private Provider<SearchedProductsRepository> searchedProductsRepositoryProvider;

    private Provider<SignInRepository> signInRepositoryProvider;

    private Provider<SignOutRepository> signOutRepositoryProvider;

    private Provider<UserAttributesRepository> userAttributesRepositoryProvider;

    private Provider<HomeScreenSectionsRepository> homeScreenSectionsRepositoryProvider;

    private Provider<InKindProductRepository> inKindProductRepositoryProvider;

    private Provider<ProductCategoriesRepository> productCategoriesRepositoryProvider;

    private Provider<ProductExpiryRepository> productExpiryRepositoryProvider;

    private Provider<ListsRepository> listsRepositoryProvider;

    private Provider<BaseProductListRepo> baseProductListRepoProvider;

    private Provider<ProductRecommendationsRepository> productRecommendationsRepositoryProvider;

    private Provider<MLRequests> mLRequestsProvider;

    private Provider<MLApi> provideMLApiProvider;

    private Provider<ProductRepository> productRepositoryProvider;

    private Provider<FeedbackRepository> feedbackRepositoryProvider;

    private Provider<NotificationsRepository> notificationsRepositoryProvider;

    private Provider<SearchProductsRepository> searchProductsRepositoryProvider;

    private Provider<SearchIngredientProductsRepository> searchIngredientProductsRepositoryProvider;

    private Provider<IngredientRepository> ingredientRepositoryProvider;

    private Provider<LikesRepository> likesRepositoryProvider;

    private Provider<ReviewTagsRepository> reviewTagsRepositoryProvider;

    private Provider<RateReviewRepository> rateReviewRepositoryProvider;

    private Provider<SubmitReviewsRepository> submitReviewsRepositoryProvider;

    private Provider<UserActivitiesRepository> userActivitiesRepositoryProvider;

    private Provider<MlRecommenderRepository> mlRecommenderRepositoryProvider;

    private Provider<HomeRepository> homeRepositoryProvider;

    private Provider<UserRepository> userRepositoryProvider;

    private Provider<ReviewsRepository> reviewsRepositoryProvider;

    private Provider<PremiumRepository> premiumRepositoryProvider;

    private DBIngredients_Factory dBIngredientsProvider;

    private Provider<DbManager> dbManagerProvider;

    private Provider<IngredientSearchRepository> ingredientSearchRepositoryProvider;

    private Provider<ProductSubmissionRepository> productSubmissionRepositoryProvider;

    private Provider<FirebaseRepository> firebaseRepositoryProvider;

    private Provider<DeviceRegistrationRepository> deviceRegistrationRepositoryProvider;

    private Provider<ActivitiesRepository> activitiesRepositoryProvider;

    private Provider<BadgesRepository> badgesRepositoryProvider;

    /**
     * Kept so bindings in this subcomponent can be built from the module passed to plus.
     */
    private final ApiModule apiModule;

    private EnvironmentSubComponentImpl(ApiModule apiModuleParam) {
      // A null module throws NullPointerException here, before any provider is set up.
      this.apiModule = Preconditions.checkNotNull(apiModuleParam);
      initialize();
    }

    /**
     * Returns a new repository on every call. Only its three dependencies are shared, and all of
     * them come from cached providers.
     */
    private TrackBlogPostRepository getTrackBlogPostRepository() {
      return new TrackBlogPostRepository(
          tDRequestsProvider.get(), userPrefsProvider.get(), analyticsProvider.get());
    }

    /**
     * Returns a new helper on every call. The context, UserPrefs and FileManager it gets are the
     * outer component's single instances.
     */
    private ProfilePhotoHelper getProfilePhotoHelper() {
      return new ProfilePhotoHelper(
          provideAppContextProvider.get(), userPrefsProvider.get(), fileManagerProvider.get());
    }

    /**
     * Returns a new DBReviewsSummary on every call. All of these objects still share the one
     * database, Gson and UserPrefs instance from the outer component.
     */
    private DBReviewsSummary getDBReviewsSummary() {
      return new DBReviewsSummary(
          provideBriteDatabaseProvider.get(), provideGsonProvider.get(), userPrefsProvider.get());
    }
  }
}
