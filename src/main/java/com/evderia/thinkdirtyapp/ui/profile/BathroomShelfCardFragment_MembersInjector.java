/*
 * Gives a BathroomShelfCardFragment its profile sections store and user preferences. Construction
 * only keeps the two providers. Each injectMembers call pulls one value from each, sections first,
 * and stores them through static setters that write the fragment's fields directly.
 */
package com.evderia.thinkdirtyapp.ui.profile;

import com.evderia.thinkdirtyapp.model.db.profile.DBProfileSections;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BathroomShelfCardFragment_MembersInjector implements MembersInjector<BathroomShelfCardFragment> {
  private final Provider<DBProfileSections> dbProfileSectionsProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  public BathroomShelfCardFragment_MembersInjector(Provider<DBProfileSections> dbProfileSectionsProvider,
      Provider<UserPrefs> userPrefsProvider) {
    this.dbProfileSectionsProvider = dbProfileSectionsProvider;
    this.userPrefsProvider = userPrefsProvider;
  }

  public static MembersInjector<BathroomShelfCardFragment> create(Provider<DBProfileSections> dbProfileSectionsProvider,
      Provider<UserPrefs> userPrefsProvider) {
    return new BathroomShelfCardFragment_MembersInjector(dbProfileSectionsProvider, userPrefsProvider);
  }

  @Override
  public void injectMembers(BathroomShelfCardFragment instance) {
    // An exception from the sections provider leaves both fields unset, and nulls pass through
    // unchecked.
    injectDbProfileSections(instance, dbProfileSectionsProvider.get());
    injectUserPrefs(instance, userPrefsProvider.get());
  }

  public static void injectDbProfileSections(BathroomShelfCardFragment instance, DBProfileSections dbProfileSections) {
    instance.dbProfileSections = dbProfileSections;
  }

  /**
   * Calling this again later simply replaces the held preferences object.
   */
  public static void injectUserPrefs(BathroomShelfCardFragment instance, UserPrefs userPrefs) {
    instance.userPrefs = userPrefs;
  }
}
