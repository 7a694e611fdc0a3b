/*
 * Builds HomeRepository objects for Dagger. It uses six providers: the request, user-prefs and
 * analytics providers, a second preferences type (TdPrefs), and two database dependencies for
 * feature status and ingredient preferences. create only stores the providers. get() resolves them
 * all and passes them to the constructor in the declared order through newHomeRepository.
 */
package com.evderia.thinkdirtyapp.repositories.home;

import com.evderia.thinkdirtyapp.api.TDRequests;
import com.evderia.thinkdirtyapp.model.db.feature_status.DBFeatureStatus;
import com.evderia.thinkdirtyapp.model.db.ingredient_prefs.DBIngredientPrefs;
import com.evderia.thinkdirtyapp.util.analytics.Analytics;
import com.evderia.thinkdirtyapp.util.prefs.TdPrefs;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeRepository_Factory implements Factory<HomeRepository> {
  private final Provider<TDRequests> tdRequestsProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<TdPrefs> tdPrefsProvider;

  private final Provider<DBFeatureStatus> dbFeatureStatusProvider;

  private final Provider<DBIngredientPrefs> dbIngredientPrefsProvider;

  public HomeRepository_Factory(Provider<TDRequests> tdRequestsProvider,
      Provider<UserPrefs> userPrefsProvider,
      Provider<Analytics> analyticsProvider,
      Provider<TdPrefs> tdPrefsProvider,
      Provider<DBFeatureStatus> dbFeatureStatusProvider,
      Provider<DBIngredientPrefs> dbIngredientPrefsProvider) {
    this.tdRequestsProvider = tdRequestsProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.analyticsProvider = analyticsProvider;
    this.tdPrefsProvider = tdPrefsProvider;
    this.dbFeatureStatusProvider = dbFeatureStatusProvider;
    this.dbIngredientPrefsProvider = dbIngredientPrefsProvider;
  }

  @Override
  public HomeRepository get() {
    // UserPrefs and TdPrefs are different types in the second and fourth positions. Swapping them
    // would not compile, but a change to the constructor's parameter order must still be reflected
    // here. Each call returns a new repository.
    return newHomeRepository(tdRequestsProvider.get(), userPrefsProvider.get(), analyticsProvider.get(), tdPrefsProvider.get(), dbFeatureStatusProvider.get(), dbIngredientPrefsProvider.get());
  }

  public static HomeRepository_Factory create(Provider<TDRequests> tdRequestsProvider,
      Provider<UserPrefs> userPrefsProvider,
      Provider<Analytics> analyticsProvider,
      Provider<TdPrefs> tdPrefsProvider,
      Provider<DBFeatureStatus> dbFeatureStatusProvider,
      Provider<DBIngredientPrefs> dbIngredientPrefsProvider) {
    return new HomeRepository_Factory(tdRequestsProvider, userPrefsProvider, analyticsProvider, tdPrefsProvider, dbFeatureStatusProvider, dbIngredientPrefsProvider);
  }

  /**
   * Builds the repository from six values the caller already holds. The argument order is
   * tdRequests, userPrefs, analytics, tdPrefs, dbFeatureStatus, dbIngredientPrefs.
   */
  public static HomeRepository newHomeRepository(TDRequests tdRequests, UserPrefs userPrefs, Analytics analytics, TdPrefs tdPrefs, DBFeatureStatus dbFeatureStatus, DBIngredientPrefs dbIngredientPrefs) {
    return new HomeRepository(tdRequests, userPrefs, analytics, tdPrefs, dbFeatureStatus, dbIngredientPrefs);
  }
}
