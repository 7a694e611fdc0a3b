/*
 * Gives a SignUpOptionalDetailsFragment its DBUsers: the provider stored at construction is
 * queried on each injectMembers call, and the static setter writes the result into the fragment's
 * field, so a second call replaces the value held.
 */
package com.evderia.thinkdirtyapp.ui.registration;

import com.evderia.thinkdirtyapp.model.db.user.DBUsers;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignUpOptionalDetailsFragment_MembersInjector implements MembersInjector<SignUpOptionalDetailsFragment> {
  private final Provider<DBUsers> dbUsersProvider;

  public SignUpOptionalDetailsFragment_MembersInjector(Provider<DBUsers> dbUsersProvider) {
    this.dbUsersProvider = dbUsersProvider;
  }

  public static MembersInjector<SignUpOptionalDetailsFragment> create(Provider<DBUsers> dbUsersProvider) {
    return new SignUpOptionalDetailsFragment_MembersInjector(dbUsersProvider);
  }

  @Override
  public void injectMembers(SignUpOptionalDetailsFragment instance) {
    injectDbUsers(instance, dbUsersProvider.get());
  }

  public static void injectDbUsers(SignUpOptionalDetailsFragment instance, DBUsers dbUsers) {
    instance.dbUsers = dbUsers;
  }
}
