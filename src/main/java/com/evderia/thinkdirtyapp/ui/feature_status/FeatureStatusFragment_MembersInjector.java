/*
 * Injects a FeatureStatusFragment's preference, UserRepository and DBFeatureStatus fields. The
 * providers given to create are stored unresolved. They are called once each, in field order, only
 * when injectMembers runs. The static inject methods do the actual field writes and can be used
 * alone.
 */
package com.evderia.thinkdirtyapp.ui.feature_status;

import com.evderia.thinkdirtyapp.model.db.feature_status.DBFeatureStatus;
import com.evderia.thinkdirtyapp.repositories.user.UserRepository;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeatureStatusFragment_MembersInjector implements MembersInjector<FeatureStatusFragment> {
  private final Provider<UserPrefs> userPrefsProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<DBFeatureStatus> dbFeatureStatusProvider;

  /**
   * Parameter order must match the order create passes. Each Provider has a distinct type
   * argument, and generics are invariant, so swapping two arguments fails to compile instead of
   * wiring the wrong dependency.
   */
  public FeatureStatusFragment_MembersInjector(Provider<UserPrefs> userPrefsProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DBFeatureStatus> dbFeatureStatusProvider) {
    this.userPrefsProvider = userPrefsProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.dbFeatureStatusProvider = dbFeatureStatusProvider;
  }

  public static MembersInjector<FeatureStatusFragment> create(Provider<UserPrefs> userPrefsProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DBFeatureStatus> dbFeatureStatusProvider) {
    return new FeatureStatusFragment_MembersInjector(userPrefsProvider, userRepositoryProvider, dbFeatureStatusProvider);
  }

  @Override
  public void injectMembers(FeatureStatusFragment instance) {
    injectUserPrefs(instance, userPrefsProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
    injectDbFeatureStatus(instance, dbFeatureStatusProvider.get());
  }

  public static void injectUserPrefs(FeatureStatusFragment instance, UserPrefs userPrefs) {
    instance.userPrefs = userPrefs;
  }

  /**
   * The target field must not be private, because this class in the same package assigns it
   * directly.
   */
  public static void injectUserRepository(FeatureStatusFragment instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectDbFeatureStatus(FeatureStatusFragment instance, DBFeatureStatus dbFeatureStatus) {
    instance.dbFeatureStatus = dbFeatureStatus;
  }
}
