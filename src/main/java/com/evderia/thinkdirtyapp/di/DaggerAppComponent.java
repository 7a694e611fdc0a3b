package com.evderia.thinkdirtyapp.di;

import com.evderia.thinkdirtyapp.ActivityQuickTour;
import com.evderia.thinkdirtyapp.ActivityQuickTour_MembersInjector;
import com.evderia.thinkdirtyapp.FragmentQuickTour;
import com.evderia.thinkdirtyapp.FragmentQuickTour_MembersInjector;
import com.evderia.thinkdirtyapp.ActivityUpcomingPremiumFeatures;
import com.evderia.thinkdirtyapp.dialogs.DialogConfirmEmailVerification;
import com.evderia.thinkdirtyapp.dialogs.DialogInfoMessage;
import com.evderia.thinkdirtyapp.dialogs.DialogRateLike;
import com.evderia.thinkdirtyapp.dialogs.DialogRateLike_MembersInjector;
import com.evderia.thinkdirtyapp.dialogs.SortReviewsDialog;
import com.evderia.thinkdirtyapp.bottomSheetDialog.BottomSheetDialogPurchaseConfirmation;
import com.evderia.thinkdirtyapp.bottomSheetDialog.BottomSheetDialogPurchaseConfirmation_MembersInjector;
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
// not yet built: import com.evderia.thinkdirtyapp.ExpandedListActivity;
// not yet built: import com.evderia.thinkdirtyapp.ExpandedListActivity_MembersInjector;
import com.evderia.thinkdirtyapp.api.MLApi;
import com.evderia.thinkdirtyapp.api.MLRequests;
import com.evderia.thinkdirtyapp.api.MLRequests_Factory;
import com.evderia.thinkdirtyapp.api.TDApi;
import com.evderia.thinkdirtyapp.api.TDRequests;
import com.evderia.thinkdirtyapp.api.TDRequests_Factory;
import com.evderia.thinkdirtyapp.bottomSheetDialog.IngredientPrefListBottomSheetDialog;
import com.evderia.thinkdirtyapp.bottomSheetDialog.IngredientPrefListBottomSheetDialog_MembersInjector;
import com.evderia.thinkdirtyapp.bottomSheetDialog.IngredientPrefsBottomSheetDialog;
import com.evderia.thinkdirtyapp.bottomSheetDialog.IngredientPrefsBottomSheetDialog_MembersInjector;
import com.evderia.thinkdirtyapp.bottomSheetDialog.ListBottomSheetDialog;
import com.evderia.thinkdirtyapp.bottomSheetDialog.ListBottomSheetDialog_MembersInjector;
import com.evderia.thinkdirtyapp.bottomSheetDialog.ProductCategoriesBottomSheetDialog;
import com.evderia.thinkdirtyapp.bottomSheetDialog.ProductCategoriesBottomSheetDialog_MembersInjector;
import com.evderia.thinkdirtyapp.bottomSheetDialog.ShopBottomSheetDialog;
import com.evderia.thinkdirtyapp.bottomSheetDialog.ShopBottomSheetDialog_MembersInjector;
// not yet built: import com.evderia.thinkdirtyapp.bottomSheetDialog.SortFilterBottomSheetDialog;
// not yet built: import com.evderia.thinkdirtyapp.bottomSheetDialog.SortFilterBottomSheetDialog_MembersInjector;
import com.evderia.thinkdirtyapp.di.api.ApiInterceptor;
import com.evderia.thinkdirtyapp.di.api.ApiInterceptor_Factory;
import com.evderia.thinkdirtyapp.di.api.ApiModule;
import com.evderia.thinkdirtyapp.di.api.ApiModule_ProvideMLApiFactory;
import com.evderia.thinkdirtyapp.di.api.ApiModule_ProvideOkHttpClientFactory;
import com.evderia.thinkdirtyapp.di.api.ApiModule_ProvideRetrofitFactory;
import com.evderia.thinkdirtyapp.di.api.ApiModule_ProvideTdApiNewFactory;
import com.evderia.thinkdirtyapp.model.BaseProductListRepo;
import com.evderia.thinkdirtyapp.model.BaseProductListRepo_Factory;
import com.evderia.thinkdirtyapp.model.db.DbManager;
import com.evderia.thinkdirtyapp.model.db.DbManager_Factory;
import com.evderia.thinkdirtyapp.model.db.badges.DBBadges;
import com.evderia.thinkdirtyapp.model.db.badges.DBBadges_Factory;
import com.evderia.thinkdirtyapp.model.db.brand.DBBrands;
import com.evderia.thinkdirtyapp.model.db.brand.DBBrands_Factory;
import com.evderia.thinkdirtyapp.model.db.feature_status.DBFeatureStatus;
import com.evderia.thinkdirtyapp.model.db.feature_status.DBFeatureStatus_Factory;
import com.evderia.thinkdirtyapp.model.db.homeSections.DBHomeScreenSections;
import com.evderia.thinkdirtyapp.model.db.homeSections.DBHomeScreenSections_Factory;
import com.evderia.thinkdirtyapp.model.db.homeSections.assortedItemsSection.DBSectionAssortedItems;
import com.evderia.thinkdirtyapp.model.db.homeSections.assortedItemsSection.DBSectionAssortedItems_Factory;
import com.evderia.thinkdirtyapp.model.db.homeSections.badgeSection.DBSectionBadge;
import com.evderia.thinkdirtyapp.model.db.homeSections.badgeSection.DBSectionBadge_Factory;
import com.evderia.thinkdirtyapp.model.db.homeSections.brandsSection.DBSectionBrand;
import com.evderia.thinkdirtyapp.model.db.homeSections.brandsSection.DBSectionBrand_Factory;
import com.evderia.thinkdirtyapp.model.db.iap.DBDevice_Factory;
import com.evderia.thinkdirtyapp.model.db.inKindProducts.DBInKindProducts;
import com.evderia.thinkdirtyapp.model.db.inKindProducts.DBInKindProducts_Factory;
import com.evderia.thinkdirtyapp.model.db.ingredient_prefs.DBIngredientPrefs;
import com.evderia.thinkdirtyapp.model.db.ingredient_prefs.DBIngredientPrefs_Factory;
import com.evderia.thinkdirtyapp.model.db.ingredients.DBIngredientSearchQuery;
import com.evderia.thinkdirtyapp.model.db.ingredients.DBIngredientSearchQuery_Factory;
import com.evderia.thinkdirtyapp.model.db.ingredients.DBIngredients_Factory;
import com.evderia.thinkdirtyapp.model.db.lists.DBListProductExpiry;
import com.evderia.thinkdirtyapp.model.db.lists.DBListProductExpiry_Factory;
import com.evderia.thinkdirtyapp.model.db.lists.DBLists;
import com.evderia.thinkdirtyapp.model.db.lists.DBLists_Factory;
import com.evderia.thinkdirtyapp.model.db.notificationCategories.DBNotificationCategories_Factory;
import com.evderia.thinkdirtyapp.model.db.notifications.DBNotifications;
import com.evderia.thinkdirtyapp.model.db.notifications.DBNotifications_Factory;
import com.evderia.thinkdirtyapp.model.db.productCategories.DBProductCategories;
import com.evderia.thinkdirtyapp.model.db.productCategories.DBProductCategories_Factory;
import com.evderia.thinkdirtyapp.model.db.productReviews.DBReviews;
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
import com.evderia.thinkdirtyapp.repositories.ProductCategories.ProductCategoriesRepository_Factory;
import com.evderia.thinkdirtyapp.repositories.ProductSubmissionRepository;
import com.evderia.thinkdirtyapp.repositories.ProductSubmissionRepository_Factory;
import com.evderia.thinkdirtyapp.repositories.activities.ActivitiesRepository;
import com.evderia.thinkdirtyapp.repositories.activities.ActivitiesRepository_Factory;
import com.evderia.thinkdirtyapp.repositories.badges.BadgesRepository;
import com.evderia.thinkdirtyapp.repositories.badges.BadgesRepository_Factory;
import com.evderia.thinkdirtyapp.repositories.brands.BrandProductsRepository;
import com.evderia.thinkdirtyapp.repositories.brands.BrandsRepository;
import com.evderia.thinkdirtyapp.repositories.consent.ConsentRepository;
import com.evderia.thinkdirtyapp.repositories.consent.ConsentRepository_Factory;
import com.evderia.thinkdirtyapp.repositories.device.DeviceRegistrationRepository;
import com.evderia.thinkdirtyapp.repositories.device.DeviceRegistrationRepository_Factory;
import com.evderia.thinkdirtyapp.repositories.device.SignOutRepository;
import com.evderia.thinkdirtyapp.repositories.device.SignOutRepository_Factory;
import com.evderia.thinkdirtyapp.repositories.emailVerification.EmailVerificationRepository;
import com.evderia.thinkdirtyapp.repositories.feedback.FeedbackRepository;
import com.evderia.thinkdirtyapp.repositories.feedback.FeedbackRepository_Factory;
import com.evderia.thinkdirtyapp.repositories.firebase.FirebaseRepository;
import com.evderia.thinkdirtyapp.repositories.firebase.FirebaseRepository_Factory;
import com.evderia.thinkdirtyapp.repositories.history.ScannedProductsRepository;
import com.evderia.thinkdirtyapp.repositories.history.ScannedProductsRepository_Factory;
import com.evderia.thinkdirtyapp.repositories.history.SearchedProductsRepository;
import com.evderia.thinkdirtyapp.repositories.history.SearchedProductsRepository_Factory;
import com.evderia.thinkdirtyapp.repositories.history.SubmittedProductsRepository;
import com.evderia.thinkdirtyapp.repositories.history.SubmittedProductsRepository_Factory;
import com.evderia.thinkdirtyapp.repositories.history.ViewedProductsRepository;
import com.evderia.thinkdirtyapp.repositories.history.ViewedProductsRepository_Factory;
import com.evderia.thinkdirtyapp.repositories.home.HomeRepository;
import com.evderia.thinkdirtyapp.repositories.home.HomeRepository_Factory;
import com.evderia.thinkdirtyapp.repositories.homeScreenSections.HomeScreenSectionsRepository;
import com.evderia.thinkdirtyapp.repositories.homeScreenSections.HomeScreenSectionsRepository_Factory;
import com.evderia.thinkdirtyapp.repositories.homeScreenSections.SectionAssortedItemsRepository;
import com.evderia.thinkdirtyapp.repositories.homeScreenSections.SectionBadgesRepository;
import com.evderia.thinkdirtyapp.repositories.homeScreenSections.SectionBrandsRepository;
import com.evderia.thinkdirtyapp.repositories.homeScreenSections.TrackBlogPostRepository;
import com.evderia.thinkdirtyapp.repositories.iap.IAPRepository;
import com.evderia.thinkdirtyapp.repositories.iap.IAPRepository_Factory;
import com.evderia.thinkdirtyapp.repositories.ingredient.IngredientRepository;
import com.evderia.thinkdirtyapp.repositories.ingredient.IngredientRepository_Factory;
import com.evderia.thinkdirtyapp.repositories.ingredient_pref.IngredientPrefRepository;
import com.evderia.thinkdirtyapp.repositories.ingredient_pref.IngredientPrefRepository_Factory;
import com.evderia.thinkdirtyapp.repositories.ingredient_pref.IngredientPrefRepository_MembersInjector;
import com.evderia.thinkdirtyapp.repositories.likes.LikesRepository;
import com.evderia.thinkdirtyapp.repositories.likes.LikesRepository_Factory;
import com.evderia.thinkdirtyapp.repositories.lists.ListConfigRepository;
import com.evderia.thinkdirtyapp.repositories.lists.ListsRepository;
import com.evderia.thinkdirtyapp.repositories.lists.ListsRepository_Factory;
import com.evderia.thinkdirtyapp.repositories.lists.ProductExpiryRepository;
import com.evderia.thinkdirtyapp.repositories.lists.ProductExpiryRepository_Factory;
import com.evderia.thinkdirtyapp.repositories.lists.ProductListConfigRepository;
import com.evderia.thinkdirtyapp.repositories.lists.ProductListRepository;
import com.evderia.thinkdirtyapp.repositories.notifications.NotificationCategoriesRepository;
import com.evderia.thinkdirtyapp.repositories.notifications.NotificationCategoriesRepository_Factory;
import com.evderia.thinkdirtyapp.repositories.notifications.NotificationsRepository;
import com.evderia.thinkdirtyapp.repositories.notifications.NotificationsRepository_Factory;
import com.evderia.thinkdirtyapp.repositories.premium.PremiumRepository;
import com.evderia.thinkdirtyapp.repositories.premium.PremiumRepository_Factory;
import com.evderia.thinkdirtyapp.repositories.product.InKindProductRepository;
import com.evderia.thinkdirtyapp.repositories.product.InKindProductRepository_Factory;
import com.evderia.thinkdirtyapp.repositories.product.ProductAccuracyRepository;
import com.evderia.thinkdirtyapp.repositories.product.ProductRecommendationsRepository;
import com.evderia.thinkdirtyapp.repositories.product.ProductRecommendationsRepository_Factory;
import com.evderia.thinkdirtyapp.repositories.product.ProductRepository;
import com.evderia.thinkdirtyapp.repositories.product.ProductRepository_Factory;
import com.evderia.thinkdirtyapp.repositories.product_filters.ProductFiltersRepository;
import com.evderia.thinkdirtyapp.repositories.recommender.MlRecommenderRepository;
import com.evderia.thinkdirtyapp.repositories.recommender.MlRecommenderRepository_Factory;
import com.evderia.thinkdirtyapp.repositories.reviews.RateReviewRepository;
import com.evderia.thinkdirtyapp.repositories.reviews.RateReviewRepository_Factory;
import com.evderia.thinkdirtyapp.repositories.reviews.ReviewTagsRepository;
import com.evderia.thinkdirtyapp.repositories.reviews.ReviewTagsRepository_Factory;
import com.evderia.thinkdirtyapp.repositories.reviews.ReviewsRepository;
import com.evderia.thinkdirtyapp.repositories.reviews.ReviewsRepository_Factory;
import com.evderia.thinkdirtyapp.repositories.reviews.SubmitReviewsRepository;
import com.evderia.thinkdirtyapp.repositories.reviews.SubmitReviewsRepository_Factory;
import com.evderia.thinkdirtyapp.repositories.search.IngredientSearchRepository;
import com.evderia.thinkdirtyapp.repositories.search.IngredientSearchRepository_Factory;
import com.evderia.thinkdirtyapp.repositories.search.SearchIngredientProductsRepository;
import com.evderia.thinkdirtyapp.repositories.search.SearchIngredientProductsRepository_Factory;
import com.evderia.thinkdirtyapp.repositories.search.SearchProductsRepository;
import com.evderia.thinkdirtyapp.repositories.search.SearchProductsRepository_Factory;
import com.evderia.thinkdirtyapp.repositories.user.AccountValidationRepository;
import com.evderia.thinkdirtyapp.repositories.user.MailchimpListRepository;
import com.evderia.thinkdirtyapp.repositories.user.MailchimpListRepository_Factory;
import com.evderia.thinkdirtyapp.repositories.user.SignInRepository;
import com.evderia.thinkdirtyapp.repositories.user.SignInRepository_Factory;
import com.evderia.thinkdirtyapp.repositories.user.UserActivitiesRepository;
import com.evderia.thinkdirtyapp.repositories.user.UserActivitiesRepository_Factory;
import com.evderia.thinkdirtyapp.repositories.user.UserRepository;
import com.evderia.thinkdirtyapp.repositories.user.UserRepository_Factory;
import com.evderia.thinkdirtyapp.repositories.userAttributes.UserAttributesRepository;
import com.evderia.thinkdirtyapp.repositories.userAttributes.UserAttributesRepository_Factory;
import com.evderia.thinkdirtyapp.services.AmazonS3FileUploadService;
import com.evderia.thinkdirtyapp.services.AmazonS3FileUploadService_MembersInjector;
import com.evderia.thinkdirtyapp.ui.badges.BadgesActivity;
import com.evderia.thinkdirtyapp.ui.badges.BadgesActivity_MembersInjector;
import com.evderia.thinkdirtyapp.ui.brand.BrandDescriptionFragment;
import com.evderia.thinkdirtyapp.ui.brand.BrandDescriptionFragment_MembersInjector;
// not yet built: import com.evderia.thinkdirtyapp.ui.brand.BrandPageActivity;
// not yet built: import com.evderia.thinkdirtyapp.ui.brand.BrandPageActivity_MembersInjector;
// not yet built: import com.evderia.thinkdirtyapp.ui.brand.NonVerifiedBrandFragment;
// not yet built: import com.evderia.thinkdirtyapp.ui.brand.NonVerifiedBrandFragment_MembersInjector;
// not yet built: import com.evderia.thinkdirtyapp.ui.brand.PreScreenedBrandFragment;
// not yet built: import com.evderia.thinkdirtyapp.ui.brand.PreScreenedBrandFragment_MembersInjector;
// not yet built: import com.evderia.thinkdirtyapp.ui.brand.SponsoredBrandFragment;
// not yet built: import com.evderia.thinkdirtyapp.ui.brand.SponsoredBrandFragment_MembersInjector;
// not yet built: import com.evderia.thinkdirtyapp.ui.changePassword.ChangePasswordFragment;
// not yet built: import com.evderia.thinkdirtyapp.ui.changePassword.ChangePasswordFragment_MembersInjector;
// not yet built: import com.evderia.thinkdirtyapp.ui.dialogs.PremiumPageDialog;
// not yet built: import com.evderia.thinkdirtyapp.ui.dialogs.PremiumPageDialog_MembersInjector;
import com.evderia.thinkdirtyapp.ui.dialogs.consents.ConsentRequestDialog;
import com.evderia.thinkdirtyapp.ui.dialogs.consents.ConsentRequestDialog_MembersInjector;
import com.evderia.thinkdirtyapp.ui.dialogs.consents.TermsPrivacyRequestDialog;
import com.evderia.thinkdirtyapp.ui.dialogs.consents.TermsPrivacyRequestDialog_MembersInjector;
import com.evderia.thinkdirtyapp.ui.dialogs.notification.NotificationRequestDialog;
import com.evderia.thinkdirtyapp.ui.dialogs.notification.NotificationRequestDialog_MembersInjector;
// not yet built: import com.evderia.thinkdirtyapp.ui.dialogs.purchase_confirmation.PurchaseConfirmationDialog;
// not yet built: import com.evderia.thinkdirtyapp.ui.dialogs.purchase_confirmation.PurchaseConfirmationDialog_MembersInjector;
// not yet built: import com.evderia.thinkdirtyapp.ui.dialogs.rate_app.RateDislikeDialog;
// not yet built: import com.evderia.thinkdirtyapp.ui.dialogs.rate_app.RateDislikeDialog_MembersInjector;
import com.evderia.thinkdirtyapp.ui.dialogs.rate_app.RateLikeDialog;
import com.evderia.thinkdirtyapp.ui.dialogs.rate_app.RateLikeDialog_MembersInjector;
import com.evderia.thinkdirtyapp.ui.dialogs.search_filter.BrandsFilterDialog;
import com.evderia.thinkdirtyapp.ui.dialogs.search_filter.BrandsFilterDialog_MembersInjector;
import com.evderia.thinkdirtyapp.ui.dialogs.search_filter.CategoriesFilterDialog;
import com.evderia.thinkdirtyapp.ui.dialogs.search_filter.CategoriesFilterDialog_MembersInjector;
import com.evderia.thinkdirtyapp.ui.dialogs.search_filter.CertifiersFilterDialog;
import com.evderia.thinkdirtyapp.ui.dialogs.search_filter.CertifiersFilterDialog_MembersInjector;
// not yet built: import com.evderia.thinkdirtyapp.ui.dialogs.signup.SignUpDialog;
// not yet built: import com.evderia.thinkdirtyapp.ui.dialogs.signup.SignUpDialog_MembersInjector;
// not yet built: import com.evderia.thinkdirtyapp.ui.dialogs.signup.SignUpPremiumDialog;
// not yet built: import com.evderia.thinkdirtyapp.ui.dialogs.signup.SignUpPremiumDialog_MembersInjector;
// not yet built: import com.evderia.thinkdirtyapp.ui.editProfile.AboutMeItemFragment;
// not yet built: import com.evderia.thinkdirtyapp.ui.editProfile.AboutMeItemFragment_MembersInjector;
// not yet built: import com.evderia.thinkdirtyapp.ui.editProfile.EditPersonalInfoFragment;
// not yet built: import com.evderia.thinkdirtyapp.ui.editProfile.EditPersonalInfoFragment_MembersInjector;
// not yet built: import com.evderia.thinkdirtyapp.ui.editProfile.EditProfileActivity;
// not yet built: import com.evderia.thinkdirtyapp.ui.editProfile.EditProfileActivity_MembersInjector;
// not yet built: import com.evderia.thinkdirtyapp.ui.editProfile.EditProfileFragment;
// not yet built: import com.evderia.thinkdirtyapp.ui.editProfile.IngredientPrefItemFragment;
// not yet built: import com.evderia.thinkdirtyapp.ui.editProfile.IngredientPrefItemFragment_MembersInjector;
import com.evderia.thinkdirtyapp.ui.editProfile.ProfilePhotoHelper;
import com.evderia.thinkdirtyapp.ui.editProfile.UpdateEmailFragment;
import com.evderia.thinkdirtyapp.ui.editProfile.UpdateEmailFragment_MembersInjector;
// not yet built: import com.evderia.thinkdirtyapp.ui.emailVerification.EmailVerificationFragment;
// not yet built: import com.evderia.thinkdirtyapp.ui.emailVerification.EmailVerificationFragment_MembersInjector;
// not yet built: import com.evderia.thinkdirtyapp.ui.feature_status.FeatureStatusContainerFragment;
// not yet built: import com.evderia.thinkdirtyapp.ui.feature_status.FeatureStatusContainerFragment_MembersInjector;
// not yet built: import com.evderia.thinkdirtyapp.ui.feature_status.FeatureStatusFragment;
// not yet built: import com.evderia.thinkdirtyapp.ui.feature_status.FeatureStatusFragment_MembersInjector;
// not yet built: import com.evderia.thinkdirtyapp.ui.feature_status.IngredientPrefStatusFragment;
// not yet built: import com.evderia.thinkdirtyapp.ui.feature_status.IngredientPrefStatusFragment_MembersInjector;
import com.evderia.thinkdirtyapp.ui.feedback.FeedbackActivity;
import com.evderia.thinkdirtyapp.ui.feedback.FeedbackActivity_MembersInjector;
// not yet built: import com.evderia.thinkdirtyapp.ui.history.HistoryFragment;
// not yet built: import com.evderia.thinkdirtyapp.ui.history.ScannedProductsFragment;
// not yet built: import com.evderia.thinkdirtyapp.ui.history.ScannedProductsFragment_MembersInjector;
// not yet built: import com.evderia.thinkdirtyapp.ui.history.SearchedProductsFragment;
// not yet built: import com.evderia.thinkdirtyapp.ui.history.SearchedProductsFragment_MembersInjector;
// not yet built: import com.evderia.thinkdirtyapp.ui.history.SubmittedProductsFragment;
// not yet built: import com.evderia.thinkdirtyapp.ui.history.SubmittedProductsFragment_MembersInjector;
// not yet built: import com.evderia.thinkdirtyapp.ui.history.ViewedProductsFragment;
// not yet built: import com.evderia.thinkdirtyapp.ui.history.ViewedProductsFragment_MembersInjector;
// not yet built: import com.evderia.thinkdirtyapp.ui.home.HomeActivity;
// not yet built: import com.evderia.thinkdirtyapp.ui.home.HomeActivity_MembersInjector;
// not yet built: import com.evderia.thinkdirtyapp.ui.home.HomeFragment;
// not yet built: import com.evderia.thinkdirtyapp.ui.home.HomeFragment_MembersInjector;
// not yet built: import com.evderia.thinkdirtyapp.ui.homeSections.SectionAssortedItemsActivity;
// not yet built: import com.evderia.thinkdirtyapp.ui.homeSections.SectionAssortedItemsActivity_MembersInjector;
// not yet built: import com.evderia.thinkdirtyapp.ui.homeSections.SectionBadgesActivity;
// not yet built: import com.evderia.thinkdirtyapp.ui.homeSections.SectionBadgesActivity_MembersInjector;
// not yet built: import com.evderia.thinkdirtyapp.ui.homeSections.SectionBrandsActivity;
// not yet built: import com.evderia.thinkdirtyapp.ui.homeSections.SectionBrandsActivity_MembersInjector;
// not yet built: import com.evderia.thinkdirtyapp.ui.homeSections.SectionSmallAssortedItemsActivity;
// not yet built: import com.evderia.thinkdirtyapp.ui.homeSections.SectionSmallAssortedItemsActivity_MembersInjector;
// not yet built: import com.evderia.thinkdirtyapp.ui.ingredient.IngredientActivity;
// not yet built: import com.evderia.thinkdirtyapp.ui.ingredient.IngredientActivity_MembersInjector;
// not yet built: import com.evderia.thinkdirtyapp.ui.ingredient.IngredientListFragment;
// not yet built: import com.evderia.thinkdirtyapp.ui.ingredient.IngredientListFragment_MembersInjector;
import com.evderia.thinkdirtyapp.ui.ingredient_preferences.IngredientPrefSearchActivity;
import com.evderia.thinkdirtyapp.ui.ingredient_preferences.IngredientPrefSearchActivity_MembersInjector;
import com.evderia.thinkdirtyapp.ui.ingredient_preferences.IngredientPreferencesActivity;
import com.evderia.thinkdirtyapp.ui.ingredient_preferences.IngredientPreferencesActivity_MembersInjector;
// not yet built: import com.evderia.thinkdirtyapp.ui.likes.LikesActivity;
// not yet built: import com.evderia.thinkdirtyapp.ui.likes.LikesActivity_MembersInjector;
// not yet built: import com.evderia.thinkdirtyapp.ui.lists.ExpiredProductsActivity;
// not yet built: import com.evderia.thinkdirtyapp.ui.lists.ExpiredProductsActivity_MembersInjector;
// not yet built: import com.evderia.thinkdirtyapp.ui.lists.ListActivity;
// not yet built: import com.evderia.thinkdirtyapp.ui.lists.ListActivity_MembersInjector;
// not yet built: import com.evderia.thinkdirtyapp.ui.lists.ListsFragment;
// not yet built: import com.evderia.thinkdirtyapp.ui.lists.ListsFragment_MembersInjector;
// not yet built: import com.evderia.thinkdirtyapp.ui.notifications.PersonalNotificationsActivity;
// not yet built: import com.evderia.thinkdirtyapp.ui.notifications.PersonalNotificationsActivity_MembersInjector;
import com.evderia.thinkdirtyapp.ui.passwordReset.ForgotPasswordActivity;
import com.evderia.thinkdirtyapp.ui.passwordReset.ForgotPasswordActivity_MembersInjector;
// not yet built: import com.evderia.thinkdirtyapp.ui.premium_blocker.IngredientPrefProductBlockerFragment;
// not yet built: import com.evderia.thinkdirtyapp.ui.premium_blocker.IngredientPrefProductBlockerFragment_MembersInjector;
// not yet built: import com.evderia.thinkdirtyapp.ui.premium_blocker.PremiumBlockerFragment;
// not yet built: import com.evderia.thinkdirtyapp.ui.premium_blocker.PremiumBlockerFragment_MembersInjector;
// not yet built: import com.evderia.thinkdirtyapp.ui.product.OurPicksActivity;
// not yet built: import com.evderia.thinkdirtyapp.ui.product.OurPicksActivity_MembersInjector;
// not yet built: import com.evderia.thinkdirtyapp.ui.product.ProductPageActivity;
// not yet built: import com.evderia.thinkdirtyapp.ui.product.ProductPageActivity_MembersInjector;
import com.evderia.thinkdirtyapp.ui.productExpiry.ExpirationActivity;
import com.evderia.thinkdirtyapp.ui.productExpiry.ExpirationActivity_MembersInjector;
import com.evderia.thinkdirtyapp.ui.profile.ActivitiesCardFragment;
import com.evderia.thinkdirtyapp.ui.profile.ActivitiesCardFragment_MembersInjector;
import com.evderia.thinkdirtyapp.ui.profile.AttributesEyeFragment;
import com.evderia.thinkdirtyapp.ui.profile.AttributesEyeFragment_MembersInjector;
import com.evderia.thinkdirtyapp.ui.profile.AttributesHairColorFragment;
import com.evderia.thinkdirtyapp.ui.profile.AttributesHairColorFragment_MembersInjector;
import com.evderia.thinkdirtyapp.ui.profile.AttributesHairConcernFragment;
import com.evderia.thinkdirtyapp.ui.profile.AttributesHairFragment;
import com.evderia.thinkdirtyapp.ui.profile.AttributesHairFragment_MembersInjector;
import com.evderia.thinkdirtyapp.ui.profile.AttributesHairTypeFragment;
import com.evderia.thinkdirtyapp.ui.profile.AttributesLifeStyleFragment;
import com.evderia.thinkdirtyapp.ui.profile.AttributesLifeStyleFragment_MembersInjector;
import com.evderia.thinkdirtyapp.ui.profile.AttributesSkinConcernFragment;
import com.evderia.thinkdirtyapp.ui.profile.AttributesSkinFragment;
import com.evderia.thinkdirtyapp.ui.profile.AttributesSkinFragment_MembersInjector;
import com.evderia.thinkdirtyapp.ui.profile.AttributesSkinToneFragment;
import com.evderia.thinkdirtyapp.ui.profile.AttributesSkinTypeFragment;
// not yet built: import com.evderia.thinkdirtyapp.ui.profile.BathroomShelfCardFragment;
// not yet built: import com.evderia.thinkdirtyapp.ui.profile.BathroomShelfCardFragment_MembersInjector;
// not yet built: import com.evderia.thinkdirtyapp.ui.profile.BathroomShelfFragment;
// not yet built: import com.evderia.thinkdirtyapp.ui.profile.BathroomShelfFragment_MembersInjector;
// not yet built: import com.evderia.thinkdirtyapp.ui.profile.ProfileFragment;
// not yet built: import com.evderia.thinkdirtyapp.ui.profile.ProfileFragment_MembersInjector;
import com.evderia.thinkdirtyapp.ui.profile.ReportCardFragment;
import com.evderia.thinkdirtyapp.ui.profile.ReportCardFragment_MembersInjector;
import com.evderia.thinkdirtyapp.ui.profile.TopIngredientsCardFragment;
import com.evderia.thinkdirtyapp.ui.profile.TopIngredientsCardFragment_MembersInjector;
import com.evderia.thinkdirtyapp.ui.profile.UserAttributesActivity;
import com.evderia.thinkdirtyapp.ui.profile.UserAttributesActivity_MembersInjector;
// not yet built: import com.evderia.thinkdirtyapp.ui.profile.WordCloudFragment;
// not yet built: import com.evderia.thinkdirtyapp.ui.profile.WordCloudFragment_MembersInjector;
// not yet built: import com.evderia.thinkdirtyapp.ui.recently_added.RecentlyAddedActivity;
// not yet built: import com.evderia.thinkdirtyapp.ui.recently_added.RecentlyAddedActivity_MembersInjector;
// not yet built: import com.evderia.thinkdirtyapp.ui.registration.SignUpActivity;
// not yet built: import com.evderia.thinkdirtyapp.ui.registration.SignUpActivity_MembersInjector;
// not yet built: import com.evderia.thinkdirtyapp.ui.registration.SignUpDetailsFragment;
// not yet built: import com.evderia.thinkdirtyapp.ui.registration.SignUpDetailsFragment_MembersInjector;
// not yet built: import com.evderia.thinkdirtyapp.ui.registration.SignUpOptionalActivity;
// not yet built: import com.evderia.thinkdirtyapp.ui.registration.SignUpOptionalActivity_MembersInjector;
import com.evderia.thinkdirtyapp.ui.registration.SignUpOptionalDetailsFragment;
import com.evderia.thinkdirtyapp.ui.registration.SignUpOptionalDetailsFragment_MembersInjector;
import com.evderia.thinkdirtyapp.ui.reviews.ProductReviewsActivity;
import com.evderia.thinkdirtyapp.ui.reviews.ProductReviewsActivity_MembersInjector;
import com.evderia.thinkdirtyapp.ui.reviews.ReviewProductActivity;
import com.evderia.thinkdirtyapp.ui.reviews.ReviewProductActivity_MembersInjector;
// not yet built: import com.evderia.thinkdirtyapp.ui.reviews.ReviewsByMeActivity;
// not yet built: import com.evderia.thinkdirtyapp.ui.reviews.ReviewsByMeActivity_MembersInjector;
// not yet built: import com.evderia.thinkdirtyapp.ui.reviews.UserReviewActivity;
// not yet built: import com.evderia.thinkdirtyapp.ui.reviews.UserReviewActivity_MembersInjector;
// not yet built: import com.evderia.thinkdirtyapp.ui.scanner.ScannerActivity;
// not yet built: import com.evderia.thinkdirtyapp.ui.scanner.ScannerActivity_MembersInjector;
// not yet built: import com.evderia.thinkdirtyapp.ui.search.FilterAccreditationFragment;
// not yet built: import com.evderia.thinkdirtyapp.ui.search.FilterDirtyMeterFragment;
// not yet built: import com.evderia.thinkdirtyapp.ui.search.FilterSortByFragment;
// not yet built: import com.evderia.thinkdirtyapp.ui.search.FilterUserRatingFragment;
// not yet built: import com.evderia.thinkdirtyapp.ui.search.IngredientSearchActivity;
// not yet built: import com.evderia.thinkdirtyapp.ui.search.IngredientSearchActivity_MembersInjector;
// not yet built: import com.evderia.thinkdirtyapp.ui.search.ProductSearchActivity;
// not yet built: import com.evderia.thinkdirtyapp.ui.search.ProductSearchActivity_MembersInjector;
import com.evderia.thinkdirtyapp.ui.settings.PartnersActivity;
// not yet built: import com.evderia.thinkdirtyapp.ui.settings.SettingsActivity;
// not yet built: import com.evderia.thinkdirtyapp.ui.settings.SettingsActivity_MembersInjector;
import com.evderia.thinkdirtyapp.ui.settings.SettingsNotificationsActivity;
import com.evderia.thinkdirtyapp.ui.settings.SettingsNotificationsActivity_MembersInjector;
// not yet built: import com.evderia.thinkdirtyapp.ui.signin.SignInOptionsActivity;
// not yet built: import com.evderia.thinkdirtyapp.ui.signin.SignInOptionsActivity_MembersInjector;
// not yet built: import com.evderia.thinkdirtyapp.ui.signup.EmailVerificationActivity;
// not yet built: import com.evderia.thinkdirtyapp.ui.signup.EmailVerificationActivity_MembersInjector;
// not yet built: import com.evderia.thinkdirtyapp.ui.signup.SignUpAttributesActivity;
// not yet built: import com.evderia.thinkdirtyapp.ui.signup.SignUpAttributesActivity_MembersInjector;
// not yet built: import com.evderia.thinkdirtyapp.ui.splash_screen.SplashScreenActivity;
// not yet built: import com.evderia.thinkdirtyapp.ui.splash_screen.SplashScreenActivity_MembersInjector;
// not yet built: import com.evderia.thinkdirtyapp.ui.submit_product.SubmissionSuccessActivity;
// not yet built: import com.evderia.thinkdirtyapp.ui.submit_product.SubmissionSuccessActivity_MembersInjector;
// not yet built: import com.evderia.thinkdirtyapp.ui.submit_product.SubmitProductActivity;
// not yet built: import com.evderia.thinkdirtyapp.ui.submit_product.SubmitProductActivity_MembersInjector;
// not yet built: import com.evderia.thinkdirtyapp.ui.unregistered_user.UnregisteredUserFragment_MembersInjector;
// not yet built: import com.evderia.thinkdirtyapp.ui.welcome.EnvironmentFragment;
// not yet built: import com.evderia.thinkdirtyapp.ui.welcome.EnvironmentFragment_MembersInjector;
// not yet built: import com.evderia.thinkdirtyapp.ui.welcome.WelcomeActivity;
// not yet built: import com.evderia.thinkdirtyapp.ui.welcome.WelcomeActivity_MembersInjector;
import com.evderia.thinkdirtyapp.ui.welcome.WelcomeFeatureFragment;
import com.evderia.thinkdirtyapp.ui.welcome.WelcomeFeatureFragment_MembersInjector;
import com.evderia.thinkdirtyapp.ui.welcome.WelcomeFragment;
import com.evderia.thinkdirtyapp.ui.welcome.WelcomeFragment_MembersInjector;
import com.evderia.thinkdirtyapp.util.FileManager;
import com.evderia.thinkdirtyapp.util.FileManager_Factory;
// not yet built: import com.evderia.thinkdirtyapp.util.LogoutHelper;
// not yet built: import com.evderia.thinkdirtyapp.util.LogoutHelper_Factory;
import com.evderia.thinkdirtyapp.util.analytics.Analytics;
import com.evderia.thinkdirtyapp.util.analytics.Analytics_Factory;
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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAppComponent implements AppComponent {
  // Component-level providers that EnvironmentSubComponentImpl reads through
  // DaggerAppComponent.this. They must already hold non-null values when the sub-component's
  // initialize() runs, because the factories there capture them on creation.
  private Provider<Context> provideAppContextProvider;

  private Provider<SharedPreferences> provideTdPrefsProvider;

  /**
   * Preference providers. TdPrefs and UserPrefs come from this outer component too, so they
   * outlive any one environment subcomponent.
   */
  private Provider<TdPrefs> tdPrefsProvider;

  private Provider<SharedPreferences> provideUserPrefsProvider;

  /**
   * Shared with the inner subcomponent rather than copied. An EnvironmentSubComponentImpl reads
   * these fields at injection time, so reassigning one here changes what later injections receive.
   */
  private Provider<UserPrefs> userPrefsProvider;

  private Provider<FirebaseAnalytics> provideFirebaseAnalyticsProvider;

  private Provider<SqlBrite> provideSqlBriteProvider;

  private Provider<SupportSQLiteOpenHelper> provideSQLiteOpenHelperProvider;

  /**
   * Shared by every database helper built below, together with the Gson and UserPrefs providers.
   * Each DB helper receives its arguments in the order (database, gson, user prefs), plus brands
   * where that is needed.
   */
  private Provider<BriteDatabase> provideBriteDatabaseProvider;

  private Provider<Gson> provideGsonProvider;

  /**
   * Local database providers. Subcomponents read them through DaggerAppComponent.this rather than
   * keeping their own copies.
   */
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

  // not yet built: private Provider<LogoutHelper> logoutHelperProvider;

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
    // not yet built: this.logoutHelperProvider = DoubleCheck.provider(LogoutHelper_Factory.create(userPrefsProvider));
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
   * Collects the modules for one component. Each setter may be called more than once, and the last
   * value passed wins.
   */
  public static final class Builder {
    private AppModule appModule;

    private DbModule dbModule;

    private AmazonModule amazonModule;

    /**
     * Private, so a Builder can only be created from inside DaggerAppComponent.
     */
    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      // Passing null fails here with a NullPointerException rather than later inside build().
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Optional. If it is left unset, build() creates a default DbModule.
     */
    public Builder dbModule(DbModule dbModule) {
      this.dbModule = Preconditions.checkNotNull(dbModule);
      return this;
    }

    /**
     * Optional. If it is left unset, build() creates a default AmazonModule.
     */
    public Builder amazonModule(AmazonModule amazonModule) {
      this.amazonModule = Preconditions.checkNotNull(amazonModule);
      return this;
    }

    /**
     * Only AppModule is mandatory. The other two modules have no-argument constructors and are
     * filled in with defaults, so a call such as builder().appModule(m).build() is enough.
     */
    public AppComponent build() {
      // AppModule has no default, so a missing one stops the build. The message names the class by
      // its canonical name.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      // The defaults are written back into the builder fields, because the DaggerAppComponent
      // constructor receives the whole builder, not individual modules.
      if (dbModule == null) {
        this.dbModule = new DbModule();
      }
      if (amazonModule == null) {
        this.amazonModule = new AmazonModule();
      }
      // Every setter and default check must come before this line, since the component is created
      // from whatever state the builder holds at this point.
      return new DaggerAppComponent(this);
    }
  }

  /**
   * Inner, non-static class, so it reads the outer component's providers directly and keeps that
   * component reachable for as long as it lives.
   */
  private final class EnvironmentSubComponentImpl implements EnvironmentSubComponent {
    @Override
    public void inject(ActivityQuickTour activity) {
      injectActivityQuickTour(activity);
    }

    private ActivityQuickTour injectActivityQuickTour(ActivityQuickTour instance) {
      ActivityQuickTour_MembersInjector.injectTdPrefs(instance, DaggerAppComponent.this.tdPrefsProvider.get());
      return instance;
    }

    @Override
    public void inject(FragmentQuickTour fragment) {
      injectFragmentQuickTour(fragment);
    }

    private FragmentQuickTour injectFragmentQuickTour(FragmentQuickTour instance) {
      FragmentQuickTour_MembersInjector.injectTdPrefs(instance, DaggerAppComponent.this.tdPrefsProvider.get());
      return instance;
    }

    @Override
    public void inject(ActivityUpcomingPremiumFeatures activity) {}

    @Override
    public void inject(DialogConfirmEmailVerification dialog) {}

    @Override
    public void inject(DialogInfoMessage dialog) {}

    @Override
    public void inject(DialogRateLike dialog) {
      injectDialogRateLike(dialog);
    }

    private DialogRateLike injectDialogRateLike(DialogRateLike instance) {
      DialogRateLike_MembersInjector.injectUserPrefs(instance, DaggerAppComponent.this.userPrefsProvider.get());
      return instance;
    }

    @Override
    public void inject(SortReviewsDialog dialog) {}

    @Override
    public void inject(BottomSheetDialogPurchaseConfirmation dialog) {
      injectBottomSheetDialogPurchaseConfirmation(dialog);
    }

    private BottomSheetDialogPurchaseConfirmation injectBottomSheetDialogPurchaseConfirmation(BottomSheetDialogPurchaseConfirmation instance) {
      BottomSheetDialogPurchaseConfirmation_MembersInjector.injectTdPrefs(instance, DaggerAppComponent.this.tdPrefsProvider.get());
      return instance;
    }

    private Provider<ApiInterceptor> apiInterceptorProvider;

    /**
     * Analytics is held here rather than in the outer component. Every screen that takes Analytics
     * is therefore tied to this subcomponent's binding.
     */
    private Provider<Analytics> analyticsProvider;

    private Provider<OkHttpClient> provideOkHttpClientProvider;

    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<TDApi> provideTdApiNewProvider;

    /**
     * Providers that belong to this subcomponent. The app-level ones such as userPrefsProvider
     * come from the enclosing component.
     */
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

    // not yet built: @Override
    // not yet built: public void inject(ExpandedListActivity activity) {
      // not yet built: injectExpandedListActivity(activity);
    // not yet built: }

    @Override
    public void inject(IngredientPrefListBottomSheetDialog dialog) {
      injectIngredientPrefListBottomSheetDialog(dialog);
    }

    @Override
    public void inject(IngredientPrefsBottomSheetDialog dialog) {
      injectIngredientPrefsBottomSheetDialog(dialog);
    }

    @Override
    public void inject(ListBottomSheetDialog dialog) {
      injectListBottomSheetDialog(dialog);
    }

    @Override
    public void inject(ProductCategoriesBottomSheetDialog dialog) {
      injectProductCategoriesBottomSheetDialog(dialog);
    }

    @Override
    public void inject(ShopBottomSheetDialog dialog) {
      injectShopBottomSheetDialog(dialog);
    }

    // not yet built: @Override
    // not yet built: public void inject(SortFilterBottomSheetDialog dialog) {
      // not yet built: injectSortFilterBottomSheetDialog(dialog);
    // not yet built: }

    @Override
    public void inject(AmazonS3FileUploadService service) {
      injectAmazonS3FileUploadService(service);
    }

    @Override
    public void inject(BadgesActivity activity) {
      injectBadgesActivity(activity);
    }

    @Override
    public void inject(BrandDescriptionFragment fragment) {
      injectBrandDescriptionFragment(fragment);
    }

    // not yet built: @Override
    // not yet built: public void inject(BrandPageActivity activity) {
      // not yet built: injectBrandPageActivity(activity);
    // not yet built: }

    // not yet built: @Override
    // not yet built: public void inject(NonVerifiedBrandFragment fragment) {
      // not yet built: injectNonVerifiedBrandFragment(fragment);
    // not yet built: }

    // not yet built: @Override
    // not yet built: public void inject(PreScreenedBrandFragment fragment) {
      // not yet built: injectPreScreenedBrandFragment(fragment);
    // not yet built: }

    // not yet built: @Override
    // not yet built: public void inject(SponsoredBrandFragment fragment) {
      // not yet built: injectSponsoredBrandFragment(fragment);
    // not yet built: }

    // not yet built: @Override
    // not yet built: public void inject(ChangePasswordFragment fragment) {
      // not yet built: injectChangePasswordFragment(fragment);
    // not yet built: }

    // not yet built: @Override
    // not yet built: public void inject(PremiumPageDialog dialog) {
      // not yet built: injectPremiumPageDialog(dialog);
    // not yet built: }

    @Override
    public void inject(ConsentRequestDialog dialog) {
      injectConsentRequestDialog(dialog);
    }

    @Override
    public void inject(TermsPrivacyRequestDialog dialog) {
      injectTermsPrivacyRequestDialog(dialog);
    }

    @Override
    public void inject(NotificationRequestDialog dialog) {
      injectNotificationRequestDialog(dialog);
    }

    // not yet built: @Override
    // not yet built: public void inject(PurchaseConfirmationDialog dialog) {
      // not yet built: injectPurchaseConfirmationDialog(dialog);
    // not yet built: }

    // not yet built: @Override
    // not yet built: public void inject(RateDislikeDialog dialog) {
      // not yet built: injectRateDislikeDialog(dialog);
    // not yet built: }

    @Override
    public void inject(RateLikeDialog dialog) {
      injectRateLikeDialog(dialog);
    }

    @Override
    public void inject(BrandsFilterDialog dialog) {
      injectBrandsFilterDialog(dialog);
    }

    @Override
    public void inject(CategoriesFilterDialog dialog) {
      injectCategoriesFilterDialog(dialog);
    }

    @Override
    public void inject(CertifiersFilterDialog dialog) {
      injectCertifiersFilterDialog(dialog);
    }

    // not yet built: @Override
    // not yet built: public void inject(SignUpDialog dialog) {
      // not yet built: injectSignUpDialog(dialog);
    // not yet built: }

    // not yet built: @Override
    // not yet built: public void inject(SignUpPremiumDialog dialog) {
      // not yet built: injectSignUpPremiumDialog(dialog);
    // not yet built: }

    // not yet built: @Override
    // not yet built: public void inject(AboutMeItemFragment fragment) {
      // not yet built: injectAboutMeItemFragment(fragment);
    // not yet built: }

    // not yet built: @Override
    // not yet built: public void inject(EditPersonalInfoFragment fragment) {
      // not yet built: injectEditPersonalInfoFragment(fragment);
    // not yet built: }

    // not yet built: @Override
    // not yet built: public void inject(EditProfileActivity activity) {
      // not yet built: injectEditProfileActivity(activity);
    // not yet built: }

    // not yet built: @Override
    // not yet built: public void inject(IngredientPrefItemFragment fragment) {
      // not yet built: injectIngredientPrefItemFragment(fragment);
    // not yet built: }

    @Override
    public void inject(UpdateEmailFragment fragment) {
      injectUpdateEmailFragment(fragment);
    }

    // not yet built: @Override
    // not yet built: public void inject(EmailVerificationFragment fragment) {
      // not yet built: injectEmailVerificationFragment(fragment);
    // not yet built: }

    // not yet built: @Override
    // not yet built: public void inject(FeatureStatusContainerFragment fragment) {
      // not yet built: injectFeatureStatusContainerFragment(fragment);
    // not yet built: }

    // not yet built: @Override
    // not yet built: public void inject(FeatureStatusFragment fragment) {
      // not yet built: injectFeatureStatusFragment(fragment);
    // not yet built: }

    // not yet built: @Override
    // not yet built: public void inject(IngredientPrefStatusFragment fragment) {
      // not yet built: injectIngredientPrefStatusFragment(fragment);
    // not yet built: }

    @Override
    public void inject(FeedbackActivity activity) {
      injectFeedbackActivity(activity);
    }

    // not yet built: @Override
    // not yet built: public void inject(HistoryFragment fragment) {
      // not yet built: injectHistoryFragment(fragment);
    // not yet built: }

    // not yet built: @Override
    // not yet built: public void inject(ScannedProductsFragment fragment) {
      // not yet built: injectScannedProductsFragment(fragment);
    // not yet built: }

    // not yet built: @Override
    // not yet built: public void inject(SearchedProductsFragment fragment) {
      // not yet built: injectSearchedProductsFragment(fragment);
    // not yet built: }

    // not yet built: @Override
    // not yet built: public void inject(SubmittedProductsFragment fragment) {
      // not yet built: injectSubmittedProductsFragment(fragment);
    // not yet built: }

    // not yet built: @Override
    // not yet built: public void inject(ViewedProductsFragment fragment) {
      // not yet built: injectViewedProductsFragment(fragment);
    // not yet built: }

    // not yet built: @Override
    // not yet built: public void inject(HomeActivity activity) {
      // not yet built: injectHomeActivity(activity);
    // not yet built: }

    // not yet built: @Override
    // not yet built: public void inject(HomeFragment fragment) {
      // not yet built: injectHomeFragment(fragment);
    // not yet built: }

    // not yet built: @Override
    // not yet built: public void inject(SectionAssortedItemsActivity activity) {
      // not yet built: injectSectionAssortedItemsActivity(activity);
    // not yet built: }

    // not yet built: @Override
    // not yet built: public void inject(SectionBadgesActivity activity) {
      // not yet built: injectSectionBadgesActivity(activity);
    // not yet built: }

    // not yet built: @Override
    // not yet built: public void inject(SectionBrandsActivity activity) {
      // not yet built: injectSectionBrandsActivity(activity);
    // not yet built: }

    // not yet built: @Override
    // not yet built: public void inject(SectionSmallAssortedItemsActivity activity) {
      // not yet built: injectSectionSmallAssortedItemsActivity(activity);
    // not yet built: }

    // not yet built: @Override
    // not yet built: public void inject(IngredientActivity activity) {
      // not yet built: injectIngredientActivity(activity);
    // not yet built: }

    // not yet built: @Override
    // not yet built: public void inject(IngredientListFragment fragment) {
      // not yet built: injectIngredientListFragment(fragment);
    // not yet built: }

    @Override
    public void inject(IngredientPrefSearchActivity activity) {
      injectIngredientPrefSearchActivity(activity);
    }

    @Override
    public void inject(IngredientPreferencesActivity activity) {
      injectIngredientPreferencesActivity(activity);
    }

    // not yet built: @Override
    // not yet built: public void inject(LikesActivity activity) {
      // not yet built: injectLikesActivity(activity);
    // not yet built: }

    // not yet built: @Override
    // not yet built: public void inject(ExpiredProductsActivity activity) {
      // not yet built: injectExpiredProductsActivity(activity);
    // not yet built: }

    // not yet built: @Override
    // not yet built: public void inject(ListActivity activity) {
      // not yet built: injectListActivity(activity);
    // not yet built: }

    // not yet built: @Override
    // not yet built: public void inject(ListsFragment fragment) {
      // not yet built: injectListsFragment(fragment);
    // not yet built: }

    // not yet built: @Override
    // not yet built: public void inject(PersonalNotificationsActivity activity) {
      // not yet built: injectPersonalNotificationsActivity(activity);
    // not yet built: }

    @Override
    public void inject(ForgotPasswordActivity activity) {
      injectForgotPasswordActivity(activity);
    }

    // not yet built: @Override
    // not yet built: public void inject(IngredientPrefProductBlockerFragment fragment) {
      // not yet built: injectIngredientPrefProductBlockerFragment(fragment);
    // not yet built: }

    // not yet built: @Override
    // not yet built: public void inject(PremiumBlockerFragment fragment) {
      // not yet built: injectPremiumBlockerFragment(fragment);
    // not yet built: }

    // not yet built: @Override
    // not yet built: public void inject(OurPicksActivity activity) {
      // not yet built: injectOurPicksActivity(activity);
    // not yet built: }

    // not yet built: @Override
    // not yet built: public void inject(ProductPageActivity activity) {
      // not yet built: injectProductPageActivity(activity);
    // not yet built: }

    @Override
    public void inject(ExpirationActivity activity) {
      injectExpirationActivity(activity);
    }

    @Override
    public void inject(ActivitiesCardFragment fragment) {
      injectActivitiesCardFragment(fragment);
    }

    @Override
    public void inject(AttributesEyeFragment fragment) {
      injectAttributesEyeFragment(fragment);
    }

    @Override
    public void inject(AttributesHairColorFragment fragment) {
      injectAttributesHairColorFragment(fragment);
    }

    @Override
    public void inject(AttributesHairFragment fragment) {
      injectAttributesHairFragment(fragment);
    }

    @Override
    public void inject(AttributesLifeStyleFragment fragment) {
      injectAttributesLifeStyleFragment(fragment);
    }

    @Override
    public void inject(AttributesSkinFragment fragment) {
      injectAttributesSkinFragment(fragment);
    }

    // not yet built: @Override
    // not yet built: public void inject(BathroomShelfCardFragment fragment) {
      // not yet built: injectBathroomShelfCardFragment(fragment);
    // not yet built: }

    // not yet built: @Override
    // not yet built: public void inject(BathroomShelfFragment fragment) {
      // not yet built: injectBathroomShelfFragment(fragment);
    // not yet built: }

    // not yet built: @Override
    // not yet built: public void inject(ProfileFragment fragment) {
      // not yet built: injectProfileFragment(fragment);
    // not yet built: }

    @Override
    public void inject(ReportCardFragment fragment) {
      injectReportCardFragment(fragment);
    }

    @Override
    public void inject(TopIngredientsCardFragment fragment) {
      injectTopIngredientsCardFragment(fragment);
    }

    @Override
    public void inject(UserAttributesActivity activity) {
      injectUserAttributesActivity(activity);
    }

    // not yet built: @Override
    // not yet built: public void inject(WordCloudFragment fragment) {
      // not yet built: injectWordCloudFragment(fragment);
    // not yet built: }

    // not yet built: @Override
    // not yet built: public void inject(SignUpActivity activity) {
      // not yet built: injectSignUpActivity(activity);
    // not yet built: }

    // not yet built: @Override
    // not yet built: public void inject(SignUpDetailsFragment fragment) {
      // not yet built: injectSignUpDetailsFragment(fragment);
    // not yet built: }

    // not yet built: @Override
    // not yet built: public void inject(SignUpOptionalActivity activity) {
      // not yet built: injectSignUpOptionalActivity(activity);
    // not yet built: }

    @Override
    public void inject(SignUpOptionalDetailsFragment fragment) {
      injectSignUpOptionalDetailsFragment(fragment);
    }

    @Override
    public void inject(ProductReviewsActivity activity) {
      injectProductReviewsActivity(activity);
    }

    @Override
    public void inject(ReviewProductActivity activity) {
      injectReviewProductActivity(activity);
    }

    // not yet built: @Override
    // not yet built: public void inject(ReviewsByMeActivity activity) {
      // not yet built: injectReviewsByMeActivity(activity);
    // not yet built: }

    // not yet built: @Override
    // not yet built: public void inject(UserReviewActivity activity) {
      // not yet built: injectUserReviewActivity(activity);
    // not yet built: }

    // not yet built: @Override
    // not yet built: public void inject(ScannerActivity activity) {
      // not yet built: injectScannerActivity(activity);
    // not yet built: }

    // not yet built: @Override
    // not yet built: public void inject(FilterAccreditationFragment fragment) {
      // not yet built: injectFilterAccreditationFragment(fragment);
    // not yet built: }

    // not yet built: @Override
    // not yet built: public void inject(FilterDirtyMeterFragment fragment) {
      // not yet built: injectFilterDirtyMeterFragment(fragment);
    // not yet built: }

    // not yet built: @Override
    // not yet built: public void inject(FilterSortByFragment fragment) {
      // not yet built: injectFilterSortByFragment(fragment);
    // not yet built: }

    // not yet built: @Override
    // not yet built: public void inject(FilterUserRatingFragment fragment) {
      // not yet built: injectFilterUserRatingFragment(fragment);
    // not yet built: }

    // not yet built: @Override
    // not yet built: public void inject(IngredientSearchActivity activity) {
      // not yet built: injectIngredientSearchActivity(activity);
    // not yet built: }

    // not yet built: @Override
    // not yet built: public void inject(ProductSearchActivity activity) {
      // not yet built: injectProductSearchActivity(activity);
    // not yet built: }

    // not yet built: @Override
    // not yet built: public void inject(SettingsActivity activity) {
      // not yet built: injectSettingsActivity(activity);
    // not yet built: }

    @Override
    public void inject(SettingsNotificationsActivity activity) {
      injectSettingsNotificationsActivity(activity);
    }

    // not yet built: @Override
    // not yet built: public void inject(SignInOptionsActivity activity) {
      // not yet built: injectSignInOptionsActivity(activity);
    // not yet built: }

    // not yet built: @Override
    // not yet built: public void inject(EmailVerificationActivity activity) {
      // not yet built: injectEmailVerificationActivity(activity);
    // not yet built: }

    // not yet built: @Override
    // not yet built: public void inject(SignUpAttributesActivity activity) {
      // not yet built: injectSignUpAttributesActivity(activity);
    // not yet built: }

    // not yet built: @Override
    // not yet built: public void inject(SplashScreenActivity activity) {
      // not yet built: injectSplashScreenActivity(activity);
    // not yet built: }

    // not yet built: @Override
    // not yet built: public void inject(SubmissionSuccessActivity activity) {
      // not yet built: injectSubmissionSuccessActivity(activity);
    // not yet built: }

    // not yet built: @Override
    // not yet built: public void inject(SubmitProductActivity activity) {
      // not yet built: injectSubmitProductActivity(activity);
    // not yet built: }

    // not yet built: @Override
    // not yet built: public void inject(EnvironmentFragment fragment) {
      // not yet built: injectEnvironmentFragment(fragment);
    // not yet built: }

    // not yet built: @Override
    // not yet built: public void inject(WelcomeActivity activity) {
      // not yet built: injectWelcomeActivity(activity);
    // not yet built: }

    @Override
    public void inject(WelcomeFeatureFragment fragment) {
      injectWelcomeFeatureFragment(fragment);
    }

    @Override
    public void inject(WelcomeFragment fragment) {
      injectWelcomeFragment(fragment);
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

    /**
     * Returns a new DBReviews on every call. Whether its arguments are shared depends on what the
     * outer providers return.
     */
    private DBReviews getDBReviews() {
      return new DBReviews(
          DaggerAppComponent.this.provideBriteDatabaseProvider.get(),
          DaggerAppComponent.this.provideGsonProvider.get(),
          DaggerAppComponent.this.userPrefsProvider.get());
    }

    private DBFeatureStatus getDBFeatureStatus() {
      return new DBFeatureStatus(
          DaggerAppComponent.this.provideBriteDatabaseProvider.get(),
          DaggerAppComponent.this.provideGsonProvider.get(),
          DaggerAppComponent.this.userPrefsProvider.get());
    }

    private ProductAccuracyRepository getProductAccuracyRepository() {
      return new ProductAccuracyRepository(
          tDRequestsProvider.get(),
          DaggerAppComponent.this.userPrefsProvider.get(),
          analyticsProvider.get());
    }

    /**
     * Called only from getProductListRepository, so each ProductListRepository gets its own new
     * expiry helper rather than one held here.
     */
    private DBListProductExpiry getDBListProductExpiry() {
      return new DBListProductExpiry(
          DaggerAppComponent.this.provideBriteDatabaseProvider.get(),
          DaggerAppComponent.this.provideGsonProvider.get(),
          DaggerAppComponent.this.userPrefsProvider.get());
    }

    /**
     * Arguments are positional and must follow the constructor's parameter order. Swapping two
     * arguments of the same type would still compile but would wire the wrong object.
     */
    private ProductListRepository getProductListRepository() {
      return new ProductListRepository(
          tDRequestsProvider.get(),
          DaggerAppComponent.this.userPrefsProvider.get(),
          analyticsProvider.get(),
          baseProductListRepoProvider.get(),
          DaggerAppComponent.this.dBListsProvider.get(),
          getDBListProductExpiry());
    }

    private BrandsRepository getBrandsRepository() {
      return new BrandsRepository(
          tDRequestsProvider.get(),
          DaggerAppComponent.this.userPrefsProvider.get(),
          analyticsProvider.get());
    }

    private ListConfigRepository getListConfigRepository() {
      return new ListConfigRepository(
          tDRequestsProvider.get(),
          DaggerAppComponent.this.userPrefsProvider.get(),
          analyticsProvider.get(),
          DaggerAppComponent.this.dBListsProvider.get(),
          DaggerAppComponent.this.dBUsersProvider.get());
    }

    /**
     * Takes three database helpers from the outer component's providers, while
     * getProductListRepository builds its expiry helper locally.
     */
    private ProductListConfigRepository getProductListConfigRepository() {
      return new ProductListConfigRepository(
          tDRequestsProvider.get(),
          DaggerAppComponent.this.userPrefsProvider.get(),
          analyticsProvider.get(),
          DaggerAppComponent.this.dBProductsProvider.get(),
          DaggerAppComponent.this.dBProductListOrderingProvider.get(),
          DaggerAppComponent.this.dBListsProvider.get());
    }

    private DBIngredientSearchQuery getDBIngredientSearchQuery() {
      return new DBIngredientSearchQuery(
          DaggerAppComponent.this.provideBriteDatabaseProvider.get(),
          DaggerAppComponent.this.provideGsonProvider.get(),
          DaggerAppComponent.this.userPrefsProvider.get());
    }

    /**
     * Needs the brands helper as a fourth argument, unlike the plain DB helpers that take only
     * database, Gson and prefs.
     */
    private DBSectionBrand getDBSectionBrand() {
      return new DBSectionBrand(
          DaggerAppComponent.this.provideBriteDatabaseProvider.get(),
          DaggerAppComponent.this.provideGsonProvider.get(),
          DaggerAppComponent.this.userPrefsProvider.get(),
          DaggerAppComponent.this.dBBrandsProvider.get());
    }

    /**
     * Builds a new DBSectionBrand for each repository, so two repositories never share one section
     * helper created here.
     */
    private SectionBrandsRepository getSectionBrandsRepository() {
      return new SectionBrandsRepository(
          tDRequestsProvider.get(),
          DaggerAppComponent.this.userPrefsProvider.get(),
          analyticsProvider.get(),
          getDBSectionBrand(),
          baseProductListRepoProvider.get());
    }

    /**
     * Same four-argument shape as getDBSectionBrand, including the brands helper.
     */
    private DBSectionAssortedItems getDBSectionAssortedItems() {
      return new DBSectionAssortedItems(
          DaggerAppComponent.this.provideBriteDatabaseProvider.get(),
          DaggerAppComponent.this.provideGsonProvider.get(),
          DaggerAppComponent.this.userPrefsProvider.get(),
          DaggerAppComponent.this.dBBrandsProvider.get());
    }

    /**
     * In this repository the section helper is the last argument, after the base list repo. The
     * brand and badge section repositories take it before the base list repo instead.
     */
    private SectionAssortedItemsRepository getSectionAssortedItemsRepository() {
      return new SectionAssortedItemsRepository(
          tDRequestsProvider.get(),
          DaggerAppComponent.this.userPrefsProvider.get(),
          analyticsProvider.get(),
          baseProductListRepoProvider.get(),
          getDBSectionAssortedItems());
    }

    private DBSectionBadge getDBSectionBadge() {
      return new DBSectionBadge(
          DaggerAppComponent.this.provideBriteDatabaseProvider.get(),
          DaggerAppComponent.this.provideGsonProvider.get(),
          DaggerAppComponent.this.userPrefsProvider.get());
    }

    /**
     * Each call creates both a new DBSectionBadge and a new repository.
     */
    private SectionBadgesRepository getSectionBadgesRepository() {
      return new SectionBadgesRepository(
          tDRequestsProvider.get(),
          DaggerAppComponent.this.userPrefsProvider.get(),
          analyticsProvider.get(),
          getDBSectionBadge(),
          baseProductListRepoProvider.get());
    }

    private DBIngredientPrefs getDBIngredientPrefs() {
      return new DBIngredientPrefs(
          DaggerAppComponent.this.provideBriteDatabaseProvider.get(),
          DaggerAppComponent.this.provideGsonProvider.get(),
          DaggerAppComponent.this.userPrefsProvider.get());
    }

    /**
     * Construction and member injection happen in two steps. The factory builds the object from
     * the three constructor arguments, then injectIngredientPrefRepository fills its injected
     * members before the instance is returned. Callers therefore never see a half-injected
     * repository, and the inject step must stay after construction.
     */
    private IngredientPrefRepository getIngredientPrefRepository() {
      return injectIngredientPrefRepository(IngredientPrefRepository_Factory.newIngredientPrefRepository(tDRequestsProvider.get(), DaggerAppComponent.this.userPrefsProvider.get(), analyticsProvider.get()));
    }

    private AccountValidationRepository getAccountValidationRepository() {
      return new AccountValidationRepository(
          tDRequestsProvider.get(),
          DaggerAppComponent.this.userPrefsProvider.get(),
          analyticsProvider.get());
    }

    /**
     * Alone among these repositories, this one also takes TdPrefs from the outer component.
     */
    private EmailVerificationRepository getEmailVerificationRepository() {
      return new EmailVerificationRepository(
          tDRequestsProvider.get(),
          DaggerAppComponent.this.userPrefsProvider.get(),
          analyticsProvider.get(),
          DaggerAppComponent.this.tdPrefsProvider.get());
    }

    private ProductFiltersRepository getProductFiltersRepository() {
      return new ProductFiltersRepository(
          tDRequestsProvider.get(),
          DaggerAppComponent.this.userPrefsProvider.get(),
          analyticsProvider.get());
    }

    /**
     * Shares the base product list repo provider with the list and home-section repositories.
     */
    private BrandProductsRepository getBrandProductsRepository() {
      return new BrandProductsRepository(
          tDRequestsProvider.get(),
          DaggerAppComponent.this.userPrefsProvider.get(),
          analyticsProvider.get(),
          baseProductListRepoProvider.get());
    }

    /**
     * Public entry point for this screen. It delegates to the private helper so the member-setting
     * calls stay in one place.
     */
    // not yet built: @Override
    // not yet built: public void inject(RecentlyAddedActivity activity) {
      // not yet built: injectRecentlyAddedActivity(activity);
    // not yet built: }

    /**
     * Each helper sets the screen's members one by one and returns the same instance it was given.
     * Each get() runs at the moment of injection, not when the subcomponent is built, so providers
     * are resolved per screen.
     */
    // not yet built: private WelcomeActivity injectWelcomeActivity(WelcomeActivity instance) {
      // not yet built: WelcomeActivity_MembersInjector.injectTdPrefs(instance, DaggerAppComponent.this.tdPrefsProvider.get());
      // not yet built: WelcomeActivity_MembersInjector.injectUserPrefs(instance, DaggerAppComponent.this.userPrefsProvider.get());
      // not yet built: WelcomeActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
      // not yet built: WelcomeActivity_MembersInjector.injectDbUsers(instance, DaggerAppComponent.this.dBUsersProvider.get());
      // not yet built: WelcomeActivity_MembersInjector.injectSignInRepository(instance, signInRepositoryProvider.get());
      // not yet built: return instance;
    // not yet built: }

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

    // not yet built: private HomeActivity injectHomeActivity(HomeActivity instance) {
      // not yet built: HomeActivity_MembersInjector.injectUserPrefs(instance, DaggerAppComponent.this.userPrefsProvider.get());
      // not yet built: HomeActivity_MembersInjector.injectTdPrefs(instance, DaggerAppComponent.this.tdPrefsProvider.get());
      // not yet built: HomeActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
      // not yet built: return instance;
    // not yet built: }

    /**
     * HomeFragment mixes three sources: outer database and prefs providers, this subcomponent's
     * repository providers, and getter methods of this class.
     */
    // not yet built: private HomeFragment injectHomeFragment(HomeFragment instance) {
      // not yet built: HomeFragment_MembersInjector.injectIapRepository(instance, iAPRepositoryProvider.get());
      // not yet built: HomeFragment_MembersInjector.injectTdPrefs(instance, DaggerAppComponent.this.tdPrefsProvider.get());
      // not yet built: HomeFragment_MembersInjector.injectUserPrefs(instance, DaggerAppComponent.this.userPrefsProvider.get());
      // not yet built: HomeFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
      // not yet built: // TrackBlogPostRepository and ProfilePhotoHelper come from getter methods, not provider
      // not yet built: // fields. They are obtained anew on every HomeFragment injection.
      // not yet built: HomeFragment_MembersInjector.injectTrackBlogPostRepository(instance, getTrackBlogPostRepository());
      // not yet built: HomeFragment_MembersInjector.injectHomeRepository(instance, homeRepositoryProvider.get());
      // not yet built: HomeFragment_MembersInjector.injectHomeScreenSectionsRepository(instance, homeScreenSectionsRepositoryProvider.get());
      // not yet built: HomeFragment_MembersInjector.injectDbHomeScreenSections(instance, DaggerAppComponent.this.dBHomeScreenSectionsProvider.get());
      // not yet built: HomeFragment_MembersInjector.injectDbProductCategories(instance, DaggerAppComponent.this.dBProductCategoriesProvider.get());
      // not yet built: HomeFragment_MembersInjector.injectDbProducts(instance, DaggerAppComponent.this.dBProductsProvider.get());
      // not yet built: HomeFragment_MembersInjector.injectProductCategoriesRepository(instance, productCategoriesRepositoryProvider.get());
      // not yet built: HomeFragment_MembersInjector.injectProfilePhotoHelper(instance, getProfilePhotoHelper());
      // not yet built: HomeFragment_MembersInjector.injectMlRecommenderRepository(instance, mlRecommenderRepositoryProvider.get());
      // not yet built: return instance;
    // not yet built: }

    /**
     * ProductPageActivity receives the largest set of members. DBReviewsSummary, DBReviews,
     * DBFeatureStatus and ProductAccuracyRepository come from getters; the rest come from provider
     * fields.
     */
    // not yet built: private ProductPageActivity injectProductPageActivity(ProductPageActivity instance) {
      // not yet built: ProductPageActivity_MembersInjector.injectTdPrefs(instance, DaggerAppComponent.this.tdPrefsProvider.get());
      // not yet built: ProductPageActivity_MembersInjector.injectUserPrefs(instance, DaggerAppComponent.this.userPrefsProvider.get());
      // not yet built: ProductPageActivity_MembersInjector.injectProductRepository(instance, productRepositoryProvider.get());
      // not yet built: ProductPageActivity_MembersInjector.injectReviewsRepository(instance, reviewsRepositoryProvider.get());
      // not yet built: ProductPageActivity_MembersInjector.injectRateReviewRepository(instance, rateReviewRepositoryProvider.get());
      // not yet built: ProductPageActivity_MembersInjector.injectListsRepository(instance, listsRepositoryProvider.get());
      // not yet built: ProductPageActivity_MembersInjector.injectLikesRepository(instance, likesRepositoryProvider.get());
      // not yet built: ProductPageActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
      // not yet built: ProductPageActivity_MembersInjector.injectDbProducts(instance, DaggerAppComponent.this.dBProductsProvider.get());
      // not yet built: ProductPageActivity_MembersInjector.injectDbReviewsSummary(instance, getDBReviewsSummary());
      // not yet built: ProductPageActivity_MembersInjector.injectDbReviews(instance, getDBReviews());
      // not yet built: ProductPageActivity_MembersInjector.injectProductRecommendationsRepository(instance, productRecommendationsRepositoryProvider.get());
      // not yet built: ProductPageActivity_MembersInjector.injectInKindProductRepository(instance, inKindProductRepositoryProvider.get());
      // not yet built: ProductPageActivity_MembersInjector.injectDbInKindProducts(instance, DaggerAppComponent.this.dBInKindProductsProvider.get());
      // not yet built: ProductPageActivity_MembersInjector.injectDbFeatureStatus(instance, getDBFeatureStatus());
      // not yet built: ProductPageActivity_MembersInjector.injectProductAccuracyRepository(instance, getProductAccuracyRepository());
      // not yet built: return instance;
    // not yet built: }

    // not yet built: private BathroomShelfFragment injectBathroomShelfFragment(BathroomShelfFragment instance) {
      // not yet built: BathroomShelfFragment_MembersInjector.injectDbProducts(instance, DaggerAppComponent.this.dBProductsProvider.get());
      // not yet built: BathroomShelfFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
      // not yet built: BathroomShelfFragment_MembersInjector.injectUserPrefs(instance, DaggerAppComponent.this.userPrefsProvider.get());
      // not yet built: BathroomShelfFragment_MembersInjector.injectTdPrefs(instance, DaggerAppComponent.this.tdPrefsProvider.get());
      // not yet built: BathroomShelfFragment_MembersInjector.injectProductListRepository(instance, getProductListRepository());
      // not yet built: return instance;
    // not yet built: }

    // not yet built: private SubmitProductActivity injectSubmitProductActivity(SubmitProductActivity instance) {
      // not yet built: SubmitProductActivity_MembersInjector.injectProductRepository(instance, productRepositoryProvider.get());
      // not yet built: SubmitProductActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
      // not yet built: SubmitProductActivity_MembersInjector.injectUserPrefs(instance, DaggerAppComponent.this.userPrefsProvider.get());
      // not yet built: SubmitProductActivity_MembersInjector.injectProductSubmissionRepository(instance, productSubmissionRepositoryProvider.get());
      // not yet built: SubmitProductActivity_MembersInjector.injectBrandsRepository(instance, getBrandsRepository());
      // not yet built: return instance;
    // not yet built: }

    /**
     * Superclass members are set first through UnregisteredUserFragment_MembersInjector, then
     * ListsFragment's own members. If ListsFragment stops extending that class, the first four
     * calls must go.
     */
    // not yet built: private ListsFragment injectListsFragment(ListsFragment instance) {
      // not yet built: UnregisteredUserFragment_MembersInjector.injectUserPrefs(instance, DaggerAppComponent.this.userPrefsProvider.get());
      // not yet built: UnregisteredUserFragment_MembersInjector.injectTdPrefs(instance, DaggerAppComponent.this.tdPrefsProvider.get());
      // not yet built: UnregisteredUserFragment_MembersInjector.injectSignInRepository(instance, signInRepositoryProvider.get());
      // not yet built: UnregisteredUserFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
      // not yet built: // Runs only after the superclass members are set, so nothing set here depends on an unset
      // not yet built: // inherited field.
      // not yet built: ListsFragment_MembersInjector.injectListsRepository(instance, listsRepositoryProvider.get());
      // not yet built: ListsFragment_MembersInjector.injectListConfigRepository(instance, getListConfigRepository());
      // not yet built: ListsFragment_MembersInjector.injectDbLists(instance, DaggerAppComponent.this.dBListsProvider.get());
      // not yet built: return instance;
    // not yet built: }

    /**
     * ListConfigRepository, ProductListRepository and ProductListConfigRepository come from getter
     * calls made during this injection. They are not taken from provider fields.
     */
    // not yet built: private ListActivity injectListActivity(ListActivity instance) {
      // not yet built: ListActivity_MembersInjector.injectListConfigRepository(instance, getListConfigRepository());
      // not yet built: ListActivity_MembersInjector.injectProductListRepository(instance, getProductListRepository());
      // not yet built: ListActivity_MembersInjector.injectProductListConfigRepository(instance, getProductListConfigRepository());
      // not yet built: ListActivity_MembersInjector.injectUserPrefs(instance, DaggerAppComponent.this.userPrefsProvider.get());
      // not yet built: ListActivity_MembersInjector.injectLikesRepository(instance, likesRepositoryProvider.get());
      // not yet built: ListActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
      // not yet built: ListActivity_MembersInjector.injectDbProducts(instance, DaggerAppComponent.this.dBProductsProvider.get());
      // not yet built: ListActivity_MembersInjector.injectTdPrefs(instance, DaggerAppComponent.this.tdPrefsProvider.get());
      // not yet built: return instance;
    // not yet built: }

    /**
     * The search screen gets three search repositories plus DBIngredientSearchQuery from a getter.
     * Only the outer DBProductCategories and DBProducts come from the root component.
     */
    // not yet built: private ProductSearchActivity injectProductSearchActivity(ProductSearchActivity instance) {
      // not yet built: ProductSearchActivity_MembersInjector.injectTdPrefs(instance, DaggerAppComponent.this.tdPrefsProvider.get());
      // not yet built: ProductSearchActivity_MembersInjector.injectUserPrefs(instance, DaggerAppComponent.this.userPrefsProvider.get());
      // not yet built: ProductSearchActivity_MembersInjector.injectLikesRepository(instance, likesRepositoryProvider.get());
      // not yet built: ProductSearchActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
      // not yet built: ProductSearchActivity_MembersInjector.injectDbProductCategories(instance, DaggerAppComponent.this.dBProductCategoriesProvider.get());
      // not yet built: ProductSearchActivity_MembersInjector.injectSearchProductsRepository(instance, searchProductsRepositoryProvider.get());
      // not yet built: ProductSearchActivity_MembersInjector.injectSearchIngredientProductsRepository(instance, searchIngredientProductsRepositoryProvider.get());
      // not yet built: ProductSearchActivity_MembersInjector.injectListsRepository(instance, listsRepositoryProvider.get());
      // not yet built: ProductSearchActivity_MembersInjector.injectIngredientSearchRepository(instance, ingredientSearchRepositoryProvider.get());
      // not yet built: ProductSearchActivity_MembersInjector.injectDbProducts(instance, DaggerAppComponent.this.dBProductsProvider.get());
      // not yet built: ProductSearchActivity_MembersInjector.injectDbIngredientSearchQuery(instance, getDBIngredientSearchQuery());
      // not yet built: return instance;
    // not yet built: }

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
    // not yet built: private HistoryFragment injectHistoryFragment(HistoryFragment instance) {
      // not yet built: UnregisteredUserFragment_MembersInjector.injectUserPrefs(instance, DaggerAppComponent.this.userPrefsProvider.get());
      // not yet built: UnregisteredUserFragment_MembersInjector.injectTdPrefs(instance, DaggerAppComponent.this.tdPrefsProvider.get());
      // not yet built: UnregisteredUserFragment_MembersInjector.injectSignInRepository(instance, signInRepositoryProvider.get());
      // not yet built: UnregisteredUserFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
      // not yet built: return instance;
    // not yet built: }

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

    /**
     * Every inject method calls get() once per field, each time it is invoked. A fragment or
     * activity that is recreated, for example after a configuration change, is injected again and
     * asks each provider anew. The method returns the same instance it was given, so the call can
     * be used inline.
     */
    // not yet built: private SearchedProductsFragment injectSearchedProductsFragment(
        // not yet built: SearchedProductsFragment instance) {
      // not yet built: // Fields are set in the order listed. If a get() throws, fields set before it stay set on
      // not yet built: // the instance and the rest keep their default values.
      // not yet built: SearchedProductsFragment_MembersInjector.injectUserPrefs(instance, userPrefsProvider.get());
      // not yet built: SearchedProductsFragment_MembersInjector.injectLikesRepository(instance, likesRepositoryProvider.get());
      // not yet built: SearchedProductsFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
      // not yet built: SearchedProductsFragment_MembersInjector.injectSearchedProductsRepository(instance, searchedProductsRepositoryProvider.get());
      // not yet built: SearchedProductsFragment_MembersInjector.injectDbProducts(instance, dBProductsProvider.get());
      // not yet built: return instance;
    // not yet built: }

    /**
     * The settings screen takes the most dependencies of any screen here. It draws on both
     * app-level providers (prefs, logout helper) and subcomponent ones (repositories, requests).
     * Adding a field to the activity without a matching line here leaves that field at its
     * default.
     */
    // not yet built: private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
      // not yet built: SettingsActivity_MembersInjector.injectUserPrefs(instance, userPrefsProvider.get());
      // not yet built: SettingsActivity_MembersInjector.injectTdPrefs(instance, tdPrefsProvider.get());
      // not yet built: SettingsActivity_MembersInjector.injectDbManager(instance, dbManagerProvider.get());
      // not yet built: SettingsActivity_MembersInjector.injectLogoutHelper(instance, logoutHelperProvider.get());
      // not yet built: SettingsActivity_MembersInjector.injectFirebaseRepository(instance, firebaseRepositoryProvider.get());
      // not yet built: SettingsActivity_MembersInjector.injectSignOutRepository(instance, signOutRepositoryProvider.get());
      // not yet built: SettingsActivity_MembersInjector.injectTdRequests(instance, tDRequestsProvider.get());
      // not yet built: SettingsActivity_MembersInjector.injectConsentRepository(instance, consentRepositoryProvider.get());
      // not yet built: return instance;
    // not yet built: }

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

    // not yet built: private EnvironmentFragment injectEnvironmentFragment(EnvironmentFragment instance) {
      // not yet built: EnvironmentFragment_MembersInjector.injectTdPrefs(instance, tdPrefsProvider.get());
      // not yet built: return instance;
    // not yet built: }

    // not yet built: private SplashScreenActivity injectSplashScreenActivity(SplashScreenActivity instance) {
      // not yet built: SplashScreenActivity_MembersInjector.injectTdPrefs(instance, tdPrefsProvider.get());
      // not yet built: SplashScreenActivity_MembersInjector.injectUserPrefs(instance, userPrefsProvider.get());
      // not yet built: SplashScreenActivity_MembersInjector.injectHomeRepository(instance, homeRepositoryProvider.get());
      // not yet built: // Remote config comes from the enclosing component's provider, not from the subcomponent.
      // not yet built: SplashScreenActivity_MembersInjector.injectFirebaseRemoteConfig(instance, provideFirebaseRemoteConfigProvider.get());
      // not yet built: // The splash screen gets the API object itself through provideTdApiNewProvider. Most other
      // not yet built: // screens reach the backend through TDRequests or a repository instead.
      // not yet built: SplashScreenActivity_MembersInjector.injectTdApi(instance, provideTdApiNewProvider.get());
      // not yet built: SplashScreenActivity_MembersInjector.injectConsentRepository(instance, consentRepositoryProvider.get());
      // not yet built: return instance;
    // not yet built: }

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

    // not yet built: private ViewedProductsFragment injectViewedProductsFragment(ViewedProductsFragment instance) {
      // not yet built: ViewedProductsFragment_MembersInjector.injectUserPrefs(instance, userPrefsProvider.get());
      // not yet built: ViewedProductsFragment_MembersInjector.injectLikesRepository(instance, likesRepositoryProvider.get());
      // not yet built: ViewedProductsFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
      // not yet built: ViewedProductsFragment_MembersInjector.injectViewedProductsRepository(instance, viewedProductsRepositoryProvider.get());
      // not yet built: ViewedProductsFragment_MembersInjector.injectDbProducts(instance, dBProductsProvider.get());
      // not yet built: return instance;
    // not yet built: }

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

    // not yet built: private ScannedProductsFragment injectScannedProductsFragment(
        // not yet built: ScannedProductsFragment instance) {
      // not yet built: ScannedProductsFragment_MembersInjector.injectUserPrefs(instance, userPrefsProvider.get());
      // not yet built: ScannedProductsFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
      // not yet built: ScannedProductsFragment_MembersInjector.injectScannedProductsRepository(instance, scannedProductsRepositoryProvider.get());
      // not yet built: ScannedProductsFragment_MembersInjector.injectLikesRepository(instance, likesRepositoryProvider.get());
      // not yet built: // This history screen takes the scan database, unlike the other history fragments, which
      // not yet built: // take dBProducts.
      // not yet built: ScannedProductsFragment_MembersInjector.injectDbScanUpc(instance, dBScanUpcProvider.get());
      // not yet built: return instance;
    // not yet built: }

    // not yet built: private SignUpDialog injectSignUpDialog(SignUpDialog instance) {
      // not yet built: SignUpDialog_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
      // not yet built: SignUpDialog_MembersInjector.injectDbUsers(instance, dBUsersProvider.get());
      // not yet built: SignUpDialog_MembersInjector.injectUserPrefs(instance, userPrefsProvider.get());
      // not yet built: SignUpDialog_MembersInjector.injectTdPrefs(instance, tdPrefsProvider.get());
      // not yet built: SignUpDialog_MembersInjector.injectSignInRepository(instance, signInRepositoryProvider.get());
      // not yet built: return instance;
    // not yet built: }

    // not yet built: private SignUpPremiumDialog injectSignUpPremiumDialog(SignUpPremiumDialog instance) {
      // not yet built: SignUpPremiumDialog_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
      // not yet built: SignUpPremiumDialog_MembersInjector.injectUserPrefs(instance, userPrefsProvider.get());
      // not yet built: SignUpPremiumDialog_MembersInjector.injectTdPrefs(instance, tdPrefsProvider.get());
      // not yet built: SignUpPremiumDialog_MembersInjector.injectSignInRepository(instance, signInRepositoryProvider.get());
      // not yet built: return instance;
    // not yet built: }

    // not yet built: private SubmittedProductsFragment injectSubmittedProductsFragment(
        // not yet built: SubmittedProductsFragment instance) {
      // not yet built: SubmittedProductsFragment_MembersInjector.injectUserPrefs(instance, userPrefsProvider.get());
      // not yet built: // This history fragment takes no likes repository or analytics, unlike the viewed, searched
      // not yet built: // and scanned ones.
      // not yet built: SubmittedProductsFragment_MembersInjector.injectSubmittedProductsRepository(instance, submittedProductsRepositoryProvider.get());
      // not yet built: return instance;
    // not yet built: }

    // not yet built: private PurchaseConfirmationDialog injectPurchaseConfirmationDialog(
        // not yet built: PurchaseConfirmationDialog instance) {
      // not yet built: PurchaseConfirmationDialog_MembersInjector.injectTdPrefs(instance, tdPrefsProvider.get());
      // not yet built: PurchaseConfirmationDialog_MembersInjector.injectUserPrefs(instance, userPrefsProvider.get());
      // not yet built: return instance;
    // not yet built: }

    private ProductCategoriesBottomSheetDialog injectProductCategoriesBottomSheetDialog(
        ProductCategoriesBottomSheetDialog instance) {
      ProductCategoriesBottomSheetDialog_MembersInjector.injectUserPrefs(instance, userPrefsProvider.get());
      return instance;
    }

    // not yet built: private EmailVerificationActivity injectEmailVerificationActivity(
        // not yet built: EmailVerificationActivity instance) {
      // not yet built: EmailVerificationActivity_MembersInjector.injectLogoutHelper(instance, logoutHelperProvider.get());
      // not yet built: return instance;
    // not yet built: }

    private ReviewProductActivity injectReviewProductActivity(ReviewProductActivity instance) {
      ReviewProductActivity_MembersInjector.injectReviewTagsRepository(instance, reviewTagsRepositoryProvider.get());
      ReviewProductActivity_MembersInjector.injectReviewsRepository(instance, reviewsRepositoryProvider.get());
      ReviewProductActivity_MembersInjector.injectSubmitReviewsRepository(instance, submitReviewsRepositoryProvider.get());
      ReviewProductActivity_MembersInjector.injectUserPrefs(instance, userPrefsProvider.get());
      return instance;
    }

    // not yet built: private SectionBrandsActivity injectSectionBrandsActivity(SectionBrandsActivity instance) {
      // not yet built: // The section repository and section database come from methods on this subcomponent, not
      // not yet built: // from stored providers. Those methods run again each time this method is called.
      // not yet built: SectionBrandsActivity_MembersInjector.injectSectionBrandsRepository(instance, getSectionBrandsRepository());
      // not yet built: SectionBrandsActivity_MembersInjector.injectLikesRepository(instance, likesRepositoryProvider.get());
      // not yet built: // Same as above: the value is whatever getDBSectionBrand() returns at the time of the call.
      // not yet built: SectionBrandsActivity_MembersInjector.injectDbSectionBrand(instance, getDBSectionBrand());
      // not yet built: SectionBrandsActivity_MembersInjector.injectDbProducts(instance, dBProductsProvider.get());
      // not yet built: SectionBrandsActivity_MembersInjector.injectUserPrefs(instance, userPrefsProvider.get());
      // not yet built: SectionBrandsActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
      // not yet built: SectionBrandsActivity_MembersInjector.injectTdPrefs(instance, tdPrefsProvider.get());
      // not yet built: // Of the two section screens, only the brands one receives the lists repository.
      // not yet built: SectionBrandsActivity_MembersInjector.injectListsRepository(instance, listsRepositoryProvider.get());
      // not yet built: return instance;
    // not yet built: }

    // not yet built: private SectionAssortedItemsActivity injectSectionAssortedItemsActivity(
        // not yet built: SectionAssortedItemsActivity instance) {
      // not yet built: // Like the brands screen, this screen's repository comes from a method call made anew on
      // not yet built: // every injection.
      // not yet built: SectionAssortedItemsActivity_MembersInjector.injectSectionAssortedItemsRepository(instance, getSectionAssortedItemsRepository());
      // not yet built: SectionAssortedItemsActivity_MembersInjector.injectLikesRepository(instance, likesRepositoryProvider.get());
      // not yet built: // The section database value is fetched at the moment of injection.
      // not yet built: SectionAssortedItemsActivity_MembersInjector.injectDbSectionAssortedItems(instance, getDBSectionAssortedItems());
      // not yet built: SectionAssortedItemsActivity_MembersInjector.injectDbProducts(instance, dBProductsProvider.get());
      // not yet built: // Only the assorted-items screen takes the in-kind products database alongside the regular
      // not yet built: // products database.
      // not yet built: SectionAssortedItemsActivity_MembersInjector.injectDbInKindProducts(instance, dBInKindProductsProvider.get());
      // not yet built: SectionAssortedItemsActivity_MembersInjector.injectUserPrefs(instance, userPrefsProvider.get());
      // not yet built: SectionAssortedItemsActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
      // not yet built: SectionAssortedItemsActivity_MembersInjector.injectTdPrefs(instance, tdPrefsProvider.get());
      // not yet built: return instance;
    // not yet built: }

    /**
     * Each inject method fills the injected members of an instance it did not create and returns
     * that same instance. Every call asks its provider again with get(). Whether two screens
     * receive the same object therefore depends on how the binding is scoped, not on this code.
     */
    // not yet built: private ExpandedListActivity injectExpandedListActivity(ExpandedListActivity instance) {
      // not yet built: ExpandedListActivity_MembersInjector.injectDbHomeScreenSections(instance, DaggerAppComponent.this.dBHomeScreenSectionsProvider.get());
      // not yet built: ExpandedListActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
      // not yet built: ExpandedListActivity_MembersInjector.injectTdPrefs(instance, DaggerAppComponent.this.tdPrefsProvider.get());
      // not yet built: ExpandedListActivity_MembersInjector.injectUserPrefs(instance, DaggerAppComponent.this.userPrefsProvider.get());
      // not yet built: ExpandedListActivity_MembersInjector.injectLikesRepository(instance, likesRepositoryProvider.get());
      // not yet built: ExpandedListActivity_MembersInjector.injectDbProducts(instance, DaggerAppComponent.this.dBProductsProvider.get());
      // not yet built: // This repository comes from a factory method of this subcomponent, not from a stored
      // not yet built: // provider, so it is resolved again on each injection.
      // not yet built: ExpandedListActivity_MembersInjector.injectTrackBlogPostRepository(instance, getTrackBlogPostRepository());
      // not yet built: return instance;
    // not yet built: }

    // not yet built: private SectionBadgesActivity injectSectionBadgesActivity(
        // not yet built: SectionBadgesActivity instance) {
      // not yet built: // The badges repository and the DBSectionBadge come from factory methods. All other members
      // not yet built: // use the shared providers.
      // not yet built: SectionBadgesActivity_MembersInjector.injectSectionBadgesRepository(instance, getSectionBadgesRepository());
      // not yet built: SectionBadgesActivity_MembersInjector.injectLikesRepository(instance, likesRepositoryProvider.get());
      // not yet built: SectionBadgesActivity_MembersInjector.injectDbSectionBadge(instance, getDBSectionBadge());
      // not yet built: SectionBadgesActivity_MembersInjector.injectDbProducts(instance, DaggerAppComponent.this.dBProductsProvider.get());
      // not yet built: SectionBadgesActivity_MembersInjector.injectUserPrefs(instance, DaggerAppComponent.this.userPrefsProvider.get());
      // not yet built: SectionBadgesActivity_MembersInjector.injectTdPrefs(instance, DaggerAppComponent.this.tdPrefsProvider.get());
      // not yet built: SectionBadgesActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
      // not yet built: return instance;
    // not yet built: }

    // not yet built: private SectionSmallAssortedItemsActivity injectSectionSmallAssortedItemsActivity(
        // not yet built: SectionSmallAssortedItemsActivity instance) {
      // not yet built: // The assorted-items repository and its database come from factory methods. Apart from that,
      // not yet built: // this mirrors the badges screen.
      // not yet built: SectionSmallAssortedItemsActivity_MembersInjector.injectSectionAssortedItemsRepository(instance, getSectionAssortedItemsRepository());
      // not yet built: SectionSmallAssortedItemsActivity_MembersInjector.injectLikesRepository(instance, likesRepositoryProvider.get());
      // not yet built: SectionSmallAssortedItemsActivity_MembersInjector.injectDbSectionAssortedItems(instance, getDBSectionAssortedItems());
      // not yet built: SectionSmallAssortedItemsActivity_MembersInjector.injectUserPrefs(instance, DaggerAppComponent.this.userPrefsProvider.get());
      // not yet built: SectionSmallAssortedItemsActivity_MembersInjector.injectTdPrefs(instance, DaggerAppComponent.this.tdPrefsProvider.get());
      // not yet built: SectionSmallAssortedItemsActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
      // not yet built: SectionSmallAssortedItemsActivity_MembersInjector.injectDbProducts(instance, DaggerAppComponent.this.dBProductsProvider.get());
      // not yet built: return instance;
    // not yet built: }

    // not yet built: private LikesActivity injectLikesActivity(LikesActivity instance) {
      // not yet built: LikesActivity_MembersInjector.injectTdPrefs(instance, DaggerAppComponent.this.tdPrefsProvider.get());
      // not yet built: LikesActivity_MembersInjector.injectUserPrefs(instance, DaggerAppComponent.this.userPrefsProvider.get());
      // not yet built: LikesActivity_MembersInjector.injectLikesRepository(instance, likesRepositoryProvider.get());
      // not yet built: LikesActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
      // not yet built: LikesActivity_MembersInjector.injectDbProducts(instance, DaggerAppComponent.this.dBProductsProvider.get());
      // not yet built: return instance;
    // not yet built: }

    /**
     * The scanner gets no database and no prefs besides UserPrefs. Product data reaches it only
     * through ProductRepository.
     */
    // not yet built: private ScannerActivity injectScannerActivity(ScannerActivity instance) {
      // not yet built: ScannerActivity_MembersInjector.injectUserPrefs(instance, DaggerAppComponent.this.userPrefsProvider.get());
      // not yet built: ScannerActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
      // not yet built: ScannerActivity_MembersInjector.injectProductRepository(instance, productRepositoryProvider.get());
      // not yet built: return instance;
    // not yet built: }

    // not yet built: private PersonalNotificationsActivity injectPersonalNotificationsActivity(
        // not yet built: PersonalNotificationsActivity instance) {
      // not yet built: PersonalNotificationsActivity_MembersInjector.injectUserPrefs(instance, DaggerAppComponent.this.userPrefsProvider.get());
      // not yet built: PersonalNotificationsActivity_MembersInjector.injectNotificationsRepository(instance, notificationsRepositoryProvider.get());
      // not yet built: PersonalNotificationsActivity_MembersInjector.injectDbNotifications(instance, DaggerAppComponent.this.dBNotificationsProvider.get());
      // not yet built: return instance;
    // not yet built: }

    /**
     * The rate dialogs need only UserPrefs. Any other dependency added to them must be wired here
     * as well.
     */
    private RateLikeDialog injectRateLikeDialog(RateLikeDialog instance) {
      RateLikeDialog_MembersInjector.injectUserPrefs(instance, DaggerAppComponent.this.userPrefsProvider.get());
      return instance;
    }

    // not yet built: private RateDislikeDialog injectRateDislikeDialog(
        // not yet built: RateDislikeDialog instance) {
      // not yet built: RateDislikeDialog_MembersInjector.injectUserPrefs(instance, DaggerAppComponent.this.userPrefsProvider.get());
      // not yet built: return instance;
    // not yet built: }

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
    // not yet built: private IngredientActivity injectIngredientActivity(IngredientActivity instance) {
      // not yet built: IngredientActivity_MembersInjector.injectDbProducts(instance, DaggerAppComponent.this.dBProductsProvider.get());
      // not yet built: IngredientActivity_MembersInjector.injectDbIngredientPrefs(instance, getDBIngredientPrefs());
      // not yet built: IngredientActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
      // not yet built: IngredientActivity_MembersInjector.injectIngredientRepository(instance, ingredientRepositoryProvider.get());
      // not yet built: // Obtained through a factory method, unlike IngredientRepository on the line above, which
      // not yet built: // uses a stored provider.
      // not yet built: IngredientActivity_MembersInjector.injectIngredientPrefRepository(instance, getIngredientPrefRepository());
      // not yet built: IngredientActivity_MembersInjector.injectTdPrefs(instance, DaggerAppComponent.this.tdPrefsProvider.get());
      // not yet built: IngredientActivity_MembersInjector.injectUserPrefs(instance, DaggerAppComponent.this.userPrefsProvider.get());
      // not yet built: return instance;
    // not yet built: }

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

    // not yet built: private OurPicksActivity injectOurPicksActivity(OurPicksActivity instance) {
      // not yet built: OurPicksActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
      // not yet built: OurPicksActivity_MembersInjector.injectUserPrefs(instance, DaggerAppComponent.this.userPrefsProvider.get());
      // not yet built: OurPicksActivity_MembersInjector.injectLikesRepository(instance, likesRepositoryProvider.get());
      // not yet built: OurPicksActivity_MembersInjector.injectProductRecommendationsRepository(instance, productRecommendationsRepositoryProvider.get());
      // not yet built: OurPicksActivity_MembersInjector.injectDbProducts(instance, DaggerAppComponent.this.dBProductsProvider.get());
      // not yet built: // This is the only screen here that receives TDRequests directly, not wrapped in a
      // not yet built: // repository.
      // not yet built: OurPicksActivity_MembersInjector.injectRequests(instance, tDRequestsProvider.get());
      // not yet built: return instance;
    // not yet built: }

    // not yet built: private IngredientSearchActivity injectIngredientSearchActivity(
        // not yet built: IngredientSearchActivity instance) {
      // not yet built: IngredientSearchActivity_MembersInjector.injectIngredientRepository(instance, ingredientRepositoryProvider.get());
      // not yet built: IngredientSearchActivity_MembersInjector.injectSearchIngredientProductsRepository(instance, searchIngredientProductsRepositoryProvider.get());
      // not yet built: IngredientSearchActivity_MembersInjector.injectUserPrefs(instance, DaggerAppComponent.this.userPrefsProvider.get());
      // not yet built: IngredientSearchActivity_MembersInjector.injectLikesRepository(instance, likesRepositoryProvider.get());
      // not yet built: IngredientSearchActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
      // not yet built: IngredientSearchActivity_MembersInjector.injectDbProducts(instance, DaggerAppComponent.this.dBProductsProvider.get());
      // not yet built: return instance;
    // not yet built: }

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

    // not yet built: private ReviewsByMeActivity injectReviewsByMeActivity(
        // not yet built: ReviewsByMeActivity instance) {
      // not yet built: ReviewsByMeActivity_MembersInjector.injectUserPrefs(instance, DaggerAppComponent.this.userPrefsProvider.get());
      // not yet built: ReviewsByMeActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
      // not yet built: ReviewsByMeActivity_MembersInjector.injectReviewsRepository(instance, reviewsRepositoryProvider.get());
      // not yet built: return instance;
    // not yet built: }

    /**
     * The word cloud reads profile sections and TdPrefs only. It has no repository, so it shows
     * whatever the database already holds.
     */
    // not yet built: private WordCloudFragment injectWordCloudFragment(WordCloudFragment instance) {
      // not yet built: WordCloudFragment_MembersInjector.injectDbProfileSections(instance, DaggerAppComponent.this.dBProfileSectionsProvider.get());
      // not yet built: WordCloudFragment_MembersInjector.injectTdPrefs(instance, DaggerAppComponent.this.tdPrefsProvider.get());
      // not yet built: return instance;
    // not yet built: }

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
    // not yet built: private ProfileFragment injectProfileFragment(ProfileFragment instance) {
      // not yet built: // The supertype's members are set first, following Dagger's rule of injecting supertypes
      // not yet built: // before subtypes. Moving these calls below the ProfileFragment ones would break that order.
      // not yet built: UnregisteredUserFragment_MembersInjector.injectUserPrefs(instance, DaggerAppComponent.this.userPrefsProvider.get());
      // not yet built: UnregisteredUserFragment_MembersInjector.injectTdPrefs(instance, DaggerAppComponent.this.tdPrefsProvider.get());
      // not yet built: UnregisteredUserFragment_MembersInjector.injectSignInRepository(instance, signInRepositoryProvider.get());
      // not yet built: UnregisteredUserFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
      // not yet built: // From here on, only members declared by ProfileFragment are set. UserActivitiesRepository
      // not yet built: // and DBProfileSections are the same providers that ActivitiesCardFragment and
      // not yet built: // WordCloudFragment use.
      // not yet built: ProfileFragment_MembersInjector.injectUserActivitiesRepository(instance, userActivitiesRepositoryProvider.get());
      // not yet built: ProfileFragment_MembersInjector.injectDbUsers(instance, DaggerAppComponent.this.dBUsersProvider.get());
      // not yet built: // The photo helper comes from a factory method and is resolved again on each injection.
      // not yet built: ProfileFragment_MembersInjector.injectProfilePhotoHelper(instance, getProfilePhotoHelper());
      // not yet built: ProfileFragment_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
      // not yet built: ProfileFragment_MembersInjector.injectDbProfileSections(instance, DaggerAppComponent.this.dBProfileSectionsProvider.get());
      // not yet built: return instance;
    // not yet built: }

    /**
     * Each inject method fills the given instance's members and returns that same object, so
     * callers can inject and use it in one expression. Every get() happens at injection time.
     * Whether two screens share an instance depends on the provider's binding, not on this method.
     */
    private ReportCardFragment injectReportCardFragment(ReportCardFragment instance) {
      // Call order only fixes the order in which providers are asked. No step reads a value set by
      // an earlier one, so reordering changes nothing unless a provider's get() has side effects.
      ReportCardFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
      ReportCardFragment_MembersInjector.injectDbProfileSections(instance, dBProfileSectionsProvider.get());
      ReportCardFragment_MembersInjector.injectUserActivitiesRepository(instance, userActivitiesRepositoryProvider.get());
      return instance;
    }

    private TopIngredientsCardFragment injectTopIngredientsCardFragment(
        TopIngredientsCardFragment instance) {
      TopIngredientsCardFragment_MembersInjector.injectDbProfileSections(instance, dBProfileSectionsProvider.get());
      TopIngredientsCardFragment_MembersInjector.injectUserActivitiesRepository(instance, userActivitiesRepositoryProvider.get());
      return instance;
    }

    /**
     * Mixes an outer-component provider (DBProfileSections) with an app-level prefs provider.
     * Nothing here comes from the subcomponent's own fields.
     */
    // not yet built: private BathroomShelfCardFragment injectBathroomShelfCardFragment(
        // not yet built: BathroomShelfCardFragment instance) {
      // not yet built: BathroomShelfCardFragment_MembersInjector.injectDbProfileSections(instance, dBProfileSectionsProvider.get());
      // not yet built: BathroomShelfCardFragment_MembersInjector.injectUserPrefs(instance, userPrefsProvider.get());
      // not yet built: return instance;
    // not yet built: }

    // not yet built: private PremiumBlockerFragment injectPremiumBlockerFragment(PremiumBlockerFragment instance) {
      // not yet built: PremiumBlockerFragment_MembersInjector.injectTdPrefs(instance, tdPrefsProvider.get());
      // not yet built: PremiumBlockerFragment_MembersInjector.injectUserPrefs(instance, userPrefsProvider.get());
      // not yet built: PremiumBlockerFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
      // not yet built: return instance;
    // not yet built: }

    /**
     * Five members, the most of any fragment here. Three are outer-component providers, and
     * logoutHelperProvider is read only by this method.
     */
    // not yet built: private EmailVerificationFragment injectEmailVerificationFragment(
        // not yet built: EmailVerificationFragment instance) {
      // not yet built: EmailVerificationFragment_MembersInjector.injectUserPrefs(instance, userPrefsProvider.get());
      // not yet built: EmailVerificationFragment_MembersInjector.injectTdPrefs(instance, tdPrefsProvider.get());
      // not yet built: // Built through a method call rather than a Provider field. Each injection gets whatever
      // not yet built: // that method returns at that moment.
      // not yet built: EmailVerificationFragment_MembersInjector.injectEmailVerificationRepository(instance, getEmailVerificationRepository());
      // not yet built: EmailVerificationFragment_MembersInjector.injectLogoutHelper(instance, logoutHelperProvider.get());
      // not yet built: EmailVerificationFragment_MembersInjector.injectDbUsers(instance, dBUsersProvider.get());
      // not yet built: return instance;
    // not yet built: }

    /**
     * Only the user repository is injected. The fragment gets no prefs or database handle from
     * here.
     */
    // not yet built: private ChangePasswordFragment injectChangePasswordFragment(ChangePasswordFragment instance) {
      // not yet built: ChangePasswordFragment_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
      // not yet built: return instance;
    // not yet built: }

    private UpdateEmailFragment injectUpdateEmailFragment(UpdateEmailFragment instance) {
      UpdateEmailFragment_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
      UpdateEmailFragment_MembersInjector.injectTdRequests(instance, tDRequestsProvider.get());
      return instance;
    }

    // not yet built: private EditPersonalInfoFragment injectEditPersonalInfoFragment(
        // not yet built: EditPersonalInfoFragment instance) {
      // not yet built: EditPersonalInfoFragment_MembersInjector.injectDbUsers(instance, dBUsersProvider.get());
      // not yet built: EditPersonalInfoFragment_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
      // not yet built: return instance;
    // not yet built: }

    private UserAttributesActivity injectUserAttributesActivity(UserAttributesActivity instance) {
      UserAttributesActivity_MembersInjector.injectUserAttributesRepository(instance, userAttributesRepositoryProvider.get());
      return instance;
    }

    /**
     * The four attribute fragments from here through AttributesLifeStyleFragment take the same two
     * members, DBUserAttributes and DBUsers.
     */
    private AttributesSkinFragment injectAttributesSkinFragment(AttributesSkinFragment instance) {
      AttributesSkinFragment_MembersInjector.injectDbUserAttributes(instance, dBUserAttributesProvider.get());
      AttributesSkinFragment_MembersInjector.injectDbUsers(instance, dBUsersProvider.get());
      return instance;
    }

    private AttributesEyeFragment injectAttributesEyeFragment(AttributesEyeFragment instance) {
      AttributesEyeFragment_MembersInjector.injectDbUserAttributes(instance, dBUserAttributesProvider.get());
      AttributesEyeFragment_MembersInjector.injectDbUsers(instance, dBUsersProvider.get());
      return instance;
    }

    private AttributesHairFragment injectAttributesHairFragment(AttributesHairFragment instance) {
      AttributesHairFragment_MembersInjector.injectDbUserAttributes(instance, dBUserAttributesProvider.get());
      AttributesHairFragment_MembersInjector.injectDbUsers(instance, dBUsersProvider.get());
      return instance;
    }

    private AttributesLifeStyleFragment injectAttributesLifeStyleFragment(
        AttributesLifeStyleFragment instance) {
      AttributesLifeStyleFragment_MembersInjector.injectDbUserAttributes(instance, dBUserAttributesProvider.get());
      AttributesLifeStyleFragment_MembersInjector.injectDbUsers(instance, dBUsersProvider.get());
      return instance;
    }

    /**
     * Unlike the four attribute fragments above, this one receives only DBUserAttributes and no
     * DBUsers.
     */
    private AttributesHairColorFragment injectAttributesHairColorFragment(
        AttributesHairColorFragment instance) {
      AttributesHairColorFragment_MembersInjector.injectDbUserAttributes(instance, dBUserAttributesProvider.get());
      return instance;
    }

    private WelcomeFragment injectWelcomeFragment(WelcomeFragment instance) {
      WelcomeFragment_MembersInjector.injectUserPrefs(instance, userPrefsProvider.get());
      WelcomeFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
      WelcomeFragment_MembersInjector.injectTdPrefs(instance, tdPrefsProvider.get());
      return instance;
    }

    /**
     * SignInOptionsActivity and SignUpActivity both take signInRepositoryProvider.get(). Whether
     * they see one shared repository depends on that provider's scope.
     */
    // not yet built: private SignInOptionsActivity injectSignInOptionsActivity(SignInOptionsActivity instance) {
      // not yet built: SignInOptionsActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
      // not yet built: SignInOptionsActivity_MembersInjector.injectSignInRepository(instance, signInRepositoryProvider.get());
      // not yet built: SignInOptionsActivity_MembersInjector.injectUserPrefs(instance, userPrefsProvider.get());
      // not yet built: SignInOptionsActivity_MembersInjector.injectTdPrefs(instance, tdPrefsProvider.get());
      // not yet built: return instance;
    // not yet built: }

    // not yet built: private SignUpDetailsFragment injectSignUpDetailsFragment(SignUpDetailsFragment instance) {
      // not yet built: SignUpDetailsFragment_MembersInjector.injectTdPrefs(instance, tdPrefsProvider.get());
      // not yet built: SignUpDetailsFragment_MembersInjector.injectMailchimpListRepository(instance, mailchimpListRepositoryProvider.get());
      // not yet built: SignUpDetailsFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
      // not yet built: // Comes from a method call, not a Provider field, like the email verification repository
      // not yet built: // above.
      // not yet built: SignUpDetailsFragment_MembersInjector.injectAccountValidationRepository(instance, getAccountValidationRepository());
      // not yet built: return instance;
    // not yet built: }

    private SignUpOptionalDetailsFragment injectSignUpOptionalDetailsFragment(
        SignUpOptionalDetailsFragment instance) {
      SignUpOptionalDetailsFragment_MembersInjector.injectDbUsers(instance, dBUsersProvider.get());
      return instance;
    }

    /**
     * ReviewsRepository and SubmitReviewsRepository are separate members. Reading reviews and
     * submitting one go through different objects.
     */
    // not yet built: private UserReviewActivity injectUserReviewActivity(UserReviewActivity instance) {
      // not yet built: UserReviewActivity_MembersInjector.injectUserPrefs(instance, userPrefsProvider.get());
      // not yet built: UserReviewActivity_MembersInjector.injectReviewsRepository(instance, reviewsRepositoryProvider.get());
      // not yet built: UserReviewActivity_MembersInjector.injectSubmitReviewsRepository(instance, submitReviewsRepositoryProvider.get());
      // not yet built: UserReviewActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
      // not yet built: return instance;
    // not yet built: }

    // not yet built: private IngredientListFragment injectIngredientListFragment(IngredientListFragment instance) {
      // not yet built: IngredientListFragment_MembersInjector.injectDbProfileSections(instance, dBProfileSectionsProvider.get());
      // not yet built: return instance;
    // not yet built: }

    // not yet built: private SignUpAttributesActivity injectSignUpAttributesActivity(
        // not yet built: SignUpAttributesActivity instance) {
      // not yet built: SignUpAttributesActivity_MembersInjector.injectUserAttributesRepository(instance, userAttributesRepositoryProvider.get());
      // not yet built: return instance;
    // not yet built: }

    // not yet built: private SignUpActivity injectSignUpActivity(SignUpActivity instance) {
      // not yet built: SignUpActivity_MembersInjector.injectSignInRepository(instance, signInRepositoryProvider.get());
      // not yet built: return instance;
    // not yet built: }

    // not yet built: private SignUpOptionalActivity injectSignUpOptionalActivity(SignUpOptionalActivity instance) {
      // not yet built: SignUpOptionalActivity_MembersInjector.injectUserPrefs(instance, userPrefsProvider.get());
      // not yet built: SignUpOptionalActivity_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
      // not yet built: SignUpOptionalActivity_MembersInjector.injectNotificationCategoriesRepository(instance, notificationCategoriesRepositoryProvider.get());
      // not yet built: SignUpOptionalActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
      // not yet built: return instance;
    // not yet built: }

    // not yet built: private EditProfileActivity injectEditProfileActivity(EditProfileActivity instance) {
      // not yet built: EditProfileActivity_MembersInjector.injectUserAttributesRepository(instance, userAttributesRepositoryProvider.get());
      // not yet built: return instance;
    // not yet built: }

    /**
     * Mixes three sources in one method: subcomponent providers (Analytics, Likes), an outer
     * provider (DBProducts, UserPrefs), and a direct method call (getProductListRepository).
     */
    // not yet built: private ExpiredProductsActivity injectExpiredProductsActivity(ExpiredProductsActivity instance) {
      // not yet built: ExpiredProductsActivity_MembersInjector.injectUserPrefs(instance, userPrefsProvider.get());
      // not yet built: ExpiredProductsActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
      // not yet built: ExpiredProductsActivity_MembersInjector.injectProductListRepository(instance, getProductListRepository());
      // not yet built: ExpiredProductsActivity_MembersInjector.injectLikesRepository(instance, likesRepositoryProvider.get());
      // not yet built: ExpiredProductsActivity_MembersInjector.injectDbProducts(instance, dBProductsProvider.get());
      // not yet built: return instance;
    // not yet built: }

    private WelcomeFeatureFragment injectWelcomeFeatureFragment(WelcomeFeatureFragment instance) {
      WelcomeFeatureFragment_MembersInjector.injectUserPrefs(instance, userPrefsProvider.get());
      return instance;
    }

    /**
     * Both ingredient-preference activities take the preference repository and DBIngredientPrefs
     * from method calls. Any sharing between the two screens is decided inside those methods.
     */
    private IngredientPrefSearchActivity injectIngredientPrefSearchActivity(
        IngredientPrefSearchActivity instance) {
      IngredientPrefSearchActivity_MembersInjector.injectUserPrefs(instance, userPrefsProvider.get());
      IngredientPrefSearchActivity_MembersInjector.injectIngredientSearchRepository(instance, ingredientSearchRepositoryProvider.get());
      // getIngredientPrefRepository() and getDBIngredientPrefs() are called separately on each
      // injection. Neither value is cached in a field here.
      IngredientPrefSearchActivity_MembersInjector.injectIngredientPrefRepository(instance, getIngredientPrefRepository());
      IngredientPrefSearchActivity_MembersInjector.injectDbIngredientPrefs(instance, getDBIngredientPrefs());
      IngredientPrefSearchActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
      return instance;
    }

    /**
     * Takes IngredientRepository as well, which the search activity above does not. The search
     * activity instead takes IngredientSearchRepository, UserPrefs and Analytics.
     */
    private IngredientPreferencesActivity injectIngredientPreferencesActivity(
        IngredientPreferencesActivity instance) {
      IngredientPreferencesActivity_MembersInjector.injectIngredientPrefRepository(instance, getIngredientPrefRepository());
      IngredientPreferencesActivity_MembersInjector.injectDbIngredientPrefs(instance, getDBIngredientPrefs());
      IngredientPreferencesActivity_MembersInjector.injectIngredientRepository(instance, ingredientRepositoryProvider.get());
      return instance;
    }

    /**
     * Each injectX helper sets the fields on the given instance and returns that same instance, so
     * a caller can inject and use the result in one expression.
     */
    // not yet built: private AboutMeItemFragment injectAboutMeItemFragment(AboutMeItemFragment instance) {
      // not yet built: AboutMeItemFragment_MembersInjector.injectDbUsers(instance, dBUsersProvider.get());
      // not yet built: return instance;
    // not yet built: }

    /**
     * This type receives the three PremiumBlockerFragment fields and then its own two fields.
     */
    // not yet built: private IngredientPrefItemFragment injectIngredientPrefItemFragment(
        // not yet built: IngredientPrefItemFragment instance) {
      // not yet built: // The PremiumBlockerFragment fields are always set first, before the subclass's own fields.
      // not yet built: // Helpers for other types that share this base keep the same three calls in the same order.
      // not yet built: PremiumBlockerFragment_MembersInjector.injectTdPrefs(instance, tdPrefsProvider.get());
      // not yet built: PremiumBlockerFragment_MembersInjector.injectUserPrefs(instance, userPrefsProvider.get());
      // not yet built: PremiumBlockerFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
      // not yet built: // getIngredientPrefRepository() and getDBIngredientPrefs() are called once for each
      // not yet built: // injection. Each value is not read from a field on this object.
      // not yet built: IngredientPrefItemFragment_MembersInjector.injectIngredientPrefRepository(instance, getIngredientPrefRepository());
      // not yet built: IngredientPrefItemFragment_MembersInjector.injectDbIngredientPrefs(instance, getDBIngredientPrefs());
      // not yet built: return instance;
    // not yet built: }

    /**
     * Uses the same base-class fields as IngredientPrefItemFragment. Besides those, it needs
     * DBProducts from the outer component and the ingredient-preference DB.
     */
    // not yet built: private IngredientPrefProductBlockerFragment injectIngredientPrefProductBlockerFragment(
        // not yet built: IngredientPrefProductBlockerFragment instance) {
      // not yet built: PremiumBlockerFragment_MembersInjector.injectTdPrefs(instance, tdPrefsProvider.get());
      // not yet built: PremiumBlockerFragment_MembersInjector.injectUserPrefs(instance, userPrefsProvider.get());
      // not yet built: PremiumBlockerFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
      // not yet built: // dBProductsProvider belongs to the outer DaggerAppComponent, not to this subcomponent.
      // not yet built: IngredientPrefProductBlockerFragment_MembersInjector.injectDbProducts(instance, dBProductsProvider.get());
      // not yet built: IngredientPrefProductBlockerFragment_MembersInjector.injectDbIngredientPreference(instance, getDBIngredientPrefs());
      // not yet built: return instance;
    // not yet built: }

    private IngredientPrefsBottomSheetDialog injectIngredientPrefsBottomSheetDialog(
        IngredientPrefsBottomSheetDialog instance) {
      IngredientPrefsBottomSheetDialog_MembersInjector.injectDbProducts(instance, dBProductsProvider.get());
      IngredientPrefsBottomSheetDialog_MembersInjector.injectDbIngredientPrefs(instance, getDBIngredientPrefs());
      return instance;
    }

    private IngredientPrefListBottomSheetDialog injectIngredientPrefListBottomSheetDialog(
        IngredientPrefListBottomSheetDialog instance) {
      IngredientPrefListBottomSheetDialog_MembersInjector.injectDbIngredientPrefs(instance, getDBIngredientPrefs());
      IngredientPrefListBottomSheetDialog_MembersInjector.injectIngredientPrefRepository(instance, getIngredientPrefRepository());
      return instance;
    }

    /**
     * Three feature-status types share getDBFeatureStatus(), and only this one also receives
     * UserRepository.
     */
    // not yet built: private FeatureStatusFragment injectFeatureStatusFragment(FeatureStatusFragment instance) {
      // not yet built: FeatureStatusFragment_MembersInjector.injectUserPrefs(instance, userPrefsProvider.get());
      // not yet built: FeatureStatusFragment_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
      // not yet built: FeatureStatusFragment_MembersInjector.injectDbFeatureStatus(instance, getDBFeatureStatus());
      // not yet built: return instance;
    // not yet built: }

    // not yet built: private IngredientPrefStatusFragment injectIngredientPrefStatusFragment(
        // not yet built: IngredientPrefStatusFragment instance) {
      // not yet built: IngredientPrefStatusFragment_MembersInjector.injectUserPrefs(instance, userPrefsProvider.get());
      // not yet built: IngredientPrefStatusFragment_MembersInjector.injectDbFeatureStatus(instance, getDBFeatureStatus());
      // not yet built: return instance;
    // not yet built: }

    // not yet built: private FeatureStatusContainerFragment injectFeatureStatusContainerFragment(
        // not yet built: FeatureStatusContainerFragment instance) {
      // not yet built: FeatureStatusContainerFragment_MembersInjector.injectUserPrefs(instance, userPrefsProvider.get());
      // not yet built: FeatureStatusContainerFragment_MembersInjector.injectDbFeatureStatus(instance, getDBFeatureStatus());
      // not yet built: return instance;
    // not yet built: }

    // not yet built: private SubmissionSuccessActivity injectSubmissionSuccessActivity(
        // not yet built: SubmissionSuccessActivity instance) {
      // not yet built: SubmissionSuccessActivity_MembersInjector.injectTdPrefs(instance, tdPrefsProvider.get());
      // not yet built: return instance;
    // not yet built: }

    /**
     * The sort/filter sheet and the brands, categories and certifiers dialogs each get their own
     * getProductFiltersRepository() call at injection time.
     */
    // not yet built: private SortFilterBottomSheetDialog injectSortFilterBottomSheetDialog(
        // not yet built: SortFilterBottomSheetDialog instance) {
      // not yet built: SortFilterBottomSheetDialog_MembersInjector.injectProductFiltersRepository(instance, getProductFiltersRepository());
      // not yet built: SortFilterBottomSheetDialog_MembersInjector.injectTdPrefs(instance, tdPrefsProvider.get());
      // not yet built: return instance;
    // not yet built: }

    private BrandsFilterDialog injectBrandsFilterDialog(BrandsFilterDialog instance) {
      BrandsFilterDialog_MembersInjector.injectProductFiltersRepository(instance, getProductFiltersRepository());
      return instance;
    }

    private CategoriesFilterDialog injectCategoriesFilterDialog(CategoriesFilterDialog instance) {
      CategoriesFilterDialog_MembersInjector.injectProductFiltersRepository(instance, getProductFiltersRepository());
      CategoriesFilterDialog_MembersInjector.injectUserPrefs(instance, userPrefsProvider.get());
      return instance;
    }

    /**
     * The four Filter*Fragment helpers set only the PremiumBlockerFragment fields. If one of these
     * fragments gains its own injected field, its helper needs an added line after these three.
     */
    // not yet built: private FilterSortByFragment injectFilterSortByFragment(FilterSortByFragment instance) {
      // not yet built: PremiumBlockerFragment_MembersInjector.injectTdPrefs(instance, tdPrefsProvider.get());
      // not yet built: PremiumBlockerFragment_MembersInjector.injectUserPrefs(instance, userPrefsProvider.get());
      // not yet built: PremiumBlockerFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
      // not yet built: return instance;
    // not yet built: }

    // not yet built: private FilterAccreditationFragment injectFilterAccreditationFragment(
        // not yet built: FilterAccreditationFragment instance) {
      // not yet built: PremiumBlockerFragment_MembersInjector.injectTdPrefs(instance, tdPrefsProvider.get());
      // not yet built: PremiumBlockerFragment_MembersInjector.injectUserPrefs(instance, userPrefsProvider.get());
      // not yet built: PremiumBlockerFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
      // not yet built: return instance;
    // not yet built: }

    // not yet built: private FilterDirtyMeterFragment injectFilterDirtyMeterFragment(
        // not yet built: FilterDirtyMeterFragment instance) {
      // not yet built: PremiumBlockerFragment_MembersInjector.injectTdPrefs(instance, tdPrefsProvider.get());
      // not yet built: PremiumBlockerFragment_MembersInjector.injectUserPrefs(instance, userPrefsProvider.get());
      // not yet built: PremiumBlockerFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
      // not yet built: return instance;
    // not yet built: }

    // not yet built: private FilterUserRatingFragment injectFilterUserRatingFragment(
        // not yet built: FilterUserRatingFragment instance) {
      // not yet built: PremiumBlockerFragment_MembersInjector.injectTdPrefs(instance, tdPrefsProvider.get());
      // not yet built: PremiumBlockerFragment_MembersInjector.injectUserPrefs(instance, userPrefsProvider.get());
      // not yet built: PremiumBlockerFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
      // not yet built: return instance;
    // not yet built: }

    private CertifiersFilterDialog injectCertifiersFilterDialog(CertifiersFilterDialog instance) {
      CertifiersFilterDialog_MembersInjector.injectProductFiltersRepository(instance, getProductFiltersRepository());
      return instance;
    }

    /**
     * The brand activity and the three brand fragments below each call
     * getBrandProductsRepository() separately.
     */
    // not yet built: private BrandPageActivity injectBrandPageActivity(BrandPageActivity instance) {
      // not yet built: BrandPageActivity_MembersInjector.injectBrandProductsRepository(instance, getBrandProductsRepository());
      // not yet built: BrandPageActivity_MembersInjector.injectDbProducts(instance, dBProductsProvider.get());
      // not yet built: return instance;
    // not yet built: }

    // not yet built: private NonVerifiedBrandFragment injectNonVerifiedBrandFragment(
        // not yet built: NonVerifiedBrandFragment instance) {
      // not yet built: NonVerifiedBrandFragment_MembersInjector.injectBrandProductsRepository(instance, getBrandProductsRepository());
      // not yet built: NonVerifiedBrandFragment_MembersInjector.injectDbProducts(instance, dBProductsProvider.get());
      // not yet built: NonVerifiedBrandFragment_MembersInjector.injectUserPrefs(instance, userPrefsProvider.get());
      // not yet built: NonVerifiedBrandFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
      // not yet built: NonVerifiedBrandFragment_MembersInjector.injectLikesRepository(instance, likesRepositoryProvider.get());
      // not yet built: NonVerifiedBrandFragment_MembersInjector.injectSearchProductsRepository(instance, searchProductsRepositoryProvider.get());
      // not yet built: return instance;
    // not yet built: }

    // not yet built: private PreScreenedBrandFragment injectPreScreenedBrandFragment(
        // not yet built: PreScreenedBrandFragment instance) {
      // not yet built: PreScreenedBrandFragment_MembersInjector.injectBrandProductsRepository(instance, getBrandProductsRepository());
      // not yet built: PreScreenedBrandFragment_MembersInjector.injectDbProducts(instance, dBProductsProvider.get());
      // not yet built: PreScreenedBrandFragment_MembersInjector.injectUserPrefs(instance, userPrefsProvider.get());
      // not yet built: PreScreenedBrandFragment_MembersInjector.injectTdPrefs(instance, tdPrefsProvider.get());
      // not yet built: PreScreenedBrandFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
      // not yet built: PreScreenedBrandFragment_MembersInjector.injectLikesRepository(instance, likesRepositoryProvider.get());
      // not yet built: PreScreenedBrandFragment_MembersInjector.injectSearchProductsRepository(instance, searchProductsRepositoryProvider.get());
      // not yet built: return instance;
    // not yet built: }

    // not yet built: private SponsoredBrandFragment injectSponsoredBrandFragment(SponsoredBrandFragment instance) {
      // not yet built: SponsoredBrandFragment_MembersInjector.injectBrandProductsRepository(instance, getBrandProductsRepository());
      // not yet built: SponsoredBrandFragment_MembersInjector.injectSearchProductsRepository(instance, searchProductsRepositoryProvider.get());
      // not yet built: SponsoredBrandFragment_MembersInjector.injectDbProducts(instance, dBProductsProvider.get());
      // not yet built: SponsoredBrandFragment_MembersInjector.injectUserPrefs(instance, userPrefsProvider.get());
      // not yet built: SponsoredBrandFragment_MembersInjector.injectTdPrefs(instance, tdPrefsProvider.get());
      // not yet built: SponsoredBrandFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
      // not yet built: SponsoredBrandFragment_MembersInjector.injectLikesRepository(instance, likesRepositoryProvider.get());
      // not yet built: return instance;
    // not yet built: }

    private BrandDescriptionFragment injectBrandDescriptionFragment(
        BrandDescriptionFragment instance) {
      BrandDescriptionFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
      return instance;
    }

    /**
     * Draws from both the outer providers (tdPrefs, userPrefs) and this subcomponent's providers
     * (premium, IAP, analytics).
     */
    // not yet built: private PremiumPageDialog injectPremiumPageDialog(PremiumPageDialog instance) {
      // not yet built: PremiumPageDialog_MembersInjector.injectPremiumRepository(instance, premiumRepositoryProvider.get());
      // not yet built: PremiumPageDialog_MembersInjector.injectIapRepository(instance, iAPRepositoryProvider.get());
      // not yet built: PremiumPageDialog_MembersInjector.injectTdPrefs(instance, tdPrefsProvider.get());
      // not yet built: PremiumPageDialog_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
      // not yet built: PremiumPageDialog_MembersInjector.injectUserPrefs(instance, userPrefsProvider.get());
      // not yet built: return instance;
    // not yet built: }

    // not yet built: private RecentlyAddedActivity injectRecentlyAddedActivity(RecentlyAddedActivity instance) {
      // not yet built: RecentlyAddedActivity_MembersInjector.injectUserPrefs(instance, userPrefsProvider.get());
      // not yet built: RecentlyAddedActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
      // not yet built: RecentlyAddedActivity_MembersInjector.injectSearchProductsRepository(instance, searchProductsRepositoryProvider.get());
      // not yet built: RecentlyAddedActivity_MembersInjector.injectDbProducts(instance, dBProductsProvider.get());
      // not yet built: RecentlyAddedActivity_MembersInjector.injectLikesRepository(instance, likesRepositoryProvider.get());
      // not yet built: return instance;
    // not yet built: }

    /**
     * Nothing is injected into the types that have an empty inject method, so calling any of these
     * leaves the argument unchanged.
     */
    // not yet built: @Override
    // not yet built: public void inject(EditProfileFragment editProfileFragment) {
    // not yet built: }

    @Override
    public void inject(AttributesSkinToneFragment attributesSkinToneFragment) {
    }

    @Override
    public void inject(AttributesHairTypeFragment attributesHairTypeFragment) {
    }

    @Override
    public void inject(AttributesSkinTypeFragment attributesSkinTypeFragment) {
    }

    @Override
    public void inject(AttributesHairConcernFragment attributesHairConcernFragment) {
    }

    @Override
    public void inject(AttributesSkinConcernFragment attributesSkinConcernFragment) {
    }

    @Override
    public void inject(PartnersActivity partnersActivity) {
    }
  }
}
