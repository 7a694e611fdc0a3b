package com.evderia.thinkdirtyapp.ui.profile;

import com.evderia.thinkdirtyapp.model.db.user.DBUserAttributes;
import com.evderia.thinkdirtyapp.model.db.user.DBUsers;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Supplies an AttributesSkinFragment with the user attributes store and the users store. create
 * and the constructor store the two providers. Every injectMembers call reads one value from each,
 * attributes before users, and sets them through static setters that assign the fragment's fields
 * directly.
 */
public final class AttributesSkinFragment_MembersInjector implements MembersInjector<AttributesSkinFragment> {
  private final Provider<DBUserAttributes> dbUserAttributesProvider;

  private final Provider<DBUsers> dbUsersProvider;

  public AttributesSkinFragment_MembersInjector(Provider<DBUserAttributes> dbUserAttributesProvider,
      Provider<DBUsers> dbUsersProvider) {
    this.dbUserAttributesProvider = dbUserAttributesProvider;
    this.dbUsersProvider = dbUsersProvider;
  }

  public static MembersInjector<AttributesSkinFragment> create(Provider<DBUserAttributes> dbUserAttributesProvider,
      Provider<DBUsers> dbUsersProvider) {
    return new AttributesSkinFragment_MembersInjector(dbUserAttributesProvider, dbUsersProvider);
  }

  @Override
  public void injectMembers(AttributesSkinFragment instance) {
    // If the users provider fails, the attributes field has already been overwritten while dbUsers
    // keeps its earlier value.
    injectDbUserAttributes(instance, dbUserAttributesProvider.get());
    injectDbUsers(instance, dbUsersProvider.get());
  }

  public static void injectDbUserAttributes(AttributesSkinFragment instance, DBUserAttributes dbUserAttributes) {
    instance.dbUserAttributes = dbUserAttributes;
  }

  /**
   * Public and static, so a ready users store can be set without building this injector.
   */
  public static void injectDbUsers(AttributesSkinFragment instance, DBUsers dbUsers) {
    instance.dbUsers = dbUsers;
  }
}
