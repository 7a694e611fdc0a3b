/*
 * Sets the analytics field of an existing V1_BeautyBoxesRepository. The value comes either from
 * the provider through injectMembers or from the argument of the static injectAnalytics, which the
 * factory also calls after construction.
 */
package com.evderia.thinkdirtyapp.repositories.BeautyBoxes;

import com.evderia.thinkdirtyapp.util.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class V1_BeautyBoxesRepository_MembersInjector implements MembersInjector<V1_BeautyBoxesRepository> {
  private final Provider<Analytics> analyticsProvider;

  public V1_BeautyBoxesRepository_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<V1_BeautyBoxesRepository> create(
      Provider<Analytics> analyticsProvider) {
    return new V1_BeautyBoxesRepository_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(V1_BeautyBoxesRepository instance) {
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * Writes the package-private field directly, so this class has to stay in the repository's
   * package.
   */
  public static void injectAnalytics(V1_BeautyBoxesRepository instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
