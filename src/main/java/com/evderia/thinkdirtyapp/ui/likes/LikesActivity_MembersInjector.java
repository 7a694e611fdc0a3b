/*
 * Fills five fields of a LikesActivity with preference stores, a likes repository, analytics and a
 * product store. Each dependency comes through its own provider, which is stored at construction.
 * injectMembers resolves every provider once per call and hands each result to a static setter
 * that assigns one field. The order of the calls is fixed, and nothing here checks or reuses the
 * values.
 */
package com.evderia.thinkdirtyapp.ui.likes;

import com.evderia.thinkdirtyapp.model.db.products.DBProducts;
import com.evderia.thinkdirtyapp.repositories.likes.LikesRepository;
import com.evderia.thinkdirtyapp.util.analytics.Analytics;
import com.evderia.thinkdirtyapp.util.prefs.TdPrefs;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Both the constructor and create take the providers in the same order as the fields, so callers
 * must pass them in that sequence.
 */
public final class LikesActivity_MembersInjector implements MembersInjector<LikesActivity> {
  private final Provider<TdPrefs> tdPrefsProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  private final Provider<LikesRepository> likesRepositoryProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<DBProducts> dbProductsProvider;

  public LikesActivity_MembersInjector(Provider<TdPrefs> tdPrefsProvider,
      Provider<UserPrefs> userPrefsProvider,
      Provider<LikesRepository> likesRepositoryProvider,
      Provider<Analytics> analyticsProvider,
      Provider<DBProducts> dbProductsProvider) {
    this.tdPrefsProvider = tdPrefsProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.likesRepositoryProvider = likesRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.dbProductsProvider = dbProductsProvider;
  }

  public static MembersInjector<LikesActivity> create(Provider<TdPrefs> tdPrefsProvider,
      Provider<UserPrefs> userPrefsProvider,
      Provider<LikesRepository> likesRepositoryProvider,
      Provider<Analytics> analyticsProvider,
      Provider<DBProducts> dbProductsProvider) {
    return new LikesActivity_MembersInjector(tdPrefsProvider, userPrefsProvider, likesRepositoryProvider, analyticsProvider, dbProductsProvider);
  }

  /**
   * Each get() may give a fresh or a shared object, depending on how the binding is scoped. A
   * failure partway through leaves the earlier fields set and the later ones untouched.
   */
  @Override
  public void injectMembers(LikesActivity instance) {
    injectTdPrefs(instance, tdPrefsProvider.get());
    injectUserPrefs(instance, userPrefsProvider.get());
    injectLikesRepository(instance, likesRepositoryProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectDbProducts(instance, dbProductsProvider.get());
  }

  /**
   * The target field is written from this class, so it must be visible in this package. A null
   * argument is stored without complaint.
   */
  public static void injectTdPrefs(LikesActivity instance, TdPrefs tdPrefs) {
    instance.tdPrefs = tdPrefs;
  }

  public static void injectUserPrefs(LikesActivity instance, UserPrefs userPrefs) {
    instance.userPrefs = userPrefs;
  }

  public static void injectLikesRepository(LikesActivity instance, LikesRepository likesRepository) {
    instance.likesRepository = likesRepository;
  }

  public static void injectAnalytics(LikesActivity instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectDbProducts(LikesActivity instance, DBProducts dbProducts) {
    instance.dbProducts = dbProducts;
  }
}
