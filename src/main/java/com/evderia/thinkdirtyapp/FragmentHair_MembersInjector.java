/*
 * Dagger members injector that fills FragmentHair's dbUsers and dbUserAttributes fields from two
 * providers. injectMembers sets dbUsers first and then dbUserAttributes, asking each provider for
 * an instance on every call. The static setters write the package-access fields directly, which is
 * why this class sits in the same package. Both fields must be set before FragmentHair subscribes
 * to their streams in onViewCreated.
 */
package com.evderia.thinkdirtyapp;

import com.evderia.thinkdirtyapp.model.db.user.DBUserAttributes;
import com.evderia.thinkdirtyapp.model.db.user.DBUsers;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class FragmentHair_MembersInjector implements MembersInjector<FragmentHair> {
  private final Provider<DBUsers> dbUsersProvider;

  private final Provider<DBUserAttributes> dbUserAttributesProvider;

  public FragmentHair_MembersInjector(Provider<DBUsers> dbUsersProvider,
      Provider<DBUserAttributes> dbUserAttributesProvider) {
    this.dbUsersProvider = dbUsersProvider;
    this.dbUserAttributesProvider = dbUserAttributesProvider;
  }

  public static MembersInjector<FragmentHair> create(Provider<DBUsers> dbUsersProvider,
      Provider<DBUserAttributes> dbUserAttributesProvider) {
    return new FragmentHair_MembersInjector(dbUsersProvider, dbUserAttributesProvider);
  }

  @Override
  public void injectMembers(FragmentHair instance) {
    injectDbUsers(instance, dbUsersProvider.get());
    injectDbUserAttributes(instance, dbUserAttributesProvider.get());
  }

  // Static, so a component can set the field with an instance it already holds instead of going
  // through the provider.
  public static void injectDbUsers(FragmentHair instance, DBUsers dbUsers) {
    instance.dbUsers = dbUsers;
  }

  public static void injectDbUserAttributes(FragmentHair instance,
      DBUserAttributes dbUserAttributes) {
    instance.dbUserAttributes = dbUserAttributes;
  }
}
