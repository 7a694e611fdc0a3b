#!/usr/bin/env python3
"""Writes README.md's section "Classes left out of the build": every file of
src/build/compile-excludes.txt, grouped with its reason (the rest of README.md is kept).

Run from the project root:  python3 src/build/excluded-readme.py          (writes the file)
                            python3 src/build/excluded-readme.py --check  (exit 1 unless the file
                            lists exactly the excluded files, each once)
A file no rule below names falls in the last group, "main version, left out of the build".
"""
import os
import re
import sys

SRC, APP = 'src/main/java/', 'com/evderia/thinkdirtyapp/'
EXCLUDES, OUT = 'src/build/compile-excludes.txt', 'README.md'

# Older Java or Kotlin copies, or older names, of classes whose main copy is built: copy -> main copy.
TWINS = {
    'BadgesActivity.kt': 'ui/badges/BadgesActivity.kt',
    'EmailVerificationActivity.kt': 'ui/signup/EmailVerificationActivity.kt',
    'ExpirationActivity.kt': 'ui/productExpiry/ExpirationActivity.kt',
    'ForgotPasswordActivity.kt': 'ui/passwordReset/ForgotPasswordActivity.kt',
    'HomeRouter.kt': 'ui/home/HomeRouter.kt',
    'HomeRouterImpl.kt': 'ui/home/HomeRouterImpl.kt',
    'LikesActivity.kt': 'ui/likes/LikesActivity.kt',
    'OurPicksActivity.kt': 'ui/product/OurPicksActivity.kt',
    'PartnersActivity.kt': 'ui/settings/PartnersActivity.kt',
    'PersonalNotificationsActivity.kt': 'ui/notifications/PersonalNotificationsActivity.kt',
    'ProductNotFoundActivity.kt': 'ui/product_not_found/ProductNotFoundActivity.kt',
    'ReviewsByMeActivity.kt': 'ui/reviews/ReviewsByMeActivity.kt',
    'SectionAssortedItemsActivity.kt': 'ui/homeSections/SectionAssortedItemsActivity.kt',
    'SectionBadgesActivity.kt': 'ui/homeSections/SectionBadgesActivity.kt',
    'SectionBrandsActivity.kt': 'ui/homeSections/SectionBrandsActivity.kt',
    'SectionSmallAssortedItemsActivity.kt': 'ui/homeSections/SectionSmallAssortedItemsActivity.kt',
    'SettingsActivity.kt': 'ui/settings/SettingsActivity.kt',
    'SubmissionSuccessActivity.kt': 'ui/submit_product/SubmissionSuccessActivity.kt',
    'UserReviewActivity.kt': 'ui/reviews/UserReviewActivity.kt',
    'DatePickerFragment.java': 'ui/date_picker/DatePickerFragment.kt',
    'dialogs/ConfirmEmailVerificationDialog.kt': 'ui/dialogs/email/ConfirmEmailVerificationDialog.kt',
    'dialogs/EditBioDialog.kt': 'ui/dialogs/profile/EditBioDialog.kt',
    'dialogs/EditGenderDialog.kt': 'ui/dialogs/profile/EditGenderDialog.kt',
    'dialogs/EditPhoneDialog.kt': 'ui/dialogs/profile/EditPhoneDialog.kt',
    'dialogs/ImageSourceDialog.kt': 'ui/dialogs/image_source/ImageSourceDialog.kt',
    'dialogs/NewBadgeDialog.kt': 'ui/dialogs/badge/NewBadgeDialog.kt',
    'dialogs/NewEditListDialog.kt': 'ui/dialogs/list/NewEditListDialog.kt',
    'dialogs/RateAppDialog.kt': 'ui/dialogs/rate_app/RateAppDialog.kt',
    'dialogs/SignUpDialog.kt': 'ui/dialogs/signup/SignUpDialog.kt',
    'dialogs/SignUpPremiumDialog.kt': 'ui/dialogs/signup/SignUpPremiumDialog.kt',
    'ui/dialogs/sortReviews/SortReviewsDialog.java': 'dialogs/SortReviewsDialog.java',
    'ui/TdSnackbar.java': 'ui/snackbar/TdSnackbar.kt',
    'ui/snackbar/TdSnackBar.java': 'ui/snackbar/TdSnackbar.kt',
    'ui/UnregisteredUserFragment.java': 'ui/unregistered_user/UnregisteredUserFragment.kt',
    'adapter/HorizontalProductListAdapter.java': 'adapter/productList/HorizontalProductListAdapter.kt',
    'adapter/IngredientSearchAdapter.java': 'adapter/ingredient/IngredientSearchAdapter.kt',
    'adapter/ListsAdapter.java': 'adapter/lists/ListsAdapter.kt',
    'adapter/MailChimpListAdapter.java': 'adapter/mailchimp/MailChimpListAdapter.kt',
    'adapter/NotificationSettingsAdapter.java': 'adapter/notifications/NotificationSettingsAdapter.kt',
    'adapter/PremiumItemsAdapter.java': 'adapter/premium/PremiumItemsAdapter.kt',
    'adapter/ProductSubmittedAdapter.java': 'adapter/productList/ProductSubmittedAdapter.kt',
    'adapter/ReviewTagsAdapter.java': 'adapter/reviews/ReviewTagsAdapter.kt',
    'adapter/VerticalProductListAdapter.java': 'adapter/productList/VerticalProductListAdapter.kt',
    'adapter/adapterHelpers/ReviewListHelper.java': 'util/view_helpers/ReviewListHelper.kt',
    'adapter/product/InKindProductDetailsAdapter.java': 'adapter/product/InKindProductDetailsAdapter.kt',
    'adapter/product/ProductReviewAdapter.java': 'adapter/product/ProductReviewAdapter.kt',
    'adapter/product/adapterHelpers/ProductReviewsAdapterHelper.java':
        'util/view_helpers/ProductReviewsAdapterHelper.kt',
    'repositories/BadgesRepository.kt': 'repositories/badges/BadgesRepository.kt',
    'repositories/ReviewsRepository.java': 'repositories/reviews/ReviewsRepository.kt',
    'repositories/ViewedProductsRepository.java': 'repositories/history/ViewedProductsRepository.kt',
    'repositories/lists/ListsRepository.java': 'repositories/lists/ListsRepository.kt',
    'repositories/Profile/UserActivitiesRepository.java': 'repositories/user/UserActivitiesRepository.kt',
    'model/db/DBIngredients.java': 'model/db/ingredients/DBIngredients.kt',
    'model/db/DBIngredients_Factory.java': 'model/db/ingredients/DBIngredients_Factory.java',
    'model/db/DBNotifications.java': 'model/db/notifications/DBNotifications.kt',
    'model/db/DBNotifications_Factory.java': 'model/db/notifications/DBNotifications_Factory.java',
    'model/db/DBProductListOrdering.java': 'model/db/products/DBProductListOrdering.kt',
    'model/db/DBProductListOrdering_Factory.java': 'model/db/products/DBProductListOrdering_Factory.java',
    'model/db/DBUsers.java': 'model/db/user/DBUsers.kt',
    'model/db/DBUsers_Factory.java': 'model/db/user/DBUsers_Factory.java',
    'model/db/inKindProducts/DBInKindProducts.java': 'model/db/inKindProducts/DBInKindProducts.kt',
    'model/db/products/DBProducts.java': 'model/db/products/DBProducts.kt',
    'model/rest/homeScreenSections/Brand.java': 'model/rest/brand/Brand.kt',
    'model/rest/productReviews/RatingDistribution.java': 'model/rest/reviews/RatingDistribution.kt',
    'model/rest/productReviews/RecommendedDistribution.java': 'model/rest/reviews/RecommendedDistribution.kt',
    'model/rest/productReviews/ReviewApi.java': 'model/rest/reviews/ReviewApi.kt',
    'model/rest/productReviews/ReviewFeedback.java': 'model/rest/reviews/ReviewFeedback.kt',
    'model/rest/productReviews/ReviewStats.java': 'model/rest/reviews/ReviewStats.kt',
    'model/rest/productReviews/Reviews.java': 'model/rest/reviews/Reviews.kt',
    'model/rest/productReviews/UserReviewResponse.java': 'model/rest/reviews/UserReviewResponse.kt',
    'model/rest/users/EmailVerificationResponse.java':
        'model/rest/email_verification/EmailVerificationResponse.kt',
    'model/rest/users/FirebaseDevice.java': 'model/rest/firebase/cloud_messaging/FirebaseDevice.kt',
    'model/rest/users/MailChimpListResponse.java': 'model/rest/users/mail_chimp/MailChimpListResponse.kt',
    'model/view/IngredientItem.java': 'model/rest/ingredient/IngredientItem.kt',
    'model/view/mappers/IngredientMapper.java': 'model/view/ingredient/IngredientMapper.kt',
    'model/view/productModel/ProductCertifiersList.java': 'model/view/product_model/ProductCertifiersList.kt',
    'model/view/productModel/ProductRecommendationsList.java':
        'model/view/product_model/ProductRecommendationsList.kt',
    'model/view/productReviewsModel/ReviewsBreakdown.java': 'model/view/product_reviews/ReviewsBreakdown.kt',
    'util/firebase_remote/FirebaseRemote.kt': 'util/RemoteConfig/FirebaseRemote.kt',
    'presentation/product_submission_success/SubmissionSuccessActivity.kt':
        'ui/submit_product/SubmissionSuccessActivity.kt',
    'bottomSheetDialog/sort_filter/SortFilterBottomSheetDialog.kt': 'bottomSheetDialog/SortFilterBottomSheetDialog.kt',
    # older copies of main screens under older names, whose older parts the tree lacks
    'ActivityBadges.java': 'ui/badges/BadgesActivity.kt',
    'ActivityUserAttributes.java': 'ui/profile/UserAttributesActivity.kt',
    'ActivityBadgeDetail.java': 'bottomSheetDialog/BadgeDetailsBottomSheetDialog.kt',
    'FragmentShelfRating.java': 'ui/profile/BathroomShelfCardFragment.kt',
    'FragmentEye.java': 'ui/profile/AttributesEyeFragment.kt',
    'FragmentHair.java': 'ui/profile/AttributesHairFragment.kt',
    'FragmentHairColor.java': 'ui/profile/AttributesHairColorFragment.kt',
    'FragmentHairConcern.java': 'ui/profile/AttributesHairConcernFragment.kt',
    'FragmentHairType.java': 'ui/profile/AttributesHairTypeFragment.kt',
    'FragmentEditProfile.java': 'ui/editProfile/EditProfileFragment.kt',
    'FragmentEditPersonalInfo.java': 'ui/editProfile/EditPersonalInfoFragment.kt',
    'FragmentEmailVerification.java': 'ui/emailVerification/EmailVerificationFragment.kt',
    'FragmentHome.java': 'ui/home/HomeFragment.kt',
    'FragmentProfile.java': 'ui/profile/ProfileFragment.kt',
    'FragmentLikes.java': 'ui/likes/LikesActivity.kt',
    'FragmentNotifications.java': 'ui/notifications/PersonalNotificationsActivity.kt',
    'FragmentSubmittedProducts.java': 'ui/history/SubmittedProductsFragment.kt',
    'FragmentTopIngredientsCard.java': 'ui/profile/TopIngredientsCardFragment.kt',
    'FragmentSignInOptions.java': 'ui/signin/SignInOptionsActivity.kt',
    'ActivitySearch.java': 'ui/search/ProductSearchActivity.kt',
    'ActivitySplashScreen.java': 'ui/splash_screen/SplashScreenActivity.kt',
    'ActivityProductNotFound.java': 'ui/product_not_found/ProductNotFoundActivity.kt',
    'ActivitySectionAssortedItems.java': 'ui/homeSections/SectionAssortedItemsActivity.kt',
    'ActivitySectionBadges.java': 'ui/homeSections/SectionBadgesActivity.kt',
    'ActivitySectionBrands.java': 'ui/homeSections/SectionBrandsActivity.kt',
    'ActivitySectionSmallAssortedItems.java': 'ui/homeSections/SectionSmallAssortedItemsActivity.kt',
    'Fragment_Premium_Features_Landing_Page.java': 'ui/premium_blocker/PremiumBlockerFragment.kt',
    'dialogs/DialogSortList.java': 'ui/dialogs/sorting/SortListDialog.kt',
    'dialogs/DialogSignUpBlocker.java': 'ui/dialogs/signup/SignUpDialog.kt',
    'dialogs/DialogSignUpPremiumBlocker.java': 'ui/dialogs/signup/SignUpPremiumDialog.kt',
    'bottomSheetDialog/BottomSheetDialogProductCategories.java':
        'bottomSheetDialog/ProductCategoriesBottomSheetDialog.kt',
    'bottomSheetDialog/BottomSheetDialogShop.java': 'bottomSheetDialog/ShopBottomSheetDialog.kt',
    'ui/dialogs/shop/ShopDialog.java': 'bottomSheetDialog/ShopBottomSheetDialog.kt',
    'ui/ingredient/FragmentIngredient.java': 'ui/ingredient/IngredientActivity.kt',
    'ui/submitproduct/ImageSourceSelectorDialog.java': 'ui/dialogs/image_source/ImageSourceDialog.kt',
    'adapter/HomeSectionBadgeAdapter.java': 'adapter/homeSections/badges/BadgeListSectionAdapter.kt',
    'adapter/homeSections/assortedItems/HomeSectionAssortedItemAdapter.java':
        'adapter/homeSections/assortedItems/AssortedItemListSectionAdapter.kt',
    'adapter/homeSections/blogs/HomeSectionBlogPostAdapter.java':
        'adapter/homeSections/blogs/BlogPostListSectionAdapter.kt',
    'adapter/homeSections/brands/HomeSectionBrandAdapter.java':
        'adapter/homeSections/brands/BrandListSectionAdapter.kt',
    'adapter/homeSections/smallAssortedItems/HomeSectionSmallAssortedItemsAdapter.java':
        'adapter/homeSections/smallAssortedItems/SmallAssortedItemListSectionAdapter.kt',
    'adapter/homeSections/HomeScreenSectionMainAdapter.java': 'adapter/homeSections/HomeAdapter.kt',
}

# What keeps an older copy (or an older class without a main twin) from compiling with small mends.
BLOCKERS = {
    'ActivityBadges.java': 'starts ActivityBadgeDetail with a Parcelable model.view.VMBadge',
    'ActivityBadgeDetail.java': 'reads a Parcelable model.view.VMBadge; the main VMBadge is not '
                                'Parcelable (main shows a badge in BadgeDetailsBottomSheetDialog)',
    'ActivityUserAttributes.java': 'FragmentSkin, FragmentLifestyle, ui.userAttributes absent',
    'FragmentEye.java': 'ui.userAttributes.UserAttributesCallback absent',
    'FragmentHair.java': 'ui.userAttributes.UserAttributesCallback absent',
    'FragmentHairColor.java': 'ui.userAttributes.UserAttributesCallback absent',
    'FragmentHairConcern.java': 'ui.userAttributes.UserAttributesCallback absent',
    'FragmentHairType.java': 'ui.userAttributes.UserAttributesCallback absent',
    'FragmentEditProfile.java': 'ActivityEditProfile absent; its binding lacks editProfileList',
    'FragmentEditPersonalInfo.java': 'ActivityEditProfile and the older dialogs\' listeners',
    'FragmentEmailVerification.java': 'repositories.EmailVerification, EmailVerifiedBottomSheetDialog absent',
    'FragmentHome.java': 'V4_Category_Item, repositories.Home, BillingRepository, UserTierBlocker absent',
    'FragmentProfile.java': 'FragmentBathroomShelfCard, FragmentWordCloud, TooltipProfile absent',
    'FragmentLikes.java': 'repositories.Likes.V4_LikesRepository, V4_Product_Partial absent',
    'FragmentNotifications.java': 'VMNotification and the older NotificationsRepository absent',
    'FragmentSubmittedProducts.java': 'the older UserSubmissionsRepository (UserSubmission, '
                                      'UserSubmissionsResponse) absent',
    'FragmentTopIngredientsCard.java': 'RatingUtil absent; its binding lacks emptyLayout',
    'FragmentSignInOptions.java': 'GoogleSignInHelper, ActivitySignUp, SignInContract absent',
    'FragmentShelfRating.java': 'the older util.RatingUtil (its parts now in util.rating)',
    'FragmentProductCategories.java': 'V4_Category_Item, ActivityPremiumFeaturesLandingPage, '
                                      'UserPrefs.hasUnlockedCategoryPremium absent, no inject() for it in '
                                      'the component; ProductCategoriesAdapter, V4_DBProductCategories, '
                                      'V4_ProductCategoriesRepository, ActivitySearch stay out',
    'ActivitySearch.java': 'V4_Product, V4_Category_Item, V4_LikesRepository, repositories.Search absent',
    'ActivitySplashScreen.java': 'ActivitySplashScreenBinding, repositories.Home, ImageDownloadHelper absent',
    'ActivityProductNotFound.java': 'V4_Product, V4_ProductRepository absent; its binding lacks '
                                    'errorText, verifyCode',
    'ActivitySectionAssortedItems.java': 'V4_LikesRepository, ViewPagerAdapter, BottomSheetDialogList absent',
    'ActivitySectionBadges.java': 'V4_LikesRepository, ViewPagerAdapter, BottomSheetDialogList absent',
    'ActivitySectionBrands.java': 'V4_LikesRepository, ViewPagerAdapter, BottomSheetDialogList absent',
    'ActivitySectionSmallAssortedItems.java': 'V4_LikesRepository, ViewPagerAdapter, '
                                              'BottomSheetDialogList absent',
    'Fragment_Premium_Features_Landing_Page.java': 'repositories.PremiumFeaturesRepository, '
                                                   'PremiumFeaturesActivity absent',
    'dialogs/DialogSortList.java': 'ListsRepository.SortBy of the older repository; its binding lacks '
                                   'orderRadioGroup1/2, cleanFirst, dirtyFirst',
    'dialogs/DialogSignUpBlocker.java': 'ui.welcome.GoogleSignInHelper absent',
    'dialogs/DialogSignUpPremiumBlocker.java': 'ui.welcome.GoogleSignInHelper, PremiumFeaturesActivity absent',
    'bottomSheetDialog/BottomSheetDialogProductCategories.java': 'V4_Category_Item absent',
    'bottomSheetDialog/BottomSheetDialogShop.java': 'the older AffiliateLinksAdapter and UserActivity API',
    'ui/dialogs/shop/ShopDialog.java': 'AffiliateItem absent',
    'ui/ingredient/FragmentIngredient.java': 'V3_IngredientRepository, the older IngredientMapper absent',
    'ui/submitproduct/ImageSourceSelectorDialog.java': 'ui.dialogs.PermissionGuideDialog absent',
    'adapter/HomeSectionBadgeAdapter.java': 'util.CircleTransform; the binding\'s root is private',
    'adapter/homeSections/assortedItems/HomeSectionAssortedItemAdapter.java':
        'the main AssortedItemsAdapterHelper takes other bindings',
    'adapter/homeSections/blogs/HomeSectionBlogPostAdapter.java': 'the main BlogAdapterHelper takes other bindings',
    'adapter/homeSections/brands/HomeSectionBrandAdapter.java': 'the main BrandsAdapterHelper takes other bindings',
    'adapter/homeSections/smallAssortedItems/HomeSectionSmallAssortedItemsAdapter.java':
        'ListitemSmallAssortedItem(List)Binding absent',
    'adapter/homeSections/HomeScreenSectionMainAdapter.java': 'the older home-section adapters',
}

# Older classes with no main twin: what each lacks, from javac's errors ("absent": in no file of
# the tree; "stay(s) out": a file of the tree left out itself).
OLD_MODEL = {
    'adapter/EditProfileAdapter.java':
        'the main model.view.editProfile EditProfileItem and EditProfileCategory take an EditProfileType '
        '(not its SectionTag) and keep their fields private; its binding lacks premiumDiamond',
    'adapter/HomeSectionProductAdapter.java':
        'adapter.viewHolders.ProductListViewHolder absent; '
        'adapter.AdapterHelpers.ProductListAdapterHelper, V4_Product, ProductRecommendationsList stay out',
    'adapter/ProductCategoriesAdapter.java':
        'V4_Category_Item, repositories.SearchProductRepository, UserPrefs.isPremium absent',
    'adapter/ProductCategoriesSearchAdapter.java':
        'V4_Category_Item, UserPrefs.isPremium absent; its binding lacks categoryLayout',
    'adapter/ReviewAdapter.java':
        'Review, ReviewTag, User, UserReview of model.rest.productReviews, ActivityReviewProduct, '
        'util.CircleTransform, util.ProductReviewsUtil absent; the older Reviews, ReviewStats, '
        'RatingDistribution, ReviewsRepository, ui.Snackbar.TdSnackBar stay out',
    'adapter/UserMailChimpListAdapter.java': 'model.rest.users.UserMailchimpList absent',
    'adapter/V4_BaseProductListAdapter.java':
        'adapter.viewHolders.ProductListViewHolder absent; '
        'adapter.AdapterHelpers.ProductListAdapterHelper, V4_Product stay out',
    'adapter/V4_ProductListAdapter.java':
        'adapter.viewHolders.ProductListViewHolder absent; V4_BaseProductListAdapter, '
        'adapter.AdapterHelpers.ProductListAdapterHelper, V4_Product stay out',
    'adapter/V4_ScannedProductListAdapter.java':
        'V4_Scans, V4_Upc, ActivityProductPage, util.RatingUtil absent; V4_Product, the older '
        'adapter.VerticalProductListAdapter stay out; its binding lacks rating',
    'adapter/adapterHelpers/IngredientDetailsView.java':
        'V3_IngredientItem_Hazard, util.URLSpanNoUnderline absent; Ingredients_All stays out',
    'adapter/adapterHelpers/ProductListAdapterHelper.java':
        'V4_Scans, ActivityProductPage, util.ProductReviewsUtil, util.RatingUtil, '
        'ImageSizeDivisor.Category.products absent; V4_Product, the older homeScreenSections.Brand stay '
        'out; its bindings lack tdRating, rating, reviewSummaryStartView and keep rootView private',
    'adapter/product/BadgesAdapter.java': 'model.view.productModel.BadgeItem, util.CircleTransform absent',
    'adapter/product/OurPicksAdapter.java':
        'adapter.viewHolders.ProductListViewHolder absent; '
        'adapter.AdapterHelpers.ProductListAdapterHelper, V4_Product, ProductRecommendationsList stay out',
    'adapter/product/ProductBadgeAdapter.kt':
        'BadgeItem, ProductAwardsList of model.view.productModel absent; '
        'adapter/product/BadgesAdapter.java, the older ProductCertifiersList stay out',
    'adapter/product/ProductDetailsAdapter.java':
        'BadgeItem, ProductAwardsList, ProductReviewHeaderItem, '
        'adapter.Product.adapterHelpers.ProductReviewsAdapterHelper absent; V4_Product, '
        'ProductDetailsItem, ProductIngredientsItem, ProductReviewsList, the older ProductCertifiersList,'
        ' ProductRecommendationsList, ProductReviewAdapter and the other adapter.Product.adapterHelpers '
        'stay out',
    'adapter/product/adapterHelpers/ProductAdviceAdapterHelper.java': 'its binding lacks adviceContent',
    'adapter/product/adapterHelpers/ProductBadgesAdapterHelper.java':
        'BadgeItem, ProductAwardsList, adapter.Product.BadgesAdapter absent; ProductDetailsAdapter, the '
        'older ProductCertifiersList stay out',
    'adapter/product/adapterHelpers/ProductDetailsAdapterHelper.java':
        'util.ProductReviewsUtil absent; ProductDetailsAdapter, ProductDetailsItem, the older '
        'homeScreenSections.Brand stay out; its binding lacks shopifyDescription, mainShopButtonPrice, '
        'mainShopButtonTitle, reviewSummaryStartView',
    'adapter/product/adapterHelpers/ProductIngredientsAdapterHelper.java':
        'util.ProductReviewsUtil absent; ProductDetailsAdapter, ProductIngredientsItem stay out',
    'adapter/product/adapterHelpers/ProductOurPicksAdapterHelper.java':
        'ActivityOurPicks absent; OurPicksAdapter, the older ProductRecommendationsList stay out',
    'adapter/sectionAssortedItems/SectionAssortedItemsAdapter.java':
        'adapter.viewHolders.ProductListViewHolder, ListitemSectionAssortedItemHeaderBinding, '
        'ActivityProductPage absent; adapter.AdapterHelpers.ProductListAdapterHelper, V4_Product, the '
        'older homeScreenSections.Brand stay out',
    'adapter/sectionAssortedItems/SectionAssortedItemsHeaderAdapter.java':
        'ListitemSectionAssortedItemHeaderBinding absent; the older homeScreenSections.Brand stays out',
    'adapter/sectionBadges/SectionBadgesAdapter.java':
        'adapter.viewHolders.ProductListViewHolder, ListitemSectionBadgeHeaderBinding absent; '
        'adapter.AdapterHelpers.ProductListAdapterHelper, V4_Product stay out',
    'adapter/sectionBadges/SectionBadgesHeaderAdapter.java': 'ListitemSectionBadgeHeaderBinding absent',
    'adapter/sectionBrands/SectionBrandsAdapter.java':
        'adapter.viewHolders.ProductListViewHolder, ListitemSectionBrandHeaderBinding, '
        'util.ProductReviewsUtil absent; adapter.AdapterHelpers.ProductListAdapterHelper, V4_Product, the'
        ' older homeScreenSections.Brand stay out',
    'adapter/sectionBrands/SectionBrandsHeaderAdapter.java':
        'ListitemSectionBrandHeaderBinding absent; the older homeScreenSections.Brand, '
        'productReviewsModel.ReviewsBreakdown stay out',
    'model/db/DBIKPListOrdering.java':
        'util.Db (absent; its helpers are now in the Kotlin object model.db.Db, not static); DBBase.db '
        '(now a Kotlin property); ProductOrdering.getOrder absent; the older '
        'model.db.DBProductListOrdering stays out',
    'model/db/ProductListDBHelper.java':
        'util.Db (absent; its helpers are now in the Kotlin object model.db.Db, not static); V4_Product, '
        'the older productReviews.RecommendedDistribution stay out',
    'model/db/beautyboxes/V1_DBBeautyBoxes.java':
        'util.Db (absent; its helpers are now in the Kotlin object model.db.Db, not static); DBBase.db '
        '(now a Kotlin property); BeautyBoxesItem stays out',
    'model/db/beautyboxes/V4_DBBeautyBoxProducts.java':
        'util.Db (absent; its helpers are now in the Kotlin object model.db.Db, not static); DBBase.db, '
        'DBBase.gson (now Kotlin properties); V4_BeautyBoxProducts stays out',
    'model/db/history/DBSearchedProducts.java':
        'DBBase.db (now a Kotlin property); ProductListDBHelper, V4_Product_Partial stay out',
    'model/db/history/DBViewedProducts.java':
        'DBBase.db (now a Kotlin property); ProductListDBHelper, V4_Product_Partial stay out',
    'model/db/likes/DBLikes.java':
        'DBBase.db (now a Kotlin property); ProductListDBHelper, V4_Product_Partial stay out',
    'model/db/lists/DBListItems.java':
        'util.Db (absent; its helpers are now in the Kotlin object model.db.Db, not static); DBBase.db, '
        'DBBase.gson (now Kotlin properties); the main ListItem has no getIsBathroomShelf or fromCursor',
    'model/db/ourPicks/DBOurPicks.java':
        'util.Db (absent; its helpers are now in the Kotlin object model.db.Db, not static); DBBase.db, '
        'DBBase.gson (now Kotlin properties); V4_Product stays out',
    'model/db/premiumFeatures/DBPremiumFeatures.java':
        'util.Db (absent; its helpers are now in the Kotlin object model.db.Db, not static); DBBase.db, '
        'DBBase.gson (now Kotlin properties)',
    'model/db/productCategories/V4_DBProductCategories.java':
        'util.Db (absent; its helpers are now in the Kotlin object model.db.Db, not static); DBBase.db '
        '(now a Kotlin property); V4_Category_Item absent',
    'model/db/productReviews/DBAllReviews.java':
        'util.Db (absent; its helpers are now in the Kotlin object model.db.Db, not static); DBBase.db, '
        'DBBase.gson (now Kotlin properties); Review, ReviewTag, User, ReviewReply of '
        'model.rest.productReviews absent (the main ones are in model.rest.reviews)',
    'model/rest/TdDeleteResponse.java': 'its superclass model.rest.TdResponse absent',
    'model/rest/beautyboxes/BeautyBoxes.java': 'BeautyBoxesItem stays out',
    'model/rest/beautyboxes/BeautyBoxesItem.java':
        'util.Db (absent; its helpers are now in the Kotlin object model.db.Db, not static)',
    'model/rest/beautyboxes/V4_BeautyBoxProducts.java':
        'util.Db (absent; its helpers are now in the Kotlin object model.db.Db, not static); '
        'BeautyBoxHeroImage absent; V4_Product stays out',
    'model/rest/beautyboxes/V4_Product_Partial.java':
        'the older model.rest.productReviews.RecommendedDistribution stays out (the main one is '
        'model.rest.reviews.RecommendedDistribution)',
    'model/rest/history/TdScans.java':
        'util.Db (absent; its helpers are now in the Kotlin object model.db.Db, not static); the older '
        'productReviews.RecommendedDistribution stays out',
    'model/rest/ingredient/Ingredients_All.java': 'V3_IngredientItem_Hazard absent',
    'model/rest/ingredient/V3_IngredientsResponse.java': 'V3_IngredientItem absent',
    'model/rest/productCategories/AllProductCategories.java': 'AllCategory absent',
    'model/rest/productCategories/V4_ProductCategoryArray.java': 'V4_Category_Item absent',
    'model/rest/products/Ingredient.java': 'model.rest.products.Hazard absent',
    'model/rest/products/RegularProduct.java':
        'IngredientEntry absent; it extends model.rest.products.Product, which is now a final Kotlin '
        'class (its ingredients are V4ProductIngredient)',
    'model/rest/products/V4_Product.java':
        'util.Db (absent; its helpers are now in the Kotlin object model.db.Db, not static); '
        'V4_Product_ProductForm absent; V4_Product_Ingredient, the older '
        'productReviews.RecommendedDistribution stay out',
    'model/rest/products/V4_Product_Ingredient.java':
        'V3_IngredientItem_Hazard, V4_Product_Ingredient_Hazard absent',
    'model/rest/profile/Stats.java': 'BathroomStatsBreakdown absent',
    'model/rest/users/TdUserSubmissionResponse.java':
        'model.rest.users.UserSubmission absent (the main one is '
        'model.rest.product_submission.UserSubmission)',
    'model/view/VMProductReviews.java':
        'Review, ReviewTag of model.rest.productReviews absent (the main ones are in model.rest.reviews)',
    'model/view/mappers/VMBadgeMapper.java':
        'util.Db (absent; its helpers are now in the Kotlin object model.db.Db, not static); '
        'model.view.VMBadge absent (the main one is model.view.badge.VMBadge)',
    'model/view/mappers/VMNotificationMapper.java': 'model.view.VMNotification absent',
    'model/view/mappers/VMUserMapper.java': 'model.view.VMUser absent',
    'model/view/productModel/ProductDetailsItem.java':
        'util.ProductReviewsUtil absent (now util.reviews.ProductReviewsUtil, with '
        'getRecommendationPercentage); V4_Product stays out',
    'model/view/productModel/ProductIngredientsItem.java':
        'V3_IngredientItem_Hazard absent; V4_Product_Ingredient stays out',
    'model/view/productModel/ProductReviewsList.java':
        'Review, ProductReviewBrand of model.rest.productReviews absent; the older productReviews.Reviews'
        ' stays out',
    'model/view/productModel/VMProductDetails.java':
        'util.ProductReviewsUtil absent (now util.reviews.ProductReviewsUtil); V4_Product, the older '
        'productReviews.RecommendedDistribution stay out',
    'model/view/productModel/VMProductIngredients.java':
        'V3_IngredientItem_Hazard absent; V4_Product_Ingredient stays out',
    'repositories/BeautyBoxes/V1_BeautyBoxesRepository.java':
        'util.Preconditions, TDRequests.requestBeautyBoxes absent; V1_DBBeautyBoxes, BeautyBoxes, '
        'BeautyBoxesItem stay out',
    'repositories/BeautyBoxes/V4_BeautyBoxProductsRepository.java':
        'util.Preconditions, TDRequests.requestBeautyBoxProducts absent; V4_DBBeautyBoxProducts, '
        'V4_BeautyBoxProducts stay out',
    'repositories/ProductCategories/V4_ProductCategoriesRepository.java':
        'util.Preconditions, V4_Category_Item absent; V4_DBProductCategories, V4_ProductCategoryArray '
        'stay out',
    'repositories/ScansRepository.java': 'util.Preconditions, model.rest.history.V4_Scans absent',
    'repositories/StatsRepository.java': 'util.Preconditions absent',
    'repositories/product/V4_ProductRepository.java':
        'util.Preconditions absent; TDRequests.requestProduct, requestProductFromSearch, '
        'requestProductFromHomeScreenSection now also take skipViewLimit; V4_Product, the older '
        'model.db.Products.DBProducts stay out',
    'repositories/product/V4_Product_RecommendationsRepository.java':
        'util.Preconditions absent; V4_Product, the older model.db.DBProductListOrdering stay out',
    'repositories/user/UserSubmissionsRepository.java':
        'util.Preconditions, model.rest.users.UserSubmission, UserSubmissionsResponse absent',
    'ui/onboardingwalkthrough/HomePageWalkthrough.java':
        'walkthrough flags TdPrefs no longer has (hasUserTriedSearch, hasUserTriedScanner); '
        'OnBoardingWalkthrough stays out',
    'ui/onboardingwalkthrough/OnBoardingWalkthrough.java':
        'walkthrough flags TdPrefs no longer has (setUserTriedScanner, setUserSeenSearchPage, ...)',
    'ui/onboardingwalkthrough/ProductPageWalkthrough.java':
        'walkthrough flags TdPrefs no longer has (hasUserSeenProductPage, hasUserSeenOurPicks, ...); '
        'OnBoardingWalkthrough stays out',
    'ui/onboardingwalkthrough/SearchWalkthrough.java':
        'walkthrough flags TdPrefs no longer has (hasUserSeenSearchPage, setUserSeenSearchPage); '
        'OnBoardingWalkthrough stays out',
    'util/list/ListUtil.java': 'V4_Product stays out; Lists.getId is now a long (it calls equals on it)',
}

# Main-version classes left out, and what they lack.
MAIN_OUT = {
    'bottomSheetDialog/PurchaseConfirmationBottomSheetDialog.kt':
        'a purchase confirmation sheet of its own (its own listener and constructor; not a copy of '
        'BottomSheetDialogPurchaseConfirmation), which nothing shows; the component has no inject() for it',
}

# Newer version: imports packages that are absent from the tree.
NEWER = {
    'ui/main/MainActivity.kt', 'presentation/developer/RemoteConfigsActivity.kt',
    'presentation/app_rating_popup/AppRatingPopup.kt', 'presentation/app_rating_popup/AppRatingViewModel.kt',
    'ui/submit_product/ProductSubmissionActivity.kt', 'ui/custom_product/CustomProductActivity.kt',
    'ui/lists/ExpiringProductsActivity.kt', 'ui/bathroom_categories/BathroomCategoriesActivity.kt',
    'ui/bathroom_categories/BathroomCategoryActivity.kt', 'ui/delete_account/DeleteAccountActivity.kt',
    'ui/changePassword/ChangePasswordActivity.kt', 'ui/manage_subscriptions/SubscriptionManageActivity.kt',
    'ui/notifications/InAppNotificationActivity.kt', 'ui/onboarding/OnBoardingBeautyQuizActivity.kt',
    'ui/premium_promo/PremiumFeaturesPromoActivity.kt', 'ui/product/InKindProductActivity.kt',
    'ui/product/description/ProductDescriptionActivity.kt',
    'ui/product/ingredient_alerts/ProductIngredientAlertsActivity.kt',
    'ui/productExpiry/AddProductExpiryActivity.kt', 'ui/badges/BadgeActivity.kt',
    'ui/profile/ProfileUserStatsFragmentNew.kt', 'ui/search/EmptySearchRealTimeRatingFragment.kt',
    'ui/ingredient/product/ProductIngredientsFragment.kt',
    'ui/ingredient/custom_product/CustomProductIngredientsFragment.kt',
    'converters/GsonConverters.kt', 'converters/ImageConverters.kt',
    'ui/dialogs/stripe_subscription/StripeSubscriptionDialogTypeToken.kt',
    'ui/developer/DeveloperActivity.kt', 'ui/bathroom_categories/BathroomCategoryProductsActivity.kt',
    'ui/dialogs/sorting/expiring_products/ExpiringProductsSortByFragment.kt',
}
OLD_DI = {
    'di/api/ApiModule_ProvideTdApiFactory.java': 'factory for ApiModule.provideTdApi, which the module no '
                                                 'longer has (TDApi comes from provideTdApiNew)',
}
LEFTOVERS = {
    'bottomSheetDialog/sort_filter/LambdaObserver.kt': 'the compiler\'s SAM adapter for an Observer lambda, '
                                                       'written out as source',
}
UNSERVED = {
    'ui/BaseKiipActivity.java': 'the Kiip SDK, which no registry serves; nothing references the class',
}

GROUPS = [
    ('twin', 'Older copies of classes whose main copy is built',
     'Classes the tree declares twice (an older copy beside the main one) and main screens under their '
     'older names. One copy of each class is built: the main '
     'one (named after the arrow). Where the older copy also needs older parts the tree lacks, they are named.'),
    ('model', 'Older classes without a main twin that need the older version\'s parts',
     'Each names what it lacks, from javac\'s errors: "absent" is in no file of the tree, "stays out" '
     'is a file of the tree that is itself left out, and members named are missing from or changed in the '
     'built classes.'),
    ('newer', 'Newer version needing whole missing modules',
     'Classes of a newer version: they import packages absent from the tree (theme., main., analytics., '
     'Compose themes, Hilt view models, ...). Nothing in the main version calls them.'),
    ('unserved', 'Needs a library no registry serves', ''),
    ('leftover', 'Decompiler leftovers', 'Compiler-generated classes written out as source; the '
     'classes they stand for are generated again by kotlinc.'),
    ('butterknife', 'ButterKnife bindings of the older version',
     'The classes they bind moved to view binding (the fields these set are gone) or are absent from '
     'the tree; their layout ids live on in the generated layouts.'),
    ('injector', 'Generated injectors and factories for classes that stay out or are absent',
     'Dagger code of the older version (field injection of classes now built with constructor '
     'injection, or of classes absent from the tree); the component does not call them.'),
    ('binding', 'View bindings no built class uses', 'Their layouts exist; the classes that '
     'inflate them stay out.'),
    ('main', 'Main version, left out of the build', 'Classes of the main version left out, with what '
     'they lack.'),
]


def source_of(path_noext):
    for ext in ('.java', '.kt'):
        if os.path.exists(SRC + APP + path_noext + ext):
            return path_noext + ext
    return None


def declared(path):
    """Package path and class of a generated file, from its text (some declare other packages)."""
    text = open(SRC + APP + path, encoding='utf-8', errors='replace').read()
    pkg = re.search(r'^package\s+([\w.]+)', text, re.M).group(1)
    return pkg.replace('.', '/') + '/'


def classify(path, excl):
    rel = path[len(APP):] if path.startswith(APP) else path
    name = os.path.basename(rel)
    if rel in TWINS:
        extra = BLOCKERS.get(rel)
        return 'twin', '-> `%s`%s' % (TWINS[rel], '; also ' + extra if extra else '')
    if rel in BLOCKERS:
        return 'model', BLOCKERS[rel]
    if rel in OLD_MODEL:
        return 'model', OLD_MODEL[rel]
    if rel in NEWER or rel.startswith('presentation/'):
        return 'newer', ''
    if rel in LEFTOVERS or re.search(r'\$\w+\$\d+\.kt$', name):
        return 'leftover', LEFTOVERS.get(rel, 'an anonymous class of a Kotlin function')
    if rel in UNSERVED:
        return 'unserved', UNSERVED[rel]
    m = re.match(r'(.*?)(\$\w+)?_ViewBinding\.java$', name)
    if m:
        target = source_of(os.path.dirname(rel) + '/' + m.group(1) if os.path.dirname(rel) else m.group(1))
        if target is None:
            return 'butterknife', 'for %s, absent' % m.group(1)
        if APP + target in excl:
            return 'butterknife', 'for `%s`, which stays out' % target
        return 'butterknife', 'for `%s`, which no longer has these fields' % target
    if rel in OLD_DI:
        return 'injector', OLD_DI[rel]
    m = re.match(r'(.*?)_(MembersInjector|Factory)\.java$', name)
    if m and not rel.startswith('di/'):
        pkg = declared(rel)
        cls = m.group(1).split('_Provide')[0]
        target = None
        # a declared package may differ from the folder in case only (repositories.Product)
        for folder in (pkg, APP + os.path.dirname(rel) + '/' if os.path.dirname(rel) else APP):
            for ext in ('.java', '.kt'):
                if target is None and os.path.exists(SRC + folder + cls + ext):
                    target = folder + cls + ext
        if target is None:
            return 'injector', 'for %s%s, absent' % (pkg.replace('/', '.')[len(APP):], cls)
        if target in excl:
            group, why = classify(target, excl)
            if group != 'main':
                return 'injector', 'for `%s`, which stays out' % target[len(APP):]
            return 'main', 'with `%s`' % target[len(APP):]
        return 'injector', 'older field injection of `%s`, which is built with constructor injection' % (
            target[len(APP):])
    if rel.startswith('databinding/'):
        return 'binding', ''
    if rel in MAIN_OUT:
        return 'main', MAIN_OUT[rel]
    return 'main', ''


def render(excl):
    rows = {g[0]: [] for g in GROUPS}
    for path in excl:
        group, why = classify(path, excl)
        rows[group].append((path, why))
    out = ['## Classes left out of the build', '',
           'Every file `src/build/compile-excludes.txt` lists, grouped by reason (paths under '
           '`src/main/java/%s` unless they start with `com/`). `python3 src/build/excluded-readme.py '
           '--check` checks that this list matches the exclusion list.' % APP, '']
    for key, title, text in GROUPS:
        if not rows[key]:
            continue
        out.append('### %s (%d)' % (title, len(rows[key])))
        out.append('')
        if text:
            out.append(text)
            out.append('')
        for path, why in sorted(rows[key]):
            shown = path[len(APP):] if path.startswith(APP) else path
            out.append('- `%s`%s' % (shown, ' ' + why if why.startswith('->') else (': ' + why if why else '')))
        out.append('')
    return '\n'.join(out)


HEAD = '## Classes left out of the build'


def split_readme():
    """README.md as (text before the section, the section, text after it)."""
    text = open(OUT, encoding='utf-8').read() if os.path.exists(OUT) else ''
    start = text.find(HEAD)
    if start < 0:
        return text.rstrip('\n') + '\n\n', '', ''
    end = text.find('\n## ', start + len(HEAD))
    end = len(text) if end < 0 else end + 1
    return text[:start], text[start:end], text[end:]


def main():
    excl = [l.strip() for l in open(EXCLUDES) if l.strip() and not l.startswith('#')]
    before, section, after = split_readme()
    if '--check' in sys.argv:
        listed = []
        for line in section.split('\n'):
            m = re.match(r'- `([^`]+)`', line)
            if m:
                p = m.group(1)
                listed.append(p if p.startswith('com/') else APP + p)
        missing = sorted(set(excl) - set(listed))
        extra = sorted(set(listed) - set(excl))
        twice = sorted(p for p in set(listed) if listed.count(p) > 1)
        for label, items in (('not in %s' % OUT, missing), ('not excluded', extra), ('listed twice', twice)):
            for p in items:
                print('%s: %s' % (label, p))
        sys.exit(1 if missing or extra or twice else 0)
    open(OUT, 'w', encoding='utf-8').write(before + render(excl) + ('\n' + after if after else ''))
    print('%s: %d files' % (OUT, len(excl)))


if __name__ == '__main__':
    main()
