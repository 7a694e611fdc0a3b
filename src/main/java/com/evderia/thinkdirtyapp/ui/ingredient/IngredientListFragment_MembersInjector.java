/*
 * Sets the single DBProfileSections field of an IngredientListFragment from one provider each time
 * injectMembers runs. create only wraps the constructor, and the static setter can assign the
 * field directly without a provider.
 */
package com.evderia.thinkdirtyapp.ui.ingredient;

import com.evderia.thinkdirtyapp.model.db.profile.DBProfileSections;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IngredientListFragment_MembersInjector implements MembersInjector<IngredientListFragment> {
  private final Provider<DBProfileSections> dbProfileSectionsProvider;

  public IngredientListFragment_MembersInjector(Provider<DBProfileSections> dbProfileSectionsProvider) {
    this.dbProfileSectionsProvider = dbProfileSectionsProvider;
  }

  public static MembersInjector<IngredientListFragment> create(Provider<DBProfileSections> dbProfileSectionsProvider) {
    return new IngredientListFragment_MembersInjector(dbProfileSectionsProvider);
  }

  /**
   * Calls get on the provider once per fragment, so injecting again overwrites the field with
   * whatever the provider now returns.
   */
  @Override
  public void injectMembers(IngredientListFragment instance) {
    injectDbProfileSections(instance, dbProfileSectionsProvider.get());
  }

  public static void injectDbProfileSections(IngredientListFragment instance, DBProfileSections dbProfileSections) {
    instance.dbProfileSections = dbProfileSections;
  }
}
