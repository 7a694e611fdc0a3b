/*
 * Fills the seven dependency fields of an ExpandedListActivity. Building the injector only stores
 * the providers and resolves nothing. injectMembers then calls get() on each provider in turn and
 * passes the result to the matching static inject method, which assigns the activity's
 * package-visible field. The activity's fields must therefore stay non-private and in this package
 * for these assignments to compile.
 */
package com.evderia.thinkdirtyapp;

import com.evderia.thinkdirtyapp.model.db.homeSections.DBHomeScreenSections;
import com.evderia.thinkdirtyapp.model.db.products.DBProducts;
import com.evderia.thinkdirtyapp.repositories.homeScreenSections.TrackBlogPostRepository;
import com.evderia.thinkdirtyapp.repositories.likes.LikesRepository;
import com.evderia.thinkdirtyapp.util.analytics.Analytics;
import com.evderia.thinkdirtyapp.util.prefs.TdPrefs;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExpandedListActivity_MembersInjector implements MembersInjector<ExpandedListActivity> {
  private final Provider<DBHomeScreenSections> dbHomeScreenSectionsProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<TdPrefs> tdPrefsProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  private final Provider<LikesRepository> likesRepositoryProvider;

  private final Provider<DBProducts> dbProductsProvider;

  private final Provider<TrackBlogPostRepository> trackBlogPostRepositoryProvider;

  /**
   * The providers are kept without being called, so constructing the injector creates none of the
   * dependencies; create is a plain pass-through to this constructor.
   */
  public ExpandedListActivity_MembersInjector(Provider<DBHomeScreenSections> dbHomeScreenSectionsProvider,
      Provider<Analytics> analyticsProvider,
      Provider<TdPrefs> tdPrefsProvider,
      Provider<UserPrefs> userPrefsProvider,
      Provider<LikesRepository> likesRepositoryProvider,
      Provider<DBProducts> dbProductsProvider,
      Provider<TrackBlogPostRepository> trackBlogPostRepositoryProvider) {
    this.dbHomeScreenSectionsProvider = dbHomeScreenSectionsProvider;
    this.analyticsProvider = analyticsProvider;
    this.tdPrefsProvider = tdPrefsProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.likesRepositoryProvider = likesRepositoryProvider;
    this.dbProductsProvider = dbProductsProvider;
    this.trackBlogPostRepositoryProvider = trackBlogPostRepositoryProvider;
  }

  /**
   * Each parameter has a different provider type, so a swapped argument here fails to compile
   * rather than silently filling the wrong field.
   */
  public static MembersInjector<ExpandedListActivity> create(Provider<DBHomeScreenSections> dbHomeScreenSectionsProvider,
      Provider<Analytics> analyticsProvider,
      Provider<TdPrefs> tdPrefsProvider,
      Provider<UserPrefs> userPrefsProvider,
      Provider<LikesRepository> likesRepositoryProvider,
      Provider<DBProducts> dbProductsProvider,
      Provider<TrackBlogPostRepository> trackBlogPostRepositoryProvider) {
    return new ExpandedListActivity_MembersInjector(dbHomeScreenSectionsProvider, analyticsProvider, tdPrefsProvider, userPrefsProvider, likesRepositoryProvider, dbProductsProvider, trackBlogPostRepositoryProvider);
  }

  @Override
  public void injectMembers(ExpandedListActivity instance) {
    // Fields are set in declaration order, one get() per field. If a provider throws, the fields
    // after it stay unset and the ones before it keep their new values.
    injectDbHomeScreenSections(instance, dbHomeScreenSectionsProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectTdPrefs(instance, tdPrefsProvider.get());
    injectUserPrefs(instance, userPrefsProvider.get());
    injectLikesRepository(instance, likesRepositoryProvider.get());
    injectDbProducts(instance, dbProductsProvider.get());
    injectTrackBlogPostRepository(instance, trackBlogPostRepositoryProvider.get());
  }

  /**
   * Each static inject method writes exactly one field, so a caller can set a single dependency
   * directly, for instance with a value of its own, without going through the providers.
   */
  public static void injectDbHomeScreenSections(ExpandedListActivity instance, DBHomeScreenSections dbHomeScreenSections) {
    instance.dbHomeScreenSections = dbHomeScreenSections;
  }

  public static void injectAnalytics(ExpandedListActivity instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectTdPrefs(ExpandedListActivity instance, TdPrefs tdPrefs) {
    instance.tdPrefs = tdPrefs;
  }

  public static void injectUserPrefs(ExpandedListActivity instance, UserPrefs userPrefs) {
    instance.userPrefs = userPrefs;
  }

  public static void injectLikesRepository(ExpandedListActivity instance, LikesRepository likesRepository) {
    instance.likesRepository = likesRepository;
  }

  public static void injectDbProducts(ExpandedListActivity instance, DBProducts dbProducts) {
    instance.dbProducts = dbProducts;
  }

  public static void injectTrackBlogPostRepository(ExpandedListActivity instance, TrackBlogPostRepository trackBlogPostRepository) {
    instance.trackBlogPostRepository = trackBlogPostRepository;
  }
}
