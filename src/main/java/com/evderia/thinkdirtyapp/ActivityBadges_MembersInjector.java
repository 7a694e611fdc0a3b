/*
 * Assigns the three injected fields of ActivityBadges. It is built with one Provider per
 * dependency. injectMembers asks each provider for an instance and writes it through the matching
 * static inject method, in the order DBBadges, BadgesRepository, UserPrefs. The static methods can
 * also be called on their own to set a single field.
 */
package com.evderia.thinkdirtyapp;

import com.evderia.thinkdirtyapp.model.db.badges.DBBadges;
import com.evderia.thinkdirtyapp.repositories.BadgesRepository;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityBadges_MembersInjector implements MembersInjector<ActivityBadges> {
  private final Provider<DBBadges> dbBadgesProvider;

  private final Provider<BadgesRepository> badgesRepositoryProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  public ActivityBadges_MembersInjector(Provider<DBBadges> dbBadgesProvider,
      Provider<BadgesRepository> badgesRepositoryProvider,
      Provider<UserPrefs> userPrefsProvider) {
    this.dbBadgesProvider = dbBadgesProvider;
    this.badgesRepositoryProvider = badgesRepositoryProvider;
    this.userPrefsProvider = userPrefsProvider;
  }

  /**
   * Builds the same injector as the constructor and returns it as the MembersInjector interface.
   */
  public static MembersInjector<ActivityBadges> create(Provider<DBBadges> dbBadgesProvider,
      Provider<BadgesRepository> badgesRepositoryProvider,
      Provider<UserPrefs> userPrefsProvider) {
    return new ActivityBadges_MembersInjector(dbBadgesProvider, badgesRepositoryProvider, userPrefsProvider);
  }

  @Override
  public void injectMembers(ActivityBadges instance) {
    // Each call to injectMembers calls get() on every provider, so whether instances are shared
    // depends on what the providers return.
    injectDbBadges(instance, dbBadgesProvider.get());
    injectBadgesRepository(instance, badgesRepositoryProvider.get());
    injectUserPrefs(instance, userPrefsProvider.get());
  }

  /**
   * Writes straight to the package-private field, which is why this class must sit in the same
   * package as ActivityBadges.
   */
  public static void injectDbBadges(ActivityBadges instance, DBBadges dbBadges) {
    instance.dbBadges = dbBadges;
  }

  public static void injectBadgesRepository(ActivityBadges instance,
      BadgesRepository badgesRepository) {
    instance.badgesRepository = badgesRepository;
  }

  public static void injectUserPrefs(ActivityBadges instance, UserPrefs userPrefs) {
    instance.userPrefs = userPrefs;
  }
}
