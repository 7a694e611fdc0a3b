package com.evderia.thinkdirtyapp.di;
import com.evderia.thinkdirtyapp.api.TDRequests;
import com.evderia.thinkdirtyapp.model.db.badges.DBBadges;
import com.evderia.thinkdirtyapp.model.db.homeSections.DBHomeScreenSections;
import com.evderia.thinkdirtyapp.model.db.inKindProducts.DBInKindProducts;
import com.evderia.thinkdirtyapp.model.db.lists.DBLists;
import com.evderia.thinkdirtyapp.model.db.productCategories.DBProductCategories;
import com.evderia.thinkdirtyapp.model.db.products.DBProducts;
import com.evderia.thinkdirtyapp.model.db.user.DBUsers;
import com.evderia.thinkdirtyapp.repositories.ProductCategories.ProductCategoriesRepository;
import com.evderia.thinkdirtyapp.repositories.ProductSubmissionRepository;
import com.evderia.thinkdirtyapp.repositories.badges.BadgesRepository;
import com.evderia.thinkdirtyapp.repositories.feedback.FeedbackRepository;
import com.evderia.thinkdirtyapp.repositories.home.HomeRepository;
import com.evderia.thinkdirtyapp.repositories.homeScreenSections.HomeScreenSectionsRepository;
import com.evderia.thinkdirtyapp.repositories.iap.IAPRepository;
import com.evderia.thinkdirtyapp.repositories.likes.LikesRepository;
import com.evderia.thinkdirtyapp.repositories.lists.ListsRepository;
import com.evderia.thinkdirtyapp.repositories.product.InKindProductRepository;
import com.evderia.thinkdirtyapp.repositories.product.ProductRecommendationsRepository;
import com.evderia.thinkdirtyapp.repositories.product.ProductRepository;
import com.evderia.thinkdirtyapp.repositories.recommender.MlRecommenderRepository;
import com.evderia.thinkdirtyapp.repositories.reviews.RateReviewRepository;
import com.evderia.thinkdirtyapp.repositories.reviews.ReviewsRepository;
import com.evderia.thinkdirtyapp.repositories.search.IngredientSearchRepository;
import com.evderia.thinkdirtyapp.repositories.search.SearchIngredientProductsRepository;
import com.evderia.thinkdirtyapp.repositories.search.SearchProductsRepository;
import com.evderia.thinkdirtyapp.repositories.user.SignInRepository;
import com.evderia.thinkdirtyapp.ui.badges.BadgesActivity;
import com.evderia.thinkdirtyapp.ui.badges.BadgesActivity_MembersInjector;
import com.evderia.thinkdirtyapp.ui.dialogs.consents.ConsentRequestDialog;
import com.evderia.thinkdirtyapp.ui.dialogs.consents.ConsentRequestDialog_MembersInjector;
import com.evderia.thinkdirtyapp.ui.dialogs.consents.TermsPrivacyRequestDialog;
import com.evderia.thinkdirtyapp.ui.dialogs.consents.TermsPrivacyRequestDialog_MembersInjector;
import com.evderia.thinkdirtyapp.ui.feedback.FeedbackActivity;
import com.evderia.thinkdirtyapp.ui.feedback.FeedbackActivity_MembersInjector;
import com.evderia.thinkdirtyapp.ui.history.HistoryFragment;
import com.evderia.thinkdirtyapp.ui.home.HomeActivity;
import com.evderia.thinkdirtyapp.ui.home.HomeActivity_MembersInjector;
import com.evderia.thinkdirtyapp.ui.home.HomeFragment;
import com.evderia.thinkdirtyapp.ui.home.HomeFragment_MembersInjector;
import com.evderia.thinkdirtyapp.ui.lists.ListActivity;
import com.evderia.thinkdirtyapp.ui.lists.ListActivity_MembersInjector;
import com.evderia.thinkdirtyapp.ui.lists.ListsFragment;
import com.evderia.thinkdirtyapp.ui.lists.ListsFragment_MembersInjector;
import com.evderia.thinkdirtyapp.ui.product.ProductPageActivity;
import com.evderia.thinkdirtyapp.ui.product.ProductPageActivity_MembersInjector;
import com.evderia.thinkdirtyapp.ui.profile.BathroomShelfFragment;
import com.evderia.thinkdirtyapp.ui.profile.BathroomShelfFragment_MembersInjector;
import com.evderia.thinkdirtyapp.ui.recently_added.RecentlyAddedActivity;
import com.evderia.thinkdirtyapp.ui.search.ProductSearchActivity;
import com.evderia.thinkdirtyapp.ui.search.ProductSearchActivity_MembersInjector;
import com.evderia.thinkdirtyapp.ui.submit_product.SubmitProductActivity;
import com.evderia.thinkdirtyapp.ui.submit_product.SubmitProductActivity_MembersInjector;
import com.evderia.thinkdirtyapp.ui.unregistered_user.UnregisteredUserFragment_MembersInjector;
import com.evderia.thinkdirtyapp.ui.welcome.WelcomeActivity;
import com.evderia.thinkdirtyapp.ui.welcome.WelcomeActivity_MembersInjector;
import com.evderia.thinkdirtyapp.util.analytics.Analytics;
import com.evderia.thinkdirtyapp.util.prefs.TdPrefs;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import javax.inject.Provider;

/**
 * Root Dagger component. It holds the prefs and database providers that every environment
 * subcomponent reads through DaggerAppComponent.this. These fields are not final and start null,
 * so they must be assigned before any inject method calls get() on them, or that call throws a
 * NullPointerException.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Shared with the inner subcomponent rather than copied. An EnvironmentSubComponentImpl reads
   * these fields at injection time, so reassigning one here changes what later injections receive.
   */
  private Provider<UserPrefs> userPrefsProvider;

  private Provider<TdPrefs> tdPrefsProvider;

  private Provider<DBLists> dBListsProvider;

  private Provider<DBProducts> dBProductsProvider;

  private Provider<DBProductCategories> dBProductCategoriesProvider;

  private Provider<DBBadges> dBBadgesProvider;

  private Provider<DBHomeScreenSections> dBHomeScreenSectionsProvider;

  private Provider<DBInKindProducts> dBInKindProductsProvider;

  private Provider<DBUsers> dBUsersProvider;

  /**
   * Non-static inner class, so each instance is tied to one DaggerAppComponent and reaches its
   * providers through DaggerAppComponent.this. Analytics, the repositories and TDRequests come
   * from this class's own fields instead. A dependency's source therefore depends on which of the
   * two classes holds its provider.
   */
  private final class EnvironmentSubComponentImpl implements EnvironmentSubComponent {
    /**
     * Like the outer fields, these are not final and must be set before any inject method runs.
     * Every inject method here calls get() on at least one of them.
     */
    private Provider<Analytics> analyticsProvider;

    private Provider<SignInRepository> signInRepositoryProvider;

    private Provider<IAPRepository> iAPRepositoryProvider;

    private Provider<HomeRepository> homeRepositoryProvider;

    private Provider<HomeScreenSectionsRepository> homeScreenSectionsRepositoryProvider;

    private Provider<ProductCategoriesRepository> productCategoriesRepositoryProvider;

    private Provider<MlRecommenderRepository> mlRecommenderRepositoryProvider;

    private Provider<ProductRepository> productRepositoryProvider;

    private Provider<ReviewsRepository> reviewsRepositoryProvider;

    private Provider<RateReviewRepository> rateReviewRepositoryProvider;

    private Provider<ListsRepository> listsRepositoryProvider;

    private Provider<LikesRepository> likesRepositoryProvider;

    private Provider<ProductRecommendationsRepository> productRecommendationsRepositoryProvider;

    private Provider<InKindProductRepository> inKindProductRepositoryProvider;

    private Provider<ProductSubmissionRepository> productSubmissionRepositoryProvider;

    private Provider<FeedbackRepository> feedbackRepositoryProvider;

    private Provider<BadgesRepository> badgesRepositoryProvider;

    private Provider<SearchProductsRepository> searchProductsRepositoryProvider;

    private Provider<SearchIngredientProductsRepository> searchIngredientProductsRepositoryProvider;

    private Provider<IngredientSearchRepository> ingredientSearchRepositoryProvider;

    /**
     * Only FeedbackActivity reads this provider directly. Other screens reach the network only
     * through the repositories.
     */
    private Provider<TDRequests> tDRequestsProvider;

    /**
     * Public entry point for this screen. It delegates to the private helper so the member-setting
     * calls stay in one place.
     */
    @Override
    public void inject(RecentlyAddedActivity activity) {
      injectRecentlyAddedActivity(activity);
    }

    /**
     * Each helper sets the screen's members one by one and returns the same instance it was given.
     * Each get() runs at the moment of injection, not when the subcomponent is built, so providers
     * are resolved per screen.
     */
    private WelcomeActivity injectWelcomeActivity(WelcomeActivity instance) {
      WelcomeActivity_MembersInjector.injectTdPrefs(instance, DaggerAppComponent.this.tdPrefsProvider.get());
      WelcomeActivity_MembersInjector.injectUserPrefs(instance, DaggerAppComponent.this.userPrefsProvider.get());
      WelcomeActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
      WelcomeActivity_MembersInjector.injectDbUsers(instance, DaggerAppComponent.this.dBUsersProvider.get());
      WelcomeActivity_MembersInjector.injectSignInRepository(instance, signInRepositoryProvider.get());
      return instance;
    }

    /**
     * The two consent dialogs receive only TdPrefs. Adding a member to either dialog needs a
     * matching call in its helper.
     */
    private TermsPrivacyRequestDialog injectTermsPrivacyRequestDialog(TermsPrivacyRequestDialog instance) {
      TermsPrivacyRequestDialog_MembersInjector.injectTdPrefs(instance, DaggerAppComponent.this.tdPrefsProvider.get());
      return instance;
    }

    private ConsentRequestDialog injectConsentRequestDialog(ConsentRequestDialog instance) {
      ConsentRequestDialog_MembersInjector.injectTdPrefs(instance, DaggerAppComponent.this.tdPrefsProvider.get());
      return instance;
    }

    private HomeActivity injectHomeActivity(HomeActivity instance) {
      HomeActivity_MembersInjector.injectUserPrefs(instance, DaggerAppComponent.this.userPrefsProvider.get());
      HomeActivity_MembersInjector.injectTdPrefs(instance, DaggerAppComponent.this.tdPrefsProvider.get());
      HomeActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
      return instance;
    }

    /**
     * HomeFragment mixes three sources: outer database and prefs providers, this subcomponent's
     * repository providers, and getter methods of this class.
     */
    private HomeFragment injectHomeFragment(HomeFragment instance) {
      HomeFragment_MembersInjector.injectIapRepository(instance, iAPRepositoryProvider.get());
      HomeFragment_MembersInjector.injectTdPrefs(instance, DaggerAppComponent.this.tdPrefsProvider.get());
      HomeFragment_MembersInjector.injectUserPrefs(instance, DaggerAppComponent.this.userPrefsProvider.get());
      HomeFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
      // TrackBlogPostRepository and ProfilePhotoHelper come from getter methods, not provider
      // fields. They are obtained anew on every HomeFragment injection.
      HomeFragment_MembersInjector.injectTrackBlogPostRepository(instance, getTrackBlogPostRepository());
      HomeFragment_MembersInjector.injectHomeRepository(instance, homeRepositoryProvider.get());
      HomeFragment_MembersInjector.injectHomeScreenSectionsRepository(instance, homeScreenSectionsRepositoryProvider.get());
      HomeFragment_MembersInjector.injectDbHomeScreenSections(instance, DaggerAppComponent.this.dBHomeScreenSectionsProvider.get());
      HomeFragment_MembersInjector.injectDbProductCategories(instance, DaggerAppComponent.this.dBProductCategoriesProvider.get());
      HomeFragment_MembersInjector.injectDbProducts(instance, DaggerAppComponent.this.dBProductsProvider.get());
      HomeFragment_MembersInjector.injectProductCategoriesRepository(instance, productCategoriesRepositoryProvider.get());
      HomeFragment_MembersInjector.injectProfilePhotoHelper(instance, getProfilePhotoHelper());
      HomeFragment_MembersInjector.injectMlRecommenderRepository(instance, mlRecommenderRepositoryProvider.get());
      return instance;
    }

    /**
     * ProductPageActivity receives the largest set of members. DBReviewsSummary, DBReviews,
     * DBFeatureStatus and ProductAccuracyRepository come from getters; the rest come from provider
     * fields.
     */
    private ProductPageActivity injectProductPageActivity(ProductPageActivity instance) {
      ProductPageActivity_MembersInjector.injectTdPrefs(instance, DaggerAppComponent.this.tdPrefsProvider.get());
      ProductPageActivity_MembersInjector.injectUserPrefs(instance, DaggerAppComponent.this.userPrefsProvider.get());
      ProductPageActivity_MembersInjector.injectProductRepository(instance, productRepositoryProvider.get());
      ProductPageActivity_MembersInjector.injectReviewsRepository(instance, reviewsRepositoryProvider.get());
      ProductPageActivity_MembersInjector.injectRateReviewRepository(instance, rateReviewRepositoryProvider.get());
      ProductPageActivity_MembersInjector.injectListsRepository(instance, listsRepositoryProvider.get());
      ProductPageActivity_MembersInjector.injectLikesRepository(instance, likesRepositoryProvider.get());
      ProductPageActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
      ProductPageActivity_MembersInjector.injectDbProducts(instance, DaggerAppComponent.this.dBProductsProvider.get());
      ProductPageActivity_MembersInjector.injectDbReviewsSummary(instance, getDBReviewsSummary());
      ProductPageActivity_MembersInjector.injectDbReviews(instance, getDBReviews());
      ProductPageActivity_MembersInjector.injectProductRecommendationsRepository(instance, productRecommendationsRepositoryProvider.get());
      ProductPageActivity_MembersInjector.injectInKindProductRepository(instance, inKindProductRepositoryProvider.get());
      ProductPageActivity_MembersInjector.injectDbInKindProducts(instance, DaggerAppComponent.this.dBInKindProductsProvider.get());
      ProductPageActivity_MembersInjector.injectDbFeatureStatus(instance, getDBFeatureStatus());
      ProductPageActivity_MembersInjector.injectProductAccuracyRepository(instance, getProductAccuracyRepository());
      return instance;
    }

    private BathroomShelfFragment injectBathroomShelfFragment(BathroomShelfFragment instance) {
      BathroomShelfFragment_MembersInjector.injectDbProducts(instance, DaggerAppComponent.this.dBProductsProvider.get());
      BathroomShelfFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
      BathroomShelfFragment_MembersInjector.injectUserPrefs(instance, DaggerAppComponent.this.userPrefsProvider.get());
      BathroomShelfFragment_MembersInjector.injectTdPrefs(instance, DaggerAppComponent.this.tdPrefsProvider.get());
      BathroomShelfFragment_MembersInjector.injectProductListRepository(instance, getProductListRepository());
      return instance;
    }

    private SubmitProductActivity injectSubmitProductActivity(SubmitProductActivity instance) {
      SubmitProductActivity_MembersInjector.injectProductRepository(instance, productRepositoryProvider.get());
      SubmitProductActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
      SubmitProductActivity_MembersInjector.injectUserPrefs(instance, DaggerAppComponent.this.userPrefsProvider.get());
      SubmitProductActivity_MembersInjector.injectProductSubmissionRepository(instance, productSubmissionRepositoryProvider.get());
      SubmitProductActivity_MembersInjector.injectBrandsRepository(instance, getBrandsRepository());
      return instance;
    }

    /**
     * Superclass members are set first through UnregisteredUserFragment_MembersInjector, then
     * ListsFragment's own members. If ListsFragment stops extending that class, the first four
     * calls must go.
     */
    private ListsFragment injectListsFragment(ListsFragment instance) {
      UnregisteredUserFragment_MembersInjector.injectUserPrefs(instance, DaggerAppComponent.this.userPrefsProvider.get());
      UnregisteredUserFragment_MembersInjector.injectTdPrefs(instance, DaggerAppComponent.this.tdPrefsProvider.get());
      UnregisteredUserFragment_MembersInjector.injectSignInRepository(instance, signInRepositoryProvider.get());
      UnregisteredUserFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
      // Runs only after the superclass members are set, so nothing set here depends on an unset
      // inherited field.
      ListsFragment_MembersInjector.injectListsRepository(instance, listsRepositoryProvider.get());
      ListsFragment_MembersInjector.injectListConfigRepository(instance, getListConfigRepository());
      ListsFragment_MembersInjector.injectDbLists(instance, DaggerAppComponent.this.dBListsProvider.get());
      return instance;
    }

    /**
     * ListConfigRepository, ProductListRepository and ProductListConfigRepository come from getter
     * calls made during this injection. They are not taken from provider fields.
     */
    private ListActivity injectListActivity(ListActivity instance) {
      ListActivity_MembersInjector.injectListConfigRepository(instance, getListConfigRepository());
      ListActivity_MembersInjector.injectProductListRepository(instance, getProductListRepository());
      ListActivity_MembersInjector.injectProductListConfigRepository(instance, getProductListConfigRepository());
      ListActivity_MembersInjector.injectUserPrefs(instance, DaggerAppComponent.this.userPrefsProvider.get());
      ListActivity_MembersInjector.injectLikesRepository(instance, likesRepositoryProvider.get());
      ListActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
      ListActivity_MembersInjector.injectDbProducts(instance, DaggerAppComponent.this.dBProductsProvider.get());
      ListActivity_MembersInjector.injectTdPrefs(instance, DaggerAppComponent.this.tdPrefsProvider.get());
      return instance;
    }

    /**
     * The search screen gets three search repositories plus DBIngredientSearchQuery from a getter.
     * Only the outer DBProductCategories and DBProducts come from the root component.
     */
    private ProductSearchActivity injectProductSearchActivity(ProductSearchActivity instance) {
      ProductSearchActivity_MembersInjector.injectTdPrefs(instance, DaggerAppComponent.this.tdPrefsProvider.get());
      ProductSearchActivity_MembersInjector.injectUserPrefs(instance, DaggerAppComponent.this.userPrefsProvider.get());
      ProductSearchActivity_MembersInjector.injectLikesRepository(instance, likesRepositoryProvider.get());
      ProductSearchActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
      ProductSearchActivity_MembersInjector.injectDbProductCategories(instance, DaggerAppComponent.this.dBProductCategoriesProvider.get());
      ProductSearchActivity_MembersInjector.injectSearchProductsRepository(instance, searchProductsRepositoryProvider.get());
      ProductSearchActivity_MembersInjector.injectSearchIngredientProductsRepository(instance, searchIngredientProductsRepositoryProvider.get());
      ProductSearchActivity_MembersInjector.injectListsRepository(instance, listsRepositoryProvider.get());
      ProductSearchActivity_MembersInjector.injectIngredientSearchRepository(instance, ingredientSearchRepositoryProvider.get());
      ProductSearchActivity_MembersInjector.injectDbProducts(instance, DaggerAppComponent.this.dBProductsProvider.get());
      ProductSearchActivity_MembersInjector.injectDbIngredientSearchQuery(instance, getDBIngredientSearchQuery());
      return instance;
    }

    /**
     * FeedbackActivity receives both raw TDRequests and FeedbackRepository. Removing either field
     * from the activity needs the matching call removed here.
     */
    private FeedbackActivity injectFeedbackActivity(FeedbackActivity instance) {
      FeedbackActivity_MembersInjector.injectUserPrefs(instance, DaggerAppComponent.this.userPrefsProvider.get());
      FeedbackActivity_MembersInjector.injectTdRequests(instance, tDRequestsProvider.get());
      FeedbackActivity_MembersInjector.injectFeedbackRepository(instance, feedbackRepositoryProvider.get());
      return instance;
    }

    /**
     * Only the inherited UnregisteredUserFragment members are set. HistoryFragment has no injector
     * of its own in this method, so any field added to it stays unset unless a call is added here.
     */
    private HistoryFragment injectHistoryFragment(HistoryFragment instance) {
      UnregisteredUserFragment_MembersInjector.injectUserPrefs(instance, DaggerAppComponent.this.userPrefsProvider.get());
      UnregisteredUserFragment_MembersInjector.injectTdPrefs(instance, DaggerAppComponent.this.tdPrefsProvider.get());
      UnregisteredUserFragment_MembersInjector.injectSignInRepository(instance, signInRepositoryProvider.get());
      UnregisteredUserFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
      return instance;
    }

    /**
     * BadgesActivity takes DBBadges from the root component and BadgesRepository from this
     * subcomponent.
     */
    private BadgesActivity injectBadgesActivity(BadgesActivity instance) {
      BadgesActivity_MembersInjector.injectDbBadges(instance, DaggerAppComponent.this.dBBadgesProvider.get());
      BadgesActivity_MembersInjector.injectBadgesRepository(instance, badgesRepositoryProvider.get());
      BadgesActivity_MembersInjector.injectUserPrefs(instance, DaggerAppComponent.this.userPrefsProvider.get());
      return instance;
    }
  }
}
