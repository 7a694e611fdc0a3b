package com.evderia.thinkdirtyapp.di;

import com.evderia.thinkdirtyapp.api.TDRequests;
import com.evderia.thinkdirtyapp.model.db.products.DBProducts;
import com.evderia.thinkdirtyapp.model.db.profile.DBProfileSections;
import com.evderia.thinkdirtyapp.model.db.user.DBUserAttributes;
import com.evderia.thinkdirtyapp.model.db.user.DBUsers;
import com.evderia.thinkdirtyapp.repositories.ingredient.IngredientRepository;
import com.evderia.thinkdirtyapp.repositories.likes.LikesRepository;
import com.evderia.thinkdirtyapp.repositories.notifications.NotificationCategoriesRepository;
import com.evderia.thinkdirtyapp.repositories.reviews.ReviewsRepository;
import com.evderia.thinkdirtyapp.repositories.reviews.SubmitReviewsRepository;
import com.evderia.thinkdirtyapp.repositories.search.IngredientSearchRepository;
import com.evderia.thinkdirtyapp.repositories.user.MailchimpListRepository;
import com.evderia.thinkdirtyapp.repositories.user.SignInRepository;
import com.evderia.thinkdirtyapp.repositories.user.UserActivitiesRepository;
import com.evderia.thinkdirtyapp.repositories.user.UserRepository;
import com.evderia.thinkdirtyapp.repositories.userAttributes.UserAttributesRepository;
import com.evderia.thinkdirtyapp.ui.changePassword.ChangePasswordFragment;
import com.evderia.thinkdirtyapp.ui.changePassword.ChangePasswordFragment_MembersInjector;
import com.evderia.thinkdirtyapp.ui.editProfile.EditPersonalInfoFragment;
import com.evderia.thinkdirtyapp.ui.editProfile.EditPersonalInfoFragment_MembersInjector;
import com.evderia.thinkdirtyapp.ui.editProfile.EditProfileActivity;
import com.evderia.thinkdirtyapp.ui.editProfile.EditProfileActivity_MembersInjector;
import com.evderia.thinkdirtyapp.ui.editProfile.UpdateEmailFragment;
import com.evderia.thinkdirtyapp.ui.editProfile.UpdateEmailFragment_MembersInjector;
import com.evderia.thinkdirtyapp.ui.emailVerification.EmailVerificationFragment;
import com.evderia.thinkdirtyapp.ui.emailVerification.EmailVerificationFragment_MembersInjector;
import com.evderia.thinkdirtyapp.ui.ingredient.IngredientListFragment;
import com.evderia.thinkdirtyapp.ui.ingredient.IngredientListFragment_MembersInjector;
import com.evderia.thinkdirtyapp.ui.ingredient_preferences.IngredientPrefSearchActivity;
import com.evderia.thinkdirtyapp.ui.ingredient_preferences.IngredientPrefSearchActivity_MembersInjector;
import com.evderia.thinkdirtyapp.ui.ingredient_preferences.IngredientPreferencesActivity;
import com.evderia.thinkdirtyapp.ui.ingredient_preferences.IngredientPreferencesActivity_MembersInjector;
import com.evderia.thinkdirtyapp.ui.lists.ExpiredProductsActivity;
import com.evderia.thinkdirtyapp.ui.lists.ExpiredProductsActivity_MembersInjector;
import com.evderia.thinkdirtyapp.ui.premium_blocker.PremiumBlockerFragment;
import com.evderia.thinkdirtyapp.ui.premium_blocker.PremiumBlockerFragment_MembersInjector;
import com.evderia.thinkdirtyapp.ui.profile.AttributesEyeFragment;
import com.evderia.thinkdirtyapp.ui.profile.AttributesEyeFragment_MembersInjector;
import com.evderia.thinkdirtyapp.ui.profile.AttributesHairColorFragment;
import com.evderia.thinkdirtyapp.ui.profile.AttributesHairColorFragment_MembersInjector;
import com.evderia.thinkdirtyapp.ui.profile.AttributesHairFragment;
import com.evderia.thinkdirtyapp.ui.profile.AttributesHairFragment_MembersInjector;
import com.evderia.thinkdirtyapp.ui.profile.AttributesLifeStyleFragment;
import com.evderia.thinkdirtyapp.ui.profile.AttributesLifeStyleFragment_MembersInjector;
import com.evderia.thinkdirtyapp.ui.profile.AttributesSkinFragment;
import com.evderia.thinkdirtyapp.ui.profile.AttributesSkinFragment_MembersInjector;
import com.evderia.thinkdirtyapp.ui.profile.BathroomShelfCardFragment;
import com.evderia.thinkdirtyapp.ui.profile.BathroomShelfCardFragment_MembersInjector;
import com.evderia.thinkdirtyapp.ui.profile.ReportCardFragment;
import com.evderia.thinkdirtyapp.ui.profile.ReportCardFragment_MembersInjector;
import com.evderia.thinkdirtyapp.ui.profile.TopIngredientsCardFragment;
import com.evderia.thinkdirtyapp.ui.profile.TopIngredientsCardFragment_MembersInjector;
import com.evderia.thinkdirtyapp.ui.profile.UserAttributesActivity;
import com.evderia.thinkdirtyapp.ui.profile.UserAttributesActivity_MembersInjector;
import com.evderia.thinkdirtyapp.ui.registration.SignUpActivity;
import com.evderia.thinkdirtyapp.ui.registration.SignUpActivity_MembersInjector;
import com.evderia.thinkdirtyapp.ui.registration.SignUpDetailsFragment;
import com.evderia.thinkdirtyapp.ui.registration.SignUpDetailsFragment_MembersInjector;
import com.evderia.thinkdirtyapp.ui.registration.SignUpOptionalActivity;
import com.evderia.thinkdirtyapp.ui.registration.SignUpOptionalActivity_MembersInjector;
import com.evderia.thinkdirtyapp.ui.registration.SignUpOptionalDetailsFragment;
import com.evderia.thinkdirtyapp.ui.registration.SignUpOptionalDetailsFragment_MembersInjector;
import com.evderia.thinkdirtyapp.ui.reviews.UserReviewActivity;
import com.evderia.thinkdirtyapp.ui.reviews.UserReviewActivity_MembersInjector;
import com.evderia.thinkdirtyapp.ui.signin.SignInOptionsActivity;
import com.evderia.thinkdirtyapp.ui.signin.SignInOptionsActivity_MembersInjector;
import com.evderia.thinkdirtyapp.ui.signup.SignUpAttributesActivity;
import com.evderia.thinkdirtyapp.ui.signup.SignUpAttributesActivity_MembersInjector;
import com.evderia.thinkdirtyapp.ui.welcome.WelcomeFeatureFragment;
import com.evderia.thinkdirtyapp.ui.welcome.WelcomeFeatureFragment_MembersInjector;
import com.evderia.thinkdirtyapp.ui.welcome.WelcomeFragment;
import com.evderia.thinkdirtyapp.ui.welcome.WelcomeFragment_MembersInjector;
import com.evderia.thinkdirtyapp.util.LogoutHelper;
import com.evderia.thinkdirtyapp.util.analytics.Analytics;
import com.evderia.thinkdirtyapp.util.prefs.TdPrefs;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import javax.inject.Provider;

/**
 * Root component that owns the app-wide providers. The inner subcomponent is a non-static class,
 * so it reads these fields straight off this instance. They must be assigned before any
 * subcomponent inject method runs, or get() will throw NullPointerException.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Read only by ExpiredProductsActivity injection.
   */
  private Provider<DBProducts> dBProductsProvider;

  private Provider<DBProfileSections> dBProfileSectionsProvider;

  private Provider<DBUserAttributes> dBUserAttributesProvider;

  private Provider<DBUsers> dBUsersProvider;

  private Provider<LogoutHelper> logoutHelperProvider;

  private Provider<TdPrefs> tdPrefsProvider;

  /**
   * The most widely read app-level provider. Eleven inject methods below call get() on it.
   */
  private Provider<UserPrefs> userPrefsProvider;

  // Member-injection helpers for the environment-scoped bindings; app-scoped providers come from the outer component.
  private final class EnvironmentSubComponentImpl implements EnvironmentSubComponent {
    /**
     * Analytics is held here rather than in the outer component. Every screen that takes Analytics
     * is therefore tied to this subcomponent's binding.
     */
    private Provider<Analytics> analyticsProvider;

    private Provider<IngredientRepository> ingredientRepositoryProvider;

    private Provider<IngredientSearchRepository> ingredientSearchRepositoryProvider;

    private Provider<LikesRepository> likesRepositoryProvider;

    private Provider<MailchimpListRepository> mailchimpListRepositoryProvider;

    private Provider<NotificationCategoriesRepository> notificationCategoriesRepositoryProvider;

    private Provider<ReviewsRepository> reviewsRepositoryProvider;

    private Provider<SignInRepository> signInRepositoryProvider;

    private Provider<SubmitReviewsRepository> submitReviewsRepositoryProvider;

    /**
     * Only UpdateEmailFragment takes TDRequests directly. The other screens reach the network
     * through repositories.
     */
    private Provider<TDRequests> tDRequestsProvider;

    private Provider<UserActivitiesRepository> userActivitiesRepositoryProvider;

    private Provider<UserAttributesRepository> userAttributesRepositoryProvider;

    private Provider<UserRepository> userRepositoryProvider;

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
  }
}
