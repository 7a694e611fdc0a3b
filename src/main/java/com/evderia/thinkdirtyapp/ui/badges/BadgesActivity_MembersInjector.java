/*
 * Sets three fields on a BadgesActivity after the system has created it: the badges table, the
 * badges repository and user prefs. injectMembers resolves each provider once and passes the value
 * to a static setter that writes the field directly, so those fields cannot be private. The three
 * fields stay unset until injection runs, so the activity can use them only after it has been
 * injected.
 */
package com.evderia.thinkdirtyapp.ui.badges;

import com.evderia.thinkdirtyapp.model.db.badges.DBBadges;
import com.evderia.thinkdirtyapp.repositories.badges.BadgesRepository;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BadgesActivity_MembersInjector implements MembersInjector<BadgesActivity> {
  private final Provider<DBBadges> dbBadgesProvider;

  private final Provider<BadgesRepository> badgesRepositoryProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  public BadgesActivity_MembersInjector(Provider<DBBadges> dbBadgesProvider,
      Provider<BadgesRepository> badgesRepositoryProvider,
      Provider<UserPrefs> userPrefsProvider) {
    this.dbBadgesProvider = dbBadgesProvider;
    this.badgesRepositoryProvider = badgesRepositoryProvider;
    this.userPrefsProvider = userPrefsProvider;
  }

  public static MembersInjector<BadgesActivity> create(Provider<DBBadges> dbBadgesProvider,
      Provider<BadgesRepository> badgesRepositoryProvider,
      Provider<UserPrefs> userPrefsProvider) {
    return new BadgesActivity_MembersInjector(dbBadgesProvider, badgesRepositoryProvider, userPrefsProvider);
  }

  @Override
  public void injectMembers(BadgesActivity instance) {
    // Fields are set in the order table, repository, prefs. Each call overwrites earlier values
    // with whatever the providers return now.
    injectDbBadges(instance, dbBadgesProvider.get());
    injectBadgesRepository(instance, badgesRepositoryProvider.get());
    injectUserPrefs(instance, userPrefsProvider.get());
  }

  public static void injectDbBadges(BadgesActivity instance, DBBadges dbBadges) {
    instance.dbBadges = dbBadges;
  }

  public static void injectBadgesRepository(BadgesActivity instance, BadgesRepository badgesRepository) {
    instance.badgesRepository = badgesRepository;
  }

  public static void injectUserPrefs(BadgesActivity instance, UserPrefs userPrefs) {
    instance.userPrefs = userPrefs;
  }
}
