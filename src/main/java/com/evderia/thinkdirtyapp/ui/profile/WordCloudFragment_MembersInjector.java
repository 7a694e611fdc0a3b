/*
 * Supplies a WordCloudFragment with the profile sections store and TdPrefs. Both providers are
 * kept from construction. Each injectMembers call takes one value from each, sections first, and
 * assigns them through static setters that write the fragment's fields directly.
 */
package com.evderia.thinkdirtyapp.ui.profile;

import com.evderia.thinkdirtyapp.model.db.profile.DBProfileSections;
import com.evderia.thinkdirtyapp.util.prefs.TdPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WordCloudFragment_MembersInjector implements MembersInjector<WordCloudFragment> {
  private final Provider<DBProfileSections> dbProfileSectionsProvider;

  private final Provider<TdPrefs> tdPrefsProvider;

  public WordCloudFragment_MembersInjector(Provider<DBProfileSections> dbProfileSectionsProvider,
      Provider<TdPrefs> tdPrefsProvider) {
    this.dbProfileSectionsProvider = dbProfileSectionsProvider;
    this.tdPrefsProvider = tdPrefsProvider;
  }

  public static MembersInjector<WordCloudFragment> create(Provider<DBProfileSections> dbProfileSectionsProvider,
      Provider<TdPrefs> tdPrefsProvider) {
    return new WordCloudFragment_MembersInjector(dbProfileSectionsProvider, tdPrefsProvider);
  }

  @Override
  public void injectMembers(WordCloudFragment instance) {
    // A throw from the sections provider leaves both fields unchanged; a throw from the TdPrefs
    // provider leaves only the sections field updated.
    injectDbProfileSections(instance, dbProfileSectionsProvider.get());
    injectTdPrefs(instance, tdPrefsProvider.get());
  }

  public static void injectDbProfileSections(WordCloudFragment instance, DBProfileSections dbProfileSections) {
    instance.dbProfileSections = dbProfileSections;
  }

  /**
   * Overwrites any earlier preferences object.
   */
  public static void injectTdPrefs(WordCloudFragment instance, TdPrefs tdPrefs) {
    instance.tdPrefs = tdPrefs;
  }
}
