/*
 * Writes an Analytics value into the analytics field of an existing PremiumFeaturesRepository. The
 * value comes from the provider in injectMembers or from the argument in the static
 * injectAnalytics.
 */
package com.evderia.thinkdirtyapp.repositories;

import com.evderia.thinkdirtyapp.util.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PremiumFeaturesRepository_MembersInjector implements MembersInjector<PremiumFeaturesRepository> {
  private final Provider<Analytics> analyticsProvider;

  public PremiumFeaturesRepository_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<PremiumFeaturesRepository> create(
      Provider<Analytics> analyticsProvider) {
    return new PremiumFeaturesRepository_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(PremiumFeaturesRepository instance) {
    // The provider is queried on each call, so whether instances share one Analytics depends on
    // that provider.
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectAnalytics(PremiumFeaturesRepository instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
