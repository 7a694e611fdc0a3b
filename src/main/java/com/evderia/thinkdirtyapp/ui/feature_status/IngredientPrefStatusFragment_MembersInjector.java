/*
 * Supplies an IngredientPrefStatusFragment with UserPrefs and DBFeatureStatus through Dagger's
 * MembersInjector. The injector holds two providers from creation. Each injectMembers call
 * resolves them in turn and writes the results into the fragment's fields.
 */
package com.evderia.thinkdirtyapp.ui.feature_status;

import com.evderia.thinkdirtyapp.model.db.feature_status.DBFeatureStatus;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IngredientPrefStatusFragment_MembersInjector implements MembersInjector<IngredientPrefStatusFragment> {
  private final Provider<UserPrefs> userPrefsProvider;

  private final Provider<DBFeatureStatus> dbFeatureStatusProvider;

  public IngredientPrefStatusFragment_MembersInjector(Provider<UserPrefs> userPrefsProvider,
      Provider<DBFeatureStatus> dbFeatureStatusProvider) {
    this.userPrefsProvider = userPrefsProvider;
    this.dbFeatureStatusProvider = dbFeatureStatusProvider;
  }

  public static MembersInjector<IngredientPrefStatusFragment> create(Provider<UserPrefs> userPrefsProvider,
      Provider<DBFeatureStatus> dbFeatureStatusProvider) {
    return new IngredientPrefStatusFragment_MembersInjector(userPrefsProvider, dbFeatureStatusProvider);
  }

  @Override
  public void injectMembers(IngredientPrefStatusFragment instance) {
    // Resolved at injection time, not at creation, so injecting two fragments calls each provider
    // twice. Whether the fragments then share objects depends on the providers' bindings.
    injectUserPrefs(instance, userPrefsProvider.get());
    injectDbFeatureStatus(instance, dbFeatureStatusProvider.get());
  }

  public static void injectUserPrefs(IngredientPrefStatusFragment instance, UserPrefs userPrefs) {
    instance.userPrefs = userPrefs;
  }

  /**
   * Assigns whatever is passed, null included, and replaces any earlier value.
   */
  public static void injectDbFeatureStatus(IngredientPrefStatusFragment instance, DBFeatureStatus dbFeatureStatus) {
    instance.dbFeatureStatus = dbFeatureStatus;
  }
}
