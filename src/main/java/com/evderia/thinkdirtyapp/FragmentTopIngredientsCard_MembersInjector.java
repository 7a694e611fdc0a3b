/*
 * Sets the two injected fields of FragmentTopIngredientsCard from providers. create wraps the
 * providers, and injectMembers reads each provider once and passes the value to a static setter:
 * the database sections first, then the activities repository.
 */
package com.evderia.thinkdirtyapp;

import com.evderia.thinkdirtyapp.model.db.profile.DBProfileSections;
import com.evderia.thinkdirtyapp.repositories.Profile.UserActivitiesRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FragmentTopIngredientsCard_MembersInjector implements MembersInjector<FragmentTopIngredientsCard> {
  // Each provider is read inside injectMembers, once for each fragment injected.
  private final Provider<DBProfileSections> dbProfileSectionsProvider;

  private final Provider<UserActivitiesRepository> userActivitiesRepositoryProvider;

  public FragmentTopIngredientsCard_MembersInjector(
      Provider<DBProfileSections> dbProfileSectionsProvider,
      Provider<UserActivitiesRepository> userActivitiesRepositoryProvider) {
    this.dbProfileSectionsProvider = dbProfileSectionsProvider;
    this.userActivitiesRepositoryProvider = userActivitiesRepositoryProvider;
  }

  public static MembersInjector<FragmentTopIngredientsCard> create(
      Provider<DBProfileSections> dbProfileSectionsProvider,
      Provider<UserActivitiesRepository> userActivitiesRepositoryProvider) {
    return new FragmentTopIngredientsCard_MembersInjector(dbProfileSectionsProvider, userActivitiesRepositoryProvider);
  }

  @Override
  public void injectMembers(FragmentTopIngredientsCard instance) {
    // The card's onCreate calls this through its component, so both fields are set before
    // onViewCreated subscribes to the database.
    injectDbProfileSections(instance, dbProfileSectionsProvider.get());
    injectUserActivitiesRepository(instance, userActivitiesRepositoryProvider.get());
  }

  // The static setters write one package-private field each and can be called without an injector
  // instance.
  public static void injectDbProfileSections(FragmentTopIngredientsCard instance,
      DBProfileSections dbProfileSections) {
    instance.dbProfileSections = dbProfileSections;
  }

  public static void injectUserActivitiesRepository(FragmentTopIngredientsCard instance,
      UserActivitiesRepository userActivitiesRepository) {
    instance.userActivitiesRepository = userActivitiesRepository;
  }
}
