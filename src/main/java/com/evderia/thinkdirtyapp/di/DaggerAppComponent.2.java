package com.evderia.thinkdirtyapp.di;

import com.google.gson.Gson;
import com.squareup.sqlbrite3.BriteDatabase;
import com.evderia.thinkdirtyapp.api.TDRequests;
import com.evderia.thinkdirtyapp.model.BaseProductListRepo;
import com.evderia.thinkdirtyapp.model.db.brand.DBBrands;
import com.evderia.thinkdirtyapp.model.db.feature_status.DBFeatureStatus;
import com.evderia.thinkdirtyapp.model.db.homeSections.assortedItemsSection.DBSectionAssortedItems;
import com.evderia.thinkdirtyapp.model.db.homeSections.badgeSection.DBSectionBadge;
import com.evderia.thinkdirtyapp.model.db.homeSections.brandsSection.DBSectionBrand;
import com.evderia.thinkdirtyapp.model.db.ingredient_prefs.DBIngredientPrefs;
import com.evderia.thinkdirtyapp.model.db.ingredients.DBIngredientSearchQuery;
import com.evderia.thinkdirtyapp.model.db.lists.DBListProductExpiry;
import com.evderia.thinkdirtyapp.model.db.lists.DBLists;
import com.evderia.thinkdirtyapp.model.db.productReviews.DBReviews;
import com.evderia.thinkdirtyapp.model.db.products.DBProductListOrdering;
import com.evderia.thinkdirtyapp.model.db.products.DBProducts;
import com.evderia.thinkdirtyapp.model.db.user.DBUsers;
import com.evderia.thinkdirtyapp.repositories.brands.BrandProductsRepository;
import com.evderia.thinkdirtyapp.repositories.brands.BrandsRepository;
import com.evderia.thinkdirtyapp.repositories.emailVerification.EmailVerificationRepository;
import com.evderia.thinkdirtyapp.repositories.homeScreenSections.SectionAssortedItemsRepository;
import com.evderia.thinkdirtyapp.repositories.homeScreenSections.SectionBadgesRepository;
import com.evderia.thinkdirtyapp.repositories.homeScreenSections.SectionBrandsRepository;
import com.evderia.thinkdirtyapp.repositories.ingredient_pref.IngredientPrefRepository;
import com.evderia.thinkdirtyapp.repositories.ingredient_pref.IngredientPrefRepository_Factory;
import com.evderia.thinkdirtyapp.repositories.lists.ListConfigRepository;
import com.evderia.thinkdirtyapp.repositories.lists.ProductListConfigRepository;
import com.evderia.thinkdirtyapp.repositories.lists.ProductListRepository;
import com.evderia.thinkdirtyapp.repositories.product.ProductAccuracyRepository;
import com.evderia.thinkdirtyapp.repositories.product_filters.ProductFiltersRepository;
import com.evderia.thinkdirtyapp.repositories.user.AccountValidationRepository;
import com.evderia.thinkdirtyapp.util.analytics.Analytics;
import com.evderia.thinkdirtyapp.util.prefs.TdPrefs;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import javax.inject.Provider;

/**
 * Root object graph. The nested subcomponent reads these provider fields directly, so every one
 * must be assigned before any of its getters runs. Calling get() on an unassigned field throws
 * NullPointerException.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<Gson> provideGsonProvider;

  private Provider<DBBrands> dBBrandsProvider;

  private Provider<DBLists> dBListsProvider;

  private Provider<DBProductListOrdering> dBProductListOrderingProvider;

  private Provider<DBProducts> dBProductsProvider;

  private Provider<DBUsers> dBUsersProvider;

  /**
   * Shared by every database helper built below, together with the Gson and UserPrefs providers.
   * Each DB helper receives its arguments in the order (database, gson, user prefs), plus brands
   * where that is needed.
   */
  private Provider<BriteDatabase> provideBriteDatabaseProvider;

  private Provider<UserPrefs> userPrefsProvider;

  private Provider<TdPrefs> tdPrefsProvider;

  // Builds database helpers and repositories from the component's shared providers.
  private final class EnvironmentSubComponentImpl implements EnvironmentSubComponent {
    /**
     * These three providers belong to each subcomponent instance. The database, Gson and
     * preference providers are read from the enclosing component, so all subcomponents draw on the
     * same outer providers.
     */
    private Provider<TDRequests> tDRequestsProvider;

    private Provider<BaseProductListRepo> baseProductListRepoProvider;

    private Provider<Analytics> analyticsProvider;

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
  }
}
