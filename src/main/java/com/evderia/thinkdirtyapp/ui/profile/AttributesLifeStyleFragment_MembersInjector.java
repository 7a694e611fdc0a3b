/*
 * Gives an AttributesLifeStyleFragment the user attributes store and the users store. The
 * providers are only held until injectMembers runs. Each injection then pulls one value from each,
 * attributes first, and passes them to static setters that write the fragment's fields directly.
 */
package com.evderia.thinkdirtyapp.ui.profile;

import com.evderia.thinkdirtyapp.model.db.user.DBUserAttributes;
import com.evderia.thinkdirtyapp.model.db.user.DBUsers;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AttributesLifeStyleFragment_MembersInjector implements MembersInjector<AttributesLifeStyleFragment> {
  private final Provider<DBUserAttributes> dbUserAttributesProvider;

  private final Provider<DBUsers> dbUsersProvider;

  public AttributesLifeStyleFragment_MembersInjector(Provider<DBUserAttributes> dbUserAttributesProvider,
      Provider<DBUsers> dbUsersProvider) {
    this.dbUserAttributesProvider = dbUserAttributesProvider;
    this.dbUsersProvider = dbUsersProvider;
  }

  public static MembersInjector<AttributesLifeStyleFragment> create(Provider<DBUserAttributes> dbUserAttributesProvider,
      Provider<DBUsers> dbUsersProvider) {
    return new AttributesLifeStyleFragment_MembersInjector(dbUserAttributesProvider, dbUsersProvider);
  }

  @Override
  public void injectMembers(AttributesLifeStyleFragment instance) {
    // A throw from the attributes provider leaves both fields unchanged; a throw from the users
    // provider leaves only dbUserAttributes replaced.
    injectDbUserAttributes(instance, dbUserAttributesProvider.get());
    injectDbUsers(instance, dbUsersProvider.get());
  }

  /**
   * Assigns without checks, so a null from the provider becomes the fragment's value.
   */
  public static void injectDbUserAttributes(AttributesLifeStyleFragment instance, DBUserAttributes dbUserAttributes) {
    instance.dbUserAttributes = dbUserAttributes;
  }

  public static void injectDbUsers(AttributesLifeStyleFragment instance, DBUsers dbUsers) {
    instance.dbUsers = dbUsers;
  }
}
