package com.evderia.thinkdirtyapp.di;
import com.evderia.thinkdirtyapp.ExpandedListActivity;
import com.evderia.thinkdirtyapp.ExpandedListActivity_MembersInjector;
import com.evderia.thinkdirtyapp.api.TDApi;
import com.evderia.thinkdirtyapp.api.TDRequests;
import com.evderia.thinkdirtyapp.bottomSheetDialog.ListBottomSheetDialog;
import com.evderia.thinkdirtyapp.bottomSheetDialog.ListBottomSheetDialog_MembersInjector;
import com.evderia.thinkdirtyapp.model.db.homeSections.DBHomeScreenSections;
import com.evderia.thinkdirtyapp.model.db.lists.DBLists;
import com.evderia.thinkdirtyapp.model.db.notifications.DBNotifications;
import com.evderia.thinkdirtyapp.model.db.products.DBProducts;
import com.evderia.thinkdirtyapp.model.db.profile.DBProfileSections;
import com.evderia.thinkdirtyapp.model.db.user.DBUsers;
import com.evderia.thinkdirtyapp.repositories.ingredient.IngredientRepository;
import com.evderia.thinkdirtyapp.repositories.ingredient_pref.IngredientPrefRepository;
import com.evderia.thinkdirtyapp.repositories.ingredient_pref.IngredientPrefRepository_MembersInjector;
import com.evderia.thinkdirtyapp.repositories.likes.LikesRepository;
import com.evderia.thinkdirtyapp.repositories.lists.ListsRepository;
import com.evderia.thinkdirtyapp.repositories.lists.ProductExpiryRepository;
import com.evderia.thinkdirtyapp.repositories.notifications.NotificationsRepository;
import com.evderia.thinkdirtyapp.repositories.product.ProductRecommendationsRepository;
import com.evderia.thinkdirtyapp.repositories.product.ProductRepository;
import com.evderia.thinkdirtyapp.repositories.reviews.RateReviewRepository;
import com.evderia.thinkdirtyapp.repositories.reviews.ReviewsRepository;
import com.evderia.thinkdirtyapp.repositories.search.SearchIngredientProductsRepository;
import com.evderia.thinkdirtyapp.repositories.user.SignInRepository;
import com.evderia.thinkdirtyapp.repositories.user.UserActivitiesRepository;
import com.evderia.thinkdirtyapp.repositories.user.UserRepository;
import com.evderia.thinkdirtyapp.ui.dialogs.rate_app.RateDislikeDialog;
import com.evderia.thinkdirtyapp.ui.dialogs.rate_app.RateDislikeDialog_MembersInjector;
import com.evderia.thinkdirtyapp.ui.dialogs.rate_app.RateLikeDialog;
import com.evderia.thinkdirtyapp.ui.dialogs.rate_app.RateLikeDialog_MembersInjector;
import com.evderia.thinkdirtyapp.ui.homeSections.SectionBadgesActivity;
import com.evderia.thinkdirtyapp.ui.homeSections.SectionBadgesActivity_MembersInjector;
import com.evderia.thinkdirtyapp.ui.homeSections.SectionSmallAssortedItemsActivity;
import com.evderia.thinkdirtyapp.ui.homeSections.SectionSmallAssortedItemsActivity_MembersInjector;
import com.evderia.thinkdirtyapp.ui.ingredient.IngredientActivity;
import com.evderia.thinkdirtyapp.ui.ingredient.IngredientActivity_MembersInjector;
import com.evderia.thinkdirtyapp.ui.likes.LikesActivity;
import com.evderia.thinkdirtyapp.ui.likes.LikesActivity_MembersInjector;
import com.evderia.thinkdirtyapp.ui.notifications.PersonalNotificationsActivity;
import com.evderia.thinkdirtyapp.ui.notifications.PersonalNotificationsActivity_MembersInjector;
import com.evderia.thinkdirtyapp.ui.product.OurPicksActivity;
import com.evderia.thinkdirtyapp.ui.product.OurPicksActivity_MembersInjector;
import com.evderia.thinkdirtyapp.ui.productExpiry.ExpirationActivity;
import com.evderia.thinkdirtyapp.ui.productExpiry.ExpirationActivity_MembersInjector;
import com.evderia.thinkdirtyapp.ui.profile.ActivitiesCardFragment;
import com.evderia.thinkdirtyapp.ui.profile.ActivitiesCardFragment_MembersInjector;
import com.evderia.thinkdirtyapp.ui.profile.ProfileFragment;
import com.evderia.thinkdirtyapp.ui.profile.ProfileFragment_MembersInjector;
import com.evderia.thinkdirtyapp.ui.profile.WordCloudFragment;
import com.evderia.thinkdirtyapp.ui.profile.WordCloudFragment_MembersInjector;
import com.evderia.thinkdirtyapp.ui.reviews.ProductReviewsActivity;
import com.evderia.thinkdirtyapp.ui.reviews.ProductReviewsActivity_MembersInjector;
import com.evderia.thinkdirtyapp.ui.reviews.ReviewsByMeActivity;
import com.evderia.thinkdirtyapp.ui.reviews.ReviewsByMeActivity_MembersInjector;
import com.evderia.thinkdirtyapp.ui.scanner.ScannerActivity;
import com.evderia.thinkdirtyapp.ui.scanner.ScannerActivity_MembersInjector;
import com.evderia.thinkdirtyapp.ui.search.IngredientSearchActivity;
import com.evderia.thinkdirtyapp.ui.search.IngredientSearchActivity_MembersInjector;
import com.evderia.thinkdirtyapp.ui.unregistered_user.UnregisteredUserFragment_MembersInjector;
import com.evderia.thinkdirtyapp.util.analytics.Analytics;
import com.evderia.thinkdirtyapp.util.prefs.TdPrefs;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import javax.inject.Provider;

/**
 * Implements AppComponent. The providers held here serve every EnvironmentSubComponentImpl, so
 * databases and prefs are shared across all subcomponent instances created from this component.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Local database providers. Subcomponents read them through DaggerAppComponent.this rather than
   * keeping their own copies.
   */
  private Provider<DBHomeScreenSections> dBHomeScreenSectionsProvider;

  private Provider<DBLists> dBListsProvider;

  private Provider<DBNotifications> dBNotificationsProvider;

  private Provider<DBProducts> dBProductsProvider;

  private Provider<DBProfileSections> dBProfileSectionsProvider;

  private Provider<DBUsers> dBUsersProvider;

  /**
   * Preference providers. TdPrefs and UserPrefs come from this outer component too, so they
   * outlive any one environment subcomponent.
   */
  private Provider<TdPrefs> tdPrefsProvider;

  private Provider<UserPrefs> userPrefsProvider;

  /**
   * This is a non-static inner class so it can reach the outer component's providers. The fields
   * below belong to one subcomponent instance. A second EnvironmentSubComponentImpl has its own
   * api, requests and repository providers but shares the outer databases and prefs.
   */
  private final class EnvironmentSubComponentImpl implements EnvironmentSubComponent {
    private Provider<Analytics> analyticsProvider;

    private Provider<TDRequests> tDRequestsProvider;

    private Provider<IngredientRepository> ingredientRepositoryProvider;

    private Provider<LikesRepository> likesRepositoryProvider;

    private Provider<NotificationsRepository> notificationsRepositoryProvider;

    private Provider<ProductRecommendationsRepository> productRecommendationsRepositoryProvider;

    private Provider<UserRepository> userRepositoryProvider;

    private Provider<SearchIngredientProductsRepository> searchIngredientProductsRepositoryProvider;

    private Provider<ReviewsRepository> reviewsRepositoryProvider;

    private Provider<UserActivitiesRepository> userActivitiesRepositoryProvider;

    /**
     * In this class, only injectIngredientPrefRepository reads this provider. Screens get network
     * access through repositories or TDRequests instead.
     */
    private Provider<TDApi> provideTdApiNewProvider;

    private Provider<ListsRepository> listsRepositoryProvider;

    private Provider<RateReviewRepository> rateReviewRepositoryProvider;

    private Provider<ProductRepository> productRepositoryProvider;

    private Provider<ProductExpiryRepository> productExpiryRepositoryProvider;

    private Provider<SignInRepository> signInRepositoryProvider;

    /**
     * Each inject method fills the injected members of an instance it did not create and returns
     * that same instance. Every call asks its provider again with get(). Whether two screens
     * receive the same object therefore depends on how the binding is scoped, not on this code.
     */
    private ExpandedListActivity injectExpandedListActivity(ExpandedListActivity instance) {
      ExpandedListActivity_MembersInjector.injectDbHomeScreenSections(instance, DaggerAppComponent.this.dBHomeScreenSectionsProvider.get());
      ExpandedListActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
      ExpandedListActivity_MembersInjector.injectTdPrefs(instance, DaggerAppComponent.this.tdPrefsProvider.get());
      ExpandedListActivity_MembersInjector.injectUserPrefs(instance, DaggerAppComponent.this.userPrefsProvider.get());
      ExpandedListActivity_MembersInjector.injectLikesRepository(instance, likesRepositoryProvider.get());
      ExpandedListActivity_MembersInjector.injectDbProducts(instance, DaggerAppComponent.this.dBProductsProvider.get());
      // This repository comes from a factory method of this subcomponent, not from a stored
      // provider, so it is resolved again on each injection.
      ExpandedListActivity_MembersInjector.injectTrackBlogPostRepository(instance, getTrackBlogPostRepository());
      return instance;
    }

    private SectionBadgesActivity injectSectionBadgesActivity(
        SectionBadgesActivity instance) {
      // The badges repository and the DBSectionBadge come from factory methods. All other members
      // use the shared providers.
      SectionBadgesActivity_MembersInjector.injectSectionBadgesRepository(instance, getSectionBadgesRepository());
      SectionBadgesActivity_MembersInjector.injectLikesRepository(instance, likesRepositoryProvider.get());
      SectionBadgesActivity_MembersInjector.injectDbSectionBadge(instance, getDBSectionBadge());
      SectionBadgesActivity_MembersInjector.injectDbProducts(instance, DaggerAppComponent.this.dBProductsProvider.get());
      SectionBadgesActivity_MembersInjector.injectUserPrefs(instance, DaggerAppComponent.this.userPrefsProvider.get());
      SectionBadgesActivity_MembersInjector.injectTdPrefs(instance, DaggerAppComponent.this.tdPrefsProvider.get());
      SectionBadgesActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
      return instance;
    }

    private SectionSmallAssortedItemsActivity injectSectionSmallAssortedItemsActivity(
        SectionSmallAssortedItemsActivity instance) {
      // The assorted-items repository and its database come from factory methods. Apart from that,
      // this mirrors the badges screen.
      SectionSmallAssortedItemsActivity_MembersInjector.injectSectionAssortedItemsRepository(instance, getSectionAssortedItemsRepository());
      SectionSmallAssortedItemsActivity_MembersInjector.injectLikesRepository(instance, likesRepositoryProvider.get());
      SectionSmallAssortedItemsActivity_MembersInjector.injectDbSectionAssortedItems(instance, getDBSectionAssortedItems());
      SectionSmallAssortedItemsActivity_MembersInjector.injectUserPrefs(instance, DaggerAppComponent.this.userPrefsProvider.get());
      SectionSmallAssortedItemsActivity_MembersInjector.injectTdPrefs(instance, DaggerAppComponent.this.tdPrefsProvider.get());
      SectionSmallAssortedItemsActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
      SectionSmallAssortedItemsActivity_MembersInjector.injectDbProducts(instance, DaggerAppComponent.this.dBProductsProvider.get());
      return instance;
    }

    private LikesActivity injectLikesActivity(LikesActivity instance) {
      LikesActivity_MembersInjector.injectTdPrefs(instance, DaggerAppComponent.this.tdPrefsProvider.get());
      LikesActivity_MembersInjector.injectUserPrefs(instance, DaggerAppComponent.this.userPrefsProvider.get());
      LikesActivity_MembersInjector.injectLikesRepository(instance, likesRepositoryProvider.get());
      LikesActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
      LikesActivity_MembersInjector.injectDbProducts(instance, DaggerAppComponent.this.dBProductsProvider.get());
      return instance;
    }

    /**
     * The scanner gets no database and no prefs besides UserPrefs. Product data reaches it only
     * through ProductRepository.
     */
    private ScannerActivity injectScannerActivity(ScannerActivity instance) {
      ScannerActivity_MembersInjector.injectUserPrefs(instance, DaggerAppComponent.this.userPrefsProvider.get());
      ScannerActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
      ScannerActivity_MembersInjector.injectProductRepository(instance, productRepositoryProvider.get());
      return instance;
    }

    private PersonalNotificationsActivity injectPersonalNotificationsActivity(
        PersonalNotificationsActivity instance) {
      PersonalNotificationsActivity_MembersInjector.injectUserPrefs(instance, DaggerAppComponent.this.userPrefsProvider.get());
      PersonalNotificationsActivity_MembersInjector.injectNotificationsRepository(instance, notificationsRepositoryProvider.get());
      PersonalNotificationsActivity_MembersInjector.injectDbNotifications(instance, DaggerAppComponent.this.dBNotificationsProvider.get());
      return instance;
    }

    /**
     * The rate dialogs need only UserPrefs. Any other dependency added to them must be wired here
     * as well.
     */
    private RateLikeDialog injectRateLikeDialog(RateLikeDialog instance) {
      RateLikeDialog_MembersInjector.injectUserPrefs(instance, DaggerAppComponent.this.userPrefsProvider.get());
      return instance;
    }

    private RateDislikeDialog injectRateDislikeDialog(
        RateDislikeDialog instance) {
      RateDislikeDialog_MembersInjector.injectUserPrefs(instance, DaggerAppComponent.this.userPrefsProvider.get());
      return instance;
    }

    /**
     * The repository is member-injected after it has been constructed elsewhere. Until this method
     * runs, its api and database members are unset, so it must not be used before then.
     */
    private IngredientPrefRepository injectIngredientPrefRepository(
        IngredientPrefRepository instance) {
      IngredientPrefRepository_MembersInjector.injectTdApi(instance, provideTdApiNewProvider.get());
      IngredientPrefRepository_MembersInjector.injectDbIngredientPrefs(instance, getDBIngredientPrefs());
      IngredientPrefRepository_MembersInjector.injectDbProducts(instance, DaggerAppComponent.this.dBProductsProvider.get());
      IngredientPrefRepository_MembersInjector.injectDbFeatureStatus(instance, getDBFeatureStatus());
      return instance;
    }

    /**
     * The ingredient screen takes both the DBIngredientPrefs and an IngredientPrefRepository. Each
     * comes from its own factory call, so this code does not show whether they share state.
     */
    private IngredientActivity injectIngredientActivity(IngredientActivity instance) {
      IngredientActivity_MembersInjector.injectDbProducts(instance, DaggerAppComponent.this.dBProductsProvider.get());
      IngredientActivity_MembersInjector.injectDbIngredientPrefs(instance, getDBIngredientPrefs());
      IngredientActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
      IngredientActivity_MembersInjector.injectIngredientRepository(instance, ingredientRepositoryProvider.get());
      // Obtained through a factory method, unlike IngredientRepository on the line above, which
      // uses a stored provider.
      IngredientActivity_MembersInjector.injectIngredientPrefRepository(instance, getIngredientPrefRepository());
      IngredientActivity_MembersInjector.injectTdPrefs(instance, DaggerAppComponent.this.tdPrefsProvider.get());
      IngredientActivity_MembersInjector.injectUserPrefs(instance, DaggerAppComponent.this.userPrefsProvider.get());
      return instance;
    }

    private ProductReviewsActivity injectProductReviewsActivity(
        ProductReviewsActivity instance) {
      ProductReviewsActivity_MembersInjector.injectReviewsRepository(instance, reviewsRepositoryProvider.get());
      ProductReviewsActivity_MembersInjector.injectRateReviewRepository(instance, rateReviewRepositoryProvider.get());
      // Both the review summary and the review list come from factory methods, not stored
      // providers.
      ProductReviewsActivity_MembersInjector.injectDbReviewsSummary(instance, getDBReviewsSummary());
      ProductReviewsActivity_MembersInjector.injectDbReviews(instance, getDBReviews());
      ProductReviewsActivity_MembersInjector.injectDbProducts(instance, DaggerAppComponent.this.dBProductsProvider.get());
      ProductReviewsActivity_MembersInjector.injectUserPrefs(instance, DaggerAppComponent.this.userPrefsProvider.get());
      ProductReviewsActivity_MembersInjector.injectTdPrefs(instance, DaggerAppComponent.this.tdPrefsProvider.get());
      ProductReviewsActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
      return instance;
    }

    private OurPicksActivity injectOurPicksActivity(OurPicksActivity instance) {
      OurPicksActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
      OurPicksActivity_MembersInjector.injectUserPrefs(instance, DaggerAppComponent.this.userPrefsProvider.get());
      OurPicksActivity_MembersInjector.injectLikesRepository(instance, likesRepositoryProvider.get());
      OurPicksActivity_MembersInjector.injectProductRecommendationsRepository(instance, productRecommendationsRepositoryProvider.get());
      OurPicksActivity_MembersInjector.injectDbProducts(instance, DaggerAppComponent.this.dBProductsProvider.get());
      // This is the only screen here that receives TDRequests directly, not wrapped in a
      // repository.
      OurPicksActivity_MembersInjector.injectRequests(instance, tDRequestsProvider.get());
      return instance;
    }

    private IngredientSearchActivity injectIngredientSearchActivity(
        IngredientSearchActivity instance) {
      IngredientSearchActivity_MembersInjector.injectIngredientRepository(instance, ingredientRepositoryProvider.get());
      IngredientSearchActivity_MembersInjector.injectSearchIngredientProductsRepository(instance, searchIngredientProductsRepositoryProvider.get());
      IngredientSearchActivity_MembersInjector.injectUserPrefs(instance, DaggerAppComponent.this.userPrefsProvider.get());
      IngredientSearchActivity_MembersInjector.injectLikesRepository(instance, likesRepositoryProvider.get());
      IngredientSearchActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
      IngredientSearchActivity_MembersInjector.injectDbProducts(instance, DaggerAppComponent.this.dBProductsProvider.get());
      return instance;
    }

    private ListBottomSheetDialog injectListBottomSheetDialog(
        ListBottomSheetDialog instance) {
      ListBottomSheetDialog_MembersInjector.injectDbLists(instance, DaggerAppComponent.this.dBListsProvider.get());
      ListBottomSheetDialog_MembersInjector.injectListsRepository(instance, listsRepositoryProvider.get());
      // Both list config repositories come from factory methods. DBLists and ListsRepository use
      // stored providers.
      ListBottomSheetDialog_MembersInjector.injectListConfigRepository(instance, getListConfigRepository());
      ListBottomSheetDialog_MembersInjector.injectProductListConfigRepository(instance, getProductListConfigRepository());
      ListBottomSheetDialog_MembersInjector.injectUserPrefs(instance, DaggerAppComponent.this.userPrefsProvider.get());
      ListBottomSheetDialog_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
      return instance;
    }

    private ReviewsByMeActivity injectReviewsByMeActivity(
        ReviewsByMeActivity instance) {
      ReviewsByMeActivity_MembersInjector.injectUserPrefs(instance, DaggerAppComponent.this.userPrefsProvider.get());
      ReviewsByMeActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
      ReviewsByMeActivity_MembersInjector.injectReviewsRepository(instance, reviewsRepositoryProvider.get());
      return instance;
    }

    /**
     * The word cloud reads profile sections and TdPrefs only. It has no repository, so it shows
     * whatever the database already holds.
     */
    private WordCloudFragment injectWordCloudFragment(WordCloudFragment instance) {
      WordCloudFragment_MembersInjector.injectDbProfileSections(instance, DaggerAppComponent.this.dBProfileSectionsProvider.get());
      WordCloudFragment_MembersInjector.injectTdPrefs(instance, DaggerAppComponent.this.tdPrefsProvider.get());
      return instance;
    }

    private ExpirationActivity injectExpirationActivity(
        ExpirationActivity instance) {
      // The expiry database comes from a factory method. The repository uses this subcomponent's
      // provider.
      ExpirationActivity_MembersInjector.injectDbListProductExpiry(instance, getDBListProductExpiry());
      ExpirationActivity_MembersInjector.injectProductExpiryRepository(instance, productExpiryRepositoryProvider.get());
      ExpirationActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
      return instance;
    }

    private ActivitiesCardFragment injectActivitiesCardFragment(
        ActivitiesCardFragment instance) {
      ActivitiesCardFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
      ActivitiesCardFragment_MembersInjector.injectUserPrefs(instance, DaggerAppComponent.this.userPrefsProvider.get());
      ActivitiesCardFragment_MembersInjector.injectUserActivitiesRepository(instance, userActivitiesRepositoryProvider.get());
      ActivitiesCardFragment_MembersInjector.injectDbProfileSections(instance, DaggerAppComponent.this.dBProfileSectionsProvider.get());
      return instance;
    }

    /**
     * ProfileFragment is passed to UnregisteredUserFragment_MembersInjector, so it is assignable
     * to that type. Its inherited members are injected before its own.
     */
    private ProfileFragment injectProfileFragment(ProfileFragment instance) {
      // The supertype's members are set first, following Dagger's rule of injecting supertypes
      // before subtypes. Moving these calls below the ProfileFragment ones would break that order.
      UnregisteredUserFragment_MembersInjector.injectUserPrefs(instance, DaggerAppComponent.this.userPrefsProvider.get());
      UnregisteredUserFragment_MembersInjector.injectTdPrefs(instance, DaggerAppComponent.this.tdPrefsProvider.get());
      UnregisteredUserFragment_MembersInjector.injectSignInRepository(instance, signInRepositoryProvider.get());
      UnregisteredUserFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
      // From here on, only members declared by ProfileFragment are set. UserActivitiesRepository
      // and DBProfileSections are the same providers that ActivitiesCardFragment and
      // WordCloudFragment use.
      ProfileFragment_MembersInjector.injectUserActivitiesRepository(instance, userActivitiesRepositoryProvider.get());
      ProfileFragment_MembersInjector.injectDbUsers(instance, DaggerAppComponent.this.dBUsersProvider.get());
      // The photo helper comes from a factory method and is resolved again on each injection.
      ProfileFragment_MembersInjector.injectProfilePhotoHelper(instance, getProfilePhotoHelper());
      ProfileFragment_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
      ProfileFragment_MembersInjector.injectDbProfileSections(instance, DaggerAppComponent.this.dBProfileSectionsProvider.get());
      return instance;
    }
  }
}
