/*
 * Injects three dependencies into a ShopBottomSheetDialog under Dagger's MembersInjector contract:
 * the request client, user prefs and the activities repository. The Providers are held from
 * construction. injectMembers draws one value from each and passes it to a static setter that
 * assigns the matching field on the dialog, so the fields are empty until that call completes.
 */
package com.evderia.thinkdirtyapp.bottomSheetDialog;

import com.evderia.thinkdirtyapp.api.TDRequests;
import com.evderia.thinkdirtyapp.repositories.activities.ActivitiesRepository;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopBottomSheetDialog_MembersInjector implements MembersInjector<ShopBottomSheetDialog> {
  private final Provider<TDRequests> tdRequestsProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  private final Provider<ActivitiesRepository> activitiesRepositoryProvider;

  public ShopBottomSheetDialog_MembersInjector(Provider<TDRequests> tdRequestsProvider,
      Provider<UserPrefs> userPrefsProvider,
      Provider<ActivitiesRepository> activitiesRepositoryProvider) {
    this.tdRequestsProvider = tdRequestsProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.activitiesRepositoryProvider = activitiesRepositoryProvider;
  }

  public static MembersInjector<ShopBottomSheetDialog> create(Provider<TDRequests> tdRequestsProvider,
      Provider<UserPrefs> userPrefsProvider,
      Provider<ActivitiesRepository> activitiesRepositoryProvider) {
    return new ShopBottomSheetDialog_MembersInjector(tdRequestsProvider, userPrefsProvider, activitiesRepositoryProvider);
  }

  @Override
  public void injectMembers(ShopBottomSheetDialog instance) {
    // Order is request client, then prefs, then activities repository. An exception from one get()
    // stops the remaining assignments.
    injectTdRequests(instance, tdRequestsProvider.get());
    injectUserPrefs(instance, userPrefsProvider.get());
    injectActivitiesRepository(instance, activitiesRepositoryProvider.get());
  }

  /**
   * The static setter lets a caller place a single ready TDRequests on the dialog without a
   * Provider. The other two setters follow the same pattern.
   */
  public static void injectTdRequests(ShopBottomSheetDialog instance, TDRequests tdRequests) {
    instance.tdRequests = tdRequests;
  }

  public static void injectUserPrefs(ShopBottomSheetDialog instance, UserPrefs userPrefs) {
    instance.userPrefs = userPrefs;
  }

  public static void injectActivitiesRepository(ShopBottomSheetDialog instance, ActivitiesRepository activitiesRepository) {
    instance.activitiesRepository = activitiesRepository;
  }
}
