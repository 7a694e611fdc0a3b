/*
 * Builds a fully wired DbManager from 25 providers, one for each database helper type it depends
 * on. The static create method or the constructor captures the providers once. Each later call to
 * get creates a fresh DbManager with its no-argument constructor. It then pulls one value from
 * every provider and hands it to the matching DbManager_MembersInjector method. newDbManager is
 * the exception: it skips injection and returns a bare instance whose injected members are left
 * unset.
 */
package com.evderia.thinkdirtyapp.model.db;

import com.evderia.thinkdirtyapp.model.db.badges.DBBadges;
import com.evderia.thinkdirtyapp.model.db.brand.DBBrands;
import com.evderia.thinkdirtyapp.model.db.feature_status.DBFeatureStatus;
import com.evderia.thinkdirtyapp.model.db.homeSections.DBHomeScreenSections;
import com.evderia.thinkdirtyapp.model.db.homeSections.assortedItemsSection.DBSectionAssortedItems;
import com.evderia.thinkdirtyapp.model.db.homeSections.badgeSection.DBSectionBadge;
import com.evderia.thinkdirtyapp.model.db.homeSections.brandsSection.DBSectionBrand;
import com.evderia.thinkdirtyapp.model.db.iap.DBDevice;
import com.evderia.thinkdirtyapp.model.db.inKindProducts.DBInKindProducts;
import com.evderia.thinkdirtyapp.model.db.ingredient_prefs.DBIngredientPrefs;
import com.evderia.thinkdirtyapp.model.db.ingredients.DBIngredientSearchQuery;
import com.evderia.thinkdirtyapp.model.db.ingredients.DBIngredients;
import com.evderia.thinkdirtyapp.model.db.lists.DBListProductExpiry;
import com.evderia.thinkdirtyapp.model.db.lists.DBLists;
import com.evderia.thinkdirtyapp.model.db.notificationCategories.DBNotificationCategories;
import com.evderia.thinkdirtyapp.model.db.notifications.DBNotifications;
import com.evderia.thinkdirtyapp.model.db.productCategories.DBProductCategories;
import com.evderia.thinkdirtyapp.model.db.productReviews.DBReviews;
import com.evderia.thinkdirtyapp.model.db.productReviews.DBReviewsSummary;
import com.evderia.thinkdirtyapp.model.db.products.DBProductListOrdering;
import com.evderia.thinkdirtyapp.model.db.products.DBProducts;
import com.evderia.thinkdirtyapp.model.db.profile.DBProfileSections;
import com.evderia.thinkdirtyapp.model.db.scans.DBScanUpc;
import com.evderia.thinkdirtyapp.model.db.user.DBUserAttributes;
import com.evderia.thinkdirtyapp.model.db.user.DBUsers;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory contract, so the Dagger graph can hold it wherever a Provider of
 * DbManager is expected. Its state is only the 25 provider references, which are final and
 * assigned once in the constructor. Because nothing changes after construction, the factory can be
 * reused for any number of get calls.
 */
public final class DbManager_Factory implements Factory<DbManager> {
  /**
   * Every provider field is read only inside get, and only once per call. Whether repeated calls
   * yield the same helper object or a new one depends on how the supplied provider is scoped, not
   * on this class.
   */
  private final Provider<DBScanUpc> dbScanUpcProvider;

  private final Provider<DBLists> dbListsProvider;

  private final Provider<DBProducts> dbProductsProvider;

  private final Provider<DBProductCategories> dbProductCategoriesProvider;

  private final Provider<DBNotificationCategories> dbNotificationCategoriesProvider;

  private final Provider<DBBadges> dbBadgesProvider;

  private final Provider<DBHomeScreenSections> dbHomeScreenSectionsProvider;

  private final Provider<DBSectionBrand> dbSectionBrandProvider;

  private final Provider<DBSectionAssortedItems> dbSectionAssortedItemsProvider;

  private final Provider<DBSectionBadge> dbSectionBadgeProvider;

  private final Provider<DBReviewsSummary> dbReviewsSummaryProvider;

  private final Provider<DBReviews> dbReviewsProvider;

  private final Provider<DBIngredients> dbIngredientsProvider;

  private final Provider<DBNotifications> dbNotificationsProvider;

  private final Provider<DBUsers> dbUsersProvider;

  private final Provider<DBProductListOrdering> dbProductListOrderingProvider;

  private final Provider<DBInKindProducts> dbInKindProductsProvider;

  private final Provider<DBProfileSections> dbProfileSectionsProvider;

  private final Provider<DBUserAttributes> dbUserAttributesProvider;

  private final Provider<DBListProductExpiry> dbListProductExpiryProvider;

  private final Provider<DBDevice> dbDeviceProvider;

  private final Provider<DBIngredientPrefs> dbIngredientPrefsProvider;

  private final Provider<DBFeatureStatus> dbFeatureStatusProvider;

  private final Provider<DBIngredientSearchQuery> dbIngredientSearchQueryProvider;

  private final Provider<DBBrands> dbBrandsProvider;

  /**
   * Stores each provider exactly as given, with no null checks. A null provider is only noticed
   * later, when get dereferences it. Every parameter has a distinct generic type, so passing two
   * providers in swapped positions fails to compile rather than wiring the wrong helper.
   */
  public DbManager_Factory(Provider<DBScanUpc> dbScanUpcProvider,
      Provider<DBLists> dbListsProvider, Provider<DBProducts> dbProductsProvider,
      Provider<DBProductCategories> dbProductCategoriesProvider,
      Provider<DBNotificationCategories> dbNotificationCategoriesProvider,
      Provider<DBBadges> dbBadgesProvider,
      Provider<DBHomeScreenSections> dbHomeScreenSectionsProvider,
      Provider<DBSectionBrand> dbSectionBrandProvider,
      Provider<DBSectionAssortedItems> dbSectionAssortedItemsProvider,
      Provider<DBSectionBadge> dbSectionBadgeProvider,
      Provider<DBReviewsSummary> dbReviewsSummaryProvider, Provider<DBReviews> dbReviewsProvider,
      Provider<DBIngredients> dbIngredientsProvider,
      Provider<DBNotifications> dbNotificationsProvider, Provider<DBUsers> dbUsersProvider,
      Provider<DBProductListOrdering> dbProductListOrderingProvider,
      Provider<DBInKindProducts> dbInKindProductsProvider,
      Provider<DBProfileSections> dbProfileSectionsProvider,
      Provider<DBUserAttributes> dbUserAttributesProvider,
      Provider<DBListProductExpiry> dbListProductExpiryProvider,
      Provider<DBDevice> dbDeviceProvider, Provider<DBIngredientPrefs> dbIngredientPrefsProvider,
      Provider<DBFeatureStatus> dbFeatureStatusProvider,
      Provider<DBIngredientSearchQuery> dbIngredientSearchQueryProvider,
      Provider<DBBrands> dbBrandsProvider) {
    // Assignment order here has no effect on behaviour. Only the order of the provider calls in
    // get decides when each helper is created.
    this.dbScanUpcProvider = dbScanUpcProvider;
    this.dbListsProvider = dbListsProvider;
    this.dbProductsProvider = dbProductsProvider;
    this.dbProductCategoriesProvider = dbProductCategoriesProvider;
    this.dbNotificationCategoriesProvider = dbNotificationCategoriesProvider;
    this.dbBadgesProvider = dbBadgesProvider;
    this.dbHomeScreenSectionsProvider = dbHomeScreenSectionsProvider;
    this.dbSectionBrandProvider = dbSectionBrandProvider;
    this.dbSectionAssortedItemsProvider = dbSectionAssortedItemsProvider;
    this.dbSectionBadgeProvider = dbSectionBadgeProvider;
    this.dbReviewsSummaryProvider = dbReviewsSummaryProvider;
    this.dbReviewsProvider = dbReviewsProvider;
    this.dbIngredientsProvider = dbIngredientsProvider;
    this.dbNotificationsProvider = dbNotificationsProvider;
    this.dbUsersProvider = dbUsersProvider;
    this.dbProductListOrderingProvider = dbProductListOrderingProvider;
    this.dbInKindProductsProvider = dbInKindProductsProvider;
    this.dbProfileSectionsProvider = dbProfileSectionsProvider;
    this.dbUserAttributesProvider = dbUserAttributesProvider;
    this.dbListProductExpiryProvider = dbListProductExpiryProvider;
    this.dbDeviceProvider = dbDeviceProvider;
    this.dbIngredientPrefsProvider = dbIngredientPrefsProvider;
    this.dbFeatureStatusProvider = dbFeatureStatusProvider;
    this.dbIngredientSearchQueryProvider = dbIngredientSearchQueryProvider;
    this.dbBrandsProvider = dbBrandsProvider;
  }

  /**
   * Each call returns a new DbManager object, even when every provider hands back shared helpers.
   */
  @Override
  public DbManager get() {
    // Construction happens before any dependency is resolved. Because of this, the DbManager
    // constructor cannot rely on any of the injected members.
    DbManager instance = new DbManager();
    // Providers are invoked one at a time in the order listed here, from the scan UPC helper down
    // to the brands helper. If one provider throws, the partially injected instance is dropped and
    // the exception reaches the caller. Providers further down the list are then never invoked.
    DbManager_MembersInjector.injectDbScanUpc(instance, dbScanUpcProvider.get());
    DbManager_MembersInjector.injectDbLists(instance, dbListsProvider.get());
    DbManager_MembersInjector.injectDbProducts(instance, dbProductsProvider.get());
    DbManager_MembersInjector.injectDbProductCategories(instance, dbProductCategoriesProvider.get());
    DbManager_MembersInjector.injectDbNotificationCategories(instance, dbNotificationCategoriesProvider.get());
    DbManager_MembersInjector.injectDbBadges(instance, dbBadgesProvider.get());
    DbManager_MembersInjector.injectDbHomeScreenSections(instance, dbHomeScreenSectionsProvider.get());
    DbManager_MembersInjector.injectDbSectionBrand(instance, dbSectionBrandProvider.get());
    DbManager_MembersInjector.injectDbSectionAssortedItems(instance, dbSectionAssortedItemsProvider.get());
    DbManager_MembersInjector.injectDbSectionBadge(instance, dbSectionBadgeProvider.get());
    DbManager_MembersInjector.injectDbReviewsSummary(instance, dbReviewsSummaryProvider.get());
    DbManager_MembersInjector.injectDbReviews(instance, dbReviewsProvider.get());
    // At this point, the DbManager already holds its first twelve helpers, from the scan UPC
    // helper through the reviews helper. The ingredients helper and everything after it are still
    // unset. Any provider whose own construction touches this half-built DbManager would observe
    // that gap.
    DbManager_MembersInjector.injectDbIngredients(instance, dbIngredientsProvider.get());
    DbManager_MembersInjector.injectDbNotifications(instance, dbNotificationsProvider.get());
    DbManager_MembersInjector.injectDbUsers(instance, dbUsersProvider.get());
    DbManager_MembersInjector.injectDbProductListOrdering(instance, dbProductListOrderingProvider.get());
    DbManager_MembersInjector.injectDbInKindProducts(instance, dbInKindProductsProvider.get());
    DbManager_MembersInjector.injectDbProfileSections(instance, dbProfileSectionsProvider.get());
    DbManager_MembersInjector.injectDbUserAttributes(instance, dbUserAttributesProvider.get());
    DbManager_MembersInjector.injectDbListProductExpiry(instance, dbListProductExpiryProvider.get());
    // The device helper is injected after the list product expiry helper and before the ingredient
    // preferences helper. Moving the call changes only the order in which providers run, which
    // matters if any of them have side effects.
    DbManager_MembersInjector.injectDbDevice(instance, dbDeviceProvider.get());
    DbManager_MembersInjector.injectDbIngredientPrefs(instance, dbIngredientPrefsProvider.get());
    DbManager_MembersInjector.injectDbFeatureStatus(instance, dbFeatureStatusProvider.get());
    DbManager_MembersInjector.injectDbIngredientSearchQuery(instance, dbIngredientSearchQueryProvider.get());
    // The brands provider is called last. Adding a new dependency to DbManager needs a field, a
    // constructor parameter, a create parameter and an inject call here. If the inject call is
    // missing, that member stays unset with no error.
    DbManager_MembersInjector.injectDbBrands(instance, dbBrandsProvider.get());
    // The instance is returned only after all 25 members have been assigned. Callers of get
    // therefore never see a partially wired DbManager unless a provider threw.
    return instance;
  }

  /**
   * Takes the same 25 providers, in the same order, as the constructor and simply forwards them to
   * it. It adds no caching or validation. Each call creates a separate factory, although several
   * factories can share the same provider objects.
   */
  public static DbManager_Factory create(Provider<DBScanUpc> dbScanUpcProvider,
      Provider<DBLists> dbListsProvider, Provider<DBProducts> dbProductsProvider,
      Provider<DBProductCategories> dbProductCategoriesProvider,
      Provider<DBNotificationCategories> dbNotificationCategoriesProvider,
      Provider<DBBadges> dbBadgesProvider,
      Provider<DBHomeScreenSections> dbHomeScreenSectionsProvider,
      Provider<DBSectionBrand> dbSectionBrandProvider,
      Provider<DBSectionAssortedItems> dbSectionAssortedItemsProvider,
      Provider<DBSectionBadge> dbSectionBadgeProvider,
      Provider<DBReviewsSummary> dbReviewsSummaryProvider,
      Provider<DBReviews> dbReviewsProvider, Provider<DBIngredients> dbIngredientsProvider,
      Provider<DBNotifications> dbNotificationsProvider, Provider<DBUsers> dbUsersProvider,
      Provider<DBProductListOrdering> dbProductListOrderingProvider,
      Provider<DBInKindProducts> dbInKindProductsProvider,
      Provider<DBProfileSections> dbProfileSectionsProvider,
      Provider<DBUserAttributes> dbUserAttributesProvider,
      Provider<DBListProductExpiry> dbListProductExpiryProvider,
      Provider<DBDevice> dbDeviceProvider, Provider<DBIngredientPrefs> dbIngredientPrefsProvider,
      Provider<DBFeatureStatus> dbFeatureStatusProvider,
      Provider<DBIngredientSearchQuery> dbIngredientSearchQueryProvider,
      Provider<DBBrands> dbBrandsProvider) {
    // The argument list must keep the constructor's parameter order. The distinct generic types
    // turn any slip into a compile error.
    return new DbManager_Factory(dbScanUpcProvider, dbListsProvider, dbProductsProvider, dbProductCategoriesProvider, dbNotificationCategoriesProvider, dbBadgesProvider, dbHomeScreenSectionsProvider, dbSectionBrandProvider, dbSectionAssortedItemsProvider, dbSectionBadgeProvider, dbReviewsSummaryProvider, dbReviewsProvider, dbIngredientsProvider, dbNotificationsProvider, dbUsersProvider, dbProductListOrderingProvider, dbInKindProductsProvider, dbProfileSectionsProvider, dbUserAttributesProvider, dbListProductExpiryProvider, dbDeviceProvider, dbIngredientPrefsProvider, dbFeatureStatusProvider, dbIngredientSearchQueryProvider, dbBrandsProvider);
  }

  /**
   * Returns a DbManager that has not been injected. Every helper member stays unset until
   * something else assigns it, for example the DbManager_MembersInjector methods.
   */
  public static DbManager newDbManager() {
    // No providers are consulted, so calling this never runs any helper's construction and cannot
    // fail on a missing binding.
    return new DbManager();
  }
}
