/*
 * Gives an AttributesEyeFragment its user attributes store and its users store. injectMembers
 * calls each held provider once per injection, attributes first. It assigns the results through
 * static setters that write the fragment's fields directly, and repeated calls overwrite whatever
 * those fields held.
 */
package com.evderia.thinkdirtyapp.ui.profile;

import com.evderia.thinkdirtyapp.model.db.user.DBUserAttributes;
import com.evderia.thinkdirtyapp.model.db.user.DBUsers;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AttributesEyeFragment_MembersInjector implements MembersInjector<AttributesEyeFragment> {
  private final Provider<DBUserAttributes> dbUserAttributesProvider;

  private final Provider<DBUsers> dbUsersProvider;

  public AttributesEyeFragment_MembersInjector(Provider<DBUserAttributes> dbUserAttributesProvider,
      Provider<DBUsers> dbUsersProvider) {
    this.dbUserAttributesProvider = dbUserAttributesProvider;
    this.dbUsersProvider = dbUsersProvider;
  }

  public static MembersInjector<AttributesEyeFragment> create(Provider<DBUserAttributes> dbUserAttributesProvider,
      Provider<DBUsers> dbUsersProvider) {
    return new AttributesEyeFragment_MembersInjector(dbUserAttributesProvider, dbUsersProvider);
  }

  @Override
  public void injectMembers(AttributesEyeFragment instance) {
    // Each injection asks the providers again, so whether two fragments end up with the same store
    // depends on the bindings behind the providers, not on this code.
    injectDbUserAttributes(instance, dbUserAttributesProvider.get());
    injectDbUsers(instance, dbUsersProvider.get());
  }

  public static void injectDbUserAttributes(AttributesEyeFragment instance, DBUserAttributes dbUserAttributes) {
    instance.dbUserAttributes = dbUserAttributes;
  }

  public static void injectDbUsers(AttributesEyeFragment instance, DBUsers dbUsers) {
    instance.dbUsers = dbUsers;
  }
}
