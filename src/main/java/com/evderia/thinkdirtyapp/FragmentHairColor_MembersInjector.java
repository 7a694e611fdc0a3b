/*
 * Dagger members injector that fills FragmentHairColor's dbUserAttributes field from a provider.
 * injectMembers asks the provider for an instance on each call and writes it straight into the
 * field, which works because the field has package access and this class sits in the same package.
 */
package com.evderia.thinkdirtyapp;

import com.evderia.thinkdirtyapp.model.db.user.DBUserAttributes;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class FragmentHairColor_MembersInjector implements MembersInjector<FragmentHairColor> {
  private final Provider<DBUserAttributes> dbUserAttributesProvider;

  public FragmentHairColor_MembersInjector(Provider<DBUserAttributes> dbUserAttributesProvider) {
    this.dbUserAttributesProvider = dbUserAttributesProvider;
  }

  public static MembersInjector<FragmentHairColor> create(
      Provider<DBUserAttributes> dbUserAttributesProvider) {
    return new FragmentHairColor_MembersInjector(dbUserAttributesProvider);
  }

  @Override
  public void injectMembers(FragmentHairColor instance) {
    injectDbUserAttributes(instance, dbUserAttributesProvider.get());
  }

  // Static, so a component can set the field with an instance it already holds instead of going
  // through the provider.
  public static void injectDbUserAttributes(FragmentHairColor instance,
      DBUserAttributes dbUserAttributes) {
    instance.dbUserAttributes = dbUserAttributes;
  }
}
