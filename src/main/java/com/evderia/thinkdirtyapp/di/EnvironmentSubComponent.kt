package com.evderia.thinkdirtyapp.di

// not yet built: import com.evderia.thinkdirtyapp.ExpandedListActivity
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
// not yet built: import com.evderia.thinkdirtyapp.bottomSheetDialog.SortFilterBottomSheetDialog
import com.evderia.thinkdirtyapp.di.api.ApiModule
import com.evderia.thinkdirtyapp.services.AmazonS3FileUploadService
import com.evderia.thinkdirtyapp.ui.badges.BadgesActivity
import com.evderia.thinkdirtyapp.ui.brand.BrandDescriptionFragment
// not yet built: import com.evderia.thinkdirtyapp.ui.brand.BrandPageActivity
// not yet built: import com.evderia.thinkdirtyapp.ui.brand.NonVerifiedBrandFragment
// not yet built: import com.evderia.thinkdirtyapp.ui.brand.PreScreenedBrandFragment
// not yet built: import com.evderia.thinkdirtyapp.ui.brand.SponsoredBrandFragment
// not yet built: import com.evderia.thinkdirtyapp.ui.changePassword.ChangePasswordFragment
// not yet built: import com.evderia.thinkdirtyapp.ui.dialogs.PremiumPageDialog
import com.evderia.thinkdirtyapp.ui.dialogs.consents.ConsentRequestDialog
import com.evderia.thinkdirtyapp.ui.dialogs.consents.TermsPrivacyRequestDialog
import com.evderia.thinkdirtyapp.ui.dialogs.notification.NotificationRequestDialog
// not yet built: import com.evderia.thinkdirtyapp.ui.dialogs.purchase_confirmation.PurchaseConfirmationDialog
// not yet built: import com.evderia.thinkdirtyapp.ui.dialogs.rate_app.RateDislikeDialog
import com.evderia.thinkdirtyapp.ui.dialogs.rate_app.RateLikeDialog
import com.evderia.thinkdirtyapp.ui.dialogs.search_filter.BrandsFilterDialog
import com.evderia.thinkdirtyapp.ui.dialogs.search_filter.CategoriesFilterDialog
import com.evderia.thinkdirtyapp.ui.dialogs.search_filter.CertifiersFilterDialog
// not yet built: import com.evderia.thinkdirtyapp.ui.dialogs.signup.SignUpDialog
// not yet built: import com.evderia.thinkdirtyapp.ui.dialogs.signup.SignUpPremiumDialog
// not yet built: import com.evderia.thinkdirtyapp.ui.editProfile.AboutMeItemFragment
// not yet built: import com.evderia.thinkdirtyapp.ui.editProfile.EditPersonalInfoFragment
// not yet built: import com.evderia.thinkdirtyapp.ui.editProfile.EditProfileActivity
// not yet built: import com.evderia.thinkdirtyapp.ui.editProfile.EditProfileFragment
// not yet built: import com.evderia.thinkdirtyapp.ui.editProfile.IngredientPrefItemFragment
import com.evderia.thinkdirtyapp.ui.editProfile.UpdateEmailFragment
// not yet built: import com.evderia.thinkdirtyapp.ui.emailVerification.EmailVerificationFragment
// not yet built: import com.evderia.thinkdirtyapp.ui.feature_status.FeatureStatusContainerFragment
// not yet built: import com.evderia.thinkdirtyapp.ui.feature_status.FeatureStatusFragment
// not yet built: import com.evderia.thinkdirtyapp.ui.feature_status.IngredientPrefStatusFragment
import com.evderia.thinkdirtyapp.ui.feedback.FeedbackActivity
// not yet built: import com.evderia.thinkdirtyapp.ui.history.HistoryFragment
// not yet built: import com.evderia.thinkdirtyapp.ui.history.ScannedProductsFragment
// not yet built: import com.evderia.thinkdirtyapp.ui.history.SearchedProductsFragment
// not yet built: import com.evderia.thinkdirtyapp.ui.history.SubmittedProductsFragment
// not yet built: import com.evderia.thinkdirtyapp.ui.history.ViewedProductsFragment
// not yet built: import com.evderia.thinkdirtyapp.ui.home.HomeActivity
// not yet built: import com.evderia.thinkdirtyapp.ui.home.HomeFragment
// not yet built: import com.evderia.thinkdirtyapp.ui.homeSections.SectionAssortedItemsActivity
// not yet built: import com.evderia.thinkdirtyapp.ui.homeSections.SectionBadgesActivity
// not yet built: import com.evderia.thinkdirtyapp.ui.homeSections.SectionBrandsActivity
// not yet built: import com.evderia.thinkdirtyapp.ui.homeSections.SectionSmallAssortedItemsActivity
// not yet built: import com.evderia.thinkdirtyapp.ui.ingredient.IngredientActivity
// not yet built: import com.evderia.thinkdirtyapp.ui.ingredient.IngredientListFragment
import com.evderia.thinkdirtyapp.ui.ingredient_preferences.IngredientPrefSearchActivity
import com.evderia.thinkdirtyapp.ui.ingredient_preferences.IngredientPreferencesActivity
// not yet built: import com.evderia.thinkdirtyapp.ui.likes.LikesActivity
// not yet built: import com.evderia.thinkdirtyapp.ui.lists.ExpiredProductsActivity
// not yet built: import com.evderia.thinkdirtyapp.ui.lists.ListActivity
// not yet built: import com.evderia.thinkdirtyapp.ui.lists.ListsFragment
// not yet built: import com.evderia.thinkdirtyapp.ui.notifications.PersonalNotificationsActivity
import com.evderia.thinkdirtyapp.ui.passwordReset.ForgotPasswordActivity
// not yet built: import com.evderia.thinkdirtyapp.ui.premium_blocker.IngredientPrefProductBlockerFragment
// not yet built: import com.evderia.thinkdirtyapp.ui.premium_blocker.PremiumBlockerFragment
// not yet built: import com.evderia.thinkdirtyapp.ui.product.OurPicksActivity
// not yet built: import com.evderia.thinkdirtyapp.ui.product.ProductPageActivity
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
// not yet built: import com.evderia.thinkdirtyapp.ui.profile.BathroomShelfCardFragment
// not yet built: import com.evderia.thinkdirtyapp.ui.profile.BathroomShelfFragment
// not yet built: import com.evderia.thinkdirtyapp.ui.profile.ProfileFragment
import com.evderia.thinkdirtyapp.ui.profile.ReportCardFragment
import com.evderia.thinkdirtyapp.ui.profile.TopIngredientsCardFragment
import com.evderia.thinkdirtyapp.ui.profile.UserAttributesActivity
// not yet built: import com.evderia.thinkdirtyapp.ui.profile.WordCloudFragment
// not yet built: import com.evderia.thinkdirtyapp.ui.recently_added.RecentlyAddedActivity
// not yet built: import com.evderia.thinkdirtyapp.ui.registration.SignUpActivity
// not yet built: import com.evderia.thinkdirtyapp.ui.registration.SignUpDetailsFragment
// not yet built: import com.evderia.thinkdirtyapp.ui.registration.SignUpOptionalActivity
import com.evderia.thinkdirtyapp.ui.registration.SignUpOptionalDetailsFragment
import com.evderia.thinkdirtyapp.ui.reviews.ProductReviewsActivity
import com.evderia.thinkdirtyapp.ui.reviews.ReviewProductActivity
// not yet built: import com.evderia.thinkdirtyapp.ui.reviews.ReviewsByMeActivity
// not yet built: import com.evderia.thinkdirtyapp.ui.reviews.UserReviewActivity
// not yet built: import com.evderia.thinkdirtyapp.ui.scanner.ScannerActivity
// not yet built: import com.evderia.thinkdirtyapp.ui.search.FilterAccreditationFragment
// not yet built: import com.evderia.thinkdirtyapp.ui.search.FilterDirtyMeterFragment
// not yet built: import com.evderia.thinkdirtyapp.ui.search.FilterSortByFragment
// not yet built: import com.evderia.thinkdirtyapp.ui.search.FilterUserRatingFragment
// not yet built: import com.evderia.thinkdirtyapp.ui.search.IngredientSearchActivity
// not yet built: import com.evderia.thinkdirtyapp.ui.search.ProductSearchActivity
import com.evderia.thinkdirtyapp.ui.settings.PartnersActivity
// not yet built: import com.evderia.thinkdirtyapp.ui.settings.SettingsActivity
import com.evderia.thinkdirtyapp.ui.settings.SettingsNotificationsActivity
// not yet built: import com.evderia.thinkdirtyapp.ui.signin.SignInOptionsActivity
// not yet built: import com.evderia.thinkdirtyapp.ui.signup.EmailVerificationActivity
// not yet built: import com.evderia.thinkdirtyapp.ui.signup.SignUpAttributesActivity
// not yet built: import com.evderia.thinkdirtyapp.ui.splash_screen.SplashScreenActivity
// not yet built: import com.evderia.thinkdirtyapp.ui.submit_product.SubmissionSuccessActivity
// not yet built: import com.evderia.thinkdirtyapp.ui.submit_product.SubmitProductActivity
// not yet built: import com.evderia.thinkdirtyapp.ui.welcome.EnvironmentFragment
// not yet built: import com.evderia.thinkdirtyapp.ui.welcome.WelcomeActivity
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
    // not yet built: fun inject(activity: ExpandedListActivity)
    fun inject(dialog: IngredientPrefListBottomSheetDialog)
    fun inject(dialog: IngredientPrefsBottomSheetDialog)
    fun inject(dialog: ListBottomSheetDialog)
    fun inject(dialog: ProductCategoriesBottomSheetDialog)
    fun inject(dialog: ShopBottomSheetDialog)
    // not yet built: fun inject(dialog: SortFilterBottomSheetDialog)
    /**
     * A non-UI object injected from the same graph as the screens. It receives the same scoped
     * instances as the activities, but only while it is injected from the same subcomponent
     * instance.
     */
    fun inject(service: AmazonS3FileUploadService)
    fun inject(activity: BadgesActivity)
    fun inject(fragment: BrandDescriptionFragment)
    // not yet built: fun inject(activity: BrandPageActivity)
    // not yet built: fun inject(fragment: NonVerifiedBrandFragment)
    // not yet built: fun inject(fragment: PreScreenedBrandFragment)
    // not yet built: fun inject(fragment: SponsoredBrandFragment)
    // not yet built: fun inject(fragment: ChangePasswordFragment)
    // not yet built: fun inject(dialog: PremiumPageDialog)
    fun inject(dialog: ConsentRequestDialog)
    fun inject(dialog: TermsPrivacyRequestDialog)
    fun inject(dialog: NotificationRequestDialog)
    // not yet built: fun inject(dialog: PurchaseConfirmationDialog)
    // not yet built: fun inject(dialog: RateDislikeDialog)
    fun inject(dialog: RateLikeDialog)
    fun inject(dialog: BrandsFilterDialog)
    fun inject(dialog: CategoriesFilterDialog)
    fun inject(dialog: CertifiersFilterDialog)
    // not yet built: fun inject(dialog: SignUpDialog)
    // not yet built: fun inject(dialog: SignUpPremiumDialog)
    // not yet built: fun inject(fragment: AboutMeItemFragment)
    // not yet built: fun inject(fragment: EditPersonalInfoFragment)
    // not yet built: fun inject(activity: EditProfileActivity)
    // not yet built: fun inject(fragment: EditProfileFragment)
    // not yet built: fun inject(fragment: IngredientPrefItemFragment)
    fun inject(fragment: UpdateEmailFragment)
    // not yet built: fun inject(fragment: EmailVerificationFragment)
    // not yet built: fun inject(fragment: FeatureStatusContainerFragment)
    // not yet built: fun inject(fragment: FeatureStatusFragment)
    // not yet built: fun inject(fragment: IngredientPrefStatusFragment)
    fun inject(activity: FeedbackActivity)
    // not yet built: fun inject(fragment: HistoryFragment)
    // not yet built: fun inject(fragment: ScannedProductsFragment)
    // not yet built: fun inject(fragment: SearchedProductsFragment)
    // not yet built: fun inject(fragment: SubmittedProductsFragment)
    // not yet built: fun inject(fragment: ViewedProductsFragment)
    /**
     * Activities and the fragments they host may be injected from different subcomponent
     * instances. They share scoped objects only if both calls go through the same
     * EnvironmentSubComponent.
     */
    // not yet built: fun inject(activity: HomeActivity)
    // not yet built: fun inject(fragment: HomeFragment)
    // not yet built: fun inject(activity: SectionAssortedItemsActivity)
    // not yet built: fun inject(activity: SectionBadgesActivity)
    // not yet built: fun inject(activity: SectionBrandsActivity)
    // not yet built: fun inject(activity: SectionSmallAssortedItemsActivity)
    // not yet built: fun inject(activity: IngredientActivity)
    // not yet built: fun inject(fragment: IngredientListFragment)
    fun inject(activity: IngredientPrefSearchActivity)
    fun inject(activity: IngredientPreferencesActivity)
    // not yet built: fun inject(activity: LikesActivity)
    // not yet built: fun inject(activity: ExpiredProductsActivity)
    // not yet built: fun inject(activity: ListActivity)
    // not yet built: fun inject(fragment: ListsFragment)
    // not yet built: fun inject(activity: PersonalNotificationsActivity)
    fun inject(activity: ForgotPasswordActivity)
    // not yet built: fun inject(fragment: IngredientPrefProductBlockerFragment)
    // not yet built: fun inject(fragment: PremiumBlockerFragment)
    // not yet built: fun inject(activity: OurPicksActivity)
    // not yet built: fun inject(activity: ProductPageActivity)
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
    // not yet built: fun inject(fragment: BathroomShelfCardFragment)
    // not yet built: fun inject(fragment: BathroomShelfFragment)
    // not yet built: fun inject(fragment: ProfileFragment)
    fun inject(fragment: ReportCardFragment)
    fun inject(fragment: TopIngredientsCardFragment)
    fun inject(activity: UserAttributesActivity)
    // not yet built: fun inject(fragment: WordCloudFragment)
    // not yet built: fun inject(activity: RecentlyAddedActivity)
    // not yet built: fun inject(activity: SignUpActivity)
    // not yet built: fun inject(fragment: SignUpDetailsFragment)
    // not yet built: fun inject(activity: SignUpOptionalActivity)
    fun inject(fragment: SignUpOptionalDetailsFragment)
    fun inject(activity: ProductReviewsActivity)
    fun inject(activity: ReviewProductActivity)
    // not yet built: fun inject(activity: ReviewsByMeActivity)
    // not yet built: fun inject(activity: UserReviewActivity)
    // not yet built: fun inject(activity: ScannerActivity)
    // not yet built: fun inject(fragment: FilterAccreditationFragment)
    // not yet built: fun inject(fragment: FilterDirtyMeterFragment)
    // not yet built: fun inject(fragment: FilterSortByFragment)
    // not yet built: fun inject(fragment: FilterUserRatingFragment)
    // not yet built: fun inject(activity: IngredientSearchActivity)
    // not yet built: fun inject(activity: ProductSearchActivity)
    fun inject(activity: PartnersActivity)
    // not yet built: fun inject(activity: SettingsActivity)
    fun inject(activity: SettingsNotificationsActivity)
    // not yet built: fun inject(activity: SignInOptionsActivity)
    // not yet built: fun inject(activity: EmailVerificationActivity)
    // not yet built: fun inject(activity: SignUpAttributesActivity)
    // not yet built: fun inject(activity: SplashScreenActivity)
    // not yet built: fun inject(activity: SubmissionSuccessActivity)
    // not yet built: fun inject(activity: SubmitProductActivity)
    /**
     * Both EnvironmentFragment and WelcomeActivity are in the welcome package. A new screen added
     * there, or anywhere else, needs its own line in this interface before its injected fields can
     * be used.
     */
    // not yet built: fun inject(fragment: EnvironmentFragment)
    // not yet built: fun inject(activity: WelcomeActivity)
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
