/*
 * Sets the userPrefs and dbFeatureStatus fields of a FeatureStatusContainerFragment for Dagger.
 * create stores one Provider for each field, and injectMembers calls both providers and passes
 * their values to the static inject methods that write the fields.
 */
package com.evderia.thinkdirtyapp.ui.feature_status;

import com.evderia.thinkdirtyapp.model.db.feature_status.DBFeatureStatus;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeatureStatusContainerFragment_MembersInjector implements MembersInjector<FeatureStatusContainerFragment> {
  private final Provider<UserPrefs> userPrefsProvider;

  private final Provider<DBFeatureStatus> dbFeatureStatusProvider;

  public FeatureStatusContainerFragment_MembersInjector(Provider<UserPrefs> userPrefsProvider,
      Provider<DBFeatureStatus> dbFeatureStatusProvider) {
    this.userPrefsProvider = userPrefsProvider;
    this.dbFeatureStatusProvider = dbFeatureStatusProvider;
  }

  public static MembersInjector<FeatureStatusContainerFragment> create(Provider<UserPrefs> userPrefsProvider,
      Provider<DBFeatureStatus> dbFeatureStatusProvider) {
    return new FeatureStatusContainerFragment_MembersInjector(userPrefsProvider, dbFeatureStatusProvider);
  }

  @Override
  public void injectMembers(FeatureStatusContainerFragment instance) {
    injectUserPrefs(instance, userPrefsProvider.get());
    injectDbFeatureStatus(instance, dbFeatureStatusProvider.get());
  }

  public static void injectUserPrefs(FeatureStatusContainerFragment instance, UserPrefs userPrefs) {
    instance.userPrefs = userPrefs;
  }

  public static void injectDbFeatureStatus(FeatureStatusContainerFragment instance, DBFeatureStatus dbFeatureStatus) {
    instance.dbFeatureStatus = dbFeatureStatus;
  }
}
