/*
 * Gives an AboutMeItemFragment its dbUsers field for Dagger. injectMembers takes one value from
 * the provider per call. The static injectDbUsers assigns it directly and can also be used with
 * any DBUsers instance.
 */
package com.evderia.thinkdirtyapp.ui.editProfile;

import com.evderia.thinkdirtyapp.model.db.user.DBUsers;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutMeItemFragment_MembersInjector implements MembersInjector<AboutMeItemFragment> {
  private final Provider<DBUsers> dbUsersProvider;

  public AboutMeItemFragment_MembersInjector(Provider<DBUsers> dbUsersProvider) {
    this.dbUsersProvider = dbUsersProvider;
  }

  public static MembersInjector<AboutMeItemFragment> create(Provider<DBUsers> dbUsersProvider) {
    return new AboutMeItemFragment_MembersInjector(dbUsersProvider);
  }

  @Override
  public void injectMembers(AboutMeItemFragment instance) {
    injectDbUsers(instance, dbUsersProvider.get());
  }

  public static void injectDbUsers(AboutMeItemFragment instance, DBUsers dbUsers) {
    instance.dbUsers = dbUsers;
  }
}
