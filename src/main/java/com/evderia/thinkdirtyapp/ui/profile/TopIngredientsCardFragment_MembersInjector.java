/*
 * Gives a TopIngredientsCardFragment the profile sections store and the user activities
 * repository. The two providers are held from construction. injectMembers reads one value from
 * each, sections first, and stores the pair through static setters that assign the fragment's
 * fields without checks.
 */
package com.evderia.thinkdirtyapp.ui.profile;

import com.evderia.thinkdirtyapp.model.db.profile.DBProfileSections;
import com.evderia.thinkdirtyapp.repositories.user.UserActivitiesRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TopIngredientsCardFragment_MembersInjector implements MembersInjector<TopIngredientsCardFragment> {
  private final Provider<DBProfileSections> dbProfileSectionsProvider;

  private final Provider<UserActivitiesRepository> userActivitiesRepositoryProvider;

  public TopIngredientsCardFragment_MembersInjector(Provider<DBProfileSections> dbProfileSectionsProvider,
      Provider<UserActivitiesRepository> userActivitiesRepositoryProvider) {
    this.dbProfileSectionsProvider = dbProfileSectionsProvider;
    this.userActivitiesRepositoryProvider = userActivitiesRepositoryProvider;
  }

  public static MembersInjector<TopIngredientsCardFragment> create(Provider<DBProfileSections> dbProfileSectionsProvider,
      Provider<UserActivitiesRepository> userActivitiesRepositoryProvider) {
    return new TopIngredientsCardFragment_MembersInjector(dbProfileSectionsProvider, userActivitiesRepositoryProvider);
  }

  @Override
  public void injectMembers(TopIngredientsCardFragment instance) {
    // If the sections provider throws, neither field changes; if the repository provider throws,
    // only dbProfileSections has been replaced.
    injectDbProfileSections(instance, dbProfileSectionsProvider.get());
    injectUserActivitiesRepository(instance, userActivitiesRepositoryProvider.get());
  }

  public static void injectDbProfileSections(TopIngredientsCardFragment instance, DBProfileSections dbProfileSections) {
    instance.dbProfileSections = dbProfileSections;
  }

  /**
   * Public and static, so a ready repository can be placed into the fragment without any provider.
   */
  public static void injectUserActivitiesRepository(TopIngredientsCardFragment instance, UserActivitiesRepository userActivitiesRepository) {
    instance.userActivitiesRepository = userActivitiesRepository;
  }
}
