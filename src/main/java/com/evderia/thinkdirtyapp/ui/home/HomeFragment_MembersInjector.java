/*
 * Supplies a HomeFragment with its thirteen dependencies: preferences, analytics, several
 * repositories, DB helpers and ProfilePhotoHelper. The constructor and create only store one
 * Provider per dependency. injectMembers resolves all thirteen on each call, in declaration order,
 * and hands each value to a static inject method. That method writes the matching field directly,
 * so the fragment's fields must be visible from this package.
 */
package com.evderia.thinkdirtyapp.ui.home;

import com.evderia.thinkdirtyapp.model.db.homeSections.DBHomeScreenSections;
import com.evderia.thinkdirtyapp.model.db.productCategories.DBProductCategories;
import com.evderia.thinkdirtyapp.model.db.products.DBProducts;
import com.evderia.thinkdirtyapp.repositories.ProductCategories.ProductCategoriesRepository;
import com.evderia.thinkdirtyapp.repositories.home.HomeRepository;
import com.evderia.thinkdirtyapp.repositories.homeScreenSections.HomeScreenSectionsRepository;
import com.evderia.thinkdirtyapp.repositories.homeScreenSections.TrackBlogPostRepository;
import com.evderia.thinkdirtyapp.repositories.iap.IAPRepository;
import com.evderia.thinkdirtyapp.repositories.recommender.MlRecommenderRepository;
import com.evderia.thinkdirtyapp.ui.editProfile.ProfilePhotoHelper;
import com.evderia.thinkdirtyapp.util.analytics.Analytics;
import com.evderia.thinkdirtyapp.util.prefs.TdPrefs;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  /**
   * First of the thirteen providers; none is called until injectMembers.
   */
  private final Provider<IAPRepository> iapRepositoryProvider;

  private final Provider<TdPrefs> tdPrefsProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<TrackBlogPostRepository> trackBlogPostRepositoryProvider;

  private final Provider<HomeRepository> homeRepositoryProvider;

  private final Provider<HomeScreenSectionsRepository> homeScreenSectionsRepositoryProvider;

  private final Provider<DBHomeScreenSections> dbHomeScreenSectionsProvider;

  private final Provider<DBProductCategories> dbProductCategoriesProvider;

  private final Provider<DBProducts> dbProductsProvider;

  private final Provider<ProductCategoriesRepository> productCategoriesRepositoryProvider;

  private final Provider<ProfilePhotoHelper> profilePhotoHelperProvider;

  private final Provider<MlRecommenderRepository> mlRecommenderRepositoryProvider;

  /**
   * Every parameter has a distinct Provider type argument. Since generics are invariant, swapping
   * two arguments fails to compile rather than wiring the wrong provider.
   */
  public HomeFragment_MembersInjector(Provider<IAPRepository> iapRepositoryProvider,
      Provider<TdPrefs> tdPrefsProvider,
      Provider<UserPrefs> userPrefsProvider,
      Provider<Analytics> analyticsProvider,
      Provider<TrackBlogPostRepository> trackBlogPostRepositoryProvider,
      Provider<HomeRepository> homeRepositoryProvider,
      Provider<HomeScreenSectionsRepository> homeScreenSectionsRepositoryProvider,
      Provider<DBHomeScreenSections> dbHomeScreenSectionsProvider,
      Provider<DBProductCategories> dbProductCategoriesProvider,
      Provider<DBProducts> dbProductsProvider,
      Provider<ProductCategoriesRepository> productCategoriesRepositoryProvider,
      Provider<ProfilePhotoHelper> profilePhotoHelperProvider,
      Provider<MlRecommenderRepository> mlRecommenderRepositoryProvider) {
    // Assignments only; no provider is called and none is checked for null.
    this.iapRepositoryProvider = iapRepositoryProvider;
    this.tdPrefsProvider = tdPrefsProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.analyticsProvider = analyticsProvider;
    this.trackBlogPostRepositoryProvider = trackBlogPostRepositoryProvider;
    this.homeRepositoryProvider = homeRepositoryProvider;
    this.homeScreenSectionsRepositoryProvider = homeScreenSectionsRepositoryProvider;
    this.dbHomeScreenSectionsProvider = dbHomeScreenSectionsProvider;
    this.dbProductCategoriesProvider = dbProductCategoriesProvider;
    this.dbProductsProvider = dbProductsProvider;
    this.productCategoriesRepositoryProvider = productCategoriesRepositoryProvider;
    this.profilePhotoHelperProvider = profilePhotoHelperProvider;
    this.mlRecommenderRepositoryProvider = mlRecommenderRepositoryProvider;
  }

  /**
   * Forwards its thirteen arguments in the constructor's order and returns the result typed as
   * MembersInjector.
   */
  public static MembersInjector<HomeFragment> create(Provider<IAPRepository> iapRepositoryProvider,
      Provider<TdPrefs> tdPrefsProvider,
      Provider<UserPrefs> userPrefsProvider,
      Provider<Analytics> analyticsProvider,
      Provider<TrackBlogPostRepository> trackBlogPostRepositoryProvider,
      Provider<HomeRepository> homeRepositoryProvider,
      Provider<HomeScreenSectionsRepository> homeScreenSectionsRepositoryProvider,
      Provider<DBHomeScreenSections> dbHomeScreenSectionsProvider,
      Provider<DBProductCategories> dbProductCategoriesProvider,
      Provider<DBProducts> dbProductsProvider,
      Provider<ProductCategoriesRepository> productCategoriesRepositoryProvider,
      Provider<ProfilePhotoHelper> profilePhotoHelperProvider,
      Provider<MlRecommenderRepository> mlRecommenderRepositoryProvider) {
    return new HomeFragment_MembersInjector(iapRepositoryProvider, tdPrefsProvider, userPrefsProvider, analyticsProvider, trackBlogPostRepositoryProvider, homeRepositoryProvider, homeScreenSectionsRepositoryProvider, dbHomeScreenSectionsProvider, dbProductCategoriesProvider, dbProductsProvider, productCategoriesRepositoryProvider, profilePhotoHelperProvider, mlRecommenderRepositoryProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    injectIapRepository(instance, iapRepositoryProvider.get());
    injectTdPrefs(instance, tdPrefsProvider.get());
    injectUserPrefs(instance, userPrefsProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectTrackBlogPostRepository(instance, trackBlogPostRepositoryProvider.get());
    injectHomeRepository(instance, homeRepositoryProvider.get());
    injectHomeScreenSectionsRepository(instance, homeScreenSectionsRepositoryProvider.get());
    injectDbHomeScreenSections(instance, dbHomeScreenSectionsProvider.get());
    injectDbProductCategories(instance, dbProductCategoriesProvider.get());
    injectDbProducts(instance, dbProductsProvider.get());
    injectProductCategoriesRepository(instance, productCategoriesRepositoryProvider.get());
    injectProfilePhotoHelper(instance, profilePhotoHelperProvider.get());
    injectMlRecommenderRepository(instance, mlRecommenderRepositoryProvider.get());
  }

  /**
   * Each inject method writes one field and touches nothing else, so any one can be called alone
   * to replace a single dependency.
   */
  public static void injectIapRepository(HomeFragment instance, IAPRepository iapRepository) {
    instance.iapRepository = iapRepository;
  }

  public static void injectTdPrefs(HomeFragment instance, TdPrefs tdPrefs) {
    instance.tdPrefs = tdPrefs;
  }

  public static void injectUserPrefs(HomeFragment instance, UserPrefs userPrefs) {
    instance.userPrefs = userPrefs;
  }

  public static void injectAnalytics(HomeFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectTrackBlogPostRepository(HomeFragment instance, TrackBlogPostRepository trackBlogPostRepository) {
    instance.trackBlogPostRepository = trackBlogPostRepository;
  }

  public static void injectHomeRepository(HomeFragment instance, HomeRepository homeRepository) {
    instance.homeRepository = homeRepository;
  }

  public static void injectHomeScreenSectionsRepository(HomeFragment instance, HomeScreenSectionsRepository homeScreenSectionsRepository) {
    instance.homeScreenSectionsRepository = homeScreenSectionsRepository;
  }

  /**
   * Set after the repositories above and before the other DB fields; nothing here links it to
   * homeScreenSectionsRepository.
   */
  public static void injectDbHomeScreenSections(HomeFragment instance, DBHomeScreenSections dbHomeScreenSections) {
    instance.dbHomeScreenSections = dbHomeScreenSections;
  }

  public static void injectDbProductCategories(HomeFragment instance, DBProductCategories dbProductCategories) {
    instance.dbProductCategories = dbProductCategories;
  }

  public static void injectDbProducts(HomeFragment instance, DBProducts dbProducts) {
    instance.dbProducts = dbProducts;
  }

  public static void injectProductCategoriesRepository(HomeFragment instance, ProductCategoriesRepository productCategoriesRepository) {
    instance.productCategoriesRepository = productCategoriesRepository;
  }

  /**
   * Passes through whatever profilePhotoHelperProvider yields.
   */
  public static void injectProfilePhotoHelper(HomeFragment instance, ProfilePhotoHelper profilePhotoHelper) {
    instance.profilePhotoHelper = profilePhotoHelper;
  }

  /**
   * Last field written. It is assigned only if all twelve earlier get() calls returned without
   * throwing.
   */
  public static void injectMlRecommenderRepository(HomeFragment instance, MlRecommenderRepository mlRecommenderRepository) {
    instance.mlRecommenderRepository = mlRecommenderRepository;
  }
}
