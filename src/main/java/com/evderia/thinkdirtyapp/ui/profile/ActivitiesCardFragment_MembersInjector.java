/*
 * Supplies an ActivitiesCardFragment with four collaborators: analytics, user preferences, the
 * user activities repository and the profile sections store. The providers are held from
 * construction, and each injectMembers call asks every provider for a value once. Each value goes
 * to the static setter for its field. Because the setters assign fields directly, they can also be
 * called on their own with a ready value, skipping the providers.
 */
package com.evderia.thinkdirtyapp.ui.profile;

import com.evderia.thinkdirtyapp.model.db.profile.DBProfileSections;
import com.evderia.thinkdirtyapp.repositories.user.UserActivitiesRepository;
import com.evderia.thinkdirtyapp.util.analytics.Analytics;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivitiesCardFragment_MembersInjector implements MembersInjector<ActivitiesCardFragment> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  private final Provider<UserActivitiesRepository> userActivitiesRepositoryProvider;

  private final Provider<DBProfileSections> dbProfileSectionsProvider;

  public ActivitiesCardFragment_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<UserPrefs> userPrefsProvider,
      Provider<UserActivitiesRepository> userActivitiesRepositoryProvider,
      Provider<DBProfileSections> dbProfileSectionsProvider) {
    this.analyticsProvider = analyticsProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.userActivitiesRepositoryProvider = userActivitiesRepositoryProvider;
    this.dbProfileSectionsProvider = dbProfileSectionsProvider;
  }

  /**
   * Builds the same injector as the constructor but returns it as the MembersInjector interface,
   * so callers need not name this class.
   */
  public static MembersInjector<ActivitiesCardFragment> create(Provider<Analytics> analyticsProvider,
      Provider<UserPrefs> userPrefsProvider,
      Provider<UserActivitiesRepository> userActivitiesRepositoryProvider,
      Provider<DBProfileSections> dbProfileSectionsProvider) {
    return new ActivitiesCardFragment_MembersInjector(analyticsProvider, userPrefsProvider, userActivitiesRepositoryProvider, dbProfileSectionsProvider);
  }

  @Override
  public void injectMembers(ActivitiesCardFragment instance) {
    // No value is checked, so a null from a provider is stored as is. An exception from get stops
    // the sequence: if the third provider throws, analytics and userPrefs are already set while
    // the repository and sections fields are not.
    injectAnalytics(instance, analyticsProvider.get());
    injectUserPrefs(instance, userPrefsProvider.get());
    injectUserActivitiesRepository(instance, userActivitiesRepositoryProvider.get());
    injectDbProfileSections(instance, dbProfileSectionsProvider.get());
  }

  public static void injectAnalytics(ActivitiesCardFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectUserPrefs(ActivitiesCardFragment instance, UserPrefs userPrefs) {
    instance.userPrefs = userPrefs;
  }

  public static void injectUserActivitiesRepository(ActivitiesCardFragment instance, UserActivitiesRepository userActivitiesRepository) {
    instance.userActivitiesRepository = userActivitiesRepository;
  }

  public static void injectDbProfileSections(ActivitiesCardFragment instance, DBProfileSections dbProfileSections) {
    instance.dbProfileSections = dbProfileSections;
  }
}
