package com.evderia.thinkdirtyapp.di;
import com.evderia.thinkdirtyapp.bottomSheetDialog.IngredientPrefListBottomSheetDialog;
import com.evderia.thinkdirtyapp.bottomSheetDialog.IngredientPrefListBottomSheetDialog_MembersInjector;
import com.evderia.thinkdirtyapp.bottomSheetDialog.IngredientPrefsBottomSheetDialog;
import com.evderia.thinkdirtyapp.bottomSheetDialog.IngredientPrefsBottomSheetDialog_MembersInjector;
import com.evderia.thinkdirtyapp.bottomSheetDialog.SortFilterBottomSheetDialog;
import com.evderia.thinkdirtyapp.bottomSheetDialog.SortFilterBottomSheetDialog_MembersInjector;
import com.evderia.thinkdirtyapp.model.db.products.DBProducts;
import com.evderia.thinkdirtyapp.model.db.user.DBUsers;
import com.evderia.thinkdirtyapp.repositories.iap.IAPRepository;
import com.evderia.thinkdirtyapp.repositories.likes.LikesRepository;
import com.evderia.thinkdirtyapp.repositories.premium.PremiumRepository;
import com.evderia.thinkdirtyapp.repositories.search.SearchProductsRepository;
import com.evderia.thinkdirtyapp.repositories.user.UserRepository;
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
import com.evderia.thinkdirtyapp.ui.dialogs.PremiumPageDialog;
import com.evderia.thinkdirtyapp.ui.dialogs.PremiumPageDialog_MembersInjector;
import com.evderia.thinkdirtyapp.ui.dialogs.search_filter.BrandsFilterDialog;
import com.evderia.thinkdirtyapp.ui.dialogs.search_filter.BrandsFilterDialog_MembersInjector;
import com.evderia.thinkdirtyapp.ui.dialogs.search_filter.CategoriesFilterDialog;
import com.evderia.thinkdirtyapp.ui.dialogs.search_filter.CategoriesFilterDialog_MembersInjector;
import com.evderia.thinkdirtyapp.ui.dialogs.search_filter.CertifiersFilterDialog;
import com.evderia.thinkdirtyapp.ui.dialogs.search_filter.CertifiersFilterDialog_MembersInjector;
import com.evderia.thinkdirtyapp.ui.editProfile.AboutMeItemFragment;
import com.evderia.thinkdirtyapp.ui.editProfile.AboutMeItemFragment_MembersInjector;
import com.evderia.thinkdirtyapp.ui.editProfile.EditProfileFragment;
import com.evderia.thinkdirtyapp.ui.editProfile.IngredientPrefItemFragment;
import com.evderia.thinkdirtyapp.ui.editProfile.IngredientPrefItemFragment_MembersInjector;
import com.evderia.thinkdirtyapp.ui.feature_status.FeatureStatusContainerFragment;
import com.evderia.thinkdirtyapp.ui.feature_status.FeatureStatusContainerFragment_MembersInjector;
import com.evderia.thinkdirtyapp.ui.feature_status.FeatureStatusFragment;
import com.evderia.thinkdirtyapp.ui.feature_status.FeatureStatusFragment_MembersInjector;
import com.evderia.thinkdirtyapp.ui.feature_status.IngredientPrefStatusFragment;
import com.evderia.thinkdirtyapp.ui.feature_status.IngredientPrefStatusFragment_MembersInjector;
import com.evderia.thinkdirtyapp.ui.premium_blocker.IngredientPrefProductBlockerFragment;
import com.evderia.thinkdirtyapp.ui.premium_blocker.IngredientPrefProductBlockerFragment_MembersInjector;
import com.evderia.thinkdirtyapp.ui.premium_blocker.PremiumBlockerFragment_MembersInjector;
import com.evderia.thinkdirtyapp.ui.profile.AttributesHairConcernFragment;
import com.evderia.thinkdirtyapp.ui.profile.AttributesHairTypeFragment;
import com.evderia.thinkdirtyapp.ui.profile.AttributesSkinConcernFragment;
import com.evderia.thinkdirtyapp.ui.profile.AttributesSkinToneFragment;
import com.evderia.thinkdirtyapp.ui.profile.AttributesSkinTypeFragment;
import com.evderia.thinkdirtyapp.ui.recently_added.RecentlyAddedActivity;
import com.evderia.thinkdirtyapp.ui.recently_added.RecentlyAddedActivity_MembersInjector;
import com.evderia.thinkdirtyapp.ui.search.FilterAccreditationFragment;
import com.evderia.thinkdirtyapp.ui.search.FilterDirtyMeterFragment;
import com.evderia.thinkdirtyapp.ui.search.FilterSortByFragment;
import com.evderia.thinkdirtyapp.ui.search.FilterUserRatingFragment;
import com.evderia.thinkdirtyapp.ui.settings.PartnersActivity;
import com.evderia.thinkdirtyapp.ui.submit_product.SubmissionSuccessActivity;
import com.evderia.thinkdirtyapp.ui.submit_product.SubmissionSuccessActivity_MembersInjector;
import com.evderia.thinkdirtyapp.util.analytics.Analytics;
import com.evderia.thinkdirtyapp.util.prefs.TdPrefs;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Top-level implementation of AppComponent. The four providers below are held here so the nested
 * environment subcomponent can read them directly instead of keeping its own copies.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * These fields are read by every inject method in EnvironmentSubComponentImpl, so they must be
   * assigned before any of those methods runs.
   */
  private Provider<TdPrefs> tdPrefsProvider;

  private Provider<DBUsers> dBUsersProvider;

  private Provider<UserPrefs> userPrefsProvider;

  private Provider<DBProducts> dBProductsProvider;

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
   * Declared as a non-static inner class so it can use the enclosing component's tdPrefsProvider,
   * dBUsersProvider, userPrefsProvider and dBProductsProvider. The six providers declared here
   * belong to this subcomponent only.
   */
  private final class EnvironmentSubComponentImpl implements EnvironmentSubComponent {
    /**
     * Like the outer providers, these must be set before any inject method calls get() on them.
     */
    private Provider<UserRepository> userRepositoryProvider;

    private Provider<PremiumRepository> premiumRepositoryProvider;

    private Provider<Analytics> analyticsProvider;

    private Provider<IAPRepository> iAPRepositoryProvider;

    private Provider<LikesRepository> likesRepositoryProvider;

    private Provider<SearchProductsRepository> searchProductsRepositoryProvider;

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
