/*
 * Assigns the UserPrefs and DBUsers fields of FragmentEditProfile from two providers, UserPrefs
 * first, calling get() on each every time injectMembers runs. The static create and inject methods
 * offer the same steps separately.
 */
package com.evderia.thinkdirtyapp;

import com.evderia.thinkdirtyapp.model.db.user.DBUsers;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentEditProfile_MembersInjector implements MembersInjector<FragmentEditProfile> {
  private final Provider<UserPrefs> userPrefsProvider;

  private final Provider<DBUsers> dbUsersProvider;

  public FragmentEditProfile_MembersInjector(Provider<UserPrefs> userPrefsProvider, Provider<DBUsers> dbUsersProvider) {
    this.userPrefsProvider = userPrefsProvider;
    this.dbUsersProvider = dbUsersProvider;
  }

  public static MembersInjector<FragmentEditProfile> create(Provider<UserPrefs> userPrefsProvider, Provider<DBUsers> dbUsersProvider) {
    return new FragmentEditProfile_MembersInjector(userPrefsProvider, dbUsersProvider);
  }

  @Override
  public void injectMembers(FragmentEditProfile instance) {
    injectUserPrefs(instance, userPrefsProvider.get());
    injectDbUsers(instance, dbUsersProvider.get());
  }

  /**
   * Writes straight to the package-visible field, so this class must stay in the fragment's
   * package.
   */
  public static void injectUserPrefs(FragmentEditProfile instance, UserPrefs userPrefs) {
    instance.userPrefs = userPrefs;
  }

  public static void injectDbUsers(FragmentEditProfile instance, DBUsers dbUsers) {
    instance.dbUsers = dbUsers;
  }
}
