/*
 * Fills the twenty-five database-helper fields of a DbManager through Dagger's MembersInjector
 * contract. The constructor, or the static create factory, stores one javax.inject Provider per
 * helper type. Each call to injectMembers then pulls a value from every provider in a fixed order
 * and hands it to a matching static inject method, which assigns one field directly. The static
 * inject methods are public, so other code can set a single field without building the whole
 * injector. The only state is the final provider set, which is never changed after construction.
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

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds no state beyond the providers, so one instance can inject any number of DbManager objects;
 * each injectMembers call asks every provider again rather than reusing values from an earlier
 * call.
 */
public final class DbManager_MembersInjector implements MembersInjector<DbManager> {
  /**
   * Each provider field is final and is read only inside injectMembers; whether get() hands back a
   * shared or a fresh helper depends on the provider passed in, not on this class.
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

  /**
   * Supplies the DBDevice helper, the twenty-first field filled by injectMembers, after the list
   * expiry helper and before the ingredient preference helper.
   */
  private final Provider<DBDevice> dbDeviceProvider;

  private final Provider<DBIngredientPrefs> dbIngredientPrefsProvider;

  private final Provider<DBFeatureStatus> dbFeatureStatusProvider;

  private final Provider<DBIngredientSearchQuery> dbIngredientSearchQueryProvider;

  /**
   * Last provider in both the constructor signature and the injection sequence; any helper type
   * added to DbManager later needs a provider here, a constructor and create parameter, an
   * injectMembers line and a static inject method.
   */
  private final Provider<DBBrands> dbBrandsProvider;

  /**
   * Parameters are stored as given, so a null provider is accepted here and only fails with a
   * NullPointerException when injectMembers calls get() on it.
   */
  public DbManager_MembersInjector(
      Provider<DBScanUpc> dbScanUpcProvider,
      Provider<DBLists> dbListsProvider,
      Provider<DBProducts> dbProductsProvider,
      Provider<DBProductCategories> dbProductCategoriesProvider,
      Provider<DBNotificationCategories> dbNotificationCategoriesProvider,
      Provider<DBBadges> dbBadgesProvider,
      Provider<DBHomeScreenSections> dbHomeScreenSectionsProvider,
      Provider<DBSectionBrand> dbSectionBrandProvider,
      Provider<DBSectionAssortedItems> dbSectionAssortedItemsProvider,
      Provider<DBSectionBadge> dbSectionBadgeProvider,
      Provider<DBReviewsSummary> dbReviewsSummaryProvider,
      Provider<DBReviews> dbReviewsProvider,
      Provider<DBIngredients> dbIngredientsProvider,
      Provider<DBNotifications> dbNotificationsProvider,
      Provider<DBUsers> dbUsersProvider,
      Provider<DBProductListOrdering> dbProductListOrderingProvider,
      Provider<DBInKindProducts> dbInKindProductsProvider,
      Provider<DBProfileSections> dbProfileSectionsProvider,
      Provider<DBUserAttributes> dbUserAttributesProvider,
      Provider<DBListProductExpiry> dbListProductExpiryProvider,
      Provider<DBDevice> dbDeviceProvider,
      Provider<DBIngredientPrefs> dbIngredientPrefsProvider,
      Provider<DBFeatureStatus> dbFeatureStatusProvider,
      Provider<DBIngredientSearchQuery> dbIngredientSearchQueryProvider,
      Provider<DBBrands> dbBrandsProvider) {
    // Plain field copies with no checks; the constructor does no work beyond this, so building an
    // injector never touches the database helpers themselves.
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
   * Static factory with exactly the constructor's parameter list, letting callers obtain the
   * injector typed as MembersInjector<DbManager> rather than the concrete class.
   */
  public static MembersInjector<DbManager> create(
      Provider<DBScanUpc> dbScanUpcProvider,
      Provider<DBLists> dbListsProvider,
      Provider<DBProducts> dbProductsProvider,
      Provider<DBProductCategories> dbProductCategoriesProvider,
      Provider<DBNotificationCategories> dbNotificationCategoriesProvider,
      Provider<DBBadges> dbBadgesProvider,
      Provider<DBHomeScreenSections> dbHomeScreenSectionsProvider,
      Provider<DBSectionBrand> dbSectionBrandProvider,
      Provider<DBSectionAssortedItems> dbSectionAssortedItemsProvider,
      Provider<DBSectionBadge> dbSectionBadgeProvider,
      Provider<DBReviewsSummary> dbReviewsSummaryProvider,
      Provider<DBReviews> dbReviewsProvider,
      Provider<DBIngredients> dbIngredientsProvider,
      Provider<DBNotifications> dbNotificationsProvider,
      Provider<DBUsers> dbUsersProvider,
      Provider<DBProductListOrdering> dbProductListOrderingProvider,
      Provider<DBInKindProducts> dbInKindProductsProvider,
      Provider<DBProfileSections> dbProfileSectionsProvider,
      Provider<DBUserAttributes> dbUserAttributesProvider,
      Provider<DBListProductExpiry> dbListProductExpiryProvider,
      Provider<DBDevice> dbDeviceProvider,
      Provider<DBIngredientPrefs> dbIngredientPrefsProvider,
      Provider<DBFeatureStatus> dbFeatureStatusProvider,
      Provider<DBIngredientSearchQuery> dbIngredientSearchQueryProvider,
      Provider<DBBrands> dbBrandsProvider) {
    // Arguments are forwarded in declaration order; because every provider has a distinct element
    // type, passing two of them in swapped positions would fail to compile rather than wire the
    // wrong helper.
    return new DbManager_MembersInjector(dbScanUpcProvider, dbListsProvider, dbProductsProvider, dbProductCategoriesProvider, dbNotificationCategoriesProvider, dbBadgesProvider, dbHomeScreenSectionsProvider, dbSectionBrandProvider, dbSectionAssortedItemsProvider, dbSectionBadgeProvider, dbReviewsSummaryProvider, dbReviewsProvider, dbIngredientsProvider, dbNotificationsProvider, dbUsersProvider, dbProductListOrderingProvider, dbInKindProductsProvider, dbProfileSectionsProvider, dbUserAttributesProvider, dbListProductExpiryProvider, dbDeviceProvider, dbIngredientPrefsProvider, dbFeatureStatusProvider, dbIngredientSearchQueryProvider, dbBrandsProvider);
  }

  /**
   * Runs twenty-five steps, one per helper, each calling get() and then assigning the result, so
   * provider lookups and field writes interleave instead of all lookups happening first.
   */
  @Override
  public void injectMembers(DbManager instance) {
    // Java evaluates dbScanUpcProvider.get() before entering injectDbScanUpc, so with a null
    // instance this first provider is still queried before the NullPointerException from the
    // assignment is thrown.
    injectDbScanUpc(instance, dbScanUpcProvider.get());
    injectDbLists(instance, dbListsProvider.get());
    injectDbProducts(instance, dbProductsProvider.get());
    injectDbProductCategories(instance, dbProductCategoriesProvider.get());
    injectDbNotificationCategories(instance, dbNotificationCategoriesProvider.get());
    injectDbBadges(instance, dbBadgesProvider.get());
    injectDbHomeScreenSections(instance, dbHomeScreenSectionsProvider.get());
    // Home screen helpers are filled in the order sections, brand section, assorted items section,
    // badge section; if a provider throws part way, fields earlier in this list are already set
    // and later ones stay at their previous values.
    injectDbSectionBrand(instance, dbSectionBrandProvider.get());
    injectDbSectionAssortedItems(instance, dbSectionAssortedItemsProvider.get());
    injectDbSectionBadge(instance, dbSectionBadgeProvider.get());
    injectDbReviewsSummary(instance, dbReviewsSummaryProvider.get());
    injectDbReviews(instance, dbReviewsProvider.get());
    injectDbIngredients(instance, dbIngredientsProvider.get());
    injectDbNotifications(instance, dbNotificationsProvider.get());
    // The users helper is injected before the user attributes helper further down, so code
    // reacting to partial injection would see dbUsers set while dbUserAttributes is still unset.
    injectDbUsers(instance, dbUsersProvider.get());
    injectDbProductListOrdering(instance, dbProductListOrderingProvider.get());
    injectDbInKindProducts(instance, dbInKindProductsProvider.get());
    injectDbProfileSections(instance, dbProfileSectionsProvider.get());
    injectDbUserAttributes(instance, dbUserAttributesProvider.get());
    injectDbListProductExpiry(instance, dbListProductExpiryProvider.get());
    injectDbDevice(instance, dbDeviceProvider.get());
    injectDbIngredientPrefs(instance, dbIngredientPrefsProvider.get());
    injectDbFeatureStatus(instance, dbFeatureStatusProvider.get());
    injectDbIngredientSearchQuery(instance, dbIngredientSearchQueryProvider.get());
    // Final step; once it returns without an exception, every one of the twenty-five helper fields
    // on the instance holds whatever its provider returned, including null if a provider returned
    // null.
    injectDbBrands(instance, dbBrandsProvider.get());
  }

  /**
   * Writes the field directly, which compiles only because this class sits in the same package as
   * DbManager and the field is not private; making any of these fields private would break every
   * matching inject method.
   */
  public static void injectDbScanUpc(DbManager instance, DBScanUpc dbScanUpc) {
    instance.dbScanUpc = dbScanUpc;
  }

  /**
   * Overwrites any existing list helper without checking it, so calling this after injectMembers
   * replaces the value the provider supplied.
   */
  public static void injectDbLists(DbManager instance, DBLists dbLists) {
    instance.dbLists = dbLists;
  }

  /**
   * Accepts null and stores it as is; nothing here validates the product helper before DbManager
   * uses it.
   */
  public static void injectDbProducts(DbManager instance, DBProducts dbProducts) {
    instance.dbProducts = dbProducts;
  }

  public static void injectDbProductCategories(DbManager instance,
      DBProductCategories dbProductCategories) {
    instance.dbProductCategories = dbProductCategories;
  }

  public static void injectDbNotificationCategories(DbManager instance,
      DBNotificationCategories dbNotificationCategories) {
    instance.dbNotificationCategories = dbNotificationCategories;
  }

  public static void injectDbBadges(DbManager instance, DBBadges dbBadges) {
    instance.dbBadges = dbBadges;
  }

  public static void injectDbHomeScreenSections(DbManager instance,
      DBHomeScreenSections dbHomeScreenSections) {
    instance.dbHomeScreenSections = dbHomeScreenSections;
  }

  /**
   * Sets only the brand-section helper used by the home screen sections; the separate brands
   * helper is assigned by injectDbBrands at the end of the class.
   */
  public static void injectDbSectionBrand(DbManager instance, DBSectionBrand dbSectionBrand) {
    instance.dbSectionBrand = dbSectionBrand;
  }

  public static void injectDbSectionAssortedItems(DbManager instance,
      DBSectionAssortedItems dbSectionAssortedItems) {
    instance.dbSectionAssortedItems = dbSectionAssortedItems;
  }

  public static void injectDbSectionBadge(DbManager instance, DBSectionBadge dbSectionBadge) {
    instance.dbSectionBadge = dbSectionBadge;
  }

  /**
   * Review summary and individual reviews are separate helper types with separate fields, each set
   * by its own method here and in injectDbReviews just below.
   */
  public static void injectDbReviewsSummary(DbManager instance, DBReviewsSummary dbReviewsSummary) {
    instance.dbReviewsSummary = dbReviewsSummary;
  }

  public static void injectDbReviews(DbManager instance, DBReviews dbReviews) {
    instance.dbReviews = dbReviews;
  }

  public static void injectDbIngredients(DbManager instance, DBIngredients dbIngredients) {
    instance.dbIngredients = dbIngredients;
  }

  public static void injectDbNotifications(DbManager instance, DBNotifications dbNotifications) {
    instance.dbNotifications = dbNotifications;
  }

  public static void injectDbUsers(DbManager instance, DBUsers dbUsers) {
    instance.dbUsers = dbUsers;
  }

  public static void injectDbProductListOrdering(DbManager instance,
      DBProductListOrdering dbProductListOrdering) {
    instance.dbProductListOrdering = dbProductListOrdering;
  }

  /**
   * Same direct-assignment pattern; callers outside injectMembers can use it to swap the in-kind
   * products helper, for example when building a DbManager by hand.
   */
  public static void injectDbInKindProducts(DbManager instance, DBInKindProducts dbInKindProducts) {
    instance.dbInKindProducts = dbInKindProducts;
  }

  public static void injectDbProfileSections(DbManager instance,
      DBProfileSections dbProfileSections) {
    instance.dbProfileSections = dbProfileSections;
  }

  public static void injectDbUserAttributes(DbManager instance, DBUserAttributes dbUserAttributes) {
    instance.dbUserAttributes = dbUserAttributes;
  }

  public static void injectDbListProductExpiry(DbManager instance,
      DBListProductExpiry dbListProductExpiry) {
    // Sets the list product expiry helper, which is distinct from the general lists helper
    // assigned by injectDbLists.
    instance.dbListProductExpiry = dbListProductExpiry;
  }

  /**
   * Assigns the device helper imported from the iap package; like every other inject method it has
   * no return value and no side effect beyond the single field write.
   */
  public static void injectDbDevice(DbManager instance, DBDevice dbDevice) {
    instance.dbDevice = dbDevice;
  }

  public static void injectDbIngredientPrefs(DbManager instance,
      DBIngredientPrefs dbIngredientPrefs) {
    instance.dbIngredientPrefs = dbIngredientPrefs;
  }

  /**
   * Stores the feature status helper; ordering relative to the other fields matters only if a
   * provider's get() can fail.
   */
  public static void injectDbFeatureStatus(DbManager instance, DBFeatureStatus dbFeatureStatus) {
    instance.dbFeatureStatus = dbFeatureStatus;
  }

  public static void injectDbIngredientSearchQuery(DbManager instance,
      DBIngredientSearchQuery dbIngredientSearchQuery) {
    // Stores the ingredient search query helper, kept apart from the main ingredients helper set
    // by injectDbIngredients.
    instance.dbIngredientSearchQuery = dbIngredientSearchQuery;
  }

  /**
   * Last of the per-field setters; each static method here maps one to one onto a line of
   * injectMembers, so adding or removing a helper means keeping both in step.
   */
  public static void injectDbBrands(DbManager instance, DBBrands dbBrands) {
    instance.dbBrands = dbBrands;
  }
}
