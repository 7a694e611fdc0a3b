package com.evderia.thinkdirtyapp.di

import com.evderia.thinkdirtyapp.ExpandedListActivity
import com.evderia.thinkdirtyapp.ActivityQuickTour
import com.evderia.thinkdirtyapp.FragmentQuickTour
import com.evderia.thinkdirtyapp.ActivityUpcomingPremiumFeatures
import com.evderia.thinkdirtyapp.dialogs.DialogConfirmEmailVerification
import com.evderia.thinkdirtyapp.dialogs.DialogInfoMessage
import com.evderia.thinkdirtyapp.dialogs.DialogRateLike
import com.evderia.thinkdirtyapp.dialogs.SortReviewsDialog
import com.evderia.thinkdirtyapp.bottomSheetDialog.BottomSheetDialogPurchaseConfirmation
import com.evderia.thinkdirtyapp.bottomSheetDialog.IngredientPrefListBottomSheetDialog
import com.evderia.thinkdirtyapp.bottomSheetDialog.IngredientPrefsBottomSheetDialog
import com.evderia.thinkdirtyapp.bottomSheetDialog.ListBottomSheetDialog
import com.evderia.thinkdirtyapp.bottomSheetDialog.ProductCategoriesBottomSheetDialog
import com.evderia.thinkdirtyapp.bottomSheetDialog.ShopBottomSheetDialog
import com.evderia.thinkdirtyapp.bottomSheetDialog.SortFilterBottomSheetDialog
import com.evderia.thinkdirtyapp.di.api.ApiModule
import com.evderia.thinkdirtyapp.services.AmazonS3FileUploadService
import com.evderia.thinkdirtyapp.ui.badges.BadgesActivity
import com.evderia.thinkdirtyapp.ui.brand.BrandDescriptionFragment
import com.evderia.thinkdirtyapp.ui.brand.BrandPageActivity
import com.evderia.thinkdirtyapp.ui.brand.NonVerifiedBrandFragment
import com.evderia.thinkdirtyapp.ui.brand.PreScreenedBrandFragment
import com.evderia.thinkdirtyapp.ui.brand.SponsoredBrandFragment
import com.evderia.thinkdirtyapp.ui.changePassword.ChangePasswordFragment
import com.evderia.thinkdirtyapp.ui.dialogs.PremiumPageDialog
import com.evderia.thinkdirtyapp.ui.dialogs.consents.ConsentRequestDialog
import com.evderia.thinkdirtyapp.ui.dialogs.consents.TermsPrivacyRequestDialog
import com.evderia.thinkdirtyapp.ui.dialogs.notification.NotificationRequestDialog
import com.evderia.thinkdirtyapp.ui.dialogs.purchase_confirmation.PurchaseConfirmationDialog
import com.evderia.thinkdirtyapp.ui.dialogs.rate_app.RateDislikeDialog
import com.evderia.thinkdirtyapp.ui.dialogs.rate_app.RateLikeDialog
import com.evderia.thinkdirtyapp.ui.dialogs.search_filter.BrandsFilterDialog
import com.evderia.thinkdirtyapp.ui.dialogs.search_filter.CategoriesFilterDialog
import com.evderia.thinkdirtyapp.ui.dialogs.search_filter.CertifiersFilterDialog
import com.evderia.thinkdirtyapp.ui.dialogs.signup.SignUpDialog
import com.evderia.thinkdirtyapp.ui.dialogs.signup.SignUpPremiumDialog
import com.evderia.thinkdirtyapp.ui.editProfile.AboutMeItemFragment
import com.evderia.thinkdirtyapp.ui.editProfile.EditPersonalInfoFragment
import com.evderia.thinkdirtyapp.ui.editProfile.EditProfileActivity
import com.evderia.thinkdirtyapp.ui.editProfile.EditProfileFragment
import com.evderia.thinkdirtyapp.ui.editProfile.IngredientPrefItemFragment
import com.evderia.thinkdirtyapp.ui.editProfile.UpdateEmailFragment
import com.evderia.thinkdirtyapp.ui.emailVerification.EmailVerificationFragment
import com.evderia.thinkdirtyapp.ui.feature_status.FeatureStatusContainerFragment
import com.evderia.thinkdirtyapp.ui.feature_status.FeatureStatusFragment
import com.evderia.thinkdirtyapp.ui.feature_status.IngredientPrefStatusFragment
import com.evderia.thinkdirtyapp.ui.feedback.FeedbackActivity
import com.evderia.thinkdirtyapp.ui.history.HistoryFragment
import com.evderia.thinkdirtyapp.ui.history.ScannedProductsFragment
import com.evderia.thinkdirtyapp.ui.history.SearchedProductsFragment
import com.evderia.thinkdirtyapp.ui.history.SubmittedProductsFragment
import com.evderia.thinkdirtyapp.ui.history.ViewedProductsFragment
import com.evderia.thinkdirtyapp.ui.home.HomeActivity
import com.evderia.thinkdirtyapp.ui.home.HomeFragment
import com.evderia.thinkdirtyapp.ui.homeSections.SectionAssortedItemsActivity
import com.evderia.thinkdirtyapp.ui.homeSections.SectionBadgesActivity
import com.evderia.thinkdirtyapp.ui.homeSections.SectionBrandsActivity
import com.evderia.thinkdirtyapp.ui.homeSections.SectionSmallAssortedItemsActivity
import com.evderia.thinkdirtyapp.ui.ingredient.IngredientActivity
import com.evderia.thinkdirtyapp.ui.ingredient.IngredientListFragment
import com.evderia.thinkdirtyapp.ui.ingredient_preferences.IngredientPrefSearchActivity
import com.evderia.thinkdirtyapp.ui.ingredient_preferences.IngredientPreferencesActivity
import com.evderia.thinkdirtyapp.ui.likes.LikesActivity
import com.evderia.thinkdirtyapp.ui.lists.ExpiredProductsActivity
import com.evderia.thinkdirtyapp.ui.lists.ListActivity
import com.evderia.thinkdirtyapp.ui.lists.ListsFragment
import com.evderia.thinkdirtyapp.ui.notifications.PersonalNotificationsActivity
import com.evderia.thinkdirtyapp.ui.passwordReset.ForgotPasswordActivity
import com.evderia.thinkdirtyapp.ui.premium_blocker.IngredientPrefProductBlockerFragment
import com.evderia.thinkdirtyapp.ui.premium_blocker.PremiumBlockerFragment
import com.evderia.thinkdirtyapp.ui.product.OurPicksActivity
import com.evderia.thinkdirtyapp.ui.product.ProductPageActivity
import com.evderia.thinkdirtyapp.ui.productExpiry.ExpirationActivity
import com.evderia.thinkdirtyapp.ui.profile.ActivitiesCardFragment
import com.evderia.thinkdirtyapp.ui.profile.AttributesEyeFragment
import com.evderia.thinkdirtyapp.ui.profile.AttributesHairColorFragment
import com.evderia.thinkdirtyapp.ui.profile.AttributesHairConcernFragment
import com.evderia.thinkdirtyapp.ui.profile.AttributesHairFragment
import com.evderia.thinkdirtyapp.ui.profile.AttributesHairTypeFragment
import com.evderia.thinkdirtyapp.ui.profile.AttributesLifeStyleFragment
import com.evderia.thinkdirtyapp.ui.profile.AttributesSkinConcernFragment
import com.evderia.thinkdirtyapp.ui.profile.AttributesSkinFragment
import com.evderia.thinkdirtyapp.ui.profile.AttributesSkinToneFragment
import com.evderia.thinkdirtyapp.ui.profile.AttributesSkinTypeFragment
import com.evderia.thinkdirtyapp.ui.profile.BathroomShelfCardFragment
import com.evderia.thinkdirtyapp.ui.profile.BathroomShelfFragment
import com.evderia.thinkdirtyapp.ui.profile.ProfileFragment
import com.evderia.thinkdirtyapp.ui.profile.ReportCardFragment
import com.evderia.thinkdirtyapp.ui.profile.TopIngredientsCardFragment
import com.evderia.thinkdirtyapp.ui.profile.UserAttributesActivity
import com.evderia.thinkdirtyapp.ui.profile.WordCloudFragment
import com.evderia.thinkdirtyapp.ui.recently_added.RecentlyAddedActivity
import com.evderia.thinkdirtyapp.ui.registration.SignUpActivity
import com.evderia.thinkdirtyapp.ui.registration.SignUpDetailsFragment
import com.evderia.thinkdirtyapp.ui.registration.SignUpOptionalActivity
import com.evderia.thinkdirtyapp.ui.registration.SignUpOptionalDetailsFragment
import com.evderia.thinkdirtyapp.ui.reviews.ProductReviewsActivity
import com.evderia.thinkdirtyapp.ui.reviews.ReviewProductActivity
import com.evderia.thinkdirtyapp.ui.reviews.ReviewsByMeActivity
import com.evderia.thinkdirtyapp.ui.reviews.UserReviewActivity
import com.evderia.thinkdirtyapp.ui.scanner.ScannerActivity
import com.evderia.thinkdirtyapp.ui.search.FilterAccreditationFragment
import com.evderia.thinkdirtyapp.ui.search.FilterDirtyMeterFragment
import com.evderia.thinkdirtyapp.ui.search.FilterSortByFragment
import com.evderia.thinkdirtyapp.ui.search.FilterUserRatingFragment
import com.evderia.thinkdirtyapp.ui.search.IngredientSearchActivity
import com.evderia.thinkdirtyapp.ui.search.ProductSearchActivity
import com.evderia.thinkdirtyapp.ui.settings.PartnersActivity
import com.evderia.thinkdirtyapp.ui.settings.SettingsActivity
import com.evderia.thinkdirtyapp.ui.settings.SettingsNotificationsActivity
import com.evderia.thinkdirtyapp.ui.signin.SignInOptionsActivity
import com.evderia.thinkdirtyapp.ui.signup.EmailVerificationActivity
import com.evderia.thinkdirtyapp.ui.signup.SignUpAttributesActivity
import com.evderia.thinkdirtyapp.ui.splash_screen.SplashScreenActivity
import com.evderia.thinkdirtyapp.ui.submit_product.SubmissionSuccessActivity
import com.evderia.thinkdirtyapp.ui.submit_product.SubmitProductActivity
import com.evderia.thinkdirtyapp.ui.welcome.EnvironmentFragment
import com.evderia.thinkdirtyapp.ui.welcome.WelcomeActivity
import com.evderia.thinkdirtyapp.ui.welcome.WelcomeFeatureFragment
import com.evderia.thinkdirtyapp.ui.welcome.WelcomeFragment

import dagger.Subcomponent

@EnvironmentScope
@Subcomponent(modules = [ApiModule::class])
interface EnvironmentSubComponent {
    /**
     * Overloads are chosen by the static type of the argument. `inject(this)` inside a class picks
     * the overload for that class, or fails to compile if no overload for that type or a supertype
     * exists.
     */
    fun inject(activity: ExpandedListActivity)
    fun inject(dialog: IngredientPrefListBottomSheetDialog)
    fun inject(dialog: IngredientPrefsBottomSheetDialog)
    fun inject(dialog: ListBottomSheetDialog)
    fun inject(dialog: ProductCategoriesBottomSheetDialog)
    fun inject(dialog: ShopBottomSheetDialog)
    fun inject(dialog: SortFilterBottomSheetDialog)
    /**
     * A non-UI object injected from the same graph as the screens. It receives the same scoped
     * instances as the activities, but only while it is injected from the same subcomponent
     * instance.
     */
    fun inject(service: AmazonS3FileUploadService)
    fun inject(activity: BadgesActivity)
    fun inject(fragment: BrandDescriptionFragment)
    fun inject(activity: BrandPageActivity)
    fun inject(fragment: NonVerifiedBrandFragment)
    fun inject(fragment: PreScreenedBrandFragment)
    fun inject(fragment: SponsoredBrandFragment)
    fun inject(fragment: ChangePasswordFragment)
    fun inject(dialog: PremiumPageDialog)
    fun inject(dialog: ConsentRequestDialog)
    fun inject(dialog: TermsPrivacyRequestDialog)
    fun inject(dialog: NotificationRequestDialog)
    fun inject(dialog: PurchaseConfirmationDialog)
    fun inject(dialog: RateDislikeDialog)
    fun inject(dialog: RateLikeDialog)
    fun inject(dialog: BrandsFilterDialog)
    fun inject(dialog: CategoriesFilterDialog)
    fun inject(dialog: CertifiersFilterDialog)
    fun inject(dialog: SignUpDialog)
    fun inject(dialog: SignUpPremiumDialog)
    fun inject(fragment: AboutMeItemFragment)
    fun inject(fragment: EditPersonalInfoFragment)
    fun inject(activity: EditProfileActivity)
    fun inject(fragment: EditProfileFragment)
    fun inject(fragment: IngredientPrefItemFragment)
    fun inject(fragment: UpdateEmailFragment)
    fun inject(fragment: EmailVerificationFragment)
    fun inject(fragment: FeatureStatusContainerFragment)
    fun inject(fragment: FeatureStatusFragment)
    fun inject(fragment: IngredientPrefStatusFragment)
    fun inject(activity: FeedbackActivity)
    fun inject(fragment: HistoryFragment)
    fun inject(fragment: ScannedProductsFragment)
    fun inject(fragment: SearchedProductsFragment)
    fun inject(fragment: SubmittedProductsFragment)
    fun inject(fragment: ViewedProductsFragment)
    /**
     * Activities and the fragments they host may be injected from different subcomponent
     * instances. They share scoped objects only if both calls go through the same
     * EnvironmentSubComponent.
     */
    fun inject(activity: HomeActivity)
    fun inject(fragment: HomeFragment)
    fun inject(activity: SectionAssortedItemsActivity)
    fun inject(activity: SectionBadgesActivity)
    fun inject(activity: SectionBrandsActivity)
    fun inject(activity: SectionSmallAssortedItemsActivity)
    fun inject(activity: IngredientActivity)
    fun inject(fragment: IngredientListFragment)
    fun inject(activity: IngredientPrefSearchActivity)
    fun inject(activity: IngredientPreferencesActivity)
    fun inject(activity: LikesActivity)
    fun inject(activity: ExpiredProductsActivity)
    fun inject(activity: ListActivity)
    fun inject(fragment: ListsFragment)
    fun inject(activity: PersonalNotificationsActivity)
    fun inject(activity: ForgotPasswordActivity)
    fun inject(fragment: IngredientPrefProductBlockerFragment)
    fun inject(fragment: PremiumBlockerFragment)
    fun inject(activity: OurPicksActivity)
    fun inject(activity: ProductPageActivity)
    fun inject(activity: ExpirationActivity)
    fun inject(fragment: ActivitiesCardFragment)
    fun inject(fragment: AttributesEyeFragment)
    fun inject(fragment: AttributesHairColorFragment)
    fun inject(fragment: AttributesHairConcernFragment)
    fun inject(fragment: AttributesHairFragment)
    fun inject(fragment: AttributesHairTypeFragment)
    fun inject(fragment: AttributesLifeStyleFragment)
    fun inject(fragment: AttributesSkinConcernFragment)
    fun inject(fragment: AttributesSkinFragment)
    fun inject(fragment: AttributesSkinToneFragment)
    fun inject(fragment: AttributesSkinTypeFragment)
    fun inject(fragment: BathroomShelfCardFragment)
    fun inject(fragment: BathroomShelfFragment)
    fun inject(fragment: ProfileFragment)
    fun inject(fragment: ReportCardFragment)
    fun inject(fragment: TopIngredientsCardFragment)
    fun inject(activity: UserAttributesActivity)
    fun inject(fragment: WordCloudFragment)
    fun inject(activity: RecentlyAddedActivity)
    fun inject(activity: SignUpActivity)
    fun inject(fragment: SignUpDetailsFragment)
    fun inject(activity: SignUpOptionalActivity)
    fun inject(fragment: SignUpOptionalDetailsFragment)
    fun inject(activity: ProductReviewsActivity)
    fun inject(activity: ReviewProductActivity)
    fun inject(activity: ReviewsByMeActivity)
    fun inject(activity: UserReviewActivity)
    fun inject(activity: ScannerActivity)
    fun inject(fragment: FilterAccreditationFragment)
    fun inject(fragment: FilterDirtyMeterFragment)
    fun inject(fragment: FilterSortByFragment)
    fun inject(fragment: FilterUserRatingFragment)
    fun inject(activity: IngredientSearchActivity)
    fun inject(activity: ProductSearchActivity)
    fun inject(activity: PartnersActivity)
    fun inject(activity: SettingsActivity)
    fun inject(activity: SettingsNotificationsActivity)
    fun inject(activity: SignInOptionsActivity)
    fun inject(activity: EmailVerificationActivity)
    fun inject(activity: SignUpAttributesActivity)
    fun inject(activity: SplashScreenActivity)
    fun inject(activity: SubmissionSuccessActivity)
    fun inject(activity: SubmitProductActivity)
    /**
     * Both EnvironmentFragment and WelcomeActivity are in the welcome package. A new screen added
     * there, or anywhere else, needs its own line in this interface before its injected fields can
     * be used.
     */
    fun inject(fragment: EnvironmentFragment)
    fun inject(activity: WelcomeActivity)
    fun inject(fragment: WelcomeFeatureFragment)
    fun inject(fragment: WelcomeFragment)

    // older-version screens and dialogs
    fun inject(activity: ActivityQuickTour)
    fun inject(fragment: FragmentQuickTour)
    fun inject(activity: ActivityUpcomingPremiumFeatures)
    fun inject(dialog: DialogConfirmEmailVerification)
    fun inject(dialog: DialogInfoMessage)
    fun inject(dialog: DialogRateLike)
    fun inject(dialog: SortReviewsDialog)
    fun inject(dialog: BottomSheetDialogPurchaseConfirmation)
}
