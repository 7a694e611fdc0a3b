package com.evderia.thinkdirtyapp.di;

import com.amazonaws.services.s3.AmazonS3Client;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.evderia.thinkdirtyapp.api.TDApi;
import com.evderia.thinkdirtyapp.api.TDRequests;
import com.evderia.thinkdirtyapp.bottomSheetDialog.ProductCategoriesBottomSheetDialog;
import com.evderia.thinkdirtyapp.bottomSheetDialog.ProductCategoriesBottomSheetDialog_MembersInjector;
import com.evderia.thinkdirtyapp.bottomSheetDialog.ShopBottomSheetDialog;
import com.evderia.thinkdirtyapp.bottomSheetDialog.ShopBottomSheetDialog_MembersInjector;
import com.evderia.thinkdirtyapp.model.db.DbManager;
import com.evderia.thinkdirtyapp.model.db.inKindProducts.DBInKindProducts;
import com.evderia.thinkdirtyapp.model.db.products.DBProducts;
import com.evderia.thinkdirtyapp.model.db.scans.DBScanUpc;
import com.evderia.thinkdirtyapp.model.db.user.DBUsers;
import com.evderia.thinkdirtyapp.repositories.activities.ActivitiesRepository;
import com.evderia.thinkdirtyapp.repositories.consent.ConsentRepository;
import com.evderia.thinkdirtyapp.repositories.device.SignOutRepository;
import com.evderia.thinkdirtyapp.repositories.firebase.FirebaseRepository;
import com.evderia.thinkdirtyapp.repositories.history.ScannedProductsRepository;
import com.evderia.thinkdirtyapp.repositories.history.SearchedProductsRepository;
import com.evderia.thinkdirtyapp.repositories.history.SubmittedProductsRepository;
import com.evderia.thinkdirtyapp.repositories.history.ViewedProductsRepository;
import com.evderia.thinkdirtyapp.repositories.home.HomeRepository;
import com.evderia.thinkdirtyapp.repositories.likes.LikesRepository;
import com.evderia.thinkdirtyapp.repositories.lists.ListsRepository;
import com.evderia.thinkdirtyapp.repositories.notifications.NotificationCategoriesRepository;
import com.evderia.thinkdirtyapp.repositories.reviews.ReviewTagsRepository;
import com.evderia.thinkdirtyapp.repositories.reviews.ReviewsRepository;
import com.evderia.thinkdirtyapp.repositories.reviews.SubmitReviewsRepository;
import com.evderia.thinkdirtyapp.repositories.user.SignInRepository;
import com.evderia.thinkdirtyapp.repositories.user.UserRepository;
import com.evderia.thinkdirtyapp.services.AmazonS3FileUploadService;
import com.evderia.thinkdirtyapp.services.AmazonS3FileUploadService_MembersInjector;
import com.evderia.thinkdirtyapp.ui.dialogs.notification.NotificationRequestDialog;
import com.evderia.thinkdirtyapp.ui.dialogs.notification.NotificationRequestDialog_MembersInjector;
import com.evderia.thinkdirtyapp.ui.dialogs.purchase_confirmation.PurchaseConfirmationDialog;
import com.evderia.thinkdirtyapp.ui.dialogs.purchase_confirmation.PurchaseConfirmationDialog_MembersInjector;
import com.evderia.thinkdirtyapp.ui.dialogs.signup.SignUpDialog;
import com.evderia.thinkdirtyapp.ui.dialogs.signup.SignUpDialog_MembersInjector;
import com.evderia.thinkdirtyapp.ui.dialogs.signup.SignUpPremiumDialog;
import com.evderia.thinkdirtyapp.ui.dialogs.signup.SignUpPremiumDialog_MembersInjector;
import com.evderia.thinkdirtyapp.ui.history.ScannedProductsFragment;
import com.evderia.thinkdirtyapp.ui.history.ScannedProductsFragment_MembersInjector;
import com.evderia.thinkdirtyapp.ui.history.SearchedProductsFragment;
import com.evderia.thinkdirtyapp.ui.history.SearchedProductsFragment_MembersInjector;
import com.evderia.thinkdirtyapp.ui.history.SubmittedProductsFragment;
import com.evderia.thinkdirtyapp.ui.history.SubmittedProductsFragment_MembersInjector;
import com.evderia.thinkdirtyapp.ui.history.ViewedProductsFragment;
import com.evderia.thinkdirtyapp.ui.history.ViewedProductsFragment_MembersInjector;
import com.evderia.thinkdirtyapp.ui.homeSections.SectionAssortedItemsActivity;
import com.evderia.thinkdirtyapp.ui.homeSections.SectionAssortedItemsActivity_MembersInjector;
import com.evderia.thinkdirtyapp.ui.homeSections.SectionBrandsActivity;
import com.evderia.thinkdirtyapp.ui.homeSections.SectionBrandsActivity_MembersInjector;
import com.evderia.thinkdirtyapp.ui.passwordReset.ForgotPasswordActivity;
import com.evderia.thinkdirtyapp.ui.passwordReset.ForgotPasswordActivity_MembersInjector;
import com.evderia.thinkdirtyapp.ui.reviews.ReviewProductActivity;
import com.evderia.thinkdirtyapp.ui.reviews.ReviewProductActivity_MembersInjector;
import com.evderia.thinkdirtyapp.ui.settings.SettingsActivity;
import com.evderia.thinkdirtyapp.ui.settings.SettingsActivity_MembersInjector;
import com.evderia.thinkdirtyapp.ui.settings.SettingsNotificationsActivity;
import com.evderia.thinkdirtyapp.ui.settings.SettingsNotificationsActivity_MembersInjector;
import com.evderia.thinkdirtyapp.ui.signup.EmailVerificationActivity;
import com.evderia.thinkdirtyapp.ui.signup.EmailVerificationActivity_MembersInjector;
import com.evderia.thinkdirtyapp.ui.splash_screen.SplashScreenActivity;
import com.evderia.thinkdirtyapp.ui.splash_screen.SplashScreenActivity_MembersInjector;
import com.evderia.thinkdirtyapp.ui.welcome.EnvironmentFragment;
import com.evderia.thinkdirtyapp.ui.welcome.EnvironmentFragment_MembersInjector;
import com.evderia.thinkdirtyapp.util.LogoutHelper;
import com.evderia.thinkdirtyapp.util.analytics.Analytics;
import com.evderia.thinkdirtyapp.util.prefs.TdPrefs;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import javax.inject.Provider;

/**
 * Component holding the app-wide providers. The nested subcomponent is an inner (non-static)
 * class, so it reads these outer fields directly rather than keeping copies of its own.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * These providers are shared by every injection method in the subcomponent. Whether get() hands
   * back the same object each time depends on how each binding is scoped, not on this class.
   */
  private Provider<UserPrefs> userPrefsProvider;

  private Provider<TdPrefs> tdPrefsProvider;

  private Provider<DBUsers> dBUsersProvider;

  private Provider<DBProducts> dBProductsProvider;

  private Provider<DBInKindProducts> dBInKindProductsProvider;

  private Provider<DBScanUpc> dBScanUpcProvider;

  private Provider<LogoutHelper> logoutHelperProvider;

  private Provider<AmazonS3Client> provideAmazonS3ClientProvider;

  private Provider<FirebaseRemoteConfig> provideFirebaseRemoteConfigProvider;

  /**
   * Subcomponent that adds the repository, API and analytics providers. Each inject method fills
   * fields of an object that already exists, so nothing injected here is visible to that object's
   * constructor. Code that runs during construction still sees those fields as null.
   */
  private final class EnvironmentSubComponentImpl implements EnvironmentSubComponent {
    /**
     * Providers that belong to this subcomponent. The app-level ones such as userPrefsProvider
     * come from the enclosing component.
     */
    private Provider<TDRequests> tDRequestsProvider;

    private Provider<UserRepository> userRepositoryProvider;

    private Provider<FirebaseRepository> firebaseRepositoryProvider;

    private Provider<SignOutRepository> signOutRepositoryProvider;

    private Provider<HomeRepository> homeRepositoryProvider;

    private Provider<ReviewsRepository> reviewsRepositoryProvider;

    private Provider<LikesRepository> likesRepositoryProvider;

    private Provider<ConsentRepository> consentRepositoryProvider;

    private Provider<ReviewTagsRepository> reviewTagsRepositoryProvider;

    private Provider<SubmitReviewsRepository> submitReviewsRepositoryProvider;

    private Provider<SignInRepository> signInRepositoryProvider;

    private Provider<Analytics> analyticsProvider;

    private Provider<DbManager> dbManagerProvider;

    private Provider<ViewedProductsRepository> viewedProductsRepositoryProvider;

    private Provider<ScannedProductsRepository> scannedProductsRepositoryProvider;

    private Provider<NotificationCategoriesRepository> notificationCategoriesRepositoryProvider;

    private Provider<ActivitiesRepository> activitiesRepositoryProvider;

    private Provider<SubmittedProductsRepository> submittedProductsRepositoryProvider;

    private Provider<TDApi> provideTdApiNewProvider;

    private Provider<SearchedProductsRepository> searchedProductsRepositoryProvider;

    private Provider<ListsRepository> listsRepositoryProvider;

    /**
     * Every inject method calls get() once per field, each time it is invoked. A fragment or
     * activity that is recreated, for example after a configuration change, is injected again and
     * asks each provider anew. The method returns the same instance it was given, so the call can
     * be used inline.
     */
    private SearchedProductsFragment injectSearchedProductsFragment(
        SearchedProductsFragment instance) {
      // Fields are set in the order listed. If a get() throws, fields set before it stay set on
      // the instance and the rest keep their default values.
      SearchedProductsFragment_MembersInjector.injectUserPrefs(instance, userPrefsProvider.get());
      SearchedProductsFragment_MembersInjector.injectLikesRepository(instance, likesRepositoryProvider.get());
      SearchedProductsFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
      SearchedProductsFragment_MembersInjector.injectSearchedProductsRepository(instance, searchedProductsRepositoryProvider.get());
      SearchedProductsFragment_MembersInjector.injectDbProducts(instance, dBProductsProvider.get());
      return instance;
    }

    /**
     * The settings screen takes the most dependencies of any screen here. It draws on both
     * app-level providers (prefs, logout helper) and subcomponent ones (repositories, requests).
     * Adding a field to the activity without a matching line here leaves that field at its
     * default.
     */
    private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
      SettingsActivity_MembersInjector.injectUserPrefs(instance, userPrefsProvider.get());
      SettingsActivity_MembersInjector.injectTdPrefs(instance, tdPrefsProvider.get());
      SettingsActivity_MembersInjector.injectDbManager(instance, dbManagerProvider.get());
      SettingsActivity_MembersInjector.injectLogoutHelper(instance, logoutHelperProvider.get());
      SettingsActivity_MembersInjector.injectFirebaseRepository(instance, firebaseRepositoryProvider.get());
      SettingsActivity_MembersInjector.injectSignOutRepository(instance, signOutRepositoryProvider.get());
      SettingsActivity_MembersInjector.injectTdRequests(instance, tDRequestsProvider.get());
      SettingsActivity_MembersInjector.injectConsentRepository(instance, consentRepositoryProvider.get());
      return instance;
    }

    private ForgotPasswordActivity injectForgotPasswordActivity(
        ForgotPasswordActivity instance) {
      ForgotPasswordActivity_MembersInjector.injectTdRequests(instance, tDRequestsProvider.get());
      return instance;
    }

    /**
     * A service is injected through the same subcomponent as the screens. The only member it takes
     * is the S3 client from the enclosing component.
     */
    private AmazonS3FileUploadService injectAmazonS3FileUploadService(
        AmazonS3FileUploadService instance) {
      AmazonS3FileUploadService_MembersInjector.injectAmazonS3Client(instance, provideAmazonS3ClientProvider.get());
      return instance;
    }

    private EnvironmentFragment injectEnvironmentFragment(EnvironmentFragment instance) {
      EnvironmentFragment_MembersInjector.injectTdPrefs(instance, tdPrefsProvider.get());
      return instance;
    }

    private SplashScreenActivity injectSplashScreenActivity(SplashScreenActivity instance) {
      SplashScreenActivity_MembersInjector.injectTdPrefs(instance, tdPrefsProvider.get());
      SplashScreenActivity_MembersInjector.injectUserPrefs(instance, userPrefsProvider.get());
      SplashScreenActivity_MembersInjector.injectHomeRepository(instance, homeRepositoryProvider.get());
      // Remote config comes from the enclosing component's provider, not from the subcomponent.
      SplashScreenActivity_MembersInjector.injectFirebaseRemoteConfig(instance, provideFirebaseRemoteConfigProvider.get());
      // The splash screen gets the API object itself through provideTdApiNewProvider. Most other
      // screens reach the backend through TDRequests or a repository instead.
      SplashScreenActivity_MembersInjector.injectTdApi(instance, provideTdApiNewProvider.get());
      SplashScreenActivity_MembersInjector.injectConsentRepository(instance, consentRepositoryProvider.get());
      return instance;
    }

    private SettingsNotificationsActivity injectSettingsNotificationsActivity(
        SettingsNotificationsActivity instance) {
      SettingsNotificationsActivity_MembersInjector.injectNotificationCategoriesRepository(instance, notificationCategoriesRepositoryProvider.get());
      // This screen takes both the users database and the user repository, so it has two separate
      // routes to user data.
      SettingsNotificationsActivity_MembersInjector.injectDbUsers(instance, dBUsersProvider.get());
      SettingsNotificationsActivity_MembersInjector.injectUserPrefs(instance, userPrefsProvider.get());
      SettingsNotificationsActivity_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
      return instance;
    }

    private ViewedProductsFragment injectViewedProductsFragment(ViewedProductsFragment instance) {
      ViewedProductsFragment_MembersInjector.injectUserPrefs(instance, userPrefsProvider.get());
      ViewedProductsFragment_MembersInjector.injectLikesRepository(instance, likesRepositoryProvider.get());
      ViewedProductsFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
      ViewedProductsFragment_MembersInjector.injectViewedProductsRepository(instance, viewedProductsRepositoryProvider.get());
      ViewedProductsFragment_MembersInjector.injectDbProducts(instance, dBProductsProvider.get());
      return instance;
    }

    private NotificationRequestDialog injectNotificationRequestDialog(
        NotificationRequestDialog instance) {
      NotificationRequestDialog_MembersInjector.injectNotificationCategoriesRepository(instance, notificationCategoriesRepositoryProvider.get());
      NotificationRequestDialog_MembersInjector.injectUserPrefs(instance, userPrefsProvider.get());
      NotificationRequestDialog_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
      return instance;
    }

    private ShopBottomSheetDialog injectShopBottomSheetDialog(ShopBottomSheetDialog instance) {
      ShopBottomSheetDialog_MembersInjector.injectTdRequests(instance, tDRequestsProvider.get());
      ShopBottomSheetDialog_MembersInjector.injectUserPrefs(instance, userPrefsProvider.get());
      ShopBottomSheetDialog_MembersInjector.injectActivitiesRepository(instance, activitiesRepositoryProvider.get());
      return instance;
    }

    private ScannedProductsFragment injectScannedProductsFragment(
        ScannedProductsFragment instance) {
      ScannedProductsFragment_MembersInjector.injectUserPrefs(instance, userPrefsProvider.get());
      ScannedProductsFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
      ScannedProductsFragment_MembersInjector.injectScannedProductsRepository(instance, scannedProductsRepositoryProvider.get());
      ScannedProductsFragment_MembersInjector.injectLikesRepository(instance, likesRepositoryProvider.get());
      // This history screen takes the scan database, unlike the other history fragments, which
      // take dBProducts.
      ScannedProductsFragment_MembersInjector.injectDbScanUpc(instance, dBScanUpcProvider.get());
      return instance;
    }

    private SignUpDialog injectSignUpDialog(SignUpDialog instance) {
      SignUpDialog_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
      SignUpDialog_MembersInjector.injectDbUsers(instance, dBUsersProvider.get());
      SignUpDialog_MembersInjector.injectUserPrefs(instance, userPrefsProvider.get());
      SignUpDialog_MembersInjector.injectTdPrefs(instance, tdPrefsProvider.get());
      SignUpDialog_MembersInjector.injectSignInRepository(instance, signInRepositoryProvider.get());
      return instance;
    }

    private SignUpPremiumDialog injectSignUpPremiumDialog(SignUpPremiumDialog instance) {
      SignUpPremiumDialog_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
      SignUpPremiumDialog_MembersInjector.injectUserPrefs(instance, userPrefsProvider.get());
      SignUpPremiumDialog_MembersInjector.injectTdPrefs(instance, tdPrefsProvider.get());
      SignUpPremiumDialog_MembersInjector.injectSignInRepository(instance, signInRepositoryProvider.get());
      return instance;
    }

    private SubmittedProductsFragment injectSubmittedProductsFragment(
        SubmittedProductsFragment instance) {
      SubmittedProductsFragment_MembersInjector.injectUserPrefs(instance, userPrefsProvider.get());
      // This history fragment takes no likes repository or analytics, unlike the viewed, searched
      // and scanned ones.
      SubmittedProductsFragment_MembersInjector.injectSubmittedProductsRepository(instance, submittedProductsRepositoryProvider.get());
      return instance;
    }

    private PurchaseConfirmationDialog injectPurchaseConfirmationDialog(
        PurchaseConfirmationDialog instance) {
      PurchaseConfirmationDialog_MembersInjector.injectTdPrefs(instance, tdPrefsProvider.get());
      PurchaseConfirmationDialog_MembersInjector.injectUserPrefs(instance, userPrefsProvider.get());
      return instance;
    }

    private ProductCategoriesBottomSheetDialog injectProductCategoriesBottomSheetDialog(
        ProductCategoriesBottomSheetDialog instance) {
      ProductCategoriesBottomSheetDialog_MembersInjector.injectUserPrefs(instance, userPrefsProvider.get());
      return instance;
    }

    private EmailVerificationActivity injectEmailVerificationActivity(
        EmailVerificationActivity instance) {
      EmailVerificationActivity_MembersInjector.injectLogoutHelper(instance, logoutHelperProvider.get());
      return instance;
    }

    private ReviewProductActivity injectReviewProductActivity(ReviewProductActivity instance) {
      ReviewProductActivity_MembersInjector.injectReviewTagsRepository(instance, reviewTagsRepositoryProvider.get());
      ReviewProductActivity_MembersInjector.injectReviewsRepository(instance, reviewsRepositoryProvider.get());
      ReviewProductActivity_MembersInjector.injectSubmitReviewsRepository(instance, submitReviewsRepositoryProvider.get());
      ReviewProductActivity_MembersInjector.injectUserPrefs(instance, userPrefsProvider.get());
      return instance;
    }

    private SectionBrandsActivity injectSectionBrandsActivity(SectionBrandsActivity instance) {
      // The section repository and section database come from methods on this subcomponent, not
      // from stored providers. Those methods run again each time this method is called.
      SectionBrandsActivity_MembersInjector.injectSectionBrandsRepository(instance, getSectionBrandsRepository());
      SectionBrandsActivity_MembersInjector.injectLikesRepository(instance, likesRepositoryProvider.get());
      // Same as above: the value is whatever getDBSectionBrand() returns at the time of the call.
      SectionBrandsActivity_MembersInjector.injectDbSectionBrand(instance, getDBSectionBrand());
      SectionBrandsActivity_MembersInjector.injectDbProducts(instance, dBProductsProvider.get());
      SectionBrandsActivity_MembersInjector.injectUserPrefs(instance, userPrefsProvider.get());
      SectionBrandsActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
      SectionBrandsActivity_MembersInjector.injectTdPrefs(instance, tdPrefsProvider.get());
      // Of the two section screens, only the brands one receives the lists repository.
      SectionBrandsActivity_MembersInjector.injectListsRepository(instance, listsRepositoryProvider.get());
      return instance;
    }

    private SectionAssortedItemsActivity injectSectionAssortedItemsActivity(
        SectionAssortedItemsActivity instance) {
      // Like the brands screen, this screen's repository comes from a method call made anew on
      // every injection.
      SectionAssortedItemsActivity_MembersInjector.injectSectionAssortedItemsRepository(instance, getSectionAssortedItemsRepository());
      SectionAssortedItemsActivity_MembersInjector.injectLikesRepository(instance, likesRepositoryProvider.get());
      // The section database value is fetched at the moment of injection.
      SectionAssortedItemsActivity_MembersInjector.injectDbSectionAssortedItems(instance, getDBSectionAssortedItems());
      SectionAssortedItemsActivity_MembersInjector.injectDbProducts(instance, dBProductsProvider.get());
      // Only the assorted-items screen takes the in-kind products database alongside the regular
      // products database.
      SectionAssortedItemsActivity_MembersInjector.injectDbInKindProducts(instance, dBInKindProductsProvider.get());
      SectionAssortedItemsActivity_MembersInjector.injectUserPrefs(instance, userPrefsProvider.get());
      SectionAssortedItemsActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
      SectionAssortedItemsActivity_MembersInjector.injectTdPrefs(instance, tdPrefsProvider.get());
      return instance;
    }
  }
}
