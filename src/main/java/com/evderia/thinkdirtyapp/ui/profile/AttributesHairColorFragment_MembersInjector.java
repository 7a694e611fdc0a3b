/*
 * Sets the single user attributes field of an AttributesHairColorFragment. The constructor and
 * create only keep the provider. Each injectMembers call fetches one value from it and stores it
 * through injectDbUserAttributes, which writes the field directly with no null check.
 */
package com.evderia.thinkdirtyapp.ui.profile;

import com.evderia.thinkdirtyapp.model.db.user.DBUserAttributes;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AttributesHairColorFragment_MembersInjector implements MembersInjector<AttributesHairColorFragment> {
  private final Provider<DBUserAttributes> dbUserAttributesProvider;

  public AttributesHairColorFragment_MembersInjector(Provider<DBUserAttributes> dbUserAttributesProvider) {
    this.dbUserAttributesProvider = dbUserAttributesProvider;
  }

  public static MembersInjector<AttributesHairColorFragment> create(Provider<DBUserAttributes> dbUserAttributesProvider) {
    return new AttributesHairColorFragment_MembersInjector(dbUserAttributesProvider);
  }

  @Override
  public void injectMembers(AttributesHairColorFragment instance) {
    // Until this runs, nothing here has assigned the field.
    injectDbUserAttributes(instance, dbUserAttributesProvider.get());
  }

  public static void injectDbUserAttributes(AttributesHairColorFragment instance, DBUserAttributes dbUserAttributes) {
    instance.dbUserAttributes = dbUserAttributes;
  }
}
