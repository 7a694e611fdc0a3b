/*
 * Supplies a ReportCardFragment with analytics, the profile sections store and the user activities
 * repository. The constructor or create stores the providers. Each injectMembers call asks all
 * three for a value, in that order, and hands each to a static setter that writes the fragment's
 * field directly.
 */
package com.evderia.thinkdirtyapp.ui.profile;

import com.evderia.thinkdirtyapp.model.db.profile.DBProfileSections;
import com.evderia.thinkdirtyapp.repositories.user.UserActivitiesRepository;
import com.evderia.thinkdirtyapp.util.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReportCardFragment_MembersInjector implements MembersInjector<ReportCardFragment> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<DBProfileSections> dbProfileSectionsProvider;

  private final Provider<UserActivitiesRepository> userActivitiesRepositoryProvider;

  public ReportCardFragment_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<DBProfileSections> dbProfileSectionsProvider,
      Provider<UserActivitiesRepository> userActivitiesRepositoryProvider) {
    this.analyticsProvider = analyticsProvider;
    this.dbProfileSectionsProvider = dbProfileSectionsProvider;
    this.userActivitiesRepositoryProvider = userActivitiesRepositoryProvider;
  }

  /**
   * Returns the injector as the interface type, so callers depend on MembersInjector rather than
   * on this class.
   */
  public static MembersInjector<ReportCardFragment> create(Provider<Analytics> analyticsProvider,
      Provider<DBProfileSections> dbProfileSectionsProvider,
      Provider<UserActivitiesRepository> userActivitiesRepositoryProvider) {
    return new ReportCardFragment_MembersInjector(analyticsProvider, dbProfileSectionsProvider, userActivitiesRepositoryProvider);
  }

  @Override
  public void injectMembers(ReportCardFragment instance) {
    // A provider that throws stops the sequence. With a failing sections provider, analytics is
    // set but dbProfileSections and userActivitiesRepository are not.
    injectAnalytics(instance, analyticsProvider.get());
    injectDbProfileSections(instance, dbProfileSectionsProvider.get());
    injectUserActivitiesRepository(instance, userActivitiesRepositoryProvider.get());
  }

  /**
   * Each setter replaces the field outright, so passing null leaves the fragment with a null
   * reference.
   */
  public static void injectAnalytics(ReportCardFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectDbProfileSections(ReportCardFragment instance, DBProfileSections dbProfileSections) {
    instance.dbProfileSections = dbProfileSections;
  }

  public static void injectUserActivitiesRepository(ReportCardFragment instance, UserActivitiesRepository userActivitiesRepository) {
    instance.userActivitiesRepository = userActivitiesRepository;
  }
}
