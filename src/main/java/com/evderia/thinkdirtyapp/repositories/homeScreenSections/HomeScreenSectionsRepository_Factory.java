/*
 * Produces HomeScreenSectionsRepository objects for Dagger from six providers. These cover the
 * request, user-prefs and analytics dependencies, a DBHomeScreenSections store, a
 * BaseProductListRepo, and an MlRecommenderRepository. Because one dependency is itself a
 * repository, building this object also asks that provider for a recommender repository. All six
 * values are resolved only inside get() and passed positionally through
 * newHomeScreenSectionsRepository.
 */
package com.evderia.thinkdirtyapp.repositories.homeScreenSections;

import com.evderia.thinkdirtyapp.api.TDRequests;
import com.evderia.thinkdirtyapp.model.BaseProductListRepo;
import com.evderia.thinkdirtyapp.model.db.homeSections.DBHomeScreenSections;
import com.evderia.thinkdirtyapp.repositories.recommender.MlRecommenderRepository;
import com.evderia.thinkdirtyapp.util.analytics.Analytics;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeScreenSectionsRepository_Factory implements Factory<HomeScreenSectionsRepository> {
  private final Provider<TDRequests> tdRequestsProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<DBHomeScreenSections> dbHomeScreenSectionsProvider;

  private final Provider<BaseProductListRepo> baseProductListRepoProvider;

  /**
   * Holds the provider for the recommender repository. Nothing is obtained from it until get() is
   * called.
   */
  private final Provider<MlRecommenderRepository> mlRecommenderRepositoryProvider;

  public HomeScreenSectionsRepository_Factory(Provider<TDRequests> tdRequestsProvider,
      Provider<UserPrefs> userPrefsProvider,
      Provider<Analytics> analyticsProvider,
      Provider<DBHomeScreenSections> dbHomeScreenSectionsProvider,
      Provider<BaseProductListRepo> baseProductListRepoProvider,
      Provider<MlRecommenderRepository> mlRecommenderRepositoryProvider) {
    this.tdRequestsProvider = tdRequestsProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.analyticsProvider = analyticsProvider;
    this.dbHomeScreenSectionsProvider = dbHomeScreenSectionsProvider;
    this.baseProductListRepoProvider = baseProductListRepoProvider;
    this.mlRecommenderRepositoryProvider = mlRecommenderRepositoryProvider;
  }

  @Override
  public HomeScreenSectionsRepository get() {
    // Providers are asked in argument order, so the recommender repository is requested last,
    // after the database and product-list values. Each call returns a fresh repository built from
    // newly provided values.
    return newHomeScreenSectionsRepository(tdRequestsProvider.get(), userPrefsProvider.get(), analyticsProvider.get(), dbHomeScreenSectionsProvider.get(), baseProductListRepoProvider.get(), mlRecommenderRepositoryProvider.get());
  }

  public static HomeScreenSectionsRepository_Factory create(Provider<TDRequests> tdRequestsProvider,
      Provider<UserPrefs> userPrefsProvider,
      Provider<Analytics> analyticsProvider,
      Provider<DBHomeScreenSections> dbHomeScreenSectionsProvider,
      Provider<BaseProductListRepo> baseProductListRepoProvider,
      Provider<MlRecommenderRepository> mlRecommenderRepositoryProvider) {
    // Only stores the six providers. Resolution waits until get(), so creating the factory has no
    // cost beyond the allocation.
    return new HomeScreenSectionsRepository_Factory(tdRequestsProvider, userPrefsProvider, analyticsProvider, dbHomeScreenSectionsProvider, baseProductListRepoProvider, mlRecommenderRepositoryProvider);
  }

  public static HomeScreenSectionsRepository newHomeScreenSectionsRepository(TDRequests tdRequests, UserPrefs userPrefs, Analytics analytics, DBHomeScreenSections dbHomeScreenSections, BaseProductListRepo baseProductListRepo, MlRecommenderRepository mlRecommenderRepository) {
    // Lets a caller build the repository from six existing dependencies without the providers. The
    // order is tdRequests, userPrefs, analytics, dbHomeScreenSections, baseProductListRepo,
    // mlRecommenderRepository.
    return new HomeScreenSectionsRepository(tdRequests, userPrefs, analytics, dbHomeScreenSections, baseProductListRepo, mlRecommenderRepository);
  }
}
