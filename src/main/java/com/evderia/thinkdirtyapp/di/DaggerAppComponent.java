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
import com.evderia.thinkdirtyapp.ExpandedListActivity;
import com.evderia.thinkdirtyapp.ExpandedListActivity_MembersInjector;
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
import com.evderia.thinkdirtyapp.bottomSheetDialog.SortFilterBottomSheetDialog;
import com.evderia.thinkdirtyapp.bottomSheetDialog.SortFilterBottomSheetDialog_MembersInjector;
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
import com.evderia.thinkdirtyapp.ui.brand.BrandPageActivity;
import com.evderia.thinkdirtyapp.ui.brand.BrandPageActivity_MembersInjector;
import com.evderia.thinkdirtyapp.ui.brand.NonVerifiedBrandFragment;
import com.evderia.thinkdirtyapp.ui.brand.NonVerifiedBrandFragment_MembersInjector;
import com.evderia.thinkdirtyapp.ui.brand.PreScreenedBrandFragment;
import com.evderia.thinkdirtyapp.ui.brand.PreScreenedBrandFragment_MembersInjector;
import com.evderia.thinkdirtyapp.ui.brand.SponsoredBrandFragment;
import com.evderia.thinkdirtyapp.ui.brand.SponsoredBrandFragment_MembersInjector;
import com.evderia.thinkdirtyapp.ui.changePassword.ChangePasswordFragment;
import com.evderia.thinkdirtyapp.ui.changePassword.ChangePasswordFragment_MembersInjector;
import com.evderia.thinkdirtyapp.ui.dialogs.PremiumPageDialog;
import com.evderia.thinkdirtyapp.ui.dialogs.PremiumPageDialog_MembersInjector;
import com.evderia.thinkdirtyapp.ui.dialogs.consents.ConsentRequestDialog;
import com.evderia.thinkdirtyapp.ui.dialogs.consents.ConsentRequestDialog_MembersInjector;
import com.evderia.thinkdirtyapp.ui.dialogs.consents.TermsPrivacyRequestDialog;
import com.evderia.thinkdirtyapp.ui.dialogs.consents.TermsPrivacyRequestDialog_MembersInjector;
import com.evderia.thinkdirtyapp.ui.dialogs.notification.NotificationRequestDialog;
import com.evderia.thinkdirtyapp.ui.dialogs.notification.NotificationRequestDialog_MembersInjector;
import com.evderia.thinkdirtyapp.ui.dialogs.purchase_confirmation.PurchaseConfirmationDialog;
import com.evderia.thinkdirtyapp.ui.dialogs.purchase_confirmation.PurchaseConfirmationDialog_MembersInjector;
import com.evderia.thinkdirtyapp.ui.dialogs.rate_app.RateDislikeDialog;
import com.evderia.thinkdirtyapp.ui.dialogs.rate_app.RateDislikeDialog_MembersInjector;
import com.evderia.thinkdirtyapp.ui.dialogs.rate_app.RateLikeDialog;
import com.evderia.thinkdirtyapp.ui.dialogs.rate_app.RateLikeDialog_MembersInjector;
import com.evderia.thinkdirtyapp.ui.dialogs.search_filter.BrandsFilterDialog;
import com.evderia.thinkdirtyapp.ui.dialogs.search_filter.BrandsFilterDialog_MembersInjector;
import com.evderia.thinkdirtyapp.ui.dialogs.search_filter.CategoriesFilterDialog;
import com.evderia.thinkdirtyapp.ui.dialogs.search_filter.CategoriesFilterDialog_MembersInjector;
import com.evderia.thinkdirtyapp.ui.dialogs.search_filter.CertifiersFilterDialog;
import com.evderia.thinkdirtyapp.ui.dialogs.search_filter.CertifiersFilterDialog_MembersInjector;
import com.evderia.thinkdirtyapp.ui.dialogs.signup.SignUpDialog;
import com.evderia.thinkdirtyapp.ui.dialogs.signup.SignUpDialog_MembersInjector;
import com.evderia.thinkdirtyapp.ui.dialogs.signup.SignUpPremiumDialog;
import com.evderia.thinkdirtyapp.ui.dialogs.signup.SignUpPremiumDialog_MembersInjector;
import com.evderia.thinkdirtyapp.ui.editProfile.AboutMeItemFragment;
import com.evderia.thinkdirtyapp.ui.editProfile.AboutMeItemFragment_MembersInjector;
import com.evderia.thinkdirtyapp.ui.editProfile.EditPersonalInfoFragment;
import com.evderia.thinkdirtyapp.ui.editProfile.EditPersonalInfoFragment_MembersInjector;
import com.evderia.thinkdirtyapp.ui.editProfile.EditProfileActivity;
import com.evderia.thinkdirtyapp.ui.editProfile.EditProfileActivity_MembersInjector;
import com.evderia.thinkdirtyapp.ui.editProfile.EditProfileFragment;
import com.evderia.thinkdirtyapp.ui.editProfile.IngredientPrefItemFragment;
import com.evderia.thinkdirtyapp.ui.editProfile.IngredientPrefItemFragment_MembersInjector;
import com.evderia.thinkdirtyapp.ui.editProfile.ProfilePhotoHelper;
import com.evderia.thinkdirtyapp.ui.editProfile.UpdateEmailFragment;
import com.evderia.thinkdirtyapp.ui.editProfile.UpdateEmailFragment_MembersInjector;
import com.evderia.thinkdirtyapp.ui.emailVerification.EmailVerificationFragment;
import com.evderia.thinkdirtyapp.ui.emailVerification.EmailVerificationFragment_MembersInjector;
import com.evderia.thinkdirtyapp.ui.feature_status.FeatureStatusContainerFragment;
import com.evderia.thinkdirtyapp.ui.feature_status.FeatureStatusContainerFragment_MembersInjector;
import com.evderia.thinkdirtyapp.ui.feature_status.FeatureStatusFragment;
import com.evderia.thinkdirtyapp.ui.feature_status.FeatureStatusFragment_MembersInjector;
import com.evderia.thinkdirtyapp.ui.feature_status.IngredientPrefStatusFragment;
import com.evderia.thinkdirtyapp.ui.feature_status.IngredientPrefStatusFragment_MembersInjector;
import com.evderia.thinkdirtyapp.ui.feedback.FeedbackActivity;
import com.evderia.thinkdirtyapp.ui.feedback.FeedbackActivity_MembersInjector;
import com.evderia.thinkdirtyapp.ui.history.HistoryFragment;
import com.evderia.thinkdirtyapp.ui.history.ScannedProductsFragment;
import com.evderia.thinkdirtyapp.ui.history.ScannedProductsFragment_MembersInjector;
import com.evderia.thinkdirtyapp.ui.history.SearchedProductsFragment;
import com.evderia.thinkdirtyapp.ui.history.SearchedProductsFragment_MembersInjector;
import com.evderia.thinkdirtyapp.ui.history.SubmittedProductsFragment;
import com.evderia.thinkdirtyapp.ui.history.SubmittedProductsFragment_MembersInjector;
import com.evderia.thinkdirtyapp.ui.history.ViewedProductsFragment;
import com.evderia.thinkdirtyapp.ui.history.ViewedProductsFragment_MembersInjector;
import com.evderia.thinkdirtyapp.ui.home.HomeActivity;
import com.evderia.thinkdirtyapp.ui.home.HomeActivity_MembersInjector;
import com.evderia.thinkdirtyapp.ui.home.HomeFragment;
import com.evderia.thinkdirtyapp.ui.home.HomeFragment_MembersInjector;
import com.evderia.thinkdirtyapp.ui.homeSections.SectionAssortedItemsActivity;
import com.evderia.thinkdirtyapp.ui.homeSections.SectionAssortedItemsActivity_MembersInjector;
import com.evderia.thinkdirtyapp.ui.homeSections.SectionBadgesActivity;
import com.evderia.thinkdirtyapp.ui.homeSections.SectionBadgesActivity_MembersInjector;
import com.evderia.thinkdirtyapp.ui.homeSections.SectionBrandsActivity;
import com.evderia.thinkdirtyapp.ui.homeSections.SectionBrandsActivity_MembersInjector;
import com.evderia.thinkdirtyapp.ui.homeSections.SectionSmallAssortedItemsActivity;
import com.evderia.thinkdirtyapp.ui.homeSections.SectionSmallAssortedItemsActivity_MembersInjector;
import com.evderia.thinkdirtyapp.ui.ingredient.IngredientActivity;
import com.evderia.thinkdirtyapp.ui.ingredient.IngredientActivity_MembersInjector;
import com.evderia.thinkdirtyapp.ui.ingredient.IngredientListFragment;
import com.evderia.thinkdirtyapp.ui.ingredient.IngredientListFragment_MembersInjector;
import com.evderia.thinkdirtyapp.ui.ingredient_preferences.IngredientPrefSearchActivity;
import com.evderia.thinkdirtyapp.ui.ingredient_preferences.IngredientPrefSearchActivity_MembersInjector;
import com.evderia.thinkdirtyapp.ui.ingredient_preferences.IngredientPreferencesActivity;
import com.evderia.thinkdirtyapp.ui.ingredient_preferences.IngredientPreferencesActivity_MembersInjector;
import com.evderia.thinkdirtyapp.ui.likes.LikesActivity;
import com.evderia.thinkdirtyapp.ui.likes.LikesActivity_MembersInjector;
import com.evderia.thinkdirtyapp.ui.lists.ExpiredProductsActivity;
import com.evderia.thinkdirtyapp.ui.lists.ExpiredProductsActivity_MembersInjector;
import com.evderia.thinkdirtyapp.ui.lists.ListActivity;
import com.evderia.thinkdirtyapp.ui.lists.ListActivity_MembersInjector;
import com.evderia.thinkdirtyapp.ui.lists.ListsFragment;
import com.evderia.thinkdirtyapp.ui.lists.ListsFragment_MembersInjector;
import com.evderia.thinkdirtyapp.ui.notifications.PersonalNotificationsActivity;
import com.evderia.thinkdirtyapp.ui.notifications.PersonalNotificationsActivity_MembersInjector;
import com.evderia.thinkdirtyapp.ui.passwordReset.ForgotPasswordActivity;
import com.evderia.thinkdirtyapp.ui.passwordReset.ForgotPasswordActivity_MembersInjector;
import com.evderia.thinkdirtyapp.ui.premium_blocker.IngredientPrefProductBlockerFragment;
import com.evderia.thinkdirtyapp.ui.premium_blocker.IngredientPrefProductBlockerFragment_MembersInjector;
import com.evderia.thinkdirtyapp.ui.premium_blocker.PremiumBlockerFragment;
import com.evderia.thinkdirtyapp.ui.premium_blocker.PremiumBlockerFragment_MembersInjector;
import com.evderia.thinkdirtyapp.ui.product.OurPicksActivity;
import com.evderia.thinkdirtyapp.ui.product.OurPicksActivity_MembersInjector;
import com.evderia.thinkdirtyapp.ui.product.ProductPageActivity;
import com.evderia.thinkdirtyapp.ui.product.ProductPageActivity_MembersInjector;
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
import com.evderia.thinkdirtyapp.ui.profile.BathroomShelfCardFragment;
import com.evderia.thinkdirtyapp.ui.profile.BathroomShelfCardFragment_MembersInjector;
import com.evderia.thinkdirtyapp.ui.profile.BathroomShelfFragment;
import com.evderia.thinkdirtyapp.ui.profile.BathroomShelfFragment_MembersInjector;
import com.evderia.thinkdirtyapp.ui.profile.ProfileFragment;
import com.evderia.thinkdirtyapp.ui.profile.ProfileFragment_MembersInjector;
import com.evderia.thinkdirtyapp.ui.profile.ReportCardFragment;
import com.evderia.thinkdirtyapp.ui.profile.ReportCardFragment_MembersInjector;
import com.evderia.thinkdirtyapp.ui.profile.TopIngredientsCardFragment;
import com.evderia.thinkdirtyapp.ui.profile.TopIngredientsCardFragment_MembersInjector;
import com.evderia.thinkdirtyapp.ui.profile.UserAttributesActivity;
import com.evderia.thinkdirtyapp.ui.profile.UserAttributesActivity_MembersInjector;
import com.evderia.thinkdirtyapp.ui.profile.WordCloudFragment;
import com.evderia.thinkdirtyapp.ui.profile.WordCloudFragment_MembersInjector;
import com.evderia.thinkdirtyapp.ui.recently_added.RecentlyAddedActivity;
import com.evderia.thinkdirtyapp.ui.recently_added.RecentlyAddedActivity_MembersInjector;
import com.evderia.thinkdirtyapp.ui.registration.SignUpActivity;
import com.evderia.thinkdirtyapp.ui.registration.SignUpActivity_MembersInjector;
import com.evderia.thinkdirtyapp.ui.registration.SignUpDetailsFragment;
import com.evderia.thinkdirtyapp.ui.registration.SignUpDetailsFragment_MembersInjector;
import com.evderia.thinkdirtyapp.ui.registration.SignUpOptionalActivity;
import com.evderia.thinkdirtyapp.ui.registration.SignUpOptionalActivity_MembersInjector;
import com.evderia.thinkdirtyapp.ui.registration.SignUpOptionalDetailsFragment;
import com.evderia.thinkdirtyapp.ui.registration.SignUpOptionalDetailsFragment_MembersInjector;
import com.evderia.thinkdirtyapp.ui.reviews.ProductReviewsActivity;
import com.evderia.thinkdirtyapp.ui.reviews.ProductReviewsActivity_MembersInjector;
import com.evderia.thinkdirtyapp.ui.reviews.ReviewProductActivity;
import com.evderia.thinkdirtyapp.ui.reviews.ReviewProductActivity_MembersInjector;
import com.evderia.thinkdirtyapp.ui.reviews.ReviewsByMeActivity;
import com.evderia.thinkdirtyapp.ui.reviews.ReviewsByMeActivity_MembersInjector;
import com.evderia.thinkdirtyapp.ui.reviews.UserReviewActivity;
import com.evderia.thinkdirtyapp.ui.reviews.UserReviewActivity_MembersInjector;
import com.evderia.thinkdirtyapp.ui.scanner.ScannerActivity;
import com.evderia.thinkdirtyapp.ui.scanner.ScannerActivity_MembersInjector;
import com.evderia.thinkdirtyapp.ui.search.FilterAccreditationFragment;
import com.evderia.thinkdirtyapp.ui.search.FilterDirtyMeterFragment;
import com.evderia.thinkdirtyapp.ui.search.FilterSortByFragment;
import com.evderia.thinkdirtyapp.ui.search.FilterUserRatingFragment;
import com.evderia.thinkdirtyapp.ui.search.IngredientSearchActivity;
import com.evderia.thinkdirtyapp.ui.search.IngredientSearchActivity_MembersInjector;
import com.evderia.thinkdirtyapp.ui.search.ProductSearchActivity;
import com.evderia.thinkdirtyapp.ui.search.ProductSearchActivity_MembersInjector;
import com.evderia.thinkdirtyapp.ui.settings.PartnersActivity;
import com.evderia.thinkdirtyapp.ui.settings.SettingsActivity;
import com.evderia.thinkdirtyapp.ui.settings.SettingsActivity_MembersInjector;
import com.evderia.thinkdirtyapp.ui.settings.SettingsNotificationsActivity;
import com.evderia.thinkdirtyapp.ui.settings.SettingsNotificationsActivity_MembersInjector;
import com.evderia.thinkdirtyapp.ui.signin.SignInOptionsActivity;
import com.evderia.thinkdirtyapp.ui.signin.SignInOptionsActivity_MembersInjector;
import com.evderia.thinkdirtyapp.ui.signup.EmailVerificationActivity;
import com.evderia.thinkdirtyapp.ui.signup.EmailVerificationActivity_MembersInjector;
import com.evderia.thinkdirtyapp.ui.signup.SignUpAttributesActivity;
import com.evderia.thinkdirtyapp.ui.signup.SignUpAttributesActivity_MembersInjector;
import com.evderia.thinkdirtyapp.ui.splash_screen.SplashScreenActivity;
import com.evderia.thinkdirtyapp.ui.splash_screen.SplashScreenActivity_MembersInjector;
import com.evderia.thinkdirtyapp.ui.submit_product.SubmissionSuccessActivity;
import com.evderia.thinkdirtyapp.ui.submit_product.SubmissionSuccessActivity_MembersInjector;
import com.evderia.thinkdirtyapp.ui.submit_product.SubmitProductActivity;
import com.evderia.thinkdirtyapp.ui.submit_product.SubmitProductActivity_MembersInjector;
import com.evderia.thinkdirtyapp.ui.unregistered_user.UnregisteredUserFragment_MembersInjector;
import com.evderia.thinkdirtyapp.ui.welcome.EnvironmentFragment;
import com.evderia.thinkdirtyapp.ui.welcome.EnvironmentFragment_MembersInjector;
import com.evderia.thinkdirtyapp.ui.welcome.WelcomeActivity;
import com.evderia.thinkdirtyapp.ui.welcome.WelcomeActivity_MembersInjector;
import com.evderia.thinkdirtyapp.ui.welcome.WelcomeFeatureFragment;
import com.evderia.thinkdirtyapp.ui.welcome.WelcomeFeatureFragment_MembersInjector;
import com.evderia.thinkdirtyapp.ui.welcome.WelcomeFragment;
import com.evderia.thinkdirtyapp.ui.welcome.WelcomeFragment_MembersInjector;
import com.evderia.thinkdirtyapp.util.FileManager;
import com.evderia.thinkdirtyapp.util.FileManager_Factory;
import com.evderia.thinkdirtyapp.util.LogoutHelper;
import com.evderia.thinkdirtyapp.util.LogoutHelper_Factory;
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

    @Override
    public void inject(ExpandedListActivity activity) {
      injectExpandedListActivity(activity);
    }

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

    @Override
    public void inject(SortFilterBottomSheetDialog dialog) {
      injectSortFilterBottomSheetDialog(dialog);
    }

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

    @Override
    public void inject(BrandPageActivity activity) {
      injectBrandPageActivity(activity);
    }

    @Override
    public void inject(NonVerifiedBrandFragment fragment) {
      injectNonVerifiedBrandFragment(fragment);
    }

    @Override
    public void inject(PreScreenedBrandFragment fragment) {
      injectPreScreenedBrandFragment(fragment);
    }

    @Override
    public void inject(SponsoredBrandFragment fragment) {
      injectSponsoredBrandFragment(fragment);
    }

    @Override
    public void inject(ChangePasswordFragment fragment) {
      injectChangePasswordFragment(fragment);
    }

    @Override
    public void inject(PremiumPageDialog dialog) {
      injectPremiumPageDialog(dialog);
    }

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

    @Override
    public void inject(PurchaseConfirmationDialog dialog) {
      injectPurchaseConfirmationDialog(dialog);
    }

    @Override
    public void inject(RateDislikeDialog dialog) {
      injectRateDislikeDialog(dialog);
    }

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

    @Override
    public void inject(SignUpDialog dialog) {
      injectSignUpDialog(dialog);
    }

    @Override
    public void inject(SignUpPremiumDialog dialog) {
      injectSignUpPremiumDialog(dialog);
    }

    @Override
    public void inject(AboutMeItemFragment fragment) {
      injectAboutMeItemFragment(fragment);
    }

    @Override
    public void inject(EditPersonalInfoFragment fragment) {
      injectEditPersonalInfoFragment(fragment);
    }

    @Override
    public void inject(EditProfileActivity activity) {
      injectEditProfileActivity(activity);
    }

    @Override
    public void inject(IngredientPrefItemFragment fragment) {
      injectIngredientPrefItemFragment(fragment);
    }

    @Override
    public void inject(UpdateEmailFragment fragment) {
      injectUpdateEmailFragment(fragment);
    }

    @Override
    public void inject(EmailVerificationFragment fragment) {
      injectEmailVerificationFragment(fragment);
    }

    @Override
    public void inject(FeatureStatusContainerFragment fragment) {
      injectFeatureStatusContainerFragment(fragment);
    }

    @Override
    public void inject(FeatureStatusFragment fragment) {
      injectFeatureStatusFragment(fragment);
    }

    @Override
    public void inject(IngredientPrefStatusFragment fragment) {
      injectIngredientPrefStatusFragment(fragment);
    }

    @Override
    public void inject(FeedbackActivity activity) {
      injectFeedbackActivity(activity);
    }

    @Override
    public void inject(HistoryFragment fragment) {
      injectHistoryFragment(fragment);
    }

    @Override
    public void inject(ScannedProductsFragment fragment) {
      injectScannedProductsFragment(fragment);
    }

    @Override
    public void inject(SearchedProductsFragment fragment) {
      injectSearchedProductsFragment(fragment);
    }

    @Override
    public void inject(SubmittedProductsFragment fragment) {
      injectSubmittedProductsFragment(fragment);
    }

    @Override
    public void inject(ViewedProductsFragment fragment) {
      injectViewedProductsFragment(fragment);
    }

    @Override
    public void inject(HomeActivity activity) {
      injectHomeActivity(activity);
    }

    @Override
    public void inject(HomeFragment fragment) {
      injectHomeFragment(fragment);
    }

    @Override
    public void inject(SectionAssortedItemsActivity activity) {
      injectSectionAssortedItemsActivity(activity);
    }

    @Override
    public void inject(SectionBadgesActivity activity) {
      injectSectionBadgesActivity(activity);
    }

    @Override
    public void inject(SectionBrandsActivity activity) {
      injectSectionBrandsActivity(activity);
    }

    @Override
    public void inject(SectionSmallAssortedItemsActivity activity) {
      injectSectionSmallAssortedItemsActivity(activity);
    }

    @Override
    public void inject(IngredientActivity activity) {
      injectIngredientActivity(activity);
    }

    @Override
    public void inject(IngredientListFragment fragment) {
      injectIngredientListFragment(fragment);
    }

    @Override
    public void inject(IngredientPrefSearchActivity activity) {
      injectIngredientPrefSearchActivity(activity);
    }

    @Override
    public void inject(IngredientPreferencesActivity activity) {
      injectIngredientPreferencesActivity(activity);
    }

    @Override
    public void inject(LikesActivity activity) {
      injectLikesActivity(activity);
    }

    @Override
    public void inject(ExpiredProductsActivity activity) {
      injectExpiredProductsActivity(activity);
    }

    @Override
    public void inject(ListActivity activity) {
      injectListActivity(activity);
    }

    @Override
    public void inject(ListsFragment fragment) {
      injectListsFragment(fragment);
    }

    @Override
    public void inject(PersonalNotificationsActivity activity) {
      injectPersonalNotificationsActivity(activity);
    }

    @Override
    public void inject(ForgotPasswordActivity activity) {
      injectForgotPasswordActivity(activity);
    }

    @Override
    public void inject(IngredientPrefProductBlockerFragment fragment) {
      injectIngredientPrefProductBlockerFragment(fragment);
    }

    @Override
    public void inject(PremiumBlockerFragment fragment) {
      injectPremiumBlockerFragment(fragment);
    }

    @Override
    public void inject(OurPicksActivity activity) {
      injectOurPicksActivity(activity);
    }

    @Override
    public void inject(ProductPageActivity activity) {
      injectProductPageActivity(activity);
    }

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

    @Override
    public void inject(BathroomShelfCardFragment fragment) {
      injectBathroomShelfCardFragment(fragment);
    }

    @Override
    public void inject(BathroomShelfFragment fragment) {
      injectBathroomShelfFragment(fragment);
    }

    @Override
    public void inject(ProfileFragment fragment) {
      injectProfileFragment(fragment);
    }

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

    @Override
    public void inject(WordCloudFragment fragment) {
      injectWordCloudFragment(fragment);
    }

    @Override
    public void inject(SignUpActivity activity) {
      injectSignUpActivity(activity);
    }

    @Override
    public void inject(SignUpDetailsFragment fragment) {
      injectSignUpDetailsFragment(fragment);
    }

    @Override
    public void inject(SignUpOptionalActivity activity) {
      injectSignUpOptionalActivity(activity);
    }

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

    @Override
    public void inject(ReviewsByMeActivity activity) {
      injectReviewsByMeActivity(activity);
    }

    @Override
    public void inject(UserReviewActivity activity) {
      injectUserReviewActivity(activity);
    }

    @Override
    public void inject(ScannerActivity activity) {
      injectScannerActivity(activity);
    }

    @Override
    public void inject(FilterAccreditationFragment fragment) {
      injectFilterAccreditationFragment(fragment);
    }

    @Override
    public void inject(FilterDirtyMeterFragment fragment) {
      injectFilterDirtyMeterFragment(fragment);
    }

    @Override
    public void inject(FilterSortByFragment fragment) {
      injectFilterSortByFragment(fragment);
    }

    @Override
    public void inject(FilterUserRatingFragment fragment) {
      injectFilterUserRatingFragment(fragment);
    }

    @Override
    public void inject(IngredientSearchActivity activity) {
      injectIngredientSearchActivity(activity);
    }

    @Override
    public void inject(ProductSearchActivity activity) {
      injectProductSearchActivity(activity);
    }

    @Override
    public void inject(SettingsActivity activity) {
      injectSettingsActivity(activity);
    }

    @Override
    public void inject(SettingsNotificationsActivity activity) {
      injectSettingsNotificationsActivity(activity);
    }

    @Override
    public void inject(SignInOptionsActivity activity) {
      injectSignInOptionsActivity(activity);
    }

    @Override
    public void inject(EmailVerificationActivity activity) {
      injectEmailVerificationActivity(activity);
    }

    @Override
    public void inject(SignUpAttributesActivity activity) {
      injectSignUpAttributesActivity(activity);
    }

    @Override
    public void inject(SplashScreenActivity activity) {
      injectSplashScreenActivity(activity);
    }

    @Override
    public void inject(SubmissionSuccessActivity activity) {
      injectSubmissionSuccessActivity(activity);
    }

    @Override
    public void inject(SubmitProductActivity activity) {
      injectSubmitProductActivity(activity);
    }

    @Override
    public void inject(EnvironmentFragment fragment) {
      injectEnvironmentFragment(fragment);
    }

    @Override
    public void inject(WelcomeActivity activity) {
      injectWelcomeActivity(activity);
    }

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
    private BathroomShelfCardFragment injectBathroomShelfCardFragment(
        BathroomShelfCardFragment instance) {
      BathroomShelfCardFragment_MembersInjector.injectDbProfileSections(instance, dBProfileSectionsProvider.get());
      BathroomShelfCardFragment_MembersInjector.injectUserPrefs(instance, userPrefsProvider.get());
      return instance;
    }

    private PremiumBlockerFragment injectPremiumBlockerFragment(PremiumBlockerFragment instance) {
      PremiumBlockerFragment_MembersInjector.injectTdPrefs(instance, tdPrefsProvider.get());
      PremiumBlockerFragment_MembersInjector.injectUserPrefs(instance, userPrefsProvider.get());
      PremiumBlockerFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
      return instance;
    }

    /**
     * Five members, the most of any fragment here. Three are outer-component providers, and
     * logoutHelperProvider is read only by this method.
     */
    private EmailVerificationFragment injectEmailVerificationFragment(
        EmailVerificationFragment instance) {
      EmailVerificationFragment_MembersInjector.injectUserPrefs(instance, userPrefsProvider.get());
      EmailVerificationFragment_MembersInjector.injectTdPrefs(instance, tdPrefsProvider.get());
      // Built through a method call rather than a Provider field. Each injection gets whatever
      // that method returns at that moment.
      EmailVerificationFragment_MembersInjector.injectEmailVerificationRepository(instance, getEmailVerificationRepository());
      EmailVerificationFragment_MembersInjector.injectLogoutHelper(instance, logoutHelperProvider.get());
      EmailVerificationFragment_MembersInjector.injectDbUsers(instance, dBUsersProvider.get());
      return instance;
    }

    /**
     * Only the user repository is injected. The fragment gets no prefs or database handle from
     * here.
     */
    private ChangePasswordFragment injectChangePasswordFragment(ChangePasswordFragment instance) {
      ChangePasswordFragment_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
      return instance;
    }

    private UpdateEmailFragment injectUpdateEmailFragment(UpdateEmailFragment instance) {
      UpdateEmailFragment_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
      UpdateEmailFragment_MembersInjector.injectTdRequests(instance, tDRequestsProvider.get());
      return instance;
    }

    private EditPersonalInfoFragment injectEditPersonalInfoFragment(
        EditPersonalInfoFragment instance) {
      EditPersonalInfoFragment_MembersInjector.injectDbUsers(instance, dBUsersProvider.get());
      EditPersonalInfoFragment_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
      return instance;
    }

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
    private SignInOptionsActivity injectSignInOptionsActivity(SignInOptionsActivity instance) {
      SignInOptionsActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
      SignInOptionsActivity_MembersInjector.injectSignInRepository(instance, signInRepositoryProvider.get());
      SignInOptionsActivity_MembersInjector.injectUserPrefs(instance, userPrefsProvider.get());
      SignInOptionsActivity_MembersInjector.injectTdPrefs(instance, tdPrefsProvider.get());
      return instance;
    }

    private SignUpDetailsFragment injectSignUpDetailsFragment(SignUpDetailsFragment instance) {
      SignUpDetailsFragment_MembersInjector.injectTdPrefs(instance, tdPrefsProvider.get());
      SignUpDetailsFragment_MembersInjector.injectMailchimpListRepository(instance, mailchimpListRepositoryProvider.get());
      SignUpDetailsFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
      // Comes from a method call, not a Provider field, like the email verification repository
      // above.
      SignUpDetailsFragment_MembersInjector.injectAccountValidationRepository(instance, getAccountValidationRepository());
      return instance;
    }

    private SignUpOptionalDetailsFragment injectSignUpOptionalDetailsFragment(
        SignUpOptionalDetailsFragment instance) {
      SignUpOptionalDetailsFragment_MembersInjector.injectDbUsers(instance, dBUsersProvider.get());
      return instance;
    }

    /**
     * ReviewsRepository and SubmitReviewsRepository are separate members. Reading reviews and
     * submitting one go through different objects.
     */
    private UserReviewActivity injectUserReviewActivity(UserReviewActivity instance) {
      UserReviewActivity_MembersInjector.injectUserPrefs(instance, userPrefsProvider.get());
      UserReviewActivity_MembersInjector.injectReviewsRepository(instance, reviewsRepositoryProvider.get());
      UserReviewActivity_MembersInjector.injectSubmitReviewsRepository(instance, submitReviewsRepositoryProvider.get());
      UserReviewActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
      return instance;
    }

    private IngredientListFragment injectIngredientListFragment(IngredientListFragment instance) {
      IngredientListFragment_MembersInjector.injectDbProfileSections(instance, dBProfileSectionsProvider.get());
      return instance;
    }

    private SignUpAttributesActivity injectSignUpAttributesActivity(
        SignUpAttributesActivity instance) {
      SignUpAttributesActivity_MembersInjector.injectUserAttributesRepository(instance, userAttributesRepositoryProvider.get());
      return instance;
    }

    private SignUpActivity injectSignUpActivity(SignUpActivity instance) {
      SignUpActivity_MembersInjector.injectSignInRepository(instance, signInRepositoryProvider.get());
      return instance;
    }

    private SignUpOptionalActivity injectSignUpOptionalActivity(SignUpOptionalActivity instance) {
      SignUpOptionalActivity_MembersInjector.injectUserPrefs(instance, userPrefsProvider.get());
      SignUpOptionalActivity_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
      SignUpOptionalActivity_MembersInjector.injectNotificationCategoriesRepository(instance, notificationCategoriesRepositoryProvider.get());
      SignUpOptionalActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
      return instance;
    }

    private EditProfileActivity injectEditProfileActivity(EditProfileActivity instance) {
      EditProfileActivity_MembersInjector.injectUserAttributesRepository(instance, userAttributesRepositoryProvider.get());
      return instance;
    }

    /**
     * Mixes three sources in one method: subcomponent providers (Analytics, Likes), an outer
     * provider (DBProducts, UserPrefs), and a direct method call (getProductListRepository).
     */
    private ExpiredProductsActivity injectExpiredProductsActivity(ExpiredProductsActivity instance) {
      ExpiredProductsActivity_MembersInjector.injectUserPrefs(instance, userPrefsProvider.get());
      ExpiredProductsActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
      ExpiredProductsActivity_MembersInjector.injectProductListRepository(instance, getProductListRepository());
      ExpiredProductsActivity_MembersInjector.injectLikesRepository(instance, likesRepositoryProvider.get());
      ExpiredProductsActivity_MembersInjector.injectDbProducts(instance, dBProductsProvider.get());
      return instance;
    }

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
    private AboutMeItemFragment injectAboutMeItemFragment(AboutMeItemFragment instance) {
      AboutMeItemFragment_MembersInjector.injectDbUsers(instance, dBUsersProvider.get());
      return instance;
    }

    /**
     * This type receives the three PremiumBlockerFragment fields and then its own two fields.
     */
    private IngredientPrefItemFragment injectIngredientPrefItemFragment(
        IngredientPrefItemFragment instance) {
      // The PremiumBlockerFragment fields are always set first, before the subclass's own fields.
      // Helpers for other types that share this base keep the same three calls in the same order.
      PremiumBlockerFragment_MembersInjector.injectTdPrefs(instance, tdPrefsProvider.get());
      PremiumBlockerFragment_MembersInjector.injectUserPrefs(instance, userPrefsProvider.get());
      PremiumBlockerFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
      // getIngredientPrefRepository() and getDBIngredientPrefs() are called once for each
      // injection. Each value is not read from a field on this object.
      IngredientPrefItemFragment_MembersInjector.injectIngredientPrefRepository(instance, getIngredientPrefRepository());
      IngredientPrefItemFragment_MembersInjector.injectDbIngredientPrefs(instance, getDBIngredientPrefs());
      return instance;
    }

    /**
     * Uses the same base-class fields as IngredientPrefItemFragment. Besides those, it needs
     * DBProducts from the outer component and the ingredient-preference DB.
     */
    private IngredientPrefProductBlockerFragment injectIngredientPrefProductBlockerFragment(
        IngredientPrefProductBlockerFragment instance) {
      PremiumBlockerFragment_MembersInjector.injectTdPrefs(instance, tdPrefsProvider.get());
      PremiumBlockerFragment_MembersInjector.injectUserPrefs(instance, userPrefsProvider.get());
      PremiumBlockerFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
      // dBProductsProvider belongs to the outer DaggerAppComponent, not to this subcomponent.
      IngredientPrefProductBlockerFragment_MembersInjector.injectDbProducts(instance, dBProductsProvider.get());
      IngredientPrefProductBlockerFragment_MembersInjector.injectDbIngredientPreference(instance, getDBIngredientPrefs());
      return instance;
    }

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
    private FeatureStatusFragment injectFeatureStatusFragment(FeatureStatusFragment instance) {
      FeatureStatusFragment_MembersInjector.injectUserPrefs(instance, userPrefsProvider.get());
      FeatureStatusFragment_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
      FeatureStatusFragment_MembersInjector.injectDbFeatureStatus(instance, getDBFeatureStatus());
      return instance;
    }

    private IngredientPrefStatusFragment injectIngredientPrefStatusFragment(
        IngredientPrefStatusFragment instance) {
      IngredientPrefStatusFragment_MembersInjector.injectUserPrefs(instance, userPrefsProvider.get());
      IngredientPrefStatusFragment_MembersInjector.injectDbFeatureStatus(instance, getDBFeatureStatus());
      return instance;
    }

    private FeatureStatusContainerFragment injectFeatureStatusContainerFragment(
        FeatureStatusContainerFragment instance) {
      FeatureStatusContainerFragment_MembersInjector.injectUserPrefs(instance, userPrefsProvider.get());
      FeatureStatusContainerFragment_MembersInjector.injectDbFeatureStatus(instance, getDBFeatureStatus());
      return instance;
    }

    private SubmissionSuccessActivity injectSubmissionSuccessActivity(
        SubmissionSuccessActivity instance) {
      SubmissionSuccessActivity_MembersInjector.injectTdPrefs(instance, tdPrefsProvider.get());
      return instance;
    }

    /**
     * The sort/filter sheet and the brands, categories and certifiers dialogs each get their own
     * getProductFiltersRepository() call at injection time.
     */
    private SortFilterBottomSheetDialog injectSortFilterBottomSheetDialog(
        SortFilterBottomSheetDialog instance) {
      SortFilterBottomSheetDialog_MembersInjector.injectProductFiltersRepository(instance, getProductFiltersRepository());
      SortFilterBottomSheetDialog_MembersInjector.injectTdPrefs(instance, tdPrefsProvider.get());
      return instance;
    }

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
    private FilterSortByFragment injectFilterSortByFragment(FilterSortByFragment instance) {
      PremiumBlockerFragment_MembersInjector.injectTdPrefs(instance, tdPrefsProvider.get());
      PremiumBlockerFragment_MembersInjector.injectUserPrefs(instance, userPrefsProvider.get());
      PremiumBlockerFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
      return instance;
    }

    private FilterAccreditationFragment injectFilterAccreditationFragment(
        FilterAccreditationFragment instance) {
      PremiumBlockerFragment_MembersInjector.injectTdPrefs(instance, tdPrefsProvider.get());
      PremiumBlockerFragment_MembersInjector.injectUserPrefs(instance, userPrefsProvider.get());
      PremiumBlockerFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
      return instance;
    }

    private FilterDirtyMeterFragment injectFilterDirtyMeterFragment(
        FilterDirtyMeterFragment instance) {
      PremiumBlockerFragment_MembersInjector.injectTdPrefs(instance, tdPrefsProvider.get());
      PremiumBlockerFragment_MembersInjector.injectUserPrefs(instance, userPrefsProvider.get());
      PremiumBlockerFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
      return instance;
    }

    private FilterUserRatingFragment injectFilterUserRatingFragment(
        FilterUserRatingFragment instance) {
      PremiumBlockerFragment_MembersInjector.injectTdPrefs(instance, tdPrefsProvider.get());
      PremiumBlockerFragment_MembersInjector.injectUserPrefs(instance, userPrefsProvider.get());
      PremiumBlockerFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
      return instance;
    }

    private CertifiersFilterDialog injectCertifiersFilterDialog(CertifiersFilterDialog instance) {
      CertifiersFilterDialog_MembersInjector.injectProductFiltersRepository(instance, getProductFiltersRepository());
      return instance;
    }

    /**
     * The brand activity and the three brand fragments below each call
     * getBrandProductsRepository() separately.
     */
    private BrandPageActivity injectBrandPageActivity(BrandPageActivity instance) {
      BrandPageActivity_MembersInjector.injectBrandProductsRepository(instance, getBrandProductsRepository());
      BrandPageActivity_MembersInjector.injectDbProducts(instance, dBProductsProvider.get());
      return instance;
    }

    private NonVerifiedBrandFragment injectNonVerifiedBrandFragment(
        NonVerifiedBrandFragment instance) {
      NonVerifiedBrandFragment_MembersInjector.injectBrandProductsRepository(instance, getBrandProductsRepository());
      NonVerifiedBrandFragment_MembersInjector.injectDbProducts(instance, dBProductsProvider.get());
      NonVerifiedBrandFragment_MembersInjector.injectUserPrefs(instance, userPrefsProvider.get());
      NonVerifiedBrandFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
      NonVerifiedBrandFragment_MembersInjector.injectLikesRepository(instance, likesRepositoryProvider.get());
      NonVerifiedBrandFragment_MembersInjector.injectSearchProductsRepository(instance, searchProductsRepositoryProvider.get());
      return instance;
    }

    private PreScreenedBrandFragment injectPreScreenedBrandFragment(
        PreScreenedBrandFragment instance) {
      PreScreenedBrandFragment_MembersInjector.injectBrandProductsRepository(instance, getBrandProductsRepository());
      PreScreenedBrandFragment_MembersInjector.injectDbProducts(instance, dBProductsProvider.get());
      PreScreenedBrandFragment_MembersInjector.injectUserPrefs(instance, userPrefsProvider.get());
      PreScreenedBrandFragment_MembersInjector.injectTdPrefs(instance, tdPrefsProvider.get());
      PreScreenedBrandFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
      PreScreenedBrandFragment_MembersInjector.injectLikesRepository(instance, likesRepositoryProvider.get());
      PreScreenedBrandFragment_MembersInjector.injectSearchProductsRepository(instance, searchProductsRepositoryProvider.get());
      return instance;
    }

    private SponsoredBrandFragment injectSponsoredBrandFragment(SponsoredBrandFragment instance) {
      SponsoredBrandFragment_MembersInjector.injectBrandProductsRepository(instance, getBrandProductsRepository());
      SponsoredBrandFragment_MembersInjector.injectSearchProductsRepository(instance, searchProductsRepositoryProvider.get());
      SponsoredBrandFragment_MembersInjector.injectDbProducts(instance, dBProductsProvider.get());
      SponsoredBrandFragment_MembersInjector.injectUserPrefs(instance, userPrefsProvider.get());
      SponsoredBrandFragment_MembersInjector.injectTdPrefs(instance, tdPrefsProvider.get());
      SponsoredBrandFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
      SponsoredBrandFragment_MembersInjector.injectLikesRepository(instance, likesRepositoryProvider.get());
      return instance;
    }

    private BrandDescriptionFragment injectBrandDescriptionFragment(
        BrandDescriptionFragment instance) {
      BrandDescriptionFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
      return instance;
    }

    /**
     * Draws from both the outer providers (tdPrefs, userPrefs) and this subcomponent's providers
     * (premium, IAP, analytics).
     */
    private PremiumPageDialog injectPremiumPageDialog(PremiumPageDialog instance) {
      PremiumPageDialog_MembersInjector.injectPremiumRepository(instance, premiumRepositoryProvider.get());
      PremiumPageDialog_MembersInjector.injectIapRepository(instance, iAPRepositoryProvider.get());
      PremiumPageDialog_MembersInjector.injectTdPrefs(instance, tdPrefsProvider.get());
      PremiumPageDialog_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
      PremiumPageDialog_MembersInjector.injectUserPrefs(instance, userPrefsProvider.get());
      return instance;
    }

    private RecentlyAddedActivity injectRecentlyAddedActivity(RecentlyAddedActivity instance) {
      RecentlyAddedActivity_MembersInjector.injectUserPrefs(instance, userPrefsProvider.get());
      RecentlyAddedActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
      RecentlyAddedActivity_MembersInjector.injectSearchProductsRepository(instance, searchProductsRepositoryProvider.get());
      RecentlyAddedActivity_MembersInjector.injectDbProducts(instance, dBProductsProvider.get());
      RecentlyAddedActivity_MembersInjector.injectLikesRepository(instance, likesRepositoryProvider.get());
      return instance;
    }

    /**
     * Nothing is injected into the types that have an empty inject method, so calling any of these
     * leaves the argument unchanged.
     */
    @Override
    public void inject(EditProfileFragment editProfileFragment) {
    }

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
