/*
 * Wires an AttributesHairFragment with the user attributes store and the users store. Both
 * providers are kept from construction. injectMembers fetches from each once, attributes before
 * users, and hands the values to static setters that assign the fragment's fields.
 */
package com.evderia.thinkdirtyapp.ui.profile;

import com.evderia.thinkdirtyapp.model.db.user.DBUserAttributes;
import com.evderia.thinkdirtyapp.model.db.user.DBUsers;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AttributesHairFragment_MembersInjector implements MembersInjector<AttributesHairFragment> {
  private final Provider<DBUserAttributes> dbUserAttributesProvider;

  private final Provider<DBUsers> dbUsersProvider;

  public AttributesHairFragment_MembersInjector(Provider<DBUserAttributes> dbUserAttributesProvider,
      Provider<DBUsers> dbUsersProvider) {
    this.dbUserAttributesProvider = dbUserAttributesProvider;
    this.dbUsersProvider = dbUsersProvider;
  }

  public static MembersInjector<AttributesHairFragment> create(Provider<DBUserAttributes> dbUserAttributesProvider,
      Provider<DBUsers> dbUsersProvider) {
    return new AttributesHairFragment_MembersInjector(dbUserAttributesProvider, dbUsersProvider);
  }

  @Override
  public void injectMembers(AttributesHairFragment instance) {
    // If the first get throws, neither field is set; if the second throws, only dbUserAttributes
    // has been updated.
    injectDbUserAttributes(instance, dbUserAttributesProvider.get());
    injectDbUsers(instance, dbUsersProvider.get());
  }

  public static void injectDbUserAttributes(AttributesHairFragment instance, DBUserAttributes dbUserAttributes) {
    instance.dbUserAttributes = dbUserAttributes;
  }

  /**
   * Can be called alone to replace just the users store without touching the attributes field.
   */
  public static void injectDbUsers(AttributesHairFragment instance, DBUsers dbUsers) {
    instance.dbUsers = dbUsers;
  }
}
