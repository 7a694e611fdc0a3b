/*
 * Fills FragmentEye's two @Inject fields from Dagger providers. On each injection, injectMembers
 * calls get() once on each provider, in order, and assigns the results through static helpers.
 * Those helpers set the package-private fields directly and can also be called on their own.
 */
package com.evderia.thinkdirtyapp;

import com.evderia.thinkdirtyapp.model.db.user.DBUserAttributes;
import com.evderia.thinkdirtyapp.model.db.user.DBUsers;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentEye_MembersInjector implements MembersInjector<FragmentEye> {
  private final Provider<DBUserAttributes> dbUserAttributesProvider;

  private final Provider<DBUsers> dbUsersProvider;

  public FragmentEye_MembersInjector(Provider<DBUserAttributes> dbUserAttributesProvider,
      Provider<DBUsers> dbUsersProvider) {
    this.dbUserAttributesProvider = dbUserAttributesProvider;
    this.dbUsersProvider = dbUsersProvider;
  }

  public static MembersInjector<FragmentEye> create(
      Provider<DBUserAttributes> dbUserAttributesProvider,
      Provider<DBUsers> dbUsersProvider) {
    // Equivalent to the constructor; it is returned as the MembersInjector interface.
    return new FragmentEye_MembersInjector(dbUserAttributesProvider, dbUsersProvider);
  }

  @Override
  public void injectMembers(FragmentEye instance) {
    injectDbUserAttributes(instance, dbUserAttributesProvider.get());
    injectDbUsers(instance, dbUsersProvider.get());
  }

  /**
   * Direct field assignment, so any value passed here, including null, replaces the current one.
   */
  public static void injectDbUserAttributes(FragmentEye instance,
      DBUserAttributes dbUserAttributes) {
    instance.dbUserAttributes = dbUserAttributes;
  }

  public static void injectDbUsers(FragmentEye instance, DBUsers dbUsers) {
    instance.dbUsers = dbUsers;
  }
}
